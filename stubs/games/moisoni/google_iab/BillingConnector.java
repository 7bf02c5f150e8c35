/* Stand-in for the billing library (not served by any registry here): no store is reached and every purchase answers unpaid. */
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.models.BillingResponse;

/**
 * Only the listener is kept; connect reaches no store, and purchase just posts BILLING_UNAVAILABLE
 * to the listener on the main looper, if one is set.
 */
public class BillingConnector {
    private BillingEventListener listener;

    public BillingConnector(Context context, String licenseKey) {
    }

    public BillingConnector setConsumableIds(List<String> ids) {
        return this;
    }

    public BillingConnector setNonConsumableIds(List<String> ids) {
        return this;
    }

    public BillingConnector setSubscriptionIds(List<String> ids) {
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    public BillingConnector connect() {
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    /** No store answers here: the purchase ends unpaid. */
    public void purchase(Activity activity, String skuId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBillingError(this, new BillingResponse(ErrorType.BILLING_UNAVAILABLE));
        });
    }
}
