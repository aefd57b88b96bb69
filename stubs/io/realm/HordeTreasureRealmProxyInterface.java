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
    void realmSet$level(int i);
    void realmSet$count(int i);
    void realmSet$realmId(long j);
    void realmSet$name(String str);
    void realmSet$gemstoneRolls(String str);
    void realmSet$artRolls(String str);
    void realmSet$itemRolls(String str);
}
