// Stand-in for the interface that Realm generates for Category: the realmGet$/realmSet$ accessors of its fields
// that Category overrides.
package io.realm;

public interface CategoryRealmProxyInterface {
    long realmGet$rowId();
    String realmGet$name();
    void realmSet$rowId(long rowId);
    void realmSet$name(String name);
}
