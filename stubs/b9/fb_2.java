// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class fb_2 {
    public final eb_2[] a;

    public fb_2(eb_2[] a) {
        this.a = a;
    }
}
