package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.at;
import io.realm.internal.RealmObjectProxy;

public class Spell extends RealmObject implements at {

    private long rowId;
    private String schoolCode;
    private String name;
    private String description;
    private String source;
    private int level;
    private String castingTime;
    private String range;
    private String components;
    private String duration;
    private String classes;

    public Spell() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSchoolCode() {
        return v();
    }

    public String getName() {
        return n();
    }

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
        return u();
    }

    public String getSource() {
        return w();
    }

    public int getLevel() {
        return o();
    }

    public String getCastingTime() {
        return p();
    }

    public String getRange() {
        return q();
    }

    public String getComponents() {
        return r();
    }

    public String getDuration() {
        return s();
    }

    public String getClasses() {
        return t();
    }

    public long getRowId() {
        return m();
    }

    @Override
    public void a(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void a(int level) {
        this.level = level;
    }

    @Override
    public void b(String castingTime) {
        this.castingTime = castingTime;
    }

    @Override
    public void c(String range) {
        this.range = range;
    }

    @Override
    public void d(String components) {
        this.components = components;
    }

    @Override
    public void e(String duration) {
        this.duration = duration;
    }

    @Override
    public void f(String classes) {
        this.classes = classes;
    }

    @Override
    public void g(String description) {
        this.description = description;
    }

    @Override
    public void h(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    @Override
    public void i(String source) {
        this.source = source;
    }

    @Override
    public long m() {
        return rowId;
    }

    @Override
    public String n() {
        return name;
    }

    @Override
    public int o() {
        return level;
    }

    @Override
    public String p() {
        return castingTime;
    }

    @Override
    public String q() {
        return range;
    }

    @Override
    public String r() {
        return components;
    }

    @Override
    public String s() {
        return duration;
    }

    @Override
    public String t() {
        return classes;
    }

    @Override
    public String u() {
        return description;
    }

    @Override
    public String v() {
        return schoolCode;
    }

    @Override
    public String w() {
        return source;
    }
}
