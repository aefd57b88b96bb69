/*
 * Runs a Realm query over Spell rows from an Attack's criteria, skipping any value that is empty
 * or "Any", then filters by school in memory. It flattens the result into one list that mixes
 * String level headers with Spell rows. The level criterion arrives as spinner text, "Cantrip" or
 * a digit string, and is turned into the stored int level. describe() lists the same criteria as a
 * title line.
 */
package io.belnolio.fiftheditiontreasuregenerator.logic;

import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.treasure.Attack;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Finds the spells that match the spell search: name, class, level, source and school
public class SpellQuery {
    private static final String ANY = "Any";
    /**
     * Used both as the level spinner entry and, with an "s" added, as the level 0 header.
     */
    private static final String CANTRIP = "Cantrip";

    private final Attack criteria;

    public SpellQuery(Attack criteria) {
        this.criteria = criteria;
    }

    // The matching spells by level and name, each level preceded by its label
    public List<Object> querySpells() {
        // Headers come from one pass over the sorted spells, so the sort must come first; for
        // example, Fire Bolt (level 0) and Magic Missile (level 1) give "Cantrips", Fire Bolt,
        // "Level 1", Magic Missile.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Spell> query = realm.where(Spell.class);
        if (!TextUtils.isEmpty(criteria.getName())) {
            query.contains("name", criteria.getName(), Case.INSENSITIVE);
        }
        if (isChosen(criteria.getCharacterClass())) {
            // A substring match on the classes text in any case, so each of several classes named
            // in one field can be found.
            query.contains("classes", criteria.getCharacterClass(), Case.INSENSITIVE);
        }
        if (isChosen(criteria.getLevel())) {
            // Any level other than "Cantrip" must be digits, or Integer.parseInt throws
            // NumberFormatException.
            query.equalTo("level", CANTRIP.equals(criteria.getLevel()) ? 0 : Integer.parseInt(criteria.getLevel()));
        }
        if (isChosen(criteria.getSource())) {
            query.equalTo("source", criteria.getSource(), Case.INSENSITIVE);
        }
        List<Spell> spells = new ArrayList<>();
        for (Spell spell : query.findAll()) {
            // School is checked in Java against getSchoolName(), in exact case, not in the Realm
            // query.
            if (!isChosen(criteria.getSchool()) || criteria.getSchool().equals(spell.getSchoolName())) {
                spells.add(spell);
            }
        }
        // Sorts by level ascending, then by name ignoring case.
        Collections.sort(spells, (a, b) -> a.getLevel() != b.getLevel() ? a.getLevel() - b.getLevel() : a.getName().compareToIgnoreCase(b.getName()));

        List<Object> rows = new ArrayList<>();
        // Starts at -1, so the first spell opens a header unless its level is itself -1.
        int level = -1;
        for (Spell spell : spells) {
            if (spell.getLevel() != level) {
                level = spell.getLevel();
                // Level 0 gets the label "Cantrips" and the others "Level n"; callers tell headers
                // from spells by their type.
                rows.add(level == 0 ? CANTRIP + "s" : "Level " + level);
            }
            rows.add(spell);
        }
        realm.close();
        return rows;
    }

    // One line naming the criteria of the search
    public String describe() {
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(criteria.getName())) {
            parts.add("\"" + criteria.getName() + "\"");
        }
        if (isChosen(criteria.getLevel())) {
            // "Cantrip" stays as it is; a number such as 3 becomes "Level 3".
            parts.add(CANTRIP.equals(criteria.getLevel()) ? CANTRIP : "Level " + criteria.getLevel());
        }
        for (String value : new String[]{criteria.getCharacterClass(), criteria.getSource(), criteria.getSchool()}) {
            if (isChosen(value)) {
                parts.add(value);
            }
        }
        // With no criterion chosen the line is just "All spells".
        return parts.isEmpty() ? "All spells" : "Spells: " + TextUtils.join(", ", parts);
    }

    private static boolean isChosen(String value) {
        return !TextUtils.isEmpty(value) && !ANY.equals(value);
    }
}
