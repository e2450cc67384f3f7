// Stand-in for Google Mobile Ads' VideoController: stand-in ads have no video.
package com.google.android.gms.ads;

public final class VideoController {

    private VideoLifecycleCallbacks videoLifecycleCallbacks;
    private boolean muted;

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean hasVideoContent() {
        // Fixed false; the SDK reports whether the ad has video.
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
