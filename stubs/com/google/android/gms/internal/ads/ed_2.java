// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class ed_2 {
    public static ed_2 b(Context context) {
        throw new UnsupportedOperationException();
    }

    public abstract void d(Throwable error, String tag);
}
