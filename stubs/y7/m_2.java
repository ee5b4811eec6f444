// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package y7;

import b9.ks;

import com.google.android.gms.internal.ads.s7_2;

public class m_2 {
    public static m_2 C;
    public j j;
    public ks A;
    public g g;

    public interface j {
        long c();
    }

    public interface g {
        s7_2 b();
    }
}
