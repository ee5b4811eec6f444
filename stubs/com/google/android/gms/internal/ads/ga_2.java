// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface ga_2 {
    void X2(List list) throws RemoteException;
}
