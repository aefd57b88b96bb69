/*
 * Realm-stored art object with a name and a gold-piece value; HordeTreasure selects these by exact
 * value and converts them into TreasureItems. The public getters read through the realmGet$
 * accessors, so a Realm-managed instance returns its stored values.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.ArtObjectRealmProxyInterface;
import io.realm.RealmObject;

public class ArtObject extends RealmObject implements ArtObjectRealmProxyInterface{
    @Override
    public long realmGet$artId() {
        return artId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    private long artId;
    private String name;
    /**
     * HordeTreasure's art query compares this field by exact equality with the value from a
     * horde's art roll.
     */
    private int value;

    public ArtObject() {
    }

    public String getName() {
        return realmGet$name();
    }

    public int getValue() {
        return realmGet$value();
    }

    @Override
    public String toString(){
        // Formats the name followed by the value in parentheses; a value of 25 gives "<name>
        // (25gp)".
        String details = getName() + " (" + getValue()+"gp)";

        return details;
    }

    /**
     * Builds an "Art" entry with quantity 1, the value as plain number text, and the name used for
     * both the full and short name.
     */
    public TreasureItem toTreasureItem() {
        TreasureItem item = new TreasureEntry();

        item.setValueText(String.valueOf(getValue()));
        item.setCategory("Art");
        item.setFullName(getName());
        item.setShortName(getName());
        item.setQuantity(1);

        return item;
    }

    @Override
    public void realmSet$artId(long artId) {
        this.artId = artId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }
}
