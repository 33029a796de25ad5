// Stand-in for Google Mobile Ads (AdMob) InterstitialAd, not the real library.
// load() never yields an ad: it reports "no ad" to the callback on the main thread, the way a
// load with no fill ends, so code waiting for the ad goes on.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Never reached with the stand-in (no instance is ever handed out); shows nothing. */
    fun show(activity: Activity) {
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { loadCallback.onAdFailedToLoad(LoadAdError.noFill()) }
        }
    }
}
