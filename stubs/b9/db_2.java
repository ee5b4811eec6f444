// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class db_2 {
    public static Object d;
    public final long a;

    public db_2(long a) {
        this.a = a;
    }
}
