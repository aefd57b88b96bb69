package io.belnolio.fiftheditiontreasuregenerator.logic;

import io.belnolio.fiftheditiontreasuregenerator.billing.Purchase;

public class PremiumManager {
    private static final String SKU_PREMIUM = "premium_upgrade";
    // MainActivity.launchPurchaseFlow sends an empty developer payload
    private static final String DEVELOPER_PAYLOAD = "";

    private static PremiumManager instance;

    private boolean premium;

    public static synchronized PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
        }
        return instance;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getSku() {
        return SKU_PREMIUM;
    }

    // The licence key of the Play Console listing is not part of the source
    public String getPublicKey() {
        return "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
    }

    // A purchase entitles the user when it is the premium upgrade bought with our payload
    public boolean isEntitled(Purchase purchase) {
        return purchase != null
                && SKU_PREMIUM.equals(purchase.getSku())
                && DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }
}
