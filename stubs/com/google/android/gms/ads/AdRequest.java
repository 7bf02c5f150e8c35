/* Stand-in for Google Mobile Ads (not served by any registry here): loads succeed on the main looper, a shown ad reports shown, then dismissed. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
