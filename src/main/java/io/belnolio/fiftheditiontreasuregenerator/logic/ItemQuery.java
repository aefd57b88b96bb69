/*
 * Builds a Realm query over Monster rows from a Citation's criteria, treating an empty value or
 * "Any" as no filter, then narrows the results by table in memory and sorts them by name. Name,
 * rarity (matched against the hitPoints field) and type (a spinner label turned into a stored
 * code) go into the database query. The table filter needs a second query over MagicItem rows,
 * whose names are matched against the results without regard to case. describe() turns the same
 * criteria into a title line, and both methods decide what counts as chosen through isChosen.
 */
package io.belnolio.fiftheditiontreasuregenerator.logic;

import android.content.Context;
import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Citation;
import io.belnolio.fiftheditiontreasuregenerator.treasure.MagicItem;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Finds the magic items that match the item search: name, table, rarity and type
public class ItemQuery {
    /**
     * The spinner entry that means no filter; it is compared with equals, so "any" in another case
     * would count as a real value.
     */
    private static final String ANY = "Any";
    /**
     * TYPE_LABELS and TYPE_CODES are parallel arrays: the label resource at index i maps to the
     * code at index i, so a new type must go into both at the same position.
     */
    private static final int[] TYPE_LABELS = {R.string.ha, R.string.ma, R.string.la, R.string.s, R.string.melee, R.string.range, R.string.potion,
            R.string.wondrous, R.string.scroll, R.string.rod, R.string.staff, R.string.wand, R.string.ring, R.string.ammo};
    private static final String[] TYPE_CODES = {"ha", "ma", "la", "s", "m", "r", "p", "w", "sc", "rd", "st", "wd", "rg", "a"};

    private final Citation criteria;

    public ItemQuery(Citation criteria) {
        this.criteria = criteria;
    }

    /**
     * Opens its own default Realm and closes it before returning, and hands back an ArrayList copy
     * of the matches. Example from the tests: name "POTION OF", Table A and Common give Potion of
     * climbing and Potion of healing, in that order.
     */
    public List<Monster> queryItems() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Monster> query = realm.where(Monster.class);
        if (!TextUtils.isEmpty(criteria.getName())) {
            // A substring match in any case, so "POTION OF" matches "Potion of healing".
            query.contains("name", criteria.getName(), Case.INSENSITIVE);
        }
        if (isChosen(criteria.getRarity())) {
            // Rarity is compared with the hitPoints field, ignoring case.
            query.equalTo("hitPoints", criteria.getRarity(), Case.INSENSITIVE);
        }
        if (isChosen(criteria.getType())) {
            // Types are stored as short codes, so the shown label is translated first; a label
            // with no match is passed through unchanged.
            query.equalTo("type", typeCode(criteria.getType()));
        }
        // Copied into an ArrayList so rows can be removed and sorted below without changing the
        // Realm results.
        List<Monster> items = new ArrayList<>(query.findAll());
        if (isChosen(criteria.getTable())) {
            // "Table F" holds the magic items of category F
            String table = criteria.getTable().substring(criteria.getTable().length() - 1);
            // Lowercased here and below, so category names match item names whatever their case.
            Set<String> names = new HashSet<>();
            for (MagicItem entry : realm.where(MagicItem.class).equalTo("category", table).findAll()) {
                names.add(entry.getName().toLowerCase());
            }
            // Removing through the iterator avoids a ConcurrentModificationException while items
            // not on the table are dropped.
            for (Iterator<Monster> it = items.iterator(); it.hasNext(); ) {
                if (!names.contains(it.next().getName().toLowerCase())) {
                    it.remove();
                }
            }
        }
        // Sorted last, so the order by name holds whatever order the database or the table filter
        // left.
        Collections.sort(items, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        realm.close();
        return items;
    }

    // One line naming the criteria of the search
    public String describe() {
        // Parts come in the order name, table, rarity, type; for example, name "shield" with
        // rarity Legendary gives: Items: "shield", Legendary.
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(criteria.getName())) {
            parts.add("\"" + criteria.getName() + "\"");
        }
        for (String value : new String[]{criteria.getTable(), criteria.getRarity(), criteria.getType()}) {
            if (isChosen(value)) {
                parts.add(value);
            }
        }
        return parts.isEmpty() ? "All items" : "Items: " + TextUtils.join(", ", parts);
    }

    /**
     * Null and empty text, via TextUtils.isEmpty, and "Any" all mean the criterion is unset.
     */
    private static boolean isChosen(String value) {
        return !TextUtils.isEmpty(value) && !ANY.equals(value);
    }

    /**
     * A linear search that resolves each label resource through the application context on every
     * call and returns the code at the same index.
     */
    private static String typeCode(String label) {
        Context context = TreasureGeneratorApplication.getInstance();
        for (int i = 0; i < TYPE_LABELS.length; i++) {
            if (context.getString(TYPE_LABELS[i]).equals(label)) {
                return TYPE_CODES[i];
            }
        }
        return label;
    }
}
