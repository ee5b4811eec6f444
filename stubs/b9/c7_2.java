// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class c7_2 {
    public static int r;
    public Context a;
    public AdvertisingIdClient f;
    public boolean i;
}
