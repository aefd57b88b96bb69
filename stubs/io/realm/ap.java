// Stand-in for the Realm-generated field-access interface of MagicItem (shortened name ap):
// exactly the methods that MagicItem overrides.
package io.realm;

public interface ap {
    long g();
    String h();
    int i();
    int j();
    String k();
    String l();
    void a(long rowId);
    void a(String name);
    void a(int quantity);
    void b(int value);
    void b(String category);
    void c(String rarity);
}
