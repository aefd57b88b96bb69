package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.preference.PreferenceManager;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.realm.af;
import io.realm.RealmObject;

public class Gemstone extends RealmObject implements af {
    @Override
    public long e() {
        return gemId;
    }

    @Override
    public String f() {
        return name;
    }

    @Override
    public String g() {
        return quality;
    }

    @Override
    public int h() {
        return value;
    }

    private long gemId;
    private String name;
    private String quality;
    private int value;

    public Gemstone() {
    }

    public String getQuality() {
        return g();
    }

    public String getName() {
        return f();
    }

    public int getValue() {
        return h();
    }

    @Override
    public String toString(){
        String details = getName() + " " + getQuality() + " (" + getValue()+"gp)";

        return details;
    }

    public TreasureItem toTreasureItem() {

        boolean useDetailedText = PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance()
                .getApplicationContext())
                .getBoolean("useDetailedGemDescriptions",
                        false);

        TreasureItem item = new TreasureEntry();

        item.setCategory("Gemstone");
        item.setValueText(String.valueOf(getValue()));
        item.setFullName(useDetailedText == true ? getName() + " " + getQuality() : getName());
        item.setShortName(getName());
        item.setDetails(getQuality());

        return item;
    }

    @Override
    public void a(long j) {
        this.gemId = j;
    }

    @Override
    public void a(String str) {
        this.name = str;
    }

    @Override
    public void b(String str) {
        this.quality = str;
    }

    @Override
    public void a(int i) {
        this.value = i;
    }
}
