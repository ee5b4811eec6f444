// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class lf_2 {
    public static int u;
    public boolean j, t, m;
    public View s;
    public ViewGroup d;
    public TextureView i;
    public Bitmap r;
    public long h;
    public w7_2 f;

    public void c(String event, String[] params) {
        throw new UnsupportedOperationException();
    }
}
