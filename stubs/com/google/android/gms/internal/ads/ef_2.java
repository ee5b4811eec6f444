// Stand-in for a Google Mobile Ads SDK internal: the SDK's main-looper Handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class ef_2 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
