/*
 * Realm model for an item row with name, category, quantity, rarity and value. Its public getters
 * go through the realmGet$ accessors, so a managed Realm proxy can supply the stored values.
 * toTreasureEntry copies the row into a TreasureEntry tagged "MagicItem", and toString gives a
 * display label. There are no public setters, so fields are written only through the realmSet$
 * methods.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.MagicItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MagicItem extends RealmObject implements MagicItemRealmProxyInterface {

    private long rowId;
    private String name;
    private String category;
    private int quantity;
    private String rarity;
    private int value;

    public MagicItem() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public String getRarity() {
        return realmGet$rarity();
    }

    public int getValue() {
        return realmGet$value();
    }

    /**
     * Builds a new entry on each call: the name fills both full and short name, the item's
     * category goes into the value text and its rarity into the kind; quantity and value are not
     * copied.
     */
    public TreasureItem toTreasureEntry() {
        TreasureItem item = new TreasureEntry();
        item.setCategory("MagicItem");
        item.setFullName(getName());
        item.setShortName(getName());
        item.setValueText(getCategory());
        item.setKind(getRarity());

        return item;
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
    public int realmGet$quantity() {
        return quantity;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$rarity() {
        return rarity;
    }

    @Override
    public void realmSet$rowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$quantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$rarity(String rarity) {
        this.rarity = rarity;
    }

    /**
     * Label is built from the getters, e.g. name "Wand" and category "Rod" give "Wand (Rod)"; a
     * null part prints as "null".
     */
    @Override
    public String toString() {
        return getName() + " (" + getCategory() + ")";
    }

}
