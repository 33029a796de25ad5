// Stand-in for Google Mobile Ads (AdMob) AdView, not the real library.
// An empty view usable in XML layouts; ads are not rebuilt, so loadAd shows nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Loads nothing: the banner stays empty. */
    fun loadAd(request: AdRequest) {
    }
}
