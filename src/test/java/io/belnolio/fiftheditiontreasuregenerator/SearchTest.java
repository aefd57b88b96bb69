/*
 * Checks the item and spell searches end to end through the screens, and directly through
 * ItemQuery and SpellQuery, against the data in the default Realm. The screen tests pick spinner
 * entries, press the search button, compare every list row with the expected names, and open rows
 * to check which detail screen each item type gets and what it shows. They also check that the
 * empty view replaces the list when nothing matches. The query tests build Citation and Attack
 * criteria directly, and many of their counts and names depend on the data loaded into the Realm.
 */
package io.belnolio.fiftheditiontreasuregenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import io.belnolio.fiftheditiontreasuregenerator.fragment.ArmorDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.ItemListFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.OtherDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellListFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellSearchDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.WeaponDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.logic.ItemQuery;
import io.belnolio.fiftheditiontreasuregenerator.logic.SpellQuery;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Attack;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Citation;
import io.belnolio.fiftheditiontreasuregenerator.treasure.MagicItem;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

// Searching items and spells, their lists and details, and the query rules behind them
public class SearchTest extends AppTestBase {
    /**
     * Reads every adapter position in order with row(), level headers included.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(row(list, i));
        }
        return rows;
    }

    private void tap(int listId, String name) {
        RecyclerView list = list(listId);
        // Finds the row by its displayed text, so the name must match exactly; list() has already
        // laid out every row, so its holder exists.
        list.findViewHolderForAdapterPosition(rows(list).indexOf(name)).itemView.performClick();
        idle();
    }

    private Monster openItem(String name) {
        tap(R.id.itemSearchEmptyRecyclerView, name);
        // Reads the same item from the Realm so the tests can compare its fields with the detail
        // screen.
        return Realm.getDefaultInstance().where(Monster.class).equalTo("name", name).findFirst();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    /**
     * Pass "" for the name and "Any" for the rest to leave a criterion out, as ItemQuery does.
     */
    private static List<Monster> items(String name, String table, String rarity, String type) {
        Citation c = new Citation();
        c.setName(name); c.setTable(table); c.setRarity(rarity); c.setType(type);
        return new ItemQuery(c).queryItems();
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            // Spells and Monsters become their names; anything else is taken to be a level header
            // String.
            names.add(row instanceof Spell ? ((Spell) row).getName() : row instanceof Monster ? ((Monster) row).getName() : (String) row);
        }
        return names;
    }

    // Level labels and spell names as the query lists them
    private static List<String> spells(String name, String spellClass, String level, String source, String school) {
        // The same convention as items(): "" or "Any" leaves a criterion out.
        Attack a = new Attack();
        a.setName(name); a.setCharacterClass(spellClass); a.setLevel(level); a.setSource(source); a.setSchool(school);
        return names(new SpellQuery(a).querySpells());
    }

    @Test
    public void searchesItemsByTableAndOpensTheDetailForEachType() {
        navigate(R.id.nav_search_items);
        // Table F maps to category "F" in ItemQuery.
        select(R.id.itemTable, "Table F");
        click(R.id.displayItemsButton);

        assertTrue(screen() instanceof ItemListFragment);
        // Passing the title as the message shows its actual text if the check fails.
        assertTrue(text(R.id.itemSearchTitle), text(R.id.itemSearchTitle).contains("Table F"));
        Set<String> onTable = new HashSet<>();
        // Builds the expected list the way ItemQuery does: names of category F compared in
        // lowercase, then sorted ignoring case.
        for (MagicItem entry : Realm.getDefaultInstance().where(MagicItem.class).equalTo("category", "F").findAll()) {
            onTable.add(entry.getName().toLowerCase());
        }
        List<String> expected = new ArrayList<>();
        for (Monster item : Realm.getDefaultInstance().where(Monster.class).findAll()) {
            if (onTable.contains(item.getName().toLowerCase())) expected.add(item.getName());
        }
        expected.sort(String.CASE_INSENSITIVE_ORDER);
        // The data holds 15 such items, so any change to the data changes this count.
        assertEquals(15, expected.size());
        assertEquals(expected, rows(list(R.id.itemSearchEmptyRecyclerView)));
        // A list with rows hides the empty view.
        assertEquals(View.GONE, view(R.id.itemSearchEmptyView).getVisibility());

        // Armor opens the armor detail; the screen shows the item's hitPoints, strength and speed
        // fields as rarity, source and description.
        Monster shield = openItem("Shield, +1");
        assertTrue(screen() instanceof ArmorDetailFragment);
        assertEquals(Arrays.asList("Shield, +1", "Shield", "+3", shield.getHitPoints(), shield.getStrength(), shield.getSpeed()),
                Arrays.asList(text(R.id.itemName), text(R.id.itemType), text(R.id.itemAc), text(R.id.itemRarity), text(R.id.itemSource), text(R.id.itemDescription)));
        // Back returns to the result list, so the next row can be tapped.
        back();

        // A weapon opens the weapon detail, with damage, damage type and range text besides the
        // fields shown for armor.
        Monster javelin = openItem("Javelin of lightning");
        assertTrue(screen() instanceof WeaponDetailFragment);
        assertEquals(Arrays.asList("Javelin of lightning", "Melee Weapon", "Uncommon", "1d6", "Piercing", "30/120", javelin.getStrength(), javelin.getSpeed()),
                Arrays.asList(text(R.id.weaponName), text(R.id.weaponType), text(R.id.weaponRarity), text(R.id.weaponDamage), text(R.id.weaponDamageType),
                        text(R.id.weaponRange), text(R.id.weaponSource), text(R.id.weaponDescription)));
        back();

        // A wondrous item opens the third detail screen, which has no armor or weapon fields.
        Monster boots = openItem("Boots of elvenkind");
        assertTrue(screen() instanceof OtherDetailFragment);
        assertEquals(Arrays.asList("Boots of elvenkind", "Wondrous Item", "Uncommon", boots.getStrength(), boots.getSpeed()),
                Arrays.asList(text(R.id.otherName), text(R.id.otherType), text(R.id.otherRarity), text(R.id.otherSource), text(R.id.otherDescription)));
    }

    @Test
    public void searchesThatMatchNothingShowTheEmptyView() {
        navigate(R.id.nav_search_items);
        ((EditText) view(R.id.itemName)).setText("shield");
        select(R.id.itemRarity, "Legendary");
        click(R.id.displayItemsButton);
        assertEquals(View.VISIBLE, view(R.id.itemSearchEmptyView).getVisibility());
        // With an empty adapter, EmptyRecyclerView hides the list and shows its empty view.
        assertEquals(View.GONE, view(R.id.itemSearchEmptyRecyclerView).getVisibility());

        navigate(R.id.nav_search_spells);
        // No cantrip in the data lists Paladin, so this search is empty too.
        select(R.id.spellClass, "Paladin");
        select(R.id.spellLevel, "Cantrip");
        click(R.id.searchSpellsButton);
        assertEquals(View.VISIBLE, view(R.id.spellSearchEmptyView).getVisibility());
        assertEquals(View.GONE, view(R.id.spellSearchEmptyRecyclerView).getVisibility());
    }

    @Test
    public void searchesSpellsGroupedByLevelAndOpensOne() {
        navigate(R.id.nav_search_spells);
        select(R.id.spellClass, "Wizard");
        // Class and school together: the class is matched in the query and the school afterwards
        // in memory.
        select(R.id.spellSchool, "Evocation");
        click(R.id.searchSpellsButton);

        assertTrue(screen() instanceof SpellListFragment);
        String title = text(R.id.spellSearchTitle);
        assertTrue(title, title.contains("Wizard") && title.contains("Evocation"));
        // Headers appear only for levels that have matches, so levels 4, 6, 7 and 9 are absent,
        // and names within a level sort ignoring case.
        assertEquals(Arrays.asList("Cantrips", "Booming Blade", "Fire Bolt", "Frostbite", "Green-Flame Blade", "Lightning Lure", "Thunderclap",
                "Level 1", "Earth Tremor", "Magic Missile", "Level 2", "Aganazzar's Scorcher", "Level 3", "Fireball",
                "Level 5", "Cone of Cold", "Level 8", "Sunburst"), rows(list(R.id.spellSearchEmptyRecyclerView)));
        assertEquals(View.GONE, view(R.id.spellSearchEmptyView).getVisibility());

        // The rows have been laid out by list(), so a row is found by its shown name.
        tap(R.id.spellSearchEmptyRecyclerView, "Fire Bolt");
        assertTrue(screen() instanceof SpellSearchDetailFragment);
        Spell bolt = Realm.getDefaultInstance().where(Spell.class).equalTo("name", "Fire Bolt").findFirst();
        // Level 0 is shown as "Cantrip" and classes as one comma-separated line; the other texts
        // must equal the stored spell's fields.
        assertEquals(Arrays.asList("Fire Bolt", "Cantrip", "Evocation", bolt.getCastingTime(), bolt.getRange(), bolt.getComponents(),
                        bolt.getDuration(), "Sorcerer, Wizard", "Player's Handbook", bolt.getDescription()),
                Arrays.asList(text(R.id.spellName), text(R.id.spellLevel), text(R.id.spellSchool), text(R.id.spellTime), text(R.id.spellRange),
                        text(R.id.spellComponents), text(R.id.spellDuration), text(R.id.spellClasses), text(R.id.spellSource), text(R.id.spellDescription)));
        // Back returns to the grouped list; tapping Fireball then shows a level of "3", a bare
        // digit rather than "Level 3".
        back();
        tap(R.id.spellSearchEmptyRecyclerView, "Fireball");
        assertEquals(Arrays.asList("Fireball", "3"), Arrays.asList(text(R.id.spellName), text(R.id.spellLevel)));
    }

    @Test
    public void itemQuerySkipsAnyAndFiltersByChosenValues() {
        // With every criterion at "Any", all 237 items in the data come back.
        assertEquals(237, items("", "Any", "Any", "Any").size());

        List<Monster> legendary = items("", "Any", "Legendary", "Any");
        // Rarity is read from hitPoints, the field ItemQuery filters on.
        assertEquals(20, legendary.size());
        for (Monster item : legendary) assertEquals("Legendary", item.getHitPoints());

        // The "Ring" label is turned into its stored type code by ItemQuery's parallel arrays.
        assertEquals(Arrays.asList("Ring of invisibility", "Ring of protection", "Ring of regeneration", "Ring of swimming", "Ring of three wishes"),
                names(items("", "Any", "Any", "Ring")));
        // Name (any case, part of it), table and rarity together
        assertEquals(Arrays.asList("Potion of climbing", "Potion of healing"), names(items("POTION OF", "Table A", "Common", "Any")));
    }

    @Test
    public void spellQuerySkipsAnyAndFiltersByChosenValues() {
        List<String> all = spells("", "Any", "Any", "Any", "Any");
        // 41 spells plus 10 headers, one for cantrips and one for each of levels 1 to 9.
        assertEquals(41 + 10, all.size());
        assertEquals("Cantrips", all.get(0));
        assertEquals(Arrays.asList("Level 9", "Foresight", "Wish"), all.subList(all.size() - 3, all.size()));

        // A cantrip search equals the start of the full list up to "Level 1", header included.
        assertEquals(all.subList(0, all.indexOf("Level 1")), spells("", "Any", "Cantrip", "Any", "Any"));
        // Paladin has no cantrips, so the first header is "Level 1".
        assertEquals(Arrays.asList("Level 1", "Bless", "Cure Wounds", "Level 2", "Lesser Restoration", "Level 3", "Revivify",
                "Level 4", "Banishment", "Level 5", "Raise Dead"), spells("", "Paladin", "Any", "Any", "Any"));
        // A school alone keeps one header for each level that has a match.
        assertEquals(Arrays.asList("Cantrips", "Guidance", "Level 1", "Hunter's Mark", "Level 9", "Foresight"), spells("", "Any", "Any", "Any", "Divination"));
        // "blade" matches Booming Blade and Green-Flame Blade in any case, and the source narrows
        // the match to SCAG spells.
        assertEquals(Arrays.asList("Cantrips", "Booming Blade", "Green-Flame Blade"), spells("blade", "Any", "Any", "Sword Coast Adventurer's Guide", "Any"));
        // All criteria together; "1" is parsed as level 1.
        assertEquals(Arrays.asList("Level 1", "Ice Knife"), spells("", "Druid", "1", "Elemental Evil Player's Companion", "Conjuration"));
    }
}
