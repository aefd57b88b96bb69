/*
 * Contract for one generated treasure entry, covering its quantity, names, category, value, rarity
 * and source text. It also has a block of spell setters that apply when the entry is a scroll,
 * which setScroll and isScroll flag. The interface is mostly write-only: only the quantity, both
 * names, the scroll flag, the source text and the description can be read back.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

public interface TreasureItem {

	void setQuantity(int quantity);

	int getQuantity();

	void setFullName(String name);

	String getFullName();

	void setShortName(String name);

	String getShortName();

	void setCategory(String category);

	void setValueText(String valueText);

	void setScroll(boolean value);

	boolean isScroll();

	String getSourceText();

	String getDescription();

	void setSpellName(String name);

	void setCastingNote(String note);

	void setSpellLevelText(String levelText);

	void setComponentList(String componentList);

	void setHeading(String heading);

	void setMaterialText(String materialText);

	void setDetails(String details);

	void setKind(String kind);

	void setRarity(String rarity);

	void setSpellSchool(String spellSchool);

	void setCastingTime(String castingTime);

	void setDescription(String description);

	void setClasses(String classes);

	void setSourceBook(String sourceBook);

	/**
	 * The level is taken as an int, unlike setSpellLevelText, which takes the level as a String.
	 */
	void setLevel(int lvl);

	void setAttunement(String attunement);

	void setPrice(String string);

	void setDamage(String string);

	void setProperties(String string);

	void setMaterial(String string);

	void setDuration(String string);

	void setRange(String string);

	void setTarget(String string);

	void setAreaOfEffect(String string);

	void setSource(String source);

	void setSubtype(String subtype);
}
