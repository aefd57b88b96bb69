// Stand-in for the interface that Realm generates for MagicItem: the realmGet$/realmSet$ accessors of its fields
// that MagicItem overrides.
package io.realm;

public interface MagicItemRealmProxyInterface {
    long realmGet$rowId();
    String realmGet$name();
    int realmGet$quantity();
    int realmGet$value();
    String realmGet$category();
    String realmGet$rarity();
    void realmSet$rowId(long rowId);
    void realmSet$name(String name);
    void realmSet$quantity(int quantity);
    void realmSet$value(int value);
    void realmSet$category(String category);
    void realmSet$rarity(String rarity);
}
