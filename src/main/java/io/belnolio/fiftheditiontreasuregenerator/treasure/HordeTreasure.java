/*
 * Realm row for one horde-treasure result, with three comma-separated roll specifications for art,
 * gemstones and magic items; its methods turn these into TreasureItems for the TreasureManager
 * singleton. rollAllTreasure works through all three specifications. It draws art and gems by
 * exact value and picks each magic item with a d100 roll against bounds stored on MagicItem rows.
 * rollRandomHordeItem uses only the item specification, picks items uniformly, and adds a single
 * one of them. In both methods, a "spell scroll" item becomes a random spell of the scroll's
 * level, and any other item takes its details from the Monster row whose name matches it exactly
 * once. Each method opens the default Realm at the start and closes it at the end, so all query
 * results are used in between.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.realm.HordeTreasureRealmProxyInterface;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class HordeTreasure extends RealmObject implements HordeTreasureRealmProxyInterface {
    @Override
    public long realmGet$realmId() {
        return realmId;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$gemstoneRolls() {
        return gemstoneRolls;
    }

    @Override
    public String realmGet$artRolls() {
        return artRolls;
    }

    @Override
    public String realmGet$itemRolls() {
        return itemRolls;
    }

    private long realmId;
    /**
     * Stored with the row; neither rolling method reads level, count or name.
     */
    private int level;
    private int count;
    private String name;
    /**
     * Format "min,max,value": an inclusive count range, then the exact gem value to draw from.
     */
    private String gemstoneRolls;
    /**
     * Same "min,max,value" format as the gemstone rolls, applied to ArtObject values.
     */
    private String artRolls;
    /**
     * A repeating list of "min,max,kind" triples, where kind must equal a MagicItem category
     * exactly.
     */
    private String itemRolls;

    public HordeTreasure() {
    }

    public int getCount(){
        return realmGet$count();
    }

    public String getGemstoneRolls(){
        return realmGet$gemstoneRolls();
    }

    public String getArtRolls(){
        return realmGet$artRolls();
    }

    public String getItemRolls(){
        return realmGet$itemRolls();
    }

    /**
     * Builds a weapon name around a uniformly chosen base weapon. A non-null prefix is followed by
     * a space and a non-null suffix is preceded by one; a null argument adds nothing. For example,
     * (null, "+1") can give "Longsword +1", and ("Vicious", null) gives "Vicious <weapon>".
     */
    private String randomWeaponName(String baseName, String magicItemName) {
        // Net has to stay the last of the 36 entries, because the vicious reroll draws from every
        // index except the final one.
        String[] values = {  "Battleaxe", "Club", "Dagger", "Flail", "Glaive", "Greataxe", "Greatclub", "Greatsword", "Halberd", "Handaxe", "Javelin", "Lance", "Light Hammer", "Longsword", "Mace", "Maul", "Morningstar", "Pike", "Quarterstaff", "Rapier", "Scimitar", "Shortsword", "Sickle", "Trident", "War Pick", "Warhammer", "Whip", "Blowgun", "Dart", "Hand Crossbow", "Heavy Crossbow", "Light Crossbow", "Longbow", "Shortbow", "Sling", "Net" };

        Random rand = new Random();

        int value = rand.nextInt(values.length);

        String base = "";

        if (baseName == null)
            base = "";
        else {
            // A vicious net is rerolled once among the other 35 weapons, and that draw cannot
            // return Net.
            if (baseName.equalsIgnoreCase("vicious") && values[value].equalsIgnoreCase("net")) {
                value = rand.nextInt(values.length - 1);
                base = baseName + " ";
            }
            else
                base = baseName + " ";
        }

        String magic = magicItemName == null ? "" : " " + magicItemName;

        return base + values[value]  + magic;
    }

    /**
     * Collects every item the item specification produces into a candidate list, then adds just
     * one of them, chosen uniformly. Within a kind, items are picked uniformly, without the d100
     * ranges that rollAllTreasure uses. The art and gem specifications are ignored here.
     */
    public void rollRandomHordeItem(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance());

        // These flags widen the spell pool for scrolls beyond the Player's Handbook; both count as
        // false when never set.
        boolean useEE = sharedPreferences.getBoolean("useEE", false);
        boolean useSCAG = sharedPreferences.getBoolean("useSCAG", false);
        Realm realm = Realm.getDefaultInstance();

        List<TreasureItem> itemChoices = new ArrayList<>();

        if (!TextUtils.isEmpty(getItemRolls())){
            String itemRolls = getItemRolls();

            String[] tokenizedRolls = itemRolls.split(",");

            // Format for input: ITEM_COUNT_MIN,ITEM_COUNT_MAX,KIND
            int currentRoll = 0;

            // Integer division processes only complete triples; 7 tokens give 2 groups, and the
            // seventh token is ignored.
            for (int i = 0; i < tokenizedRolls.length/3; i++) {
                int min = Integer.parseInt(tokenizedRolls[currentRoll]);
                int max = Integer.parseInt(tokenizedRolls[currentRoll + 1]);
                String kind = tokenizedRolls[currentRoll + 2];

                currentRoll += 3;

                int count = 1;

                // When max is 1, the count is 1 whatever min is; otherwise the count is uniform in
                // [min, max], so "1,4,A" yields 1 to 4 items.
                if (max != 1) {
                    int nRand = new Random().nextInt(max - min + 1) + min;

                    count = nRand;
                }

                // Okay, roll on the appropriate item table...
                RealmQuery summary = realm.where(MagicItem.class);

                // The kind must name a category that has at least one MagicItem, because the
                // nextInt call below needs a positive size.
                summary.equalTo("category", kind);

                RealmResults results = summary.findAll();

                for (int j = 0; j < count; j++){

                    // The pick is uniform and made with replacement, so the same item can appear
                    // more than once.
                    MagicItem selectedItem = (MagicItem) results.get(new Random().nextInt(results.size()));

                    TreasureItem entry = selectedItem.toTreasureEntry();

                    if (selectedItem.getName().toLowerCase().startsWith(("spell scroll"))) {
                        // This is a casting scroll. Do something different.
                        int index = selectedItem.getName().indexOf('(');

                        // Reads the single character after the first '(' as the spell level, with
                        // 'c' meaning 0; "Spell Scroll (3rd level)" reads '3'. A name with no '('
                        // reads its first letter instead, and parseInt then throws
                        // NumberFormatException.
                        String nLevel = selectedItem.getName().substring(index + 1, index + 2);

                        int spellLevel = 0;

                        if (nLevel.equals("c"))
                            spellLevel = 0;
                        else {
                            spellLevel = Integer.parseInt(nLevel);
                        }

                        RealmQuery query = realm.where(Spell.class);

                        query.equalTo("level", spellLevel);

                        // beginGroup and endGroup make the filter level AND (Player's Handbook OR
                        // each enabled book), so the level applies to every source. Source
                        // matching is a case-insensitive substring test.
                        query.beginGroup();
                        query.contains("source", "Player's Handbook", Case.INSENSITIVE);

                        if (useEE) {
                            query.or();
                            query.contains("source", "Elemental Evil Player's Companion", Case.INSENSITIVE);
                        }

                        if (useSCAG) {
                            query.or();
                            query.contains("source", "Sword Coast Adventurer's Guide", Case.INSENSITIVE);
                        }

                        query.endGroup();

                        RealmResults listResults = query.findAll();

                        // At least one spell of this level must exist in the enabled sources for
                        // nextInt to accept the size.
                        Spell selectedSpell = (Spell) listResults.get(new Random().nextInt(listResults.size()));

                        // The classes text is split on commas, and one uniformly chosen entry is
                        // appended, giving "<spell> scroll, <entry>".
                        String[] alignments = selectedSpell.getClasses().split(",");

                        String selectedAlignment = alignments[new Random().nextInt(alignments.length)];

                        String fullName = selectedSpell.getName() + " scroll, " + selectedAlignment;

                        // The entry starts from what toTreasureEntry produced, with the spell's
                        // values written onto it.
                        entry.setScroll(true);

                        entry.setSpellName(selectedSpell.getName());
                        entry.setShortName(selectedSpell.getName());
                        entry.setFullName(fullName);
                        entry.setCastingTime(selectedSpell.getDescription());
                        entry.setClasses(selectedSpell.getClasses());
                        entry.setMaterialText(selectedSpell.getComponents());
                        entry.setHeading(selectedSpell.getDuration());
                        entry.setComponentList(selectedSpell.getRange());
                        entry.setSpellSchool(selectedSpell.getSchoolName());
                        entry.setSpellLevelText(selectedSpell.getCastingTime());
                        entry.setLevel(selectedSpell.getLevel());
                        entry.setPrice(selectedSpell.getSource());
                    }
                    else {
                        // Get the D&D 5 magic item referred to
                        RealmQuery magicSummary = realm.where(Monster.class);

                        String magicItemName = selectedItem.getName();

                        // For "Weapon, X" names, the text is lowercased, the "weapon, " prefix is
                        // cut off, and a random base weapon is put in front; "Weapon, +2" can
                        // become "Rapier +2". That name is then matched case-insensitively.
                        if (magicItemName.toLowerCase().startsWith("weapon,")) {
                            magicItemName = magicItemName.toLowerCase().substring(("weapon, ").length());

                            magicItemName = randomWeaponName(null, magicItemName);

                            magicSummary.equalTo("name", magicItemName, Case.INSENSITIVE);
                        }
                        else if (magicItemName.toLowerCase().startsWith("vicious weapon")) {
                            // For "Vicious weapon" names, the rest of the name is ignored and it
                            // becomes "Vicious <weapon>".
                            magicItemName = randomWeaponName("Vicious", null);

                            magicSummary.equalTo("name", magicItemName, Case.INSENSITIVE);
                        }
                        else {
                            // All other names are trimmed and matched case-insensitively.
                            magicItemName = magicItemName.trim();

                            magicSummary.equalTo("name", magicItemName, Case.INSENSITIVE);
                        }

                        RealmResults results2 = magicSummary.findAll();

                        // Details are copied only when exactly one Monster row matches. With zero
                        // or several matches, the entry stays as toTreasureEntry built it,
                        // including its category.
                        if (results2.size() == 1) {
                            // Success. Keep going...
                            Monster magicItem = (Monster)
                                    results2.get(0);

                            entry.setCategory("MagicItem");
                            entry.setFullName(magicItem.getName());
                            entry.setShortName(magicItem.getName());

                            entry.setKind(magicItem.getSpeed());
                            entry.setRarity(magicItem.getSpeed());
                            entry.setCastingNote(magicItem.getType());
                            entry.setDescription(magicItem.getName());
                            entry.setSource(magicItem.getSize());
                            entry.setSubtype(magicItem.getAlignment());
                            entry.setSourceBook(magicItem.getHitDice());
                            entry.setDamage(magicItem.getArmorClass());
                            entry.setAttunement(magicItem.getHitPoints());
                            entry.setPrice(magicItem.getStrength());
                            entry.setProperties(magicItem.getDexterity());
                            entry.setMaterial(magicItem.getConstitution());
                            entry.setDuration(magicItem.getWisdom());
                            entry.setRange(magicItem.getCharisma());
                            entry.setTarget(magicItem.getChallengeRating());
                            entry.setAreaOfEffect(magicItem.getSource());
                        }
                    }

                    // Every rolled item becomes a candidate, whether or not it is a scroll.
                    itemChoices.add(entry);
                }
            }
        }

        // nextInt needs a positive bound. If the item specification is empty, null or yields
        // nothing, the list is empty and this throws IllegalArgumentException.
        int result = new Random().nextInt(itemChoices.size());

        TreasureItem finalItem = itemChoices.get(result);

        TreasureManager.getInstance().addItem(finalItem);
        // The Realm is closed only after the chosen entry has been added.
        realm.close();
    }

    /**
     * Adds to the TreasureManager every art object, then every gemstone, then every magic item the
     * three specifications call for. A specification that is empty or null is skipped.
     */
    public void rollAllTreasure() {
        Realm realm = Realm.getDefaultInstance();

        if (!TextUtils.isEmpty(getArtRolls())) {
            // Format for input: ART_OBJ_COUNT_MIN,ART_OBJ_COUNT_MAX,ART_OBJ_VALUE,
            String[] tokens = getArtRolls().split(",");

            // Only the first three tokens are read; "2,4,25" adds 2 to 4 art objects, each drawn
            // from those valued exactly 25.
            int mn = Integer.parseInt(tokens[0]);
            int mx = Integer.parseInt(tokens[1]);
            int val = Integer.parseInt(tokens[2]);

            // Roll for the number of art objects
            int nRand = new Random().nextInt(mx - mn + 1) + mn;

            // Roll that many times on the art object list...
            RealmQuery query = realm.where(ArtObject.class);

            query.equalTo("value", val);

            RealmResults listResults = query.findAll();

            for (int i = 0; i < nRand; i++) {
                // Draws are made with replacement. When nRand is positive, at least one ArtObject
                // must have this value, or nextInt gets a zero bound and throws.
                ArtObject artObject = (ArtObject) listResults.get(new Random().nextInt(listResults.size()));

                TreasureManager.getInstance().addItem(artObject.toTreasureItem());
            }
        }

        if (!TextUtils.isEmpty(getGemstoneRolls())) {
            // Format for input: GEMSTONE_COUNT_MIN, GEMSTONE_COUNT_MAX,GEMSTONE_VALUE

            String[] tokens = getGemstoneRolls().split(",");

            // Same format and inclusive count range as the art roll, applied to Gemstone values.
            int mn = Integer.parseInt(tokens[0]);
            int mx = Integer.parseInt(tokens[1]);
            int val = Integer.parseInt(tokens[2]);

            // Roll for the number of gemstones
            int nRand = new Random().nextInt(mx - mn + 1) + mn;

            // Roll that many times on the gemstone list..
            RealmQuery query = realm.where(Gemstone.class);

            query.equalTo("value", val);

            RealmResults listResults = query.findAll();

            for (int i = 0; i < nRand; i++) {
                // Same rule as for art: with a positive count, some Gemstone must carry this
                // value.
                Gemstone gemstone = (Gemstone) listResults.get(new Random().nextInt(listResults.size()));


                TreasureManager.getInstance().addItem(gemstone.toTreasureItem());
            }
        }

        if (!TextUtils.isEmpty(getItemRolls())) {
            // The source preferences are read only when there are items to roll.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance());

            boolean useEE = sharedPreferences.getBoolean("useEE", false);
            boolean useSCAG = sharedPreferences.getBoolean("useSCAG", false);

            String itemRolls = getItemRolls();

            String[] tokenizedRolls = itemRolls.split(",");

            // Format for input: ITEM_COUNT_MIN,ITEM_COUNT_MAX,KIND
            int currentRoll = 0;

            // Triples are parsed and counted exactly as in rollRandomHordeItem.
            for (int i = 0; i < tokenizedRolls.length/3; i++) {
                int min = Integer.parseInt(tokenizedRolls[currentRoll]);
                int max = Integer.parseInt(tokenizedRolls[currentRoll + 1]);
                String kind = tokenizedRolls[currentRoll + 2];

                currentRoll += 3;

                int count = 1;

                if (max != 1) {
                    int nRand = new Random().nextInt(max - min + 1) + min;

                    count = nRand;
                }

                // Okay, roll on the appropriate item table...
                RealmQuery summary = realm.where(MagicItem.class);

                // Every d100 roll for this triple scans the same category results.
                summary.equalTo("category", kind);

                RealmResults results = summary.findAll();

                for (int j = 0; j < count; j++){

                    // Roll d100 and see which one comes up...
                    int roll = new Random().nextInt(100) + 1;

                    MagicItem selectedItem = null;

                    Iterator iterator = results.iterator();

                    while (iterator.hasNext()) {
                        MagicItem currentItem = (MagicItem) iterator.next();

                        // A MagicItem's quantity and value act as the inclusive low and high
                        // bounds of its d100 range; a row holding 31 and 40 is chosen for rolls 31
                        // to 40. The first row in result order whose range contains the roll wins,
                        // so overlapping ranges favour earlier rows.
                        if (roll >= currentItem.getQuantity() && roll <= currentItem.getValue())
                        {
                            selectedItem = currentItem;
                            break;
                        }
                    }

                    TreasureItem entry = selectedItem.toTreasureEntry();

                    // Scroll handling matches rollRandomHordeItem: the level comes from the
                    // character after '(' and the spell comes from the enabled sources.
                    if (selectedItem.getName().toLowerCase().startsWith(("spell scroll"))) {
                        // This is a casting scroll. Do something different.
                        int index = selectedItem.getName().indexOf('(');

                        String nLevel = selectedItem.getName().substring(index + 1, index + 2);

                        int spellLevel = 0;

                        if (nLevel.equals("c"))
                            spellLevel = 0;
                        else {
                            spellLevel = Integer.parseInt(nLevel);
                        }

                        RealmQuery query = realm.where(Spell.class);

                        query.equalTo("level", spellLevel);

                        query.beginGroup();
                        query.contains("source", "Player's Handbook", Case.INSENSITIVE);

                        if (useEE) {
                            query.or();
                            query.contains("source", "Elemental Evil Player's Companion", Case.INSENSITIVE);
                        }

                        if (useSCAG) {
                            query.or();
                            query.contains("source", "Sword Coast Adventurer's Guide", Case.INSENSITIVE);
                        }

                        query.endGroup();

                        RealmResults listResults = query.findAll();

                        Spell selectedSpell = (Spell) listResults.get(new Random().nextInt(listResults.size()));

                        String[] alignments = selectedSpell.getClasses().split(",");

                        String selectedAlignment = alignments[new Random().nextInt(alignments.length)];

                        String fullName = selectedSpell.getName() + " scroll, " + selectedAlignment;

                        entry.setScroll(true);

                        entry.setSpellName(selectedSpell.getName());
                        entry.setShortName(selectedSpell.getName());
                        entry.setFullName(fullName);
                        entry.setCastingTime(selectedSpell.getDescription());
                        entry.setClasses(selectedSpell.getClasses());
                        entry.setMaterialText(selectedSpell.getComponents());
                        entry.setHeading(selectedSpell.getDuration());
                        entry.setComponentList(selectedSpell.getRange());
                        entry.setSpellSchool(selectedSpell.getSchoolName());
                        entry.setSpellLevelText(selectedSpell.getCastingTime());
                        entry.setLevel(selectedSpell.getLevel());
                        entry.setPrice(selectedSpell.getSource());
                    } else {
                        // Get the D&D 5 magic item referred to
                        RealmQuery magicSummary = realm.where(Monster.class);

                        String magicItemName = selectedItem.getName();

                        // Names are rewritten and looked up in the Monster table exactly as in
                        // rollRandomHordeItem.
                        if (magicItemName.toLowerCase().startsWith("weapon,")) {
                            magicItemName = magicItemName.toLowerCase().substring(("weapon, ").length());

                            magicItemName = randomWeaponName(null, magicItemName);

                            magicSummary.equalTo("name", magicItemName, Case.INSENSITIVE);
                        } else if (magicItemName.toLowerCase().startsWith("vicious weapon")) {
                            magicItemName = randomWeaponName("Vicious", null);

                            magicSummary.equalTo("name", magicItemName, Case.INSENSITIVE);
                        } else {
                            magicItemName = magicItemName.trim();

                            magicSummary.equalTo("name", magicItemName, Case.INSENSITIVE);
                        }

                        RealmResults results2 = magicSummary.findAll();

                        // Details are copied only when exactly one row matches; otherwise the
                        // entry keeps what toTreasureEntry set.
                        if (results2.size() == 1) {
                            // Success. Keep going...
                            Monster magicItem = (Monster)
                                    results2.get(0);

                            entry.setCategory("MagicItem");
                            entry.setFullName(magicItem.getName());
                            entry.setShortName(magicItem.getName());

                            entry.setKind(magicItem.getSpeed());
                            entry.setRarity(magicItem.getSpeed());
                            entry.setCastingNote(magicItem.getType());
                            entry.setDescription(magicItem.getName());
                            entry.setSource(magicItem.getSize());
                            entry.setSubtype(magicItem.getAlignment());
                            entry.setSourceBook(magicItem.getHitDice());
                            entry.setDamage(magicItem.getArmorClass());
                            entry.setAttunement(magicItem.getHitPoints());
                            entry.setPrice(magicItem.getStrength());
                            entry.setProperties(magicItem.getDexterity());
                            entry.setMaterial(magicItem.getConstitution());
                            entry.setDuration(magicItem.getWisdom());
                            entry.setRange(magicItem.getCharisma());
                            entry.setTarget(magicItem.getChallengeRating());
                            entry.setAreaOfEffect(magicItem.getSource());
                        }
                    }

                    // Every rolled entry is added here, while rollRandomHordeItem adds only one.
                    TreasureManager.getInstance().addItem(entry);
                }
            }
        }
        // Closed after all three sections, once no further Realm objects are read.
        realm.close();
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$realmId(long realmId) {
        this.realmId = realmId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$gemstoneRolls(String gemstoneRolls) {
        this.gemstoneRolls = gemstoneRolls;
    }

    @Override
    public void realmSet$artRolls(String artRolls) {
        this.artRolls = artRolls;
    }

    @Override
    public void realmSet$itemRolls(String itemRolls) {
        this.itemRolls = itemRolls;
    }
}
