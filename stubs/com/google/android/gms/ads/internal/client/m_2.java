// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface m_2 {
    void f(int code) throws RemoteException;
}
