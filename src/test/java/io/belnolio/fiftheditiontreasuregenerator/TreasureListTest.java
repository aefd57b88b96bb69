/*
 * Drives the treasure and item screens end to end through AppTestBase helpers: it picks spinner
 * values, presses a generate button and reads the RecyclerView back as row strings. The first row
 * is a header ("Coins" or "Items"), so on the item screen the treasure at index i of
 * TreasureManager's list is shown at adapter position i + 1. TreasureManager is a singleton shared
 * by the screens and by the direct HordeTreasure rolls in countRanges. The swipe tests reach the
 * ItemTouchHelper callback by reflection and press the Snackbar's undo action.
 */
package io.belnolio.fiftheditiontreasuregenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import io.belnolio.fiftheditiontreasuregenerator.fragment.ItemDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.TreasureListFragment;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.HordeTreasure;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureEntry;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureItem;
import io.realm.Case;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

// Generating treasure and items, and what the treasure list does with them
public class TreasureListTest extends AppTestBase {
    private void generateTreasure(String type, String level, String runs) {
        select(R.id.hordeTreasureSwitch, type);
        select(R.id.challengeLevelSpinner, level);
        select(R.id.runSpinner, runs);
        click(R.id.generateTreasureButton);
    }

    private void generateItems(String level, String runs) {
        navigate(R.id.nav_generate_item);
        select(R.id.challengeLevelSpinner, level);
        select(R.id.runSpinner, runs);
        click(R.id.generateItemButton);
    }

    /**
     * Returns every adapter position in order, headers included, as the text that row() gives for
     * it.
     */
    private List<String> rows() {
        RecyclerView list = list(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(row(list, i));
        }
        return rows;
    }

    @Test
    public void generatesIndividualTreasureAsCoins() {
        generateTreasure("Individual", "Challenge 0-4", "3 Times");

        assertTrue(screen() instanceof TreasureListFragment);
        List<String> rows = rows();
        assertEquals("Coins", rows.get(0));
        // Three runs give the header and three rows, so each run at this level adds exactly one
        // coin row.
        assertEquals(4, rows.size());
        for (String row : rows.subList(1, 4)) {
            // Each row must be a count followed by one of the five coin abbreviations. Passing the
            // row as the message shows the failing row.
            assertTrue(row, row.matches("\\d+ (cp|sp|ep|gp|pp)"));
        }
    }

    @Test
    public void generatesHoardsGroupedUnderTheirLabels() {
        generateTreasure("Hoard", "Challenge 17+", "20 Times");

        List<String> rows = rows();
        assertEquals("Coins", rows.get(0));
        // indexOf gives -1 for a missing label, which fails the 0 < gems check. The 20 runs at 17+
        // must therefore produce gemstones, art objects and items at least once, in that order.
        int gems = rows.indexOf("Gemstones"), art = rows.indexOf("Art Objects"), items = rows.indexOf("Items");
        assertTrue(rows.toString(), 0 < gems && gems < art && art < items);
        // A gemstone row is a count, a name and a trailing number. An art row (next line) instead
        // ends in a number followed by gp.
        assertTrue(rows.get(gems + 1), rows.get(gems + 1).matches("\\d+ .+ \\d+"));
        assertTrue(rows.get(art + 1), rows.get(art + 1).matches("\\d+ .+ \\d+gp"));
    }

    // A hoard row's "min,max,..." columns bound how many art objects, gemstones and items it gives
    @Test
    public void hoardRowsRollFromTheirMinimumToTheirMaximum() {
        // Row 3 gives only art objects, 2 to 8 of them. Row 5 gives 2 to 12 gemstones and 1 to 6
        // magic items. The result only matches if 300 rolls hit both ends of every range. TreeMap
        // sorts the keys, so the string form is fixed.
        assertEquals("{Art=2..8}", countRanges(3).toString());
        assertEquals("{Gemstone=2..12, MagicItem=1..6}", countRanges(5).toString());
    }

    // The fewest and most of each kind of treasure that 300 rolls of the row gave
    private Map<String, String> countRanges(long realmId) {
        // Looks the row up by realmId in the default Realm. findFirst returns null if no row has
        // that id.
        HordeTreasure row = Realm.getDefaultInstance().where(HordeTreasure.class).equalTo("realmId", realmId).findFirst();
        Map<String, int[]> ranges = new TreeMap<>();
        for (int n = 0; n < 300; n++) {
            // rollAllTreasure's output is read back from the shared TreasureManager, so the list
            // is cleared first to keep each roll's items apart.
            TreasureManager.getInstance().clearTreasure();
            row.rollAllTreasure();
            Map<String, Integer> counts = new HashMap<>();
            for (TreasureItem item : TreasureManager.getInstance().getTreasure()) {
                counts.merge(item.getShortName(), 1, Integer::sum);
            }
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                // The first time a kind is seen, its count sets both ends of its range. A roll
                // that gives none of a kind does not count as zero, so a minimum is the least
                // among the rolls that gave that kind.
                int[] range = ranges.computeIfAbsent(count.getKey(), kind -> new int[]{count.getValue(), count.getValue()});
                range[0] = Math.min(range[0], count.getValue());
                range[1] = Math.max(range[1], count.getValue());
            }
        }
        Map<String, String> shown = new TreeMap<>();
        for (Map.Entry<String, int[]> range : ranges.entrySet()) {
            // For example, a minimum of 2 and a maximum of 8 are shown as "2..8".
            shown.put(range.getKey(), range.getValue()[0] + ".." + range.getValue()[1]);
        }
        return shown;
    }

    @Test
    public void generatesMagicItems() {
        generateItems("Challenge 11-16", "3 Times");

        assertEquals(activity.getString(R.string.item_generator_fragment_title), title());
        List<String> rows = rows();
        // Three runs give the "Items" header and three item rows.
        assertEquals(4, rows.size());
        assertEquals("Items", rows.get(0));
    }

    @Test
    public void rerollMakesANewList() {
        generateTreasure("Hoard", "Challenge 5-10", "2 Times");
        // Kept so the test can check that reroll installs a new adapter rather than refilling this
        // one.
        RecyclerView.Adapter first = list(R.id.recyclerView).getAdapter();
        // Copied so that the check below compares against the old items even if the manager's list
        // is changed later.
        List<TreasureItem> before = new ArrayList<>(TreasureManager.getInstance().getTreasure());

        menu(R.id.action_reroll);

        assertNotSame(first, list(R.id.recyclerView).getAdapter());
        for (TreasureItem item : TreasureManager.getInstance().getTreasure()) {
            assertFalse(before.contains(item));
        }
        assertEquals("Coins", rows().get(0));
    }

    @Test
    public void sharesTheListText() {
        generateTreasure("Individual", "Challenge 5-10", "2 Times");

        menu(R.id.menu_item_share);

        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent that carries
        // the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is every row, headers included, each followed by a newline, the last row
        // too.
        StringBuilder text = new StringBuilder();
        for (String row : rows()) {
            text.append(row).append("\n");
        }
        assertEquals(text.toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void swipedRowCanBeBroughtBack() throws Exception {
        generateTreasure("Individual", "Challenge 11-16", "2 Times");
        // Position 1 is the first row below the header. The swipe and undo are repeated after a
        // reroll to check that the new list handles swipes as well.
        swipeAndUndo(1);

        menu(R.id.action_reroll);
        swipeAndUndo(1);

        // Undo of the last row, after a later swipe has shortened the list, puts it back at the end
        List<String> rows = rows();
        // Swipes the last row and keeps that Snackbar's undo view before a second swipe of row 1
        // replaces the Snackbar. Clicking the kept undo must put the last row back at the end of
        // the now shorter list.
        swipe(list(R.id.recyclerView), rows.size() - 1);
        View firstUndo = activity.findViewById(R.id.snackbar_action);
        swipe(list(R.id.recyclerView), 1);
        firstUndo.performClick();
        idle();
        // The expected list is the original one without row 1, which stays removed.
        rows.remove(1);
        assertEquals(rows, rows());
    }

    /**
     * Swipes one row away, checks that the row below it moved up into its place, then undoes. The
     * list must come back exactly as it was.
     */
    private void swipeAndUndo(int position) throws Exception {
        RecyclerView list = list(R.id.recyclerView);
        List<String> rows = rows();

        swipe(list, position);
        assertEquals(rows.size() - 1, list.getAdapter().getItemCount());
        assertEquals(rows.get(position + 1), row(list, position));

        View undo = activity.findViewById(R.id.snackbar_action);
        undo.performClick();
        idle();
        assertEquals(rows, rows());
    }

    private void swipe(RecyclerView list, int position) throws Exception {
        // The ItemTouchHelper is attached as an item decoration, and the first entry of
        // mItemDecorations is taken to be the helper. Its mCallback is then read by reflection.
        Field decorations = RecyclerView.class.getDeclaredField("mItemDecorations");
        decorations.setAccessible(true);
        ItemTouchHelper helper = (ItemTouchHelper) ((List) decorations.get(list)).get(0);
        // Calling onSwiped directly with START stands in for a drag gesture, which Robolectric
        // does not replay. idle() then lets the posted removal and Snackbar run.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.START);
        idle();
    }

    @Test
    public void opensItemAndScrollDetails() {
        // Sixty runs at 0-4 are relied on to give both plain items and scrolls. The assert below
        // fails if either kind is missing.
        generateItems("Challenge 0-4", "60 Times");
        RecyclerView list = list(R.id.recyclerView);
        List<TreasureItem> items = TreasureManager.getInstance().getTreasure();
        int item = -1, scroll = -1;
        // Keeps the last index of each kind: scroll for scrolls, item for all others.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isScroll()) scroll = i; else item = i;
        }
        assertTrue(item >= 0 && scroll >= 0);

        TreasureEntry magic = (TreasureEntry) items.get(item);
        // The + 1 skips the header row at position 0.
        list.findViewHolderForAdapterPosition(item + 1).itemView.performClick();
        idle();
        assertTrue(screen() instanceof ItemDetailFragment);
        assertEquals(text(R.id.itemName), title());
        // The reference record is looked up in Monster by the entry's label, ignoring case. Its
        // hitPoints, strength and speed are expected as the shown rarity, source and description.
        Monster reference = Realm.getDefaultInstance().where(Monster.class).equalTo("name", magic.getLabel(), Case.INSENSITIVE).findFirst();
        assertEquals(reference.getName(), text(R.id.itemName));
        assertEquals(reference.getHitPoints(), text(R.id.itemRarity));
        assertEquals(reference.getStrength(), text(R.id.itemSource));
        assertEquals(reference.getSpeed(), text(R.id.itemDescription));

        // Back returns to the list. The RecyclerView is fetched again below because the list
        // screen's views can be rebuilt.
        activity.onBackPressed();
        idle();
        TreasureEntry scrollEntry = (TreasureEntry) items.get(scroll);
        list(R.id.recyclerView).findViewHolderForAdapterPosition(scroll + 1).itemView.performClick();
        idle();
        assertTrue(screen() instanceof SpellDetailFragment);
        // A scroll entry's getRarity holds the spell's name, which is used to find the Spell shown
        // on the detail screen.
        Spell spell = Realm.getDefaultInstance().where(Spell.class).equalTo("name", scrollEntry.getRarity()).findFirst();
        assertEquals(spell.getName(), text(R.id.spellName));
        assertEquals(spell.getClasses(), text(R.id.spellClasses));
        assertEquals(spell.getDescription(), text(R.id.spellDescription));
        assertEquals(spell.getSource(), text(R.id.spellSource));
        assertEquals(spell.getSchoolName(), text(R.id.spellSchool));
    }
}
