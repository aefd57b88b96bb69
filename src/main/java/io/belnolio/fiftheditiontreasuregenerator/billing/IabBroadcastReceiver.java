/*
 * Turns the PURCHASES_UPDATED broadcast into one queryInventory call on the listener given at
 * construction. Other actions and a null listener are ignored.
 */
package io.belnolio.fiftheditiontreasuregenerator.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Asks the listener to query the inventory again when Play reports changed purchases
public class IabBroadcastReceiver extends BroadcastReceiver {
    /**
     * The receiver must be registered for this action. onReceive ignores every other action.
     */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    private final IabBroadcastListener listener;

    public interface IabBroadcastListener {
        void queryInventory();
    }

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction()) && listener != null) {
            listener.queryInventory();
        }
    }
}
