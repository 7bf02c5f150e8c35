/* Stand-in for Google Mobile Ads (not served by any registry here): loads succeed on the main looper, a shown ad reports shown, then dismissed. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
