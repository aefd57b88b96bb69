/*
 * Realm-stored gemstone with a name, a quality text and a gold-piece value; HordeTreasure selects
 * gems by exact value and converts them into TreasureItems. During conversion, a user preference
 * decides whether the quality becomes part of the displayed full name.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.preference.PreferenceManager;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.realm.GemstoneRealmProxyInterface;
import io.realm.RealmObject;

public class Gemstone extends RealmObject implements GemstoneRealmProxyInterface {
    @Override
    public long realmGet$gemId() {
        return gemId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$quality() {
        return quality;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    private long gemId;
    private String name;
    private String quality;
    /**
     * HordeTreasure's gemstone query compares this field by exact equality with the value from a
     * horde's gemstone roll.
     */
    private int value;

    public Gemstone() {
    }

    public String getQuality() {
        return realmGet$quality();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getValue() {
        return realmGet$value();
    }

    @Override
    public String toString(){
        // Joins the name, quality and value; a value of 10 gives "<name> <quality> (10gp)".
        String details = getName() + " " + getQuality() + " (" + getValue()+"gp)";

        return details;
    }

    public TreasureItem toTreasureItem() {

        // The preference is read on every conversion, so a change applies to the next gem rolled.
        // It counts as false when it has never been set.
        boolean useDetailedText = PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance()
                .getApplicationContext())
                .getBoolean("useDetailedGemDescriptions",
                        false);

        TreasureItem item = new TreasureEntry();

        item.setCategory("Gemstone");
        item.setValueText(String.valueOf(getValue()));
        // With detailed text on, the full name is the name plus the quality; otherwise it is the
        // name alone. The quality is kept in the details either way.
        item.setFullName(useDetailedText == true ? getName() + " " + getQuality() : getName());
        item.setShortName(getName());
        // Unlike ArtObject.toTreasureItem, this method sets no quantity.
        item.setDetails(getQuality());

        return item;
    }

    @Override
    public void realmSet$gemId(long gemId) {
        this.gemId = gemId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$quality(String quality) {
        this.quality = quality;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }
}
