// Stand-in for the Play billing sample's Inventory: holds at most the one owned purchase.
package io.belnolio.fiftheditiontreasuregenerator.billing;

public class Inventory {
    private final Purchase owned;

    Inventory(Purchase owned) {
        this.owned = owned;
    }

    public Purchase getPurchase(String sku) {
        return owned != null && owned.getSku().equals(sku) ? owned : null;
    }
}
