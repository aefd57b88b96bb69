// Stand-in for the interface that Realm generates for Spell: the realmGet$/realmSet$ accessors of its fields
// that Spell overrides.
package io.realm;

/**
 * Declares a realmSet$ and realmGet$ pair for each of eleven fields; only rowId and level are
 * numeric.
 */
public interface SpellRealmProxyInterface {
    void realmSet$rowId(long rowId);
    void realmSet$name(String name);
    void realmSet$level(int level);
    void realmSet$castingTime(String castingTime);
    void realmSet$range(String range);
    void realmSet$components(String components);
    void realmSet$duration(String duration);
    void realmSet$classes(String classes);
    void realmSet$description(String description);
    void realmSet$schoolCode(String schoolCode);
    void realmSet$source(String source);
    long realmGet$rowId();
    String realmGet$name();
    int realmGet$level();
    String realmGet$castingTime();
    String realmGet$range();
    String realmGet$components();
    String realmGet$duration();
    String realmGet$classes();
    String realmGet$description();
    String realmGet$schoolCode();
    String realmGet$source();
}
