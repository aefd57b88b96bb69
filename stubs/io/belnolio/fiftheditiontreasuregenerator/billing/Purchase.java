// Stand-in for the Play billing sample's Purchase: the SKU bought and the payload sent with it.
package io.belnolio.fiftheditiontreasuregenerator.billing;

public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
