/*
 * Callback run when the premium, ad-free status flag changes.
 */
package io.belnolio.fiftheditiontreasuregenerator.listener;

public interface AdFreeListener {
    void onPremiumChanged(boolean isPremium);
}
