// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class ad0 {
    public final int a;

    public ad0(int a) {
        this.a = a;
    }
}
