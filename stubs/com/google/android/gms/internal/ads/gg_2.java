// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

public class gg_2 {
    public static void P0(gg_2 target) {
        throw new UnsupportedOperationException();
    }
}
