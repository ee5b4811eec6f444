// Stand-in for a Google Mobile Ads SDK internal (play-services-ads-lite, obfuscated name): only the members app/task compiles against.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.rd_2;
import com.google.android.gms.internal.ads.u5_2;

public abstract class y_2 {
    public abstract void A();
    public abstract void D3(a1_2 value);
    public abstract void E0(f0_2 value);
    public abstract m_2 I();
    public abstract void I3(c0_2 value);
    public abstract f0_2 J();
    public abstract h1_2 K();
    public abstract void L0(l0_2 value);
    public abstract void L1(rd_2 value);
    public abstract z8.a_2 M();
    public abstract k1_2 O();
    public abstract String Q();
    public abstract void Q3(v0_2 value);
    public abstract String S();
    public abstract void U0(r0_2 request, p_2 callback);
    public abstract void Y1(e1_2 value);
    public abstract boolean Y0(r0_2 request);
    public abstract void Z3(boolean enabled);
    public abstract void b4(a8_2 value);
    public abstract void c2(j_2 value);
    public abstract void e3(n_2 value);
    public abstract v0_2 h();
    public abstract Bundle H();
    public abstract String k();
    public abstract void k3(u5_2 value);
    public abstract void l();
    public abstract boolean l0();
    public abstract void m();
    public abstract void n();
    public abstract void n3(m_2 listener);
    public abstract void p1(l0_2 value);
    public abstract void p3(boolean enabled);
    public abstract boolean z3();
    public abstract void t();
    public abstract void u0(String value);
    public abstract void v1(b9.pn value);
    public abstract void w0(z8.a_2 wrapper);
    public abstract void w1(String value);
    public abstract void w3(l_2 value);
    public abstract void z1(b9.rn listener, String name);
}
