// Stand-in for the ads library's full-screen ad callback (shrunk name l); the ads service is not
// rebuilt.
package com.google.android.gms.ads;

public abstract class l {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
