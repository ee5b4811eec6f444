// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.Set;

public abstract class s7_2 {
    public Set<String> g;
    public String f, b;

    public abstract Object a(String url, Map params);

    public abstract void b(Object request, Object extra);
}
