// Stand-in for Google Mobile Ads (AdMob) AdError and LoadAdError, not the real library.
// The error a stand-in ad load reports: there is never an ad to show.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** The code the stand-in reports for every load: no ad available. */
        const val ERROR_CODE_NO_FILL = 3

        internal fun noFill() = LoadAdError(
            ERROR_CODE_NO_FILL, "No ad: the AdMob stand-in loads no ads", "com.google.android.gms.ads"
        )
    }
}
