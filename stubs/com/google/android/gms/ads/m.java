// Stand-in for the ads library's load error (shrunk name m); the ads service is not rebuilt.
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(int code, String domain, String message) {
        super(code, domain, message);
    }
}
