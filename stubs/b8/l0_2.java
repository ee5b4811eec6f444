// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b8;

public final class l0_2 {
    public static boolean i() {
        throw new UnsupportedOperationException();
    }

    public static void h(String message) {
        throw new UnsupportedOperationException();
    }
}
