// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class eb_2 {
    public final c8_2[] a;

    public eb_2(c8_2[] a) {
        this.a = a;
    }
}
