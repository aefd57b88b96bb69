// Stand-in for the interface that Realm generates for ArtObject: the realmGet$/realmSet$ accessors of its fields
// that ArtObject overrides.
package io.realm;

public interface ArtObjectRealmProxyInterface {
    long realmGet$artId();
    String realmGet$name();
    int realmGet$value();
    void realmSet$artId(long artId);
    void realmSet$name(String name);
    void realmSet$value(int value);
}
