// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class ac0 {
    public Object a;
    public b b;

    public static class b {
        public a a;
    }

    public interface a {
        void a(Object value, boolean flag);
    }
}
