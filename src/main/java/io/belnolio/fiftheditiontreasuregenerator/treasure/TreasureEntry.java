/*
 * Holds one generated treasure line as a serializable set of strings filled through the
 * TreasureItem setters, most of which store into a field with a different name; for example,
 * setCategory writes type and setFullName writes name. The getters read those fields back.
 * toString builds the display text from only type (through getShortName), quantity, name (through
 * getDescription) and value (through getSourceText), plus detail for gemstones. The output format
 * depends on type and on a shared preference read on every call, so the application instance must
 * exist before an entry is printed.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;

import java.io.Serializable;

/**
 * Each TreasureItem setter is a plain field store, and its parameter name gives the field it fills
 * rather than the meaning of the setter's own name.
 */
public class TreasureEntry implements TreasureItem, Serializable {

    private String iconName;
    private String hint;
    private String color;
    private String size;
    private String weight;

    private String category;
    private String type;
    private String name;
    private String value;
    /**
     * Defaults to one, so an entry that never gets setQuantity prints a leading 1.
     */
    private int quantity = 1;
    private String location;
    private String owner;

    private String headline;
    private String summary;
    private String detail;
    private String legend;
    private String tagLine;
    private String footer;
    private String notes;
    private String colorCode;
    private boolean magical;

    private String label;
    private String tag;
    private String source;
    private String appraisal;

    private String imageUrl;
    private String gemType;
    private String origin;
    private String material;
    private int sortOrder;

    private String rarity;
    private String icon;
    private String comment;

    public TreasureEntry() {}

    /**
     * The first argument goes through setCategory into type, which getShortName returns and
     * toString branches on. The second goes through setFullName into name, which getDescription
     * returns. For example, new TreasureEntry("Art", "Gold ring") makes getShortName() return
     * "Art".
     */
    public TreasureEntry(String category, String type) {
        setCategory(category);
        setFullName(type);
    }

    public String getColor() {
        return color;
    }

    @Override
    public void setClasses(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    @Override
    public void setCastingTime(String size) {
        this.size = size;
    }

    public String getWeight() {
        return weight;
    }

    @Override
    public void setSpellSchool(String weight) {
        this.weight = weight;
    }

    /**
     * Returns category, which only setShortName writes, so the constructor leaves it null.
     */
    @Override
    public String getFullName() {
        return category;
    }

    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Stores into headline, which getHeadline reads back. getRarity reads a different field,
     * filled by setSpellName.
     */
    @Override
    public void setRarity(String rarity) {
        this.headline = rarity;
    }

    @Override
    public void setScroll(boolean magical) {
        this.magical = magical;
    }

    @Override
    public String getShortName() {
        return type;
    }

    @Override
    public void setLevel(int level) {
        this.sortOrder = level;
    }

    @Override
    public void setDescription(String label) {
        this.label = label;
    }

    /**
     * Returns name, filled by setFullName or by the constructor's second argument.
     */
    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public void setSource(String tag) {
        this.tag = tag;
    }

    /**
     * Returns value, filled by setValueText. toString appends it directly before "gp", so "25"
     * prints as "25gp".
     */
    @Override
    public String getSourceText() {
        return value;
    }

    @Override
    public void setSubtype(String source) {
        this.source = source;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public void setSourceBook(String gemType) {
        this.gemType = gemType;
    }

    @Override
    public boolean isScroll() {
        return magical;
    }

    public String getHeadline() {
        return headline;
    }

    @Override
    public void setAttunement(String appraisal) {
        this.appraisal = appraisal;
    }

    @Override
    public void setPrice(String origin) {
        this.origin = origin;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setDamage(String material) {
        this.material = material;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void setProperties(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void setMaterial(String iconName) {
        this.iconName = iconName;
    }

    public String getSource() {
        return source;
    }

    @Override
    public void setDuration(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getGemType() {
        return gemType;
    }

    @Override
    public void setRange(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getMaterial() {
        return material;
    }

    @Override
    public void setTarget(String legend) {
        this.legend = legend;
    }

    public String getOrigin() {
        return origin;
    }

    @Override
    public void setAreaOfEffect(String footer) {
        this.footer = footer;
    }

    public String getAppraisal() {
        return appraisal;
    }

    @Override
    public void setCastingNote(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public void setShortName(String category) {
        this.category = category;
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * Writes type, not category; type is the field that toString compares against.
     */
    @Override
    public void setCategory(String type) {
        this.type = type;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public void setFullName(String name) {
        this.name = name;
    }

    public String getLegend() {
        return legend;
    }

    @Override
    public void setDetails(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public void setValueText(String value) {
        this.value = value;
    }

    public String getRarity() {
        return rarity;
    }

    @Override
    public void setKind(String notes) {
        this.notes = notes;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSpellName(String rarity) {
        this.rarity = rarity;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public void setSpellLevelText(String icon) {
        this.icon = icon;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public void setComponentList(String location) {
        this.location = location;
    }

    public String getOwner() {
        return owner;
    }

    @Override
    public void setMaterialText(String owner) {
        this.owner = owner;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public void setHeading(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        // Looked up on each call through the application singleton, so a changed setting shows on
        // the next toString without rebuilding the entry.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance().getApplicationContext());
        // A missing key reads as false, which selects the short gemstone format.
        boolean useGemDetails = sharedPreferences.getBoolean("useDetailedGemDescriptions", false);

        StringBuilder builder = new StringBuilder();
        // getShortName() must be non-null here: an entry from the no-arg constructor with no
        // setCategory call throws NullPointerException on this equals. Coin and MagicItem print
        // quantity and name only, so quantity 2 and name "Potion" give "2 Potion".
        if (getShortName().equals("Coin") || getShortName().equals("MagicItem")) {
            builder.append(getQuantity())
                    .append(" ").append(getDescription());
        } else if (getShortName().equals("Art")) {
            // With quantity 1, name "Gold ring" and value "25", this yields "1 Gold ring 25gp".
            builder.append(getQuantity())
                    .append(" ").append(getDescription())
                    .append(" ").append(getSourceText())
                    .append("gp");
        } else if (getShortName().equals("Gemstone")) {
            if (useGemDetails) {
                // Detail follows the name with no separator, so any spacing must be part of the
                // detail text; a null detail appends the text "null".
                builder.append(getQuantity())
                        .append(" ").append(getDescription())
                        .append(getDetail())
                        .append(" ").append(getSourceText())
                        .append("gp");
            } else {
                builder.append(getQuantity())
                        .append(" ").append(getDescription())
                        .append(" ").append(getSourceText())
                        .append("gp");
            }
        } else if (getShortName().equals("Label")) {
            // Label entries print only their name, with no quantity or value.
            builder.append(getDescription());
        }

        // Any type that matches none of the branches yields an empty string.
        return builder.toString();
    }
}
