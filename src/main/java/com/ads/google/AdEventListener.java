/*
 * Receives the loaded ad object, ad close events and load error messages.
 */
package com.ads.google;

public interface AdEventListener {
    void onAdLoaded(final Object ad);

    void onAdClosed();

    void onLoadError(final String error);
}
