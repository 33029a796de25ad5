package `in`.co.obtato.feelcom.admob

import com.google.android.gms.ads.interstitial.InterstitialAd

object FCAdmobData {
    const val interstitialAdUnitId = "ca-app-pub-interstitial"
    // The screen to open once an interstitial ad is closed.
    var afterInterstitialFragment = ""
    // Screens opened from lists; FCMath.interStitialAdTime tells at which counts an ad is due.
    var screensOpened = 0
    var interstitialAd: InterstitialAd? = null
}
