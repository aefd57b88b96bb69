// Stand-in for the Play billing sample's IabHelper: answers like a device with no purchase.
// Setup succeeds, the inventory holds no purchase and the purchase flow fails ("Item unavailable").
// Each answer is posted to the main thread 100 ms later, as the Play service answers; after
// dispose() nothing more is delivered. No key is checked.
// Only a test may record an owned purchase, with setOwnedPurchaseForTest; later inventory answers hold it.
package io.belnolio.fiftheditiontreasuregenerator.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IabHelper {
    private static Purchase ownedPurchase;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    // Never thrown here: each call is answered on its own
    public static class IabAsyncInProgressException extends Exception {
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    // For tests only: the purchase the next inventory answers hold (null: none)
    public static void setOwnedPurchaseForTest(Purchase purchase) {
        ownedPurchase = purchase;
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        answer(() -> listener.onIabSetupFinished(new IabResult(true, "Setup successful.")));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        answer(() -> listener.onQueryInventoryFinished(
                new IabResult(true, "Inventory refresh successful."), new Inventory(ownedPurchase)));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        answer(() -> listener.onIabPurchaseFinished(new IabResult(false, "Item unavailable"), null));
    }

    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void answer(Runnable delivery) {
        if (!disposed) {
            handler.postDelayed(delivery, 100);
        }
    }
}
