/*
 * Holds at most one loaded interstitial in FCAdmobData.interstitialAd and decides, for each screen
 * opened from a list, whether to show it first. showAdOrFragment records the target screen in
 * FCAdmobData.afterInterstitialFragment and counts it. When FCMath.interStitialAdTime says that
 * count is due, showInterstitial shows the ad and opens the screen once the ad closes or fails;
 * otherwise the screen opens at once. Each used ad is cleared and a new one requested, and
 * setupGoogleAd starts the first load.
 */
package `in`.co.obtato.feelcom.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.math.FCMath

/**
 * Ads of the free build: an interstitial is shown now and then before a screen opens; when none
 * is loaded the screen opens at once.
 */
class FCAdmobFunctions(private val activity: MainActivity) {

    /**
     * In the pro build the ads SDK is not started and nothing is loaded.
     */
    fun setupGoogleAd() {
        if (FreePaid.proVersion) return
        MobileAds.initialize(activity)
        loadInterstitial()
    }

    /**
     * Loading is asynchronous: until onAdLoaded runs the slot stays null and screens open without
     * an ad, and a failed load leaves it null until the next load call.
     */
    private fun loadInterstitial() {
        InterstitialAd.load(activity, FCAdmobData.interstitialAdUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    FCAdmobData.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    FCAdmobData.interstitialAd = null
                }
            })
    }

    // javaclass of a piping_contents row, relative to in.co.obtato.
    fun showAdOrFragment(relativeClassName: String) {
        // Stored first because both the direct path and the ad callbacks read the target from this
        // shared field, e.g. relativeClassName "x.Y" becomes "in.co.obtato.x.Y".
        FCAdmobData.afterInterstitialFragment = "in.co.obtato.$relativeClassName"
        // Counted in the pro build too; the ad decision uses the count after this increment.
        FCAdmobData.screensOpened++
        if (!FreePaid.proVersion && FCMath.interStitialAdTime(FCAdmobData.screensOpened)) showInterstitial()
        else FCFragmentFunctions(activity).loadFragmentByName(FCAdmobData.afterInterstitialFragment)
    }

    /**
     * Public, so it takes the target screen from FCAdmobData.afterInterstitialFragment, which must
     * be set before it is called.
     */
    fun showInterstitial() {
        val interstitialAd = FCAdmobData.interstitialAd
        if (FreePaid.proVersion || interstitialAd == null) {
            FCFragmentFunctions(activity).loadFragmentByName(FCAdmobData.afterInterstitialFragment)
            return
        }
        // Both outcomes clear the used ad, request the next one and then open the waiting screen,
        // so the screen opens whether the ad was seen or not.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                FCAdmobData.interstitialAd = null
                loadInterstitial()
                FCFragmentFunctions(activity).loadFragmentByName(FCAdmobData.afterInterstitialFragment)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                FCAdmobData.interstitialAd = null
                loadInterstitial()
                FCFragmentFunctions(activity).loadFragmentByName(FCAdmobData.afterInterstitialFragment)
            }
        }
        interstitialAd.show(activity)
    }
}
