// Stand-in for the ads library's banner sizes (shrunk name g); the ads service is not rebuilt.
package com.google.android.gms.ads;

public class g {
    /** The standard banner size. */
    public static final g i = new g();
}
