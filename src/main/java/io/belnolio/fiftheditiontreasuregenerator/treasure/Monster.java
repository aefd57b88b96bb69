package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.an;
import io.realm.internal.RealmObjectProxy;

public class Monster extends RealmObject implements an {

    private long rowId;
    private String name;
    private String type;
    private String size;
    private String alignment;
    private String hitDice;
    private String armorClass;
    private String hitPoints;
    private String speed;

    // Monster stats
    private String strength;
    private String dexterity;
    private String constitution;
    private String intelligence;
    private String wisdom;
    private String charisma;
    private String challengeRating;
    private String source;

    public Monster() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getRowId() {
        return r();
    }

    public String getName() {
        return s();
    }

    public String getType() {
        return t();
    }

    public String getSize() {
        return u();
    }

    public String getAlignment() {
        return v();
    }

    public String getHitDice() {
        return w();
    }

    public String getArmorClass() {
        return x();
    }

    public String getHitPoints() {
        return y();
    }

    public String getSpeed() {
        return z();
    }

    public void setSpeed(String speed) {
        i(speed);
    }

    public String getStrength() {
        return A();
    }

    public String getDexterity() {
        return B();
    }

    public String getConstitution() {
        return C();
    }

    public String getIntelligence() {
        return D();
    }

    public String getWisdom() {
        return E();
    }

    public String getCharisma() {
        return F();
    }

    public String getChallengeRating() {
        return G();
    }

    public String getSource() {
        return H();
    }

    @Override
    public long r() {
        return rowId;
    }

    @Override
    public String s() {
        return name;
    }

    @Override
    public String t() {
        return type;
    }

    @Override
    public String u() {
        return size;
    }

    @Override
    public String v() {
        return alignment;
    }

    @Override
    public String w() {
        return hitDice;
    }

    @Override
    public String x() {
        return armorClass;
    }

    @Override
    public String y() {
        return hitPoints;
    }

    @Override
    public String z() {
        return speed;
    }

    @Override
    public String A() {
        return strength;
    }

    @Override
    public String B() {
        return dexterity;
    }

    @Override
    public String C() {
        return constitution;
    }

    @Override
    public String D() {
        return intelligence;
    }

    @Override
    public String E() {
        return wisdom;
    }

    @Override
    public String F() {
        return charisma;
    }

    @Override
    public String G() {
        return challengeRating;
    }

    @Override
    public String H() {
        return source;
    }

    @Override
    public void a(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(String type) {
        this.type = type;
    }

    @Override
    public void d(String size) {
        this.size = size;
    }

    @Override
    public void e(String alignment) {
        this.alignment = alignment;
    }

    @Override
    public void f(String hitDice) {
        this.hitDice = hitDice;
    }

    @Override
    public void g(String armorClass) {
        this.armorClass = armorClass;
    }

    @Override
    public void h(String hitPoints) {
        this.hitPoints = hitPoints;
    }

    @Override
    public void i(String speed) {
        this.speed = speed;
    }

    @Override
    public void j(String strength) {
        this.strength = strength;
    }

    @Override
    public void k(String dexterity) {
        this.dexterity = dexterity;
    }

    @Override
    public void l(String constitution) {
        this.constitution = constitution;
    }

    @Override
    public void m(String intelligence) {
        this.intelligence = intelligence;
    }

    @Override
    public void n(String wisdom) {
        this.wisdom = wisdom;
    }

    @Override
    public void o(String charisma) {
        this.charisma = charisma;
    }

    @Override
    public void p(String challengeRating) {
        this.challengeRating = challengeRating;
    }

    @Override
    public void q(String source) {
        this.source = source;
    }
}
