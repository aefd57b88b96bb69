/*
 * Realm model for a creature stat block: type, size, alignment, hit dice, armor class, hit points,
 * speed, six ability scores, challenge rating and source, all held as text apart from the long row
 * id. Public getters read through the realmGet$ accessors rather than the fields, so on a managed
 * Realm proxy, which overrides those accessors, they return stored values. On an unmanaged
 * instance each accessor just reads or writes its own field. Speed is the only value with a public
 * setter; everything else is written only through the realmSet$ methods.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.MonsterRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Monster extends RealmObject implements MonsterRealmProxyInterface {

    /**
     * Row id defaults to zero until realmSet$rowId assigns one.
     */
    private long rowId;
    private String name;
    private String type;
    private String size;
    private String alignment;
    /**
     * Hit dice, armor class and hit points are Strings, so callers must parse them before doing
     * arithmetic; nothing here validates their format.
     */
    private String hitDice;
    private String armorClass;
    private String hitPoints;
    private String speed;

    // Monster stats
    private String strength;
    /**
     * Like strength, each ability score is text and is returned exactly as stored.
     */
    private String dexterity;
    private String constitution;
    private String intelligence;
    private String wisdom;
    private String charisma;
    /**
     * Challenge rating is also text, so comparing two ratings in String order does not follow
     * numeric order, for example "2" sorts after "10".
     */
    private String challengeRating;
    private String source;

    public Monster() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters call realmGet$ instead of returning the fields, because on a managed proxy the
     * private fields are not filled and reading them directly would give default values.
     */
    public long getRowId() {
        return realmGet$rowId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getSize() {
        return realmGet$size();
    }

    public String getAlignment() {
        return realmGet$alignment();
    }

    public String getHitDice() {
        return realmGet$hitDice();
    }

    public String getArmorClass() {
        return realmGet$armorClass();
    }

    public String getHitPoints() {
        return realmGet$hitPoints();
    }

    public String getSpeed() {
        return realmGet$speed();
    }

    /**
     * Only public mutator; it writes through realmSet$speed, so on a managed object it must run
     * inside a Realm write transaction like any other managed write.
     */
    public void setSpeed(String speed) {
        realmSet$speed(speed);
    }

    public String getStrength() {
        return realmGet$strength();
    }

    public String getDexterity() {
        return realmGet$dexterity();
    }

    public String getConstitution() {
        return realmGet$constitution();
    }

    public String getIntelligence() {
        return realmGet$intelligence();
    }

    public String getWisdom() {
        return realmGet$wisdom();
    }

    public String getCharisma() {
        return realmGet$charisma();
    }

    public String getChallengeRating() {
        return realmGet$challengeRating();
    }

    public String getSource() {
        return realmGet$source();
    }

    /**
     * The realmGet$ and realmSet$ pairs implement MonsterRealmProxyInterface; each touches only
     * its own field and does no conversion or checks.
     */
    @Override
    public long realmGet$rowId() {
        return rowId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$alignment() {
        return alignment;
    }

    @Override
    public String realmGet$hitDice() {
        return hitDice;
    }

    @Override
    public String realmGet$armorClass() {
        return armorClass;
    }

    @Override
    public String realmGet$hitPoints() {
        return hitPoints;
    }

    @Override
    public String realmGet$speed() {
        return speed;
    }

    @Override
    public String realmGet$strength() {
        return strength;
    }

    @Override
    public String realmGet$dexterity() {
        return dexterity;
    }

    @Override
    public String realmGet$constitution() {
        return constitution;
    }

    @Override
    public String realmGet$intelligence() {
        return intelligence;
    }

    @Override
    public String realmGet$wisdom() {
        return wisdom;
    }

    @Override
    public String realmGet$charisma() {
        return charisma;
    }

    @Override
    public String realmGet$challengeRating() {
        return challengeRating;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    /**
     * Setters accept null and any text; storing null here makes the matching public getter return
     * null.
     */
    @Override
    public void realmSet$rowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public void realmSet$alignment(String alignment) {
        this.alignment = alignment;
    }

    @Override
    public void realmSet$hitDice(String hitDice) {
        this.hitDice = hitDice;
    }

    @Override
    public void realmSet$armorClass(String armorClass) {
        this.armorClass = armorClass;
    }

    @Override
    public void realmSet$hitPoints(String hitPoints) {
        this.hitPoints = hitPoints;
    }

    @Override
    public void realmSet$speed(String speed) {
        this.speed = speed;
    }

    @Override
    public void realmSet$strength(String strength) {
        this.strength = strength;
    }

    @Override
    public void realmSet$dexterity(String dexterity) {
        this.dexterity = dexterity;
    }

    @Override
    public void realmSet$constitution(String constitution) {
        this.constitution = constitution;
    }

    @Override
    public void realmSet$intelligence(String intelligence) {
        this.intelligence = intelligence;
    }

    @Override
    public void realmSet$wisdom(String wisdom) {
        this.wisdom = wisdom;
    }

    @Override
    public void realmSet$charisma(String charisma) {
        this.charisma = charisma;
    }

    @Override
    public void realmSet$challengeRating(String challengeRating) {
        this.challengeRating = challengeRating;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }
}
