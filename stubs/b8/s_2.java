// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b8;

public interface s_2 {
    void a();
}
