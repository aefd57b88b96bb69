package io.belnolio.fiftheditiontreasuregenerator.activity;

import android.support.v7.app.AppCompatActivity;

import io.realm.Realm;

public class RealmActivity extends AppCompatActivity {
    // Closes the default Realm instance when the activity goes away
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Realm.getDefaultInstance().close();
    }
}
