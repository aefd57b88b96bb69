/*
 * Realm model for a spell row: school code, name, description, source, integer level, casting
 * time, range, components, duration and classes. Public getters read through the realmGet$
 * accessors so a managed Realm proxy supplies stored values, and getSchoolName turns the stored
 * school code into a full school name. There are no public setters, so values enter only through
 * the realmSet$ methods.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.SpellRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Spell extends RealmObject implements SpellRealmProxyInterface {

    private long rowId;
    /**
     * Short school code that getSchoolName maps to a name; only the eight codes listed there are
     * recognised.
     */
    private String schoolCode;
    private String name;
    private String description;
    private String source;
    /**
     * Level is the only numeric column besides the row id, and it defaults to zero until set.
     */
    private int level;
    private String castingTime;
    private String range;
    private String components;
    private String duration;
    /**
     * Classes is one String, not a list, so any splitting is left to callers.
     */
    private String classes;

    public Spell() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSchoolCode() {
        return realmGet$schoolCode();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Maps the school code by an exact, case-sensitive match, e.g. "EV" gives "Evocation" and "EN"
     * gives "Enchantment". The two E-schools need two letters to tell them apart, so a lone "E" or
     * a lowercase "ev" falls to the default branch and the method returns null. The code must not
     * be null, since a switch on a null String throws NullPointerException.
     */
    public String getSchoolName() {
        String schoolName = null;
        switch (getSchoolCode()) {
            case "A":
                schoolName = "Abjuration";
                break;
            case "C":
                schoolName = "Conjuration";
                break;
            case "D":
                schoolName = "Divination";
                break;
            case "EN":
                schoolName = "Enchantment";
                break;
            case "EV":
                schoolName = "Evocation";
                break;
            case "I":
                schoolName = "Illusion";
                break;
            case "N":
                schoolName = "Necromancy";
                break;
            case "T":
                schoolName = "Transmutation";
                break;
            default:
                break;
        }

        return schoolName;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getSource() {
        return realmGet$source();
    }

    public int getLevel() {
        return realmGet$level();
    }

    public String getCastingTime() {
        return realmGet$castingTime();
    }

    public String getRange() {
        return realmGet$range();
    }

    public String getComponents() {
        return realmGet$components();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getClasses() {
        return realmGet$classes();
    }

    /**
     * Row id comes through realmGet$rowId like the other getters, and it is zero on an unmanaged
     * instance that was never given one.
     */
    public long getRowId() {
        return realmGet$rowId();
    }

    /**
     * The realmSet$ and realmGet$ methods implement SpellRealmProxyInterface and only copy values
     * into or out of their own field, with no checks.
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
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$castingTime(String castingTime) {
        this.castingTime = castingTime;
    }

    @Override
    public void realmSet$range(String range) {
        this.range = range;
    }

    @Override
    public void realmSet$components(String components) {
        this.components = components;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$classes(String classes) {
        this.classes = classes;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$schoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public long realmGet$rowId() {
        return rowId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$castingTime() {
        return castingTime;
    }

    @Override
    public String realmGet$range() {
        return range;
    }

    @Override
    public String realmGet$components() {
        return components;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$classes() {
        return classes;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$schoolCode() {
        return schoolCode;
    }

    @Override
    public String realmGet$source() {
        return source;
    }
}
