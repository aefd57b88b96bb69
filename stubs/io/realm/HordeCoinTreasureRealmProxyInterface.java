// Stand-in for the interface that Realm generates for HordeCoinTreasure: the realmGet$/realmSet$ accessors of its fields
// that HordeCoinTreasure overrides.
package io.realm;

public interface HordeCoinTreasureRealmProxyInterface {
    long realmGet$realmId();
    String realmGet$copperDice();
    String realmGet$silverDice();
    String realmGet$electrumDice();
    String realmGet$goldDice();
    String realmGet$platinumDice();
    String realmGet$description();
    void realmSet$realmId(long realmId);
    void realmSet$copperDice(String copperDice);
    void realmSet$silverDice(String silverDice);
    void realmSet$electrumDice(String electrumDice);
    void realmSet$goldDice(String goldDice);
    void realmSet$platinumDice(String platinumDice);
    void realmSet$description(String description);
}
