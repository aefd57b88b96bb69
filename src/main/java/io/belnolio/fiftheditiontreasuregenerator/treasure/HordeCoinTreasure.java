package io.belnolio.fiftheditiontreasuregenerator.treasure;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.realm.ah;
import io.realm.RealmObject;

import java.util.Random;

public class HordeCoinTreasure extends RealmObject implements ah {
    @Override
    public long h() {
        return realmId;
    }

    @Override
    public String i() {
        return copperDice;
    }

    @Override
    public String j() {
        return silverDice;
    }

    @Override
    public String k() {
        return electrumDice;
    }

    @Override
    public String l() {
        return goldDice;
    }

    @Override
    public String m() {
        return platinumDice;
    }

    @Override
    public String n() {
        return description;
    }

    private long realmId;
    private String copperDice;
    private String silverDice;
    private String electrumDice;
    private String goldDice;
    private String platinumDice;
    private String description;

    public HordeCoinTreasure() {
    }

    public String getCopperDice() {
        return i();
    }

    public String getSilverDice() {
        return j();
    }

    public String getElectrumDice() {
        return k();
    }

    public String getGoldDice() {
        return l();
    }

    public String getPlatinumDice() {
        return m();
    }

    private int rollRange(String range) {
        String[] splitRange = range.split(","); // Should be two entries

        int min = Integer.parseInt(splitRange[0]);
        int max = Integer.parseInt(splitRange[1]);

        int nRand = new Random().nextInt(max - min + 1) + min;

        return nRand;
    }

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
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                TreasureGeneratorApplication.getInstance().getApplicationContext());

        boolean useGoldOnly = sharedPreferences.getBoolean("useGoldOnly", false);

        if (useGoldOnly) {
            int goldTotal = getTotalGoldValue();

            TreasureItem treasureItem = new TreasureEntry();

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
    public void a(long j) {
        this.realmId = j;
    }

    @Override
    public void a(String str) {
        this.copperDice = str;
    }

    @Override
    public void b(String str) {
        this.silverDice = str;
    }

    @Override
    public void c(String str) {
        this.electrumDice = str;
    }

    @Override
    public void d(String str) {
        this.goldDice = str;
    }

    @Override
    public void e(String str) {
        this.platinumDice = str;
    }

    @Override
    public void f(String str) {
        this.description = str;
    }
}
