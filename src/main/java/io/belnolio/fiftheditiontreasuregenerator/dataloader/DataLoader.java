/*
 * Imports the app's bundled JSON tables into the default Realm as soon as a DataLoader is
 * constructed, so the treasure classes can query them later. All ten raw resources are read inside
 * one Realm transaction, in the order written.
 */
package io.belnolio.fiftheditiontreasuregenerator.dataloader;

import android.content.Context;
import android.util.Log;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.treasure.ArtObject;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Gemstone;
import io.belnolio.fiftheditiontreasuregenerator.treasure.HordeCoinTreasure;
import io.belnolio.fiftheditiontreasuregenerator.treasure.HordeTreasure;
import io.belnolio.fiftheditiontreasuregenerator.treasure.MagicItem;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureRoll;
import io.realm.Realm;

import java.io.IOException;

public class DataLoader {

    /**
     * Used only to reach the app's raw resources through getResources().
     */
    private Context context;

    public DataLoader(Context context) {
        this.context = context;

        // Loading runs synchronously in the constructor, so the caller waits until every table has
        // been written.
        loadRealmData();
    }

    private void loadRealmData() {
        final Realm dr = Realm.getDefaultInstance();

        dr.executeTransaction(realm -> {
            try {
                // Each resource stream goes to createAllFromJson, which can throw IOException;
                // once one file fails, the files after it are not loaded.
                realm.createAllFromJson(MagicItem.class, context.getResources().openRawResource(R.raw.magicitems));
                realm.createAllFromJson(ArtObject.class, context.getResources().openRawResource(R.raw.artobject));
                realm.createAllFromJson(Gemstone.class, context.getResources().openRawResource(R.raw.gemstone));
                realm.createAllFromJson(HordeCoinTreasure.class, context.getResources().openRawResource(R.raw.hordecointreasure));
                realm.createAllFromJson(HordeTreasure.class, context.getResources().openRawResource(R.raw.hordetreasure));
                realm.createAllFromJson(TreasureRoll.class, context.getResources().openRawResource(R.raw.individualtreasure));
                realm.createAllFromJson(Spell.class, context.getResources().openRawResource(R.raw.spell));
                // Three resources feed the same Spell table; HordeTreasure later narrows spells by
                // the text of their source field.
                realm.createAllFromJson(Spell.class, context.getResources().openRawResource(R.raw.ee_spells));
                realm.createAllFromJson(Spell.class, context.getResources().openRawResource(R.raw.scag));
                // Monster rows come from this resource, and HordeTreasure looks them up by name to
                // fill in magic item details.
                realm.createAllFromJson(Monster.class, context.getResources().openRawResource(R.raw.dmg_magic_items));
            }
            catch (IOException e) {
                // Catching inside the lambda lets it return normally, so executeTransaction still
                // commits the tables that loaded before the failing file.
                Log.e("DataLoader", "Problem with loading realm", e);
            }
        });
        // Closing releases this thread's Realm instance; the committed data stays stored.
        dr.close();
    }
}
