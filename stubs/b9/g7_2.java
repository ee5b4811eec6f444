// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

import android.os.Handler;

public abstract class g7_2 {
    public static Handler o;

    public abstract void e();
}
