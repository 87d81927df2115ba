/*
 * Stand-in for Google Mobile Ads (play-services-ads, 19.x API), which no registry serves: only the
 * members this app calls. An error as reported to the app's callbacks: a code, a message and the
 * domain that produced it.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
