// Stand-in for Google Mobile Ads (AdMob) MobileAds, not the real library.
// Initialising does nothing, since no ads are loaded.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
