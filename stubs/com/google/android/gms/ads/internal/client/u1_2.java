// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.ga_2;

public class u1_2 {
    public ga_2 c;
}
