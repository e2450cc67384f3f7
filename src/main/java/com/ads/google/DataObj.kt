/*
 * A process-wide slot for one native ad, read by ExitDialogNative.
 */
package com.ads.google

import com.google.android.gms.ads.nativead.NativeAd

object DataObj {
    @JvmStatic
    var mNativeRateAd: NativeAd? = null
}
