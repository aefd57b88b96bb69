// Stand-in for the interface that Realm generates for Gemstone: the realmGet$/realmSet$ accessors of its fields
// that Gemstone overrides.
package io.realm;

public interface GemstoneRealmProxyInterface {
    long realmGet$gemId();
    String realmGet$name();
    String realmGet$quality();
    int realmGet$value();
    void realmSet$gemId(long gemId);
    void realmSet$name(String name);
    void realmSet$quality(String quality);
    void realmSet$value(int value);
}
