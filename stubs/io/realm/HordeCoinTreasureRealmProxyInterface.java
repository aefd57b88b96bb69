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
    void realmSet$realmId(long j);
    void realmSet$copperDice(String str);
    void realmSet$silverDice(String str);
    void realmSet$electrumDice(String str);
    void realmSet$goldDice(String str);
    void realmSet$platinumDice(String str);
    void realmSet$description(String str);
}
