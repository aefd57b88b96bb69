// Stand-in for the interface that Realm generates for Gemstone: the realmGet$/realmSet$ accessors of its fields
// that Gemstone overrides.
package io.realm;

public interface GemstoneRealmProxyInterface {
    long realmGet$gemId();
    String realmGet$name();
    String realmGet$quality();
    int realmGet$value();
    void realmSet$gemId(long j);
    void realmSet$name(String str);
    void realmSet$quality(String str);
    void realmSet$value(int i);
}
