/*
 * Wraps one target object with a numeric type tag chosen by the constructor, so a single Runnable
 * class can be scheduled and later perform the action that fits that target. Each constructor
 * stores its argument in target and sets type. run() switches on type, casts target back to the
 * matching class and calls into it. Many branches catch RemoteException from binder calls and only
 * log it, and several flip flags under the target's own lock. The ch constructor alone stores a
 * WeakReference, so run() must unwrap it and may find it cleared.
 */
package app.task;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.RemoteException;

import b9.a80;
import b9.ac0;
import b9.ad0;
import b9.c50;
import b9.c7_2;
import b9.c8_2;
import b9.d00;
import b9.db_2;
import b9.e01;
import b9.eb_2;
import b9.eg_2;
import b9.fb_2;
import b9.g7_2;
import b9.gc0;
import b9.gc_2;
import b9.gd_2;
import b9.hl;
import b9.hr;
import b9.jc_2;
import b9.js;
import b9.ks;
import b9.l6_2;
import b9.m30;
import b9.mq;
import b9.nx;
import b9.uc0;
import b9.va_2;
import b9.w00;
import b9.yq;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.client.f_2;
import com.google.android.gms.ads.internal.client.o1_2;
import com.google.android.gms.ads.internal.client.u1_2;
import com.google.android.gms.internal.ads.ba_2;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.gg_2;
import com.google.android.gms.internal.ads.h5_2;
import com.google.android.gms.internal.ads.kf_2;
import com.google.android.gms.internal.ads.lf_2;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.s7_2;
import com.google.android.gms.internal.ads.t4_2;
import com.google.android.gms.internal.ads.w7_2;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.z4_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one of several deferred actions; the constructor used selects the action.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). The thirty constructors each set a distinct value from 0 to 29,
     * so every constructed instance matches exactly one case.
     */
    public final int type;
    /**
     * The object run() acts on, held as Object and cast back according to type; for type 25 it is
     * a WeakReference wrapping the target rather than the target itself.
     */
    public final Object target;

    public DispatchRunnable(b8.s_2 target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchRunnable(l6_2 target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchRunnable(c7_2 target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchRunnable(g7_2 target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchRunnable(hl target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchRunnable(yq target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchRunnable(hr target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchRunnable(js target) {
        this.type = 17;
        this.target = target;
    }

    public DispatchRunnable(nx target) {
        this.type = 21;
        this.target = target;
    }

    public DispatchRunnable(d00 target) {
        this.type = 23;
        this.target = target;
    }

    public DispatchRunnable(w00 target) {
        this.type = 24;
        this.target = target;
    }

    public DispatchRunnable(a80 target) {
        this.type = 26;
        this.target = target;
    }

    public DispatchRunnable(ac0 target) {
        this.type = 28;
        this.target = target;
    }

    public DispatchRunnable(uc0 target) {
        this.type = 29;
        this.target = target;
    }

    public DispatchRunnable(e01 target) {
        this.type = 22;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.gms.ads.d_2 target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchRunnable(u1_2 target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.gms.common.api.internal.e_2 target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchRunnable(t4_2 target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchRunnable(h5_2 target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchRunnable(ba_2 target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchRunnable(kf_2 target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchRunnable(lf_2 target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchRunnable(gg_2 target) {
        this.type = 19;
        this.target = target;
    }

    public DispatchRunnable(pg target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchRunnable(xh target) {
        this.type = 27;
        this.target = target;
    }

    /**
     * The only constructor taking a plain String; run() treats it as the name of an event to
     * report (type 18).
     */
    public DispatchRunnable(String target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchRunnable(r8.b0_2 target) {
        this.type = 5;
        this.target = target;
    }

    /**
     * Used by StubAdsClient.Y0 so its stored listener is notified when this runnable runs rather
     * than inside Y0.
     */
    public DispatchRunnable(StubAdsClient target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchRunnable(ch target) {
        this.type = 25;
        // Held weakly so the pending task does not keep the target alive
        this.target = new WeakReference<>(target);
    }

    @Override
    public final void run() {
        // Each branch casts target to the class its constructor accepted, so type and target must
        // always be set together by one constructor.
        switch (type) {
            // Calls f(1) on the listener StubAdsClient.n3 stored, read at run time; with no
            // listener set the call is skipped, and a RemoteException is only passed on as
            // mq.g(5).
            case 0 -> {
                com.google.android.gms.ads.internal.client.m_2 listener = ((StubAdsClient) target).adListener;
                if (listener != null) {
                    try {
                        listener.f(1);
                    } catch (RemoteException e) {
                        mq.g(5);
                    }
                }
            }
            // Sends an empty list through X2 to listener c of the u1_2; a null listener means
            // nothing is sent.
            case 1 -> {
                ga_2 listener = ((u1_2) target).c;
                if (listener != null) {
                    try {
                        listener.X2(Collections.emptyList());
                    } catch (RemoteException e) {
                        mq.g(5);
                    }
                }
            }
            // requireNonNull throws NullPointerException on a null target before a() is reached.
            case 2 -> {
                Thread.currentThread();
                Objects.requireNonNull((b8.s_2) target);
                ((b8.s_2) target).a();
            }
            // The delegate c must be non-null; requireNonNull throws a NullPointerException that
            // this branch does not catch. An IllegalStateException is reported under
            // "BaseAdView.destroy" with the view's context, and a RemoteException from m() is
            // logged.
            case 3 -> {
                var adView = (com.google.android.gms.ads.d_2) target;

                try {
                    o1_2 delegate = adView.c;
                    Objects.requireNonNull(delegate);

                    try {
                        com.google.android.gms.ads.internal.client.z_2 manager = delegate.i;
                        if (manager != null) {
                            manager.m();
                        }
                    } catch (RemoteException e) {
                        mq.f("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ed_2.b(adView.getContext()).d(e, "BaseAdView.destroy");
                }
            }
            case 4 -> ((com.google.android.gms.common.api.internal.e_2) target).f();
            // Builds a p8.a_2 with code 4 and hands it to callbacks i, which must be an r8.s_2 or
            // the cast throws ClassCastException.
            case 5 -> {
                r8.a0_2 callbacks = ((r8.b0_2) target).i;
                p8.a_2 result = new p8.a_2(4);
                ((r8.s_2) callbacks).b(result);
            }
            // Flag o, guarded by lock n, blocks overlapping runs: if it is already set this run
            // returns at once; otherwise o is set, l6_2.j runs without holding n, and o is cleared
            // afterwards. An Exception from j goes to h.c with 2023 and -1, so o is still cleared.
            case 6 -> {
                synchronized(((l6_2)target).n) {
                    if (((l6_2)target).o) {
                        return;
                    }

                    ((l6_2)target).o = true;
                }

                try {
                    l6_2.j((l6_2)target);
                } catch (Exception e) {
                    ((l6_2)target).h.c(2023, -1L, e);
                }

                Object lock = ((l6_2)target).n;
                synchronized(lock) {
                    ((l6_2)target).o = false;
                }
            }
            // Creates and starts an AdvertisingIdClient only when none is stored yet and flag i is
            // set. f is assigned only after start() succeeds, so it stays null if one of the
            // caught exceptions is thrown and a later run can try again.
            case 7 -> {
                c7_2 provider = (c7_2)target;
                int ignored = c7_2.r;
                Objects.requireNonNull(provider);

                try {
                    if (provider.f == null && provider.i) {
                        Context context = provider.a;
                        AdvertisingIdClient client = new AdvertisingIdClient(context);

                        client.start();
                        provider.f = client;
                    }
                } catch (p8.e_2 | p8.f_2 | IOException e) {
                    provider.f = null;
                }
            }
            case 8 -> {
                g7_2 task = (g7_2)target;
                Handler handler = g7_2.o;
                task.e();
            }
            case 9 -> {
            }
            // Prepares the t4_2 at most once: it needs t and H false, r non-null and s true, and
            // every entry of p must already report a non-null format from f(). If any is still
            // null it returns and leaves the work for a later run.
            case 10 -> {
                t4_2 period = (t4_2)target;
                if (!period.H && !period.t && period.r != null && period.s) {
                    int trackCount = period.p.size();

                    for (int i = 0; i < trackCount; ++i) {
                        if (((z4_2) period.p.valueAt(i)).f() == null) {
                            return;
                        }
                    }

                    // Clears d on l while holding l's own monitor.
                    gc_2 loadCondition = period.l;
                    synchronized (loadCondition) {
                        loadCondition.d = false;
                    }

                    // A and z are sized to the entry count, and y is read from r.zza() before the
                    // groups are built.
                    eb_2[] groups = new eb_2[trackCount];
                    period.A = new boolean[trackCount];
                    period.z = new boolean[trackCount];
                    period.y = period.r.zza();

                    // Each entry gets its own group holding only its format. A[i] is true when
                    // format h passes jc_2.b or jc_2.a, and B is OR-ed with each A[i]. Example:
                    // with three entries where only the second passes, A = {false, true, false}
                    // and B becomes true.
                    for (int i = 0; i < trackCount; ++i) {
                        c8_2 format = ((z4_2) period.p.valueAt(i)).f();
                        period.A[i] = jc_2.b(format.h) || jc_2.a(format.h);
                        period.B |= period.A[i];
                        c8_2[] formats = new c8_2[]{format};
                        groups[i] = new eb_2(formats);
                    }

                    // Setting t makes the guard above fail on any later run. After r.zzc(),
                    // listener h receives a db_2 built from duration y, and q.a(period) is called
                    // last.
                    period.x = new fb_2(groups);
                    period.t = true;
                    va_2 listener = period.h;
                    Object placeholder = db_2.d;
                    long duration = period.y;
                    period.r.zzc();
                    listener.c(new db_2(duration), null);
                    period.q.a(period);
                }
            }
            // Runs under lock e and acts only when both f and g are set. Otherwise it logs and
            // returns with nothing changed. It clears f, then calls f(false) on every gd_2 in h
            // while still holding e; an exception from one listener is logged with mq.g(6) and the
            // rest are still notified.
            case 11 -> {
                synchronized(((h5_2)target).e) {
                    h5_2 tracker = (h5_2)target;
                    if (!tracker.f || !tracker.g) {
                        mq.b("App is still foreground");
                        return;
                    }

                    tracker.f = false;
                    mq.b("App went background");

                    for (gd_2 listener : (List<gd_2>) tracker.h) {
                        try {
                            listener.f(false);
                        } catch (Exception e) {
                            mq.g(6);
                        }
                    }
                }
            }
            // After calling p() on a non-null a, flushes the binder commands pending on this
            // thread so the call reaches the driver without waiting.
            case 12 -> {
                ba_2 binderHolder = (ba_2)target;
                if (binderHolder.a != null) {
                    binderHolder.a.p();
                    Binder.flushPendingCommands();
                }
            }
            case 13 -> ((hl)target).zzc();
            case 14 -> ((hr)target).w();
            case 15 -> {
                lf_2 view = (lf_2)target;
                int ignored = lf_2.u;
                view.c("surfaceCreated", new String[0]);
            }
            // If j is set and s is still attached, s is first removed from d. When both i and r
            // exist, one i.getBitmap(r) call is timed with runtime.j.c(), and t is set if it
            // returns non-null.
            case 16 -> {
                kf_2 view = (kf_2)target;
                if (view.j && view.s.getParent() != null) {
                    view.d.removeView(view.s);
                }

                if (view.i != null && view.r != null) {
                    y7.m_2 runtime = y7.m_2.C;
                    long start = runtime.j.c();
                    if (view.i.getBitmap(view.r) != null) {
                        view.t = true;
                    }

                    long elapsed = runtime.j.c() - start;
                    if (b8.l0_2.i()) {
                        b8.l0_2.h("Spinner frame grab took " + elapsed + "ms");
                    }

                    // An elapsed time above h turns the grab off: m is cleared and r dropped, so
                    // later runs fail the i/r check and skip it. Example: with h = 30 and a grab
                    // taking 45, the grab is suspended and "45" is logged as spinner_jank when f
                    // is non-null.
                    if (elapsed > view.h) {
                        mq.e("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        view.m = false;
                        view.r = null;
                        w7_2 eventLogger = view.f;
                        if (eventLogger != null) {
                            eventLogger.b("spinner_jank", Long.toString(elapsed));
                        }
                    }
                }
            }
            // Removes this js from the collection c of the registry at y7.m_2.C.A.
            case 17 -> {
                ks registry = y7.m_2.C.A;
                js listener = (js)target;
                registry.c.remove(listener);
            }
            // Sends the event only when the reporter's g does not already contain its name. The
            // LinkedHashMap keeps sdkVersion (from f) before ue when a() builds the request from b
            // and these params.
            case 18 -> {
                String event = (String)target;
                int ignored = com.google.android.gms.internal.ads.eg_2.E;
                s7_2 reporter = y7.m_2.C.g.b();
                if (!reporter.g.contains(event)) {
                    LinkedHashMap params = new LinkedHashMap();
                    params.put("sdkVersion", reporter.f);
                    params.put("ue", event);
                    reporter.b(reporter.a(reporter.b, params), null);
                    return;
                }
            }
            case 19 -> gg_2.P0((gg_2)target);
            case 20 -> ((pg)target).a();
            case 21 -> ((nx)target).c.d.a();
            case 22 -> ((e01)target).i(new ad0(3));
            case 23 -> ((d00)target).d = false;
            // Holds the w00's monitor while checking g, so h(true) is applied only to a g that is
            // not yet done.
            case 24 -> {
                w00 pending = (w00)target;
                synchronized(pending) {
                    if (!pending.g.isDone()) {
                        pending.g.h(true);
                    }
                }
            }
            // If the weakly held ch has been collected, nothing happens. Otherwise N0 gets a
            // callback that casts its item to m30 and calls zza().
            case 25 -> {
                fh listener = (ch)(((WeakReference)target)).get();
                if (listener != null) {
                    listener.N0(item -> ((m30) item).zza());
                }
            }
            case 26 -> ((a80)target).N();
            case 27 -> {
                xh remote = (xh)target;

                try {
                    remote.H();
                } catch (RemoteException e) {
                    mq.f("#007 Could not call remote method.", e);
                }
            }
            case 28 -> {
                ac0 loader = (ac0)target;
                loader.b.a.a(loader.a, false);
            }
            // Under the gc0's monitor, and only while d is unset and the Boolean read for eg_2.D1
            // is true and for eg_2.E6 is false, the branch adds an init_finished event to b. It
            // then passes every entry of b to f.a with false and sets d, so this happens at most
            // once.
            case 29 -> {
                uc0 initializer = (uc0)target;
                gc0 reporter = initializer.l;
                synchronized(reporter) {
                    if ((Boolean) f_2.d.c.a(eg_2.D1) && !(Boolean) f_2.d.c.a(eg_2.E6) && !reporter.d) {
                        // The map returned by e() must be a HashMap for the cast in the next line
                        // to succeed.
                        Map event = reporter.e();
                        ((HashMap)event).put("action", "init_finished");
                        reporter.b.add(event);

                        for (Map pendingEvent : (List<Map>) reporter.b) {
                            reporter.f.a(pendingEvent, false);
                        }

                        reporter.d = true;
                    }
                }
                // Runs after the lock is released and regardless of the check above: N0 gets a
                // callback calling E() on its item cast to c50, and b is set true.
                initializer.o.N0(item -> ((c50) item).E());
                initializer.b = true;
            }
        }
    }
}
