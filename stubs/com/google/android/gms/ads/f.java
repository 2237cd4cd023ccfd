// Stand-in for the ads library's ad request (shrunk name f); the ads service is not rebuilt.
package com.google.android.gms.ads;

public class f {

    /** The request builder; c() builds the request. */
    public static class a_2 {
        public f c() {
            return new f();
        }
    }
}
