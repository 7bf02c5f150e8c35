/* Stand-in for the billing library (not served by any registry here): no store is reached and every purchase answers unpaid. */
package games.moisoni.google_iab.enums;

public enum ErrorType {
    BILLING_UNAVAILABLE, USER_CANCELED, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED
}
