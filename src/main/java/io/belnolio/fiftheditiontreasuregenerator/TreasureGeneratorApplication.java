/*
 * Starts crash reporting, keeps a static handle to the application and sets up the default Realm
 * database. The database is seeded when it has no TreasureRoll rows, and one stored Monster text
 * is brought up to date. A list of AdFreeListener callbacks is kept, and dispatchPremiumChanged
 * passes a premium flag to each listener in the order they were added. The add, remove and
 * dispatch methods lock on the application object.
 */
package io.belnolio.fiftheditiontreasuregenerator;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import io.belnolio.fiftheditiontreasuregenerator.dataloader.DataLoader;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureRoll;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class TreasureGeneratorApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before that runs.
     */
    private static TreasureGeneratorApplication sInstance;

    public static TreasureGeneratorApplication getInstance(){
        return sInstance;
    }

    /**
     * Adding a listener twice makes it get every notification twice, and remove drops only the
     * first match.
     */
    private List<AdFreeListener> listeners = new ArrayList<>();

    private synchronized void notifyListeners(boolean isPremium) {
        for (AdFreeListener l : listeners) {
            l.onPremiumChanged(isPremium);
        }
    }

    public synchronized void addListener(AdFreeListener listener) {
        try {
            listeners.add(listener);
        } catch (Exception e) {
            Log.e("TGA", "Trouble with adding a listener", e);
        }
    }

    public synchronized void dispatchPremiumChanged(boolean isPremium) {
        notifyListeners(isPremium);
    }

    public synchronized void removeListener(AdFreeListener listener) {
        try {
            listeners.remove(listener);
        } catch (Exception e) {
            Log.e("TGA", "Trouble with removing a listener", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Assigned before any Realm work, so getInstance works for the rest of onCreate.
        sInstance = this;
        Realm.init(this);
        // When the schema changes, the stored data is deleted rather than migrated, and the empty
        // check below then seeds it again.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("treasure.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getDefaultInstance();
        // Populate the database when it is still empty
        if(realm.where(TreasureRoll.class).findAll().size() == 0) {
            new DataLoader(this);
        }
        // Update the stored text of item 539 when it differs from this one
        try {
            // findFirst gives null when no row has rowId 539; that exception, like any other here,
            // is ignored so startup goes on.
            final Monster monster = realm.where(Monster.class).equalTo("rowId", Integer.valueOf(539)).findFirst();
            // Case is ignored, so a stored text that differs only in letter case stays as it is.
            if(!monster.getSpeed().equalsIgnoreCase("When you drink this potion, you gain the effect of the Haste spell for 1 minute (no concentration required). The potion\u2019s yellow fluid is streaked with black and swirls on its own.")){
                // Realm objects may only be changed inside a write transaction.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        monster.setSpeed("When you drink this potion, you gain the effect of the Haste spell for 1 minute (no concentration required). The potion\u2019s yellow fluid is streaked with black and swirls on its own.");
                    }
                });
            }
        }catch(Exception ignore){}
    }
}
