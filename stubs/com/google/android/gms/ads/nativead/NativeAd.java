// Stand-in for Google Mobile Ads' NativeAd: a plain ad whose texts say it is a stand-in.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public final class NativeAd {

    private final MediaContent mediaContent = new MediaContent();
    private final Image icon = new Image(new ColorDrawable(Color.LTGRAY));

    /**
     * These texts and the light-gray icon are fixed, unlike the SDK, where they come from the
     * loaded ad.
     */
    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "A stand-in for an ad: no ad service is used.";
    }

    public String getCallToAction() {
        return "Stand-in";
    }

    public String getAdvertiser() {
        return "Stand-in advertiser";
    }

    /** The stand-in has no rating. */
    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
