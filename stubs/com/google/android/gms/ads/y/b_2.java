// Stand-in for the ads library's interstitial load callback (shrunk name y.b_2); the ads service
// is not rebuilt.
package com.google.android.gms.ads.y;

import com.google.android.gms.ads.m;

public abstract class b_2 {
    public void onAdLoaded(a_2 interstitialAd) {
    }

    public void onAdFailedToLoad(m loadAdError) {
    }
}
