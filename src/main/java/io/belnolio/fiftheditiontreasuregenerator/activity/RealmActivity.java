package io.belnolio.fiftheditiontreasuregenerator.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.realm.Realm;

/**
 * Each onCreate opens one default Realm instance and the matching onDestroy closes it, keeping the
 * two paired.
 */
public class RealmActivity extends AppCompatActivity {
    private Realm realm;

    // Holds the default Realm instance open while the activity lives
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    // Closes the default Realm instance when the activity goes away
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
