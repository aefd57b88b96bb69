/*
 * Sets every coin dice string to "n,n" so that each roll gives exactly n coins of that kind. Both
 * the individual TreasureRoll and the HordeCoinTreasure then add fixed amounts to the shared
 * TreasureManager, which is read back as text. Without the preference, each source awards five
 * Coin items, from pp down to cp. With useGoldOnly set, each source awards one Coin holding its
 * total gold value.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Coins of individual and hoard treasure, as coins or, with "gold only", as their total gold value
@RunWith(RobolectricTestRunner.class)
public class CoinTest {
    private final TreasureRoll individual = new TreasureRoll();
    private final HordeCoinTreasure hoard = new HordeCoinTreasure();

    @Before
    public void fixedCoins() {
        // TreasureManager is a singleton, so items left over from an earlier test would otherwise
        // appear in the result.
        TreasureManager.getInstance().clearTreasure();
        // 2 pp, 5 gp, 4 ep, 30 sp and 250 cp are worth 20 + 5 + 2 + 3 + 2 gp
        individual.realmSet$ppDice("2,2");
        individual.realmSet$gpDice("5,5");
        individual.realmSet$epDice("4,4");
        individual.realmSet$spDice("30,30");
        individual.realmSet$cpDice("250,250");
        hoard.realmSet$platinumDice("2,2");
        hoard.realmSet$goldDice("5,5");
        hoard.realmSet$electrumDice("4,4");
        hoard.realmSet$silverDice("30,30");
        hoard.realmSet$copperDice("250,250");
    }

    @Test
    public void coinsAreAwardedByKind() {
        individual.awardCoins();
        hoard.addCoinsToTreasure();

        assertEquals("2 pp, 5 gp, 4 ep, 30 sp, 250 cp, 2 pp, 5 gp, 4 ep, 30 sp, 250 cp", describe(TreasureManager.getInstance().getTreasure()));
    }

    @Test
    public void goldOnlyAwardsTheGoldValue() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("useGoldOnly", true).apply();

        individual.awardCoins();
        hoard.addCoinsToTreasure();

        // Each source awards its own 32 gp total, rather than one combined 64 gp.
        assertEquals("32 gp, 32 gp", describe(TreasureManager.getInstance().getTreasure()));
    }

    private static String describe(List<TreasureItem> coins) {
        StringBuilder text = new StringBuilder();
        for (TreasureItem coin : coins) {
            // Every awarded item must be a Coin, in both modes.
            assertEquals("Coin", coin.getShortName());
            text.append(text.length() > 0 ? ", " : "").append(coin.toString());
        }
        return text.toString();
    }
}
