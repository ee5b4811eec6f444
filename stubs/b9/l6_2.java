// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class l6_2 {
    public Object n;
    public boolean o;
    public h h;

    public static void j(l6_2 target) {
        throw new UnsupportedOperationException();
    }

    public interface h {
        void c(int code, long value, Exception error);
    }
}
