// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package p8;

public class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
