// Stand-in for Google Mobile Ads (AdMob) InterstitialAdLoadCallback, not the real library.
// With the stand-in only onAdFailedToLoad is ever called.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
