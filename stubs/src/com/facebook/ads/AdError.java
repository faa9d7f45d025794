// Stand-in for the Audience Network ad error: a code and a message; ads here only ever fail with
// NO_FILL.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int code;
    private final String message;

    private AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
