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

// Finds the spells that match the spell search: name, ability = class, damage = level, range = source, description = school
public class SpellQuery {
    private static final String ANY = "Any";
    private static final String CANTRIP = "Cantrip";

    private final Attack attack;

    public SpellQuery(Attack attack) {
        this.attack = attack;
    }

    // The matching spells by level and name, each level preceded by its label
    public List<Object> querySpells() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Spell> query = realm.where(Spell.class);
        if (!TextUtils.isEmpty(attack.getName())) {
            query.contains("name", attack.getName(), Case.INSENSITIVE);
        }
        if (isChosen(attack.getAbility())) {
            query.contains("classes", attack.getAbility(), Case.INSENSITIVE);
        }
        if (isChosen(attack.getDamage())) {
            query.equalTo("level", CANTRIP.equals(attack.getDamage()) ? 0 : Integer.parseInt(attack.getDamage()));
        }
        if (isChosen(attack.getRange())) {
            query.equalTo("source", attack.getRange(), Case.INSENSITIVE);
        }
        List<Spell> spells = new ArrayList<>();
        for (Spell spell : query.findAll()) {
            if (!isChosen(attack.getDescription()) || attack.getDescription().equals(spell.getSchoolName())) {
                spells.add(spell);
            }
        }
        Collections.sort(spells, (a, b) -> a.getLevel() != b.getLevel() ? a.getLevel() - b.getLevel() : a.getName().compareToIgnoreCase(b.getName()));

        List<Object> rows = new ArrayList<>();
        int level = -1;
        for (Spell spell : spells) {
            if (spell.getLevel() != level) {
                level = spell.getLevel();
                rows.add(level == 0 ? CANTRIP + "s" : "Level " + level);
            }
            rows.add(spell);
        }
        realm.close();
        return rows;
    }

    // One line naming the criteria of the search
    public String describe() {
        List<String> criteria = new ArrayList<>();
        if (!TextUtils.isEmpty(attack.getName())) {
            criteria.add("\"" + attack.getName() + "\"");
        }
        if (isChosen(attack.getDamage())) {
            criteria.add(CANTRIP.equals(attack.getDamage()) ? CANTRIP : "Level " + attack.getDamage());
        }
        for (String value : new String[]{attack.getAbility(), attack.getRange(), attack.getDescription()}) {
            if (isChosen(value)) {
                criteria.add(value);
            }
        }
        return criteria.isEmpty() ? "All spells" : "Spells: " + TextUtils.join(", ", criteria);
    }

    private static boolean isChosen(String value) {
        return !TextUtils.isEmpty(value) && !ANY.equals(value);
    }
}
