// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.o1_2;

public class d_2 extends View {
    public o1_2 c;

    public d_2(Context context) {
        super(context);
    }
}
