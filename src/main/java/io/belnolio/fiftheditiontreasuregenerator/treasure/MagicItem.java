package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.RealmObject;
import io.realm.ap;
import io.realm.internal.RealmObjectProxy;

public class MagicItem extends RealmObject implements ap {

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
        return h();
    }

    public String getCategory() {
        return k();
    }

    public int getQuantity() {
        return i();
    }

    public String getRarity() {
        return l();
    }

    public int getValue() {
        return j();
    }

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
    public long g() {
        return rowId;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public int i() {
        return quantity;
    }

    @Override
    public int j() {
        return value;
    }

    @Override
    public String k() {
        return category;
    }

    @Override
    public String l() {
        return rarity;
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
    public void a(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void b(int value) {
        this.value = value;
    }

    @Override
    public void b(String category) {
        this.category = category;
    }

    @Override
    public void c(String rarity) {
        this.rarity = rarity;
    }

    @Override
    public String toString() {
        return getName() + " (" + getCategory() + ")";
    }

}
