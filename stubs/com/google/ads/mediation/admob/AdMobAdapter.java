// Stand-in for Google Mobile Ads' AdMobAdapter: only its class literal is used, as the key of request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
