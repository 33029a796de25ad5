// Stand-in for Google Mobile Ads (AdMob) FullScreenContentCallback, not the real library.
// Callbacks for a shown full-screen ad; the stand-in never shows one, so they are never called.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
