// Stand-in for the ads library's banner view (shrunk name i); the ads service is not rebuilt, so
// the banner is a plain View that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class i extends View {

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad; nothing is fetched here. */
    public void b(f request) {
    }

    /** Destroys the banner. */
    public void a() {
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
