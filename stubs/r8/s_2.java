// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package r8;

public abstract class s_2 extends a0_2 {
    public abstract void b(p8.a_2 result);
}
