/* Stand-in for the billing library (not served by any registry here): no store is reached and every purchase answers unpaid. */
package games.moisoni.google_iab;

import java.util.List;

import games.moisoni.google_iab.enums.SkuType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

public interface BillingEventListener {
    void onProductsFetched(List<SkuInfo> skuDetails);

    void onPurchasedProductsFetched(SkuType skuType, List<PurchaseInfo> purchases, boolean isSuccess);

    void onProductsPurchased(List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
