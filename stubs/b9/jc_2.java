// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public final class jc_2 {
    public static boolean a(String mimeType) {
        throw new UnsupportedOperationException();
    }

    public static boolean b(String mimeType) {
        throw new UnsupportedOperationException();
    }
}
