// Stand-in for the ads library's interstitial ad (shrunk name y.a_2); the ads service is not
// rebuilt. A load always succeeds and reaches its callback on the main thread; showing reports the
// ad shown, then dismissed.
package com.google.android.gms.ads.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

public class a_2 {
    private l callback;

    /** Loads an interstitial for the ad unit. */
    public static void a(Context context, String adUnitId, f request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.onAdLoaded(new a_2());
            }
        });
    }

    /** Sets the full-screen callback. */
    public void b(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
