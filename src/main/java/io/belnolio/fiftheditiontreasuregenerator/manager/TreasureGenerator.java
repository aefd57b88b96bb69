package io.belnolio.fiftheditiontreasuregenerator.manager;

import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.treasure.HordeCoinTreasure;
import io.belnolio.fiftheditiontreasuregenerator.treasure.HordeTreasure;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureRoll;
import io.realm.Realm;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// Rolls d100 on the treasure tables of a challenge level and adds the result to the TreasureManager
public class TreasureGenerator {
    private static TreasureGenerator instance;

    private final Random random = new Random();

    /**
     * Synchronized so concurrent first calls still create only one generator.
     */
    public static synchronized TreasureGenerator getInstance() {
        if (instance == null) {
            instance = new TreasureGenerator();
        }
        return instance;
    }

    public void generateTreasure(boolean isHoard, String challengeLevel) {
        Realm realm = Realm.getDefaultInstance();
        // Uniform over 1 to 100 inclusive, the range rowFor expects.
        int roll = random.nextInt(100) + 1;
        if (isHoard) {
            // Every challenge level needs a coin row here, or findFirst yields null and this call
            // fails.
            realm.where(HordeCoinTreasure.class).equalTo("description", challengeLevel).findFirst().addCoinsToTreasure();
            // Copied into an ArrayList because rowFor sorts the list it is given.
            List<HordeTreasure> rows = new ArrayList<>(realm.where(HordeTreasure.class).equalTo("name", challengeLevel).findAll());
            rowFor(roll, rows, HordeTreasure::getCount).rollAllTreasure();
        } else {
            List<TreasureRoll> rows = new ArrayList<>(realm.where(TreasureRoll.class).equalTo("description", challengeLevel).findAll());
            rowFor(roll, rows, TreasureRoll::getCount).awardCoins();
        }
        realm.close();
    }

    // One magic item from a random hoard row of the level that rolls on the item tables
    public void generateItems(String challengeLevel) {
        Realm realm = Realm.getDefaultInstance();
        List<HordeTreasure> rows = new ArrayList<>();
        for (HordeTreasure row : realm.where(HordeTreasure.class).equalTo("name", challengeLevel).findAll()) {
            if (!TextUtils.isEmpty(row.getItemRolls())) {
                rows.add(row);
            }
        }
        // At least one row of the level must have item rolls; with none, nextInt(0) throws
        // IllegalArgumentException.
        rows.get(random.nextInt(rows.size())).rollRandomHordeItem();
        realm.close();
    }

    // Each row covers the d100 results up to its count: the first row at or above the roll wins
    static <T> T rowFor(int roll, List<T> rows, Func1<T, Integer> count) {
        // Sorts the caller's list in place, ascending by count.
        Collections.sort(rows, (a, b) -> count.call(a) - count.call(b));
        for (T row : rows) {
            if (roll <= count.call(row)) {
                return row;
            }
        }
        throw new IllegalStateException("No table row covers the roll " + roll);
    }
}
