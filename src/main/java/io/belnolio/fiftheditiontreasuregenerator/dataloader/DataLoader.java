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
import io.realm.n;

import java.io.IOException;

public class DataLoader {

    private Context context;

    public DataLoader(Context context) {
        this.context = context;

        loadRealmData();
    }

    private void loadRealmData() {
        final n dr = n.k();

        dr.a(realm -> {
            try {
                realm.a(MagicItem.class, context.getResources().openRawResource(R.raw.magicitems));
                realm.a(ArtObject.class, context.getResources().openRawResource(R.raw.artobject));
                realm.a(Gemstone.class, context.getResources().openRawResource(R.raw.gemstone));
                realm.a(HordeCoinTreasure.class, context.getResources().openRawResource(R.raw.hordecointreasure));
                realm.a(HordeTreasure.class, context.getResources().openRawResource(R.raw.hordetreasure));
                realm.a(TreasureRoll.class, context.getResources().openRawResource(R.raw.individualtreasure));
                realm.a(Spell.class, context.getResources().openRawResource(R.raw.spell));
                realm.a(Spell.class, context.getResources().openRawResource(R.raw.ee_spells));
                realm.a(Spell.class, context.getResources().openRawResource(R.raw.scag));
                realm.a(Monster.class, context.getResources().openRawResource(R.raw.dmg_magic_items));
            }
            catch (IOException e) {
                Log.e("DataLoader", "Problem with loading realm", e);
            }
        });
    }
}
