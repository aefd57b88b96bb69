/*
 * Realm row describing the coins in one treasure horde: each of five denominations has an optional
 * "min,max" range string. addCoinsToTreasure rolls every range that is present and sends the coins
 * to the TreasureManager singleton. It adds one entry per denomination, or, when the "useGoldOnly"
 * preference is set, a single gold entry whose total comes from getTotalGoldValue. Nothing is
 * cached, so each call rolls again and repeated calls give different amounts.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.realm.HordeCoinTreasureRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Random;

public class HordeCoinTreasure extends RealmObject implements HordeCoinTreasureRealmProxyInterface {
    @Override
    public long realmGet$realmId() {
        return realmId;
    }

    @Override
    public String realmGet$copperDice() {
        return copperDice;
    }

    @Override
    public String realmGet$silverDice() {
        return silverDice;
    }

    @Override
    public String realmGet$electrumDice() {
        return electrumDice;
    }

    @Override
    public String realmGet$goldDice() {
        return goldDice;
    }

    @Override
    public String realmGet$platinumDice() {
        return platinumDice;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    private long realmId;
    /**
     * Each dice field holds "min,max" or is empty; an empty or null field means that denomination
     * does not appear in the horde.
     */
    private String copperDice;
    private String silverDice;
    private String electrumDice;
    private String goldDice;
    private String platinumDice;
    /**
     * Stored with the row, but no method here reads it.
     */
    private String description;

    public HordeCoinTreasure() {
    }

    public String getCopperDice() {
        return realmGet$copperDice();
    }

    public String getSilverDice() {
        return realmGet$silverDice();
    }

    public String getElectrumDice() {
        return realmGet$electrumDice();
    }

    public String getGoldDice() {
        return realmGet$goldDice();
    }

    public String getPlatinumDice() {
        return realmGet$platinumDice();
    }

    /**
     * Splits "min,max" and returns a uniform integer within the inclusive range; "2,7" becomes
     * nextInt(6) + 2, which gives 2 to 7. Tokens after the second are ignored. Fewer than two
     * tokens throw ArrayIndexOutOfBoundsException, non-numeric tokens throw NumberFormatException,
     * and max below min makes the bound zero or negative, so nextInt throws
     * IllegalArgumentException.
     */
    private int rollRange(String range) {
        String[] splitRange = range.split(","); // Should be two entries

        int min = Integer.parseInt(splitRange[0]);
        int max = Integer.parseInt(splitRange[1]);

        // The +1 makes max itself reachable, because nextInt excludes its bound.
        int nRand = new Random().nextInt(max - min + 1) + min;

        return nRand;
    }

    /**
     * Converts each present denomination to gold with integer arithmetic: platinum times 10,
     * electrum divided by 2, silver by 10, copper by 100. Each result is rounded down after its
     * own roll. For example, silver 95 and copper 250 add 9 + 2 = 11 gp, and the 5 sp and 50 cp
     * remainders are dropped.
     */
    int getTotalGoldValue() {
        int total = 0;

        if (!TextUtils.isEmpty(getPlatinumDice())) {
            total += (rollRange(getPlatinumDice()) * 10);
        }

        if (!TextUtils.isEmpty(getGoldDice())) {
            total += rollRange(getGoldDice());
        }

        if (!TextUtils.isEmpty(getElectrumDice())) {
            total += (rollRange(getElectrumDice()) / 2);
        }

        if (!TextUtils.isEmpty(getSilverDice())) {
            total += (rollRange(getSilverDice()) / 10);
        }

        if (!TextUtils.isEmpty(getCopperDice())) {
            total += (rollRange(getCopperDice()) / 100);
        }

        return total;
    }

    public void addCoinsToTreasure() {
        // The preference is read on each call, so switching modes affects the next horde rolled;
        // it counts as false when it has never been set.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                TreasureGeneratorApplication.getInstance().getApplicationContext());

        boolean useGoldOnly = sharedPreferences.getBoolean("useGoldOnly", false);

        // Gold-only mode always adds exactly one "gp" entry, even when the converted total is 0.
        if (useGoldOnly) {
            int goldTotal = getTotalGoldValue();

            TreasureItem treasureItem = new TreasureEntry();

            // Coin entries carry only a category, names and a quantity; no value text is set.
            treasureItem.setCategory("Coin");
            treasureItem.setFullName("gp");
            treasureItem.setShortName("gp");
            treasureItem.setQuantity(goldTotal);

            TreasureManager.getInstance().addItem(treasureItem);
        }
        else {
            if (!TextUtils.isEmpty(getPlatinumDice())) {
                TreasureItem treasureItem = new TreasureEntry();

                treasureItem.setCategory("Coin");
                treasureItem.setFullName("pp");
                treasureItem.setShortName("pp");
                treasureItem.setQuantity(rollRange(getPlatinumDice()));

                TreasureManager.getInstance().addItem(treasureItem);
            }

            if (!TextUtils.isEmpty(getGoldDice())) {
                TreasureItem treasureItem = new TreasureEntry();

                treasureItem.setCategory("Coin");
                treasureItem.setFullName("gp");
                treasureItem.setShortName("gp");
                treasureItem.setQuantity(rollRange(getGoldDice()));

                TreasureManager.getInstance().addItem(treasureItem);
            }

            if (!TextUtils.isEmpty(getElectrumDice())) {
                TreasureItem treasureItem = new TreasureEntry();

                treasureItem.setCategory("Coin");
                treasureItem.setFullName("ep");
                treasureItem.setShortName("ep");
                treasureItem.setQuantity(rollRange(getElectrumDice()));

                TreasureManager.getInstance().addItem(treasureItem);
            }

            if (!TextUtils.isEmpty(getSilverDice())) {
                TreasureItem treasureItem = new TreasureEntry();

                treasureItem.setCategory("Coin");
                treasureItem.setFullName("sp");
                treasureItem.setShortName("sp");
                treasureItem.setQuantity(rollRange(getSilverDice()));

                TreasureManager.getInstance().addItem(treasureItem);
            }

            if (!TextUtils.isEmpty(getCopperDice())) {
                TreasureItem treasureItem = new TreasureEntry();

                treasureItem.setCategory("Coin");
                treasureItem.setFullName("cp");
                treasureItem.setShortName("cp");
                treasureItem.setQuantity(rollRange(getCopperDice()));

                TreasureManager.getInstance().addItem(treasureItem);
            }
        }
    }

    @Override
    public void realmSet$realmId(long realmId) {
        this.realmId = realmId;
    }

    @Override
    public void realmSet$copperDice(String copperDice) {
        this.copperDice = copperDice;
    }

    @Override
    public void realmSet$silverDice(String silverDice) {
        this.silverDice = silverDice;
    }

    @Override
    public void realmSet$electrumDice(String electrumDice) {
        this.electrumDice = electrumDice;
    }

    @Override
    public void realmSet$goldDice(String goldDice) {
        this.goldDice = goldDice;
    }

    @Override
    public void realmSet$platinumDice(String platinumDice) {
        this.platinumDice = platinumDice;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
