// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

public class w00 {
    public g g;

    public interface g {
        boolean isDone();

        void h(boolean value);
    }
}
