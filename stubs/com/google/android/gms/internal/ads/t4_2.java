// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import b9.fb_2;
import b9.gc_2;
import b9.va_2;

public class t4_2 {
    public boolean H, t, s, B;
    public r r;
    public SparseArray p;
    public gc_2 l;
    public boolean[] A, z;
    public long y;
    public fb_2 x;
    public va_2 h;
    public q q;

    public interface r {
        long zza();

        void zzc();
    }

    public interface q {
        void a(t4_2 period);
    }
}
