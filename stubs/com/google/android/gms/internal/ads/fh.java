// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import java.util.function.Consumer;

public interface fh {
    void N0(Consumer<Object> action);
}
