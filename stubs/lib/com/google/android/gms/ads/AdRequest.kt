// Stand-in for Google Mobile Ads (AdMob) AdRequest, not the real library.
// Carries nothing; it only exists so the code can build a request and hand it over.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
