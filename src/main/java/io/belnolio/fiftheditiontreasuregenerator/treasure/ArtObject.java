package io.belnolio.fiftheditiontreasuregenerator.treasure;

import io.realm.ad;
import io.realm.RealmObject;

public class ArtObject extends RealmObject implements ad{
    @Override
    public long d() {
        return artId;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public int f() {
        return value;
    }

    private long artId;
    private String name;
    private int value;

    public ArtObject() {
    }

    public String getName() {
        return e();
    }

    public int getValue() {
        return f();
    }

    @Override
    public String toString(){
        String details = getName() + " (" + getValue()+"gp)";

        return details;
    }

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
    public void a(long j) {
        this.artId = j;
    }

    @Override
    public void a(String str) {
        this.name = str;
    }

    @Override
    public void a(int i) {
        this.value = i;
    }
}
