// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package b9;

import java.util.List;
import java.util.Map;

public abstract class gc0 {
    public boolean d;
    public List<Map> b;
    public f f;

    public abstract Map e();

    public interface f {
        void a(Map event, boolean flag);
    }
}
