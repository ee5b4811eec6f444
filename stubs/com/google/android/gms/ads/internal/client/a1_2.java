// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.ads.internal.client;

public interface a1_2 {
}
