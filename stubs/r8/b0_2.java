// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package r8;

public class b0_2 {
    public a0_2 i;
}
