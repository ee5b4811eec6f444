// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import b9.gd_2;

import java.util.List;

public class h5_2 {
    public Object e;
    public boolean f, g;
    public List<gd_2> h;
}
