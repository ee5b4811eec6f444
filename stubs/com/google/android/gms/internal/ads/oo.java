// Stand-in for the ads SDK's ImmutableList.builder() (Guava shaded in play-services-ads), used by app.requests.RequestTracker.
package com.google.android.gms.internal.ads;

import ads.ListBuilder;

public final class oo {
    public static ListBuilder m() {
        return new ListBuilder();
    }
}
