/*
 * Implements y_2 as a stub whose methods mostly ignore their arguments and return null, false or
 * an empty Bundle. Only two methods do work. n3 stores the listener. Y0 logs that Google Play
 * services is missing or out of date, posts a type 0 DispatchRunnable to ef_2.b so the stored
 * listener later gets f(1), and returns false.
 */
package app.task;

import android.os.Bundle;

import b9.mq;
import b9.pn;
import b9.rn;

import com.google.android.gms.ads.internal.client.a1_2;
import com.google.android.gms.ads.internal.client.e1_2;
import com.google.android.gms.ads.internal.client.l0_2;
import com.google.android.gms.ads.internal.client.l_2;
import com.google.android.gms.ads.internal.client.n_2;
import com.google.android.gms.ads.internal.client.r0_2;
import com.google.android.gms.ads.internal.client.v0_2;
import com.google.android.gms.ads.internal.client.h1_2;
import com.google.android.gms.ads.internal.client.k1_2;
import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.ef_2;
import com.google.android.gms.internal.ads.rd_2;
import com.google.android.gms.internal.ads.u5_2;

public final class StubAdsClient extends com.google.android.gms.ads.internal.client.y_2 {

    /**
     * Written only by n3 and read when the posted DispatchRunnable runs; while it is null, that
     * runnable skips the notification.
     */
    public com.google.android.gms.ads.internal.client.m_2 adListener;
    @Override
    public final void A() {

    }

    @Override
    public final void D3(a1_2 value) {

    }

    @Override
    public final void E0(com.google.android.gms.ads.internal.client.f0_2 value) {

    }

    /**
     * Returns null even after n3 has set adListener; the stored listener is not exposed through
     * this getter.
     */
    @Override
    public final com.google.android.gms.ads.internal.client.m_2 I() {
        return null;
    }

    @Override
    public final void I3(com.google.android.gms.ads.internal.client.c0_2 value) {

    }

    @Override
    public final com.google.android.gms.ads.internal.client.f0_2 J() {
        return null;
    }

    @Override
    public final h1_2 K() {
        return null;
    }

    @Override
    public final void L0(l0_2 value) {

    }

    @Override
    public final void L1(rd_2 value) {

    }

    @Override
    public final z8.a_2 M() {
        return null;
    }

    @Override
    public final k1_2 O() {
        return null;
    }

    @Override
    public final String Q() {
        return null;
    }

    @Override
    public final void Q3(v0_2 value) {

    }

    @Override
    public final String S() {
        return null;
    }

    @Override
    public final void U0(r0_2 request, com.google.android.gms.ads.internal.client.p_2 callback) {

    }

    @Override
    public final void Y1(e1_2 value) {

    }

    /**
     * Refuses every request without inspecting it. The listener is not called here; the call is
     * deferred by posting to ef_2.b, and each Y0 call posts one more runnable.
     */
    @Override
    public final boolean Y0(r0_2 request) {
        mq.c(
                "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play"
                        + " services to be installed, but Google Play services is either missing or out of"
                        + " date.");
        ef_2.b.post(
                new DispatchRunnable(this));
        return false;
    }

    @Override
    public final void Z3(boolean enabled) {

    }

    @Override
    public final void b4(a8_2 value) {

    }

    @Override
    public final void c2(com.google.android.gms.ads.internal.client.j_2 value) {

    }

    @Override
    public final void e3(n_2 value) {

    }

    @Override
    public final v0_2 h() {
        return null;
    }

    /**
     * Returns a new empty Bundle on every call rather than null.
     */
    @Override
    public final Bundle H() {
        return new Bundle();
    }

    @Override
    public final String k() {
        return null;
    }

    @Override
    public final void k3(u5_2 value) {

    }

    @Override
    public final void l() {

    }

    @Override
    public final boolean l0() {
        return false;
    }

    @Override
    public final void m() {

    }

    @Override
    public final void n() {

    }

    /**
     * The posted runnable reads this field when it runs, so a listener set after Y0 but before the
     * runnable runs is the one notified.
     */
    @Override
    public final void n3(com.google.android.gms.ads.internal.client.m_2 listener) {
        this.adListener = listener;
    }

    @Override
    public final void p1(com.google.android.gms.ads.internal.client.l0_2 value) {

    }

    @Override
    public final void p3(boolean enabled) {

    }

    @Override
    public final boolean z3() {
        return false;
    }

    @Override
    public final void t() {

    }

    @Override
    public final void u0(String value) {

    }

    @Override
    public final void v1(pn value) {

    }

    @Override
    public final void w0(z8.a_2 wrapper) {

    }

    @Override
    public final void w1(String value) {

    }


    @Override
    public final void w3(l_2 value) {

    }

    @Override
    public final void z1(rn listener, String name) {

    }
}
