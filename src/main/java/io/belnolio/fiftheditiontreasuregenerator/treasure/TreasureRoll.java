package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.realm.RealmObject;
import io.realm.al;
import io.realm.internal.RealmObjectProxy;

import java.util.Random;

/**
 * Used to hold treasure calculations
 */
public class TreasureRoll extends RealmObject implements al {

    private long rowId;
    private int count;
    private int rank;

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
        int value = 0;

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
        String[] parts = input.split(",");
        int low = Integer.parseInt(parts[0]);
        int high = Integer.parseInt(parts[1]);

        Random random = new Random();
        return random.nextInt((high - low) + 1) + low;
    }

    public void awardCoins() {
        if (PreferenceManager.getDefaultSharedPreferences(TreasureGeneratorApplication.getInstance().getApplicationContext()).getBoolean("useGoldOnly", false)) {
            int gpToAdd = estimateValue();
            TreasureItem item = new TreasureEntry();
            item.setCategory("Coin");
            item.setFullName("gp");
            item.setShortName("gp");
            item.setQuantity(gpToAdd);

            TreasureManager.getInstance().addItem(item);
        } else {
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

    public int getCount() {
        return i();
    }

    public String getCpDice() {
        return k();
    }

    public String getEpDice() {
        return m();
    }

    public String getGpDice() {
        return n();
    }

    public String getPpDice() {
        return o();
    }

    public String getSpDice() {
        return l();
    }

    @Override
    public void a(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void a(int count) {this.count = count;}

    @Override
    public void b(int rank) {this.rank = rank;}

    @Override
    public void a(String cp) {
        this.cpDice = cp;
    }

    @Override
    public void b(String sp) {
        this.spDice = sp;
    }

    @Override
    public void c(String ep) {
        this.epDice = ep;
    }

    @Override
    public void d(String gp) {
        this.gpDice = gp;
    }

    @Override
    public void e(String pp) {
        this.ppDice = pp;
    }

    @Override
    public void f(String description) {
        this.description = description;
    }

    @Override
    public long h() {return rowId;}

    @Override
    public int i() {return count;}

    @Override
    public int j() {return rank;}

    @Override
    public String k() {
        return cpDice;
    }

    @Override
    public String l() {
        return spDice;
    }

    @Override
    public String m() {
        return epDice;
    }

    @Override
    public String n() {
        return gpDice;
    }

    @Override
    public String o() {
        return ppDice;
    }

    @Override
    public String p() {
        return description;
    }
}
