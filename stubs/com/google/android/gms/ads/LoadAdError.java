// Stand-in for Google Mobile Ads' LoadAdError: the error a failed stand-in load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** Code the stand-in uses when loads are switched to fail (no ad to serve). */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every stand-in load reports while MobileAds.loadsFail is set. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "Stand-in ad service: loads are switched to fail");
    }
}
