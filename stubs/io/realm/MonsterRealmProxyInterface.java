// Stand-in for the interface that Realm generates for Monster: the realmGet$/realmSet$ accessors of its fields
// that Monster overrides.
package io.realm;

/**
 * Declares a realmGet$ and realmSet$ pair for each of seventeen fields; all are strings except
 * rowId, including ability scores and hit points.
 */
public interface MonsterRealmProxyInterface {
    long realmGet$rowId();
    String realmGet$name();
    String realmGet$type();
    String realmGet$size();
    String realmGet$alignment();
    String realmGet$hitDice();
    String realmGet$armorClass();
    String realmGet$hitPoints();
    String realmGet$speed();
    String realmGet$strength();
    String realmGet$dexterity();
    String realmGet$constitution();
    String realmGet$intelligence();
    String realmGet$wisdom();
    String realmGet$charisma();
    String realmGet$challengeRating();
    String realmGet$source();
    void realmSet$rowId(long rowId);
    void realmSet$name(String name);
    void realmSet$type(String type);
    void realmSet$size(String size);
    void realmSet$alignment(String alignment);
    void realmSet$hitDice(String hitDice);
    void realmSet$armorClass(String armorClass);
    void realmSet$hitPoints(String hitPoints);
    void realmSet$speed(String speed);
    void realmSet$strength(String strength);
    void realmSet$dexterity(String dexterity);
    void realmSet$constitution(String constitution);
    void realmSet$intelligence(String intelligence);
    void realmSet$wisdom(String wisdom);
    void realmSet$charisma(String charisma);
    void realmSet$challengeRating(String challengeRating);
    void realmSet$source(String source);
}
