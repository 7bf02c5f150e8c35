/* Stand-in for the billing library (not served by any registry here): no store is reached and every purchase answers unpaid. */
package games.moisoni.google_iab.enums;

public enum SkuType {
    INAPP, SUBS
}
