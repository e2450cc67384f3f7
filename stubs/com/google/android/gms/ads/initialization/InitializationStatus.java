// Stand-in for Google Mobile Ads' InitializationStatus: handed to the initialization listener, carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
