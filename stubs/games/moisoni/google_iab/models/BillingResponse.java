/* Stand-in for the billing library (not served by any registry here): no store is reached and every purchase answers unpaid. */
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

public class BillingResponse {
    private final ErrorType errorType;

    public BillingResponse(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
