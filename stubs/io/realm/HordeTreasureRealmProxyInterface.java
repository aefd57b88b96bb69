// Stand-in for the interface that Realm generates for HordeTreasure: the realmGet$/realmSet$ accessors of its fields
// that HordeTreasure overrides.
package io.realm;

public interface HordeTreasureRealmProxyInterface {
    long realmGet$realmId();
    int realmGet$level();
    int realmGet$count();
    String realmGet$name();
    String realmGet$gemstoneRolls();
    String realmGet$artRolls();
    String realmGet$itemRolls();
    void realmSet$level(int level);
    void realmSet$count(int count);
    void realmSet$realmId(long realmId);
    void realmSet$name(String name);
    void realmSet$gemstoneRolls(String gemstoneRolls);
    void realmSet$artRolls(String artRolls);
    void realmSet$itemRolls(String itemRolls);
}
