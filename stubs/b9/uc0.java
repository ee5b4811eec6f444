// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

import com.google.android.gms.internal.ads.fh;

public class uc0 {
    public gc0 l;
    public fh o;
    public boolean b;
}
