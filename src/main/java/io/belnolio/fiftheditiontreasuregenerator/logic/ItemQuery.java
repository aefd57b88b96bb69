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

// Finds the magic items that match the item search: title = name, author = table, notes = rarity, url = type
public class ItemQuery {
    private static final String ANY = "Any";
    private static final int[] TYPE_LABELS = {R.string.ha, R.string.ma, R.string.la, R.string.s, R.string.melee, R.string.range, R.string.potion,
            R.string.wondrous, R.string.scroll, R.string.rod, R.string.staff, R.string.wand, R.string.ring, R.string.ammo};
    private static final String[] TYPE_CODES = {"ha", "ma", "la", "s", "m", "r", "p", "w", "sc", "rd", "st", "wd", "rg", "a"};

    private final Citation citation;

    public ItemQuery(Citation citation) {
        this.citation = citation;
    }

    public List<Monster> queryItems() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Monster> query = realm.where(Monster.class);
        if (!TextUtils.isEmpty(citation.getTitle())) {
            query.contains("name", citation.getTitle(), Case.INSENSITIVE);
        }
        if (isChosen(citation.getNotes())) {
            query.equalTo("hitPoints", citation.getNotes(), Case.INSENSITIVE);
        }
        if (isChosen(citation.getUrl())) {
            query.equalTo("type", typeCode(citation.getUrl()));
        }
        List<Monster> items = new ArrayList<>(query.findAll());
        if (isChosen(citation.getAuthor())) {
            // "Table F" holds the magic items of category F
            String table = citation.getAuthor().substring(citation.getAuthor().length() - 1);
            Set<String> names = new HashSet<>();
            for (MagicItem entry : realm.where(MagicItem.class).equalTo("category", table).findAll()) {
                names.add(entry.getName().toLowerCase());
            }
            for (Iterator<Monster> it = items.iterator(); it.hasNext(); ) {
                if (!names.contains(it.next().getName().toLowerCase())) {
                    it.remove();
                }
            }
        }
        Collections.sort(items, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        realm.close();
        return items;
    }

    // One line naming the criteria of the search
    public String describe() {
        List<String> criteria = new ArrayList<>();
        if (!TextUtils.isEmpty(citation.getTitle())) {
            criteria.add("\"" + citation.getTitle() + "\"");
        }
        for (String value : new String[]{citation.getAuthor(), citation.getNotes(), citation.getUrl()}) {
            if (isChosen(value)) {
                criteria.add(value);
            }
        }
        return criteria.isEmpty() ? "All items" : "Items: " + TextUtils.join(", ", criteria);
    }

    private static boolean isChosen(String value) {
        return !TextUtils.isEmpty(value) && !ANY.equals(value);
    }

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
