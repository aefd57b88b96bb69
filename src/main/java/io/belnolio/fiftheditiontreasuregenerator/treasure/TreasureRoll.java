/*
 * Realm model for one row of a treasure table: a count, a rank, a description and five coin
 * ranges, one per coin type, each stored as "low,high" text. awardCoins rolls those ranges and
 * passes the resulting coin entries to the TreasureManager singleton. The useGoldOnly preference
 * decides between a single gold total from estimateValue and separate pp, gp, ep, sp and cp
 * entries. Every roll goes through rollRange, so each call produces fresh random amounts.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.realm.RealmObject;
import io.realm.TreasureRollRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Random;

/**
 * Used to hold treasure calculations
 */
public class TreasureRoll extends RealmObject implements TreasureRollRealmProxyInterface {

    private long rowId;
    private int count;
    private int rank;

    /**
     * Each dice field is either empty or null, meaning no coins of that type, or a "low,high" pair
     * of integers parsed by rollRange.
     */
    private String cpDice;
    private String spDice;
    private String epDice;
    private String gpDice;
    private String ppDice;

    private String description;

    public TreasureRoll() {
        // Lets a managed Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Rolls every coin range and converts the total to gold pieces
    int estimateValue() {
        // Conversion to gold uses integer division, so fractions are dropped per coin type: pp
        // rolled 3 adds 30, ep 5 adds 2, sp 25 adds 2 and cp 150 adds 1, giving 35 gp.
        int value = 0;

        // Null or empty ranges are skipped and add nothing, since TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(getPpDice())) {
            value += rollRange(getPpDice()) * 10;
        }
        if (!TextUtils.isEmpty(getGpDice())) {
            value += rollRange(getGpDice());
        }
        if (!TextUtils.isEmpty(getEpDice())) {
            value += rollRange(getEpDice()) / 2;
        }
        if (!TextUtils.isEmpty(getSpDice())) {
            value += rollRange(getSpDice()) / 10;
        }
        if (!TextUtils.isEmpty(getCpDice())) {
            value += rollRange(getCpDice()) / 100;
        }

        return value;
    }

    // Picks a random number in the inclusive "low,high" range
    private int rollRange(String input) {
        // Input needs a comma with a parseable integer on each side; without a comma parts[1]
        // throws ArrayIndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException.
        String[] parts = input.split(",");
        int low = Integer.parseInt(parts[0]);
        int high = Integer.parseInt(parts[1]);

        Random random = new Random();
        // nextInt(high - low + 1) yields 0 through high - low, then low shifts it; for "2,12" the
        // bound is 11 and results run from 2 to 12. high must be at least low, or the bound is
        // zero or negative and nextInt throws IllegalArgumentException.
        return random.nextInt((high - low) + 1) + low;
    }

    public void awardCoins() {
        // Reads the useGoldOnly flag from the app's default shared preferences; a missing key
        // counts as false, so separate coin entries are the default.
        if (PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance().getApplicationContext()).getBoolean("useGoldOnly", false)) {
            // The gold total is added even when it comes out as zero, e.g. when only a small
            // copper range is set.
            int gpToAdd = estimateValue();
            TreasureItem item = new TreasureEntry();
            item.setCategory("Coin");
            item.setFullName("gp");
            item.setShortName("gp");
            item.setQuantity(gpToAdd);

            TreasureManager.getInstance().addItem(item);
        } else {
            // Each coin type is rolled separately and added as its own Coin entry in pp, gp, ep,
            // sp, cp order, and empty ranges are skipped.
            if (!TextUtils.isEmpty(getPpDice())) {
                TreasureItem item = new TreasureEntry();
                item.setCategory("Coin");
                item.setFullName("pp");
                item.setShortName("pp");
                item.setQuantity(rollRange(getPpDice()));

                TreasureManager.getInstance().addItem(item);
            }
            if (!TextUtils.isEmpty(getGpDice())) {
                TreasureItem item = new TreasureEntry();
                item.setCategory("Coin");
                item.setFullName("gp");
                item.setShortName("gp");
                item.setQuantity(rollRange(getGpDice()));

                TreasureManager.getInstance().addItem(item);
            }
            if (!TextUtils.isEmpty(getEpDice())) {
                TreasureItem item = new TreasureEntry();
                item.setCategory("Coin");
                item.setFullName("ep");
                item.setShortName("ep");
                item.setQuantity(rollRange(getEpDice()));

                TreasureManager.getInstance().addItem(item);
            }
            if (!TextUtils.isEmpty(getSpDice())) {
                TreasureItem item = new TreasureEntry();
                item.setCategory("Coin");
                item.setFullName("sp");
                item.setShortName("sp");
                item.setQuantity(rollRange(getSpDice()));

                TreasureManager.getInstance().addItem(item);
            }
            if (!TextUtils.isEmpty(getCpDice())) {
                TreasureItem item = new TreasureEntry();
                item.setCategory("Coin");
                item.setFullName("cp");
                item.setShortName("cp");
                item.setQuantity(rollRange(getCpDice()));

                TreasureManager.getInstance().addItem(item);
            }
        }
    }

    /**
     * Getters read through the realmGet$ accessors so a managed Realm proxy supplies stored
     * values; the coin getters feed estimateValue and awardCoins.
     */
    public int getCount() {
        return realmGet$count();
    }

    public String getCpDice() {
        return realmGet$cpDice();
    }

    public String getEpDice() {
        return realmGet$epDice();
    }

    public String getGpDice() {
        return realmGet$gpDice();
    }

    public String getPpDice() {
        return realmGet$ppDice();
    }

    public String getSpDice() {
        return realmGet$spDice();
    }

    /**
     * The realmSet$ and realmGet$ methods implement TreasureRollRealmProxyInterface and only store
     * or return their own field.
     */
    @Override
    public void realmSet$rowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void realmSet$count(int count) {this.count = count;}

    @Override
    public void realmSet$rank(int rank) {this.rank = rank;}

    @Override
    public void realmSet$cpDice(String cp) {
        this.cpDice = cp;
    }

    @Override
    public void realmSet$spDice(String sp) {
        this.spDice = sp;
    }

    @Override
    public void realmSet$epDice(String ep) {
        this.epDice = ep;
    }

    @Override
    public void realmSet$gpDice(String gp) {
        this.gpDice = gp;
    }

    @Override
    public void realmSet$ppDice(String pp) {
        this.ppDice = pp;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public long realmGet$rowId() {return rowId;}

    @Override
    public int realmGet$count() {return count;}

    @Override
    public int realmGet$rank() {return rank;}

    @Override
    public String realmGet$cpDice() {
        return cpDice;
    }

    @Override
    public String realmGet$spDice() {
        return spDice;
    }

    @Override
    public String realmGet$epDice() {
        return epDice;
    }

    @Override
    public String realmGet$gpDice() {
        return gpDice;
    }

    @Override
    public String realmGet$ppDice() {
        return ppDice;
    }

    @Override
    public String realmGet$description() {
        return description;
    }
}
