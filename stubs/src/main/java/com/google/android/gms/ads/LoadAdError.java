// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
