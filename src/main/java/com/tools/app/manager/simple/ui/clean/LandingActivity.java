/*
 * Runs a three-mode landing screen: mode 1 shows memory use, mode 2 CPU temperature and mode 3
 * battery level, chosen by an int intent extra. Any other mode value finishes the screen at once.
 * onCreate resolves launcher packages into app entries, trims long lists, and publishes the result
 * both to the adapter and to the static cachedApps list that updateTitles and startCleaning read.
 * startCleaning sets isLoading, which changes how back presses behave. It then chains two Lottie
 * animations through one listener. After the second animation ends, the screen hands off to an ad
 * load whose callback continues the flow. launchReport maps the same mode to a report screen and
 * then finishes this one.
 */
package com.tools.app.manager.simple.ui.clean;

import com.bumptech.glide.request.RequestOptions;

import android.animation.Animator;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.manager.booster.smart.R;
import com.tools.app.manager.simple.App;

import a8.Checks;

import logging.Log2;

import d0.FileSizeFormatter;

import app.notify.ReceiverRegistrar;

import androidx.viewbinding.ViewBindings;

import app.clean.CleanManager;

import kotlinx.coroutines.BuildersKt;

import app.deviceinfo.AppEntry;
import app.deviceinfo.LauncherPackages;
import app.deviceinfo.MemoryStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.XorDecoder;

import app.ui.apps.SelectToggleListener;

import analytics.AnalyticsLogger;

import listener.LandingActionListener;
import listener.LandingBackListener;
import listener.LandingBannerCallback;
import listener.LandingExitCallback;
import listener.LandingSelectionListener;
import listener.LandingShuffleSuspend;

import ads.AdvManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import se.CpuTemperature;

import adunit.AdItem;
import adunit.AdLoaded;

import android.animation.AnimatorListenerAdapter;
import ud.BaseActivity;

import databinding.IncludeNavBinding;
import bindings.LandingBinding;
import xd.QuitBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Screen-wide state lives in the instance fields below, plus one static list that outlives the
 * activity and is shared with the cleaning coroutine.
 */
public final class LandingActivity extends BaseActivity {
    /**
     * Created in onCreate before any list work; the later null checks on it guard the adapter's
     * use there.
     */
    public AppAdapter adapter;
    /**
     * Becomes true once startCleaning begins; onBackPressed reads it to decide whether back
     * toggles the quit overlay or goes straight to the default behaviour.
     */
    public boolean isLoading;
    /**
     * Released in onDestroy when non-null; nothing in this class assigns it.
     */
    public AdLoaded loadedAd;
    /**
     * Holds the trimmed app list from the latest onCreate, the same list object the adapter shows,
     * so the count in updateTitles and the list passed to LandingShuffleSuspend match what is on
     * screen.
     */
    public static ArrayList<AppEntry> cachedApps = new ArrayList<>();
    public static final LandingActivity companion = null;

    // Opens the screen: type 1 boost, 2 CPU cooler, 3 battery saver (read back from the extra in onCreate).
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra("", type);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflates without a parent, so the root's layout params are not attached here;
        // BaseActivity is presumably the one that installs the root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_landing, (ViewGroup) null, false);
        // missingId always holds the id about to be looked up, so whichever lookup returns null
        // leaves its own id behind for the exception message.
        int missingId = R.id.action;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.action);
        missing: {
            if (textView != null) {
                missingId = R.id.back;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.back);
                if (textView2 != null) {
                    missingId = R.id.bg;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.bg);
                    if (findChildViewById != null) {
                        missingId = R.id.bg_all;
                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.bg_all);
                        if (findChildViewById2 != null) {
                            missingId = R.id.desc;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.desc);
                            if (textView3 != null) {
                                missingId = R.id.group_optimize;
                                Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_optimize);
                                if (group != null) {
                                    missingId = R.id.inc_nav;
                                    View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.inc_nav);
                                    if (findChildViewById3 != null) {
                                        IncludeNavBinding incNav = IncludeNavBinding.bind(findChildViewById3);
                                        missingId = R.id.iv_app;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_app);
                                        if (imageView != null) {
                                            missingId = R.id.layout_quit;
                                            View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.layout_quit);
                                            if (findChildViewById4 != null) {
                                                // The quit panel's children are looked up inside
                                                // layout_quit rather than the root, and a missing
                                                // one is reported through missingQuitId and the
                                                // panel's resources.
                                                int missingQuitId = R.id.cancel;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(findChildViewById4, R.id.cancel);
                                                if (textView4 != null) {
                                                    missingQuitId = com.applovin.sdk.R.id.content;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(findChildViewById4, com.applovin.sdk.R.id.content);
                                                    if (textView5 != null) {
                                                        missingQuitId = R.id.exec;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(findChildViewById4, R.id.exec);
                                                        if (textView6 != null) {
                                                            QuitBinding quitBinding = new QuitBinding((RelativeLayout) findChildViewById4, textView4, textView5, textView6);
                                                            missingId = R.id.progress;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
                                                            if (progressBar != null) {
                                                                missingId = R.id.rv;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                                                                if (recyclerView != null) {
                                                                    missingId = R.id.select_all;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.select_all);
                                                                    if (textView7 != null) {
                                                                        missingId = R.id.tv1;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv1);
                                                                        if (textView8 != null) {
                                                                            missingId = R.id.tv2;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv2);
                                                                            if (textView9 != null) {
                                                                                missingId = R.id.tv3;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv3);
                                                                                if (textView10 != null) {
                                                                                    missingId = R.id.tv_desc;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                                                                                    if (textView11 != null) {
                                                                                        missingId = R.id.v_anim;
                                                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.v_anim);
                                                                                        if (lottieAnimationView != null) {
                                                                                            LandingBinding landingBinding = new LandingBinding((ConstraintLayout) inflate, textView, textView2, findChildViewById, findChildViewById2, textView3, group, incNav, imageView, quitBinding, progressBar, recyclerView, textView7, textView8, textView9, textView10, textView11, lottieAnimationView);
                                                                                            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                                                                                            return landingBinding;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached when the quit panel bound but a later root
                                                            // view is missing; leaving the block lands on the
                                                            // root-level throw, which names that view via
                                                            // missingId.
                                                            break missing;
                                                        }
                                                    }
                                                }
                                                // Thrown only when one of cancel, content or exec is
                                                // missing inside layout_quit.
                                                throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(findChildViewById4.getResources().getResourceName(missingQuitId)));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for any missing root-level child; the message ends with the full resource name of
        // the id that failed.
        throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBackPressed() {
        // While cleaning runs, this block is skipped and back goes straight to the default
        // handling below.
        if (!this.isLoading) {
            // 8 is View.GONE and 0 is View.VISIBLE. A first back press reveals the quit panel and
            // a second hides it, and neither leaves the screen. Only an INVISIBLE panel falls
            // through.
            if (((LandingBinding) getViewBinding()).layoutQuit.root.getVisibility() == 8) {
                ((LandingBinding) getViewBinding()).layoutQuit.root.setVisibility(0);
                return;
            } else if (((LandingBinding) getViewBinding()).layoutQuit.root.getVisibility() == 0) {
                ((LandingBinding) getViewBinding()).layoutQuit.root.setVisibility(8);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onCreate(Bundle bundle) {
        boolean handled;
        super.onCreate(bundle);
        // Two ad placements are warmed up before any view work, so they can be ready by the time
        // onCreate or the cleaning flow asks for them.
        AdvManager.getInstance().preload(this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        AdvManager.getInstance().preload(this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // The adapter starts with an empty list; the real items are assigned further down, after
        // the package scan.
        this.adapter = new AppAdapter(this, new LandingSelectionListener(this));
        ((LandingBinding) getViewBinding()).rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((LandingBinding) getViewBinding()).rv.setAdapter(this.adapter);
        // Each launcher package name is turned into an AppEntry with its label and icon, in the
        // order the package list returns them.
        List<String> launcherPackages = LauncherPackages.getLauncherPackages();
        ArrayList arrayList = new ArrayList();
        for (String packageName : launcherPackages) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            Checks.checkNotNullParameter(packageName, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            PackageManager packageManager = getPackageManager();
            AppEntry appEntry = null;
            try {
                // Flag 128 is PackageManager.GET_META_DATA. A name the package manager cannot
                // resolve throws, and the catch below drops it, so the list can be shorter than
                // launcherPackages.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                Checks.checkNotNullExpression(applicationInfo, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                appEntry = new AppEntry(packageManager.getApplicationLabel(applicationInfo).toString(), packageManager.getApplicationIcon(packageName), false, 4);
            } catch (Exception unused) {
                // packages that cannot be resolved are left out
            }
            if (appEntry != null) {
                arrayList.add(appEntry);
            }
        }
        // size counts only the packages that resolved, and it drives the trimming choice below.
        int size = arrayList.size();
        AppAdapter appAdapter = this.adapter;
        if (appAdapter != null) {
            ArrayList arrayList2 = arrayList;
            // Long lists are cut down: the last 18 entries, or 16 to 20 random ones
            if (size > 20) {
                // Between 21 and 29 entries, the tail is kept: for 25 entries subList(7, 25) keeps
                // indices 7 to 24, which is 18 entries.
                if (size < 30) {
                    arrayList2 = new ArrayList(arrayList.subList(size - 18, size));
                } else {
                    arrayList2 = new ArrayList();
                    // nextInt(5) gives 0 to 4, so the target is 16 to 20 entries. With 30 or more
                    // entries there are always enough distinct indices for the loop to finish.
                    int nextInt = new Random().nextInt(5) + 16;
                    ArrayList arrayList3 = new ArrayList();
                    // Indices are drawn with replacement, and arrayList3 remembers those already
                    // used. A repeat draw is skipped, so no app appears twice and the loop simply
                    // draws again.
                    while (arrayList2.size() < nextInt) {
                        int nextInt2 = new Random().nextInt(size);
                        Integer valueOf = Integer.valueOf(nextInt2);
                        // Lists of 20 or fewer entries skip all trimming and are shown in full.
                        if (!arrayList3.contains(valueOf)) {
                            arrayList2.add(arrayList.get(nextInt2));
                            arrayList3.add(valueOf);
                        }
                    }
                }
            }
            Checks.checkNotNullParameter(arrayList2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // The adapter takes this list object itself; cachedApps below then points at the same
            // object, so later changes through either reference are seen by both.
            appAdapter.items = arrayList2;
            AppAdapter appAdapter2 = this.adapter;
            if (appAdapter2 != null) {
                // cachedApps must be set before updateTitles, which reads its size for the header
                // text.
                cachedApps = appAdapter2.items;
                updateTitles();
                RecyclerView.Adapter adapterToNotify = this.adapter;
                if (adapterToNotify != null) {
                    adapterToNotify.notifyDataSetChanged();
                    // This is the same mode value that start writes; 0 is the fallback when the
                    // extra is absent, and it lands in the finish branch.
                    int intExtra = getIntent().getIntExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
                    if (intExtra == 1) {
                        // Mode 1 uses memory stats. The local named availableMemory actually holds
                        // used memory (total minus available).
                        long totalMemory = MemoryStats.getTotalMemory();
                        long availableMemory = totalMemory - MemoryStats.getAvailableMemory(this);
                        // Worked example: 8 GB total with 2 GB available gives 6 GB used, so 75.0
                        // percent. The progress bar gets the truncated int, so 75.9 becomes 75. A
                        // zero total makes the float division non-finite.
                        float usedPercent = (((float) availableMemory) / ((float) totalMemory)) * 100.0f;
                        ((LandingBinding) getViewBinding()).tv1.setText(String.format(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf(usedPercent)}));
                        ((LandingBinding) getViewBinding()).tv2.setText(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        ((LandingBinding) getViewBinding()).tv3.setText(FileSizeFormatter.format(availableMemory) + "/" + FileSizeFormatter.format(totalMemory));
                        ((LandingBinding) getViewBinding()).back.setText(getString(R.string.boost));
                        ((LandingBinding) getViewBinding()).progress.setProgress((int) usedPercent);
                        ((LandingBinding) getViewBinding()).action.setText(getString(R.string.boost));
                        ((LandingBinding) getViewBinding()).layoutQuit.exec.setText(getString(R.string.speed_now));
                        ((LandingBinding) getViewBinding()).layoutQuit.cancel.setText(getString(R.string.quit));
                        ((LandingBinding) getViewBinding()).layoutQuit.exec.setOnClickListener(new LandingBackListener(this, 1));
                        ((LandingBinding) getViewBinding()).layoutQuit.cancel.setOnClickListener(new LandingActionListener(this, 2));
                        // The titles were already set once above; this second call repeats the
                        // same text for mode 1.
                        updateTitles();
                        handled = true;
                    } else if (intExtra == 2) {
                        ((LandingBinding) getViewBinding()).back.setText(getString(R.string.cpu_cooler));
                        // Mode 2 reads the CPU temperature as a string; a null or empty reading
                        // counts as having no reading.
                        String read = CpuTemperature.read();
                        boolean hasReading = true;
                        if (read == null || read.length() == 0) {
                            hasReading = false;
                        }
                        if (!hasReading) {
                            // With no reading, a value from 70 to 89 is shown instead, since
                            // nextInt(20) yields 0 to 19.
                            read = String.valueOf(new Random().nextInt(20) + 70);
                        }
                        ((LandingBinding) getViewBinding()).tv1.setText(Checks.stringPlus(read, XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
                        ((LandingBinding) getViewBinding()).tv2.setText(getString(R.string.current_temperature));
                        ((LandingBinding) getViewBinding()).tv3.setText("");
                        ((LandingBinding) getViewBinding()).progress.setVisibility(8);
                        ((LandingBinding) getViewBinding()).action.setText(getString(R.string.cool_down));
                        ((LandingBinding) getViewBinding()).layoutQuit.exec.setText(getString(R.string.cool_down));
                        ((LandingBinding) getViewBinding()).layoutQuit.cancel.setText(getString(R.string.quit));
                        ((LandingBinding) getViewBinding()).layoutQuit.exec.setOnClickListener(new LandingBackListener(this, 1));
                        ((LandingBinding) getViewBinding()).layoutQuit.cancel.setOnClickListener(new LandingActionListener(this, 2));
                        updateTitles();
                        handled = true;
                    } else if (intExtra != 3) {
                        // An unknown mode closes the screen. handled stays false, so the early
                        // return below skips the ad load and listener setup.
                        finish();
                        handled = false;
                    } else {
                        ((LandingBinding) getViewBinding()).back.setText(getString(R.string.battery_saver));
                        // Mode 3 takes the battery level from a static field on ReceiverRegistrar.
                        // It is used as is for the progress bar and both labels, so its freshness
                        // depends on whoever last wrote it.
                        int batteryLevel = ReceiverRegistrar.limit;
                        ((LandingBinding) getViewBinding()).progress.setProgress(batteryLevel);
                        ((LandingBinding) getViewBinding()).tv1.setText(String.valueOf(batteryLevel));
                        ((LandingBinding) getViewBinding()).tv2.setText(getString(R.string.remaining_battery));
                        ((LandingBinding) getViewBinding()).tv3.setText(batteryLevel + XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        ((LandingBinding) getViewBinding()).action.setText(getString(R.string.save_power_now));
                        ((LandingBinding) getViewBinding()).layoutQuit.exec.setText(getString(R.string.save_power));
                        ((LandingBinding) getViewBinding()).layoutQuit.cancel.setText(getString(R.string.quit));
                        ((LandingBinding) getViewBinding()).layoutQuit.exec.setOnClickListener(new LandingBackListener(this, 1));
                        ((LandingBinding) getViewBinding()).layoutQuit.cancel.setOnClickListener(new LandingActionListener(this, 2));
                        updateTitles();
                        handled = true;
                    }
                    // Only modes 1 to 3 reach the analytics event, banner load and click wiring
                    // below.
                    if (!handled) {
                        return;
                    }
                    // The trailing 14 and, on the next line, 24 are passed through unchanged to
                    // these $default helpers.
                    AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                    // LandingBannerCallback receives this activity, so it can act on the loaded
                    // banner.
                    AdvManager.loadAdWithDefaults(AdvManager.getInstance(), this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), new LandingBannerCallback(this), false, false, 24);
                    Log2.log(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    ((LandingBinding) getViewBinding()).action.setOnClickListener(new LandingActionListener(this, 0));
                    ((LandingBinding) getViewBinding()).back.setOnClickListener(new LandingBackListener(this, 0));
                    ((LandingBinding) getViewBinding()).selectAll.setOnClickListener(new LandingActionListener(this, 1));
                    return;
                }
                Checks.throwUninitialized(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                throw null;
            }
            Checks.throwUninitialized(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        Checks.throwUninitialized(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        throw null;
    }

    @Override
    public void onDestroy() {
        // Releases the ad held in loadedAd before the activity tears down; a null field is
        // skipped.
        AdItem adItem = this.loadedAd;
        if (adItem != null) {
            adItem.destroy();
        }
        // The ad is destroyed first, so it goes before the base class's teardown runs.
        super.onDestroy();
    }

    public final void startCleaning() {
        // From here on, back presses no longer toggle the quit panel.
        this.isLoading = true;
        ((LandingBinding) getViewBinding()).groupOptimize.setVisibility(0);
        // The flag is shared by the one listener across both animation ends. getAndSet lets the
        // first end do the switch and every later end take the finish branch.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ((LandingBinding) getViewBinding()).vAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The first end switches to the follow-up animation, the second one finishes the flow
                if (!atomicBoolean.getAndSet(true)) {
                    // The first end hides the app image, swaps in the second animation, and plays
                    // it once because its repeat count is 0.
                    LandingActivity.getBinding(LandingActivity.this).ivApp.setVisibility(8);
                    LandingActivity.getBinding(LandingActivity.this).vAnim.setAnimation(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    LandingActivity.getBinding(LandingActivity.this).vAnim.setImageAssetsFolder(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    LandingActivity.getBinding(LandingActivity.this).vAnim.setRepeatCount(0);
                    LandingActivity.getBinding(LandingActivity.this).vAnim.playAnimation();
                    return;
                }
                LandingActivity landingActivity = LandingActivity.this;
                // paused comes from BaseActivity. If the screen is paused when the second
                // animation ends, no event is logged and no ad is requested, so this listener does
                // not finish the flow.
                if (!landingActivity.paused) {
                    Objects.requireNonNull(landingActivity);
                    AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                    // Unlike the banner load in onCreate, this call passes true, and
                    // LandingExitCallback receives the activity to continue from the ad result.
                    AdvManager.loadAdWithDefaults(AdvManager.getInstance(), landingActivity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), new LandingExitCallback(landingActivity), true, false, 16);
                    Log2.log(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Apps are killed through CleanManager before the shuffle coroutine starts and before the
        // first animation is set up.
        CleanManager.getInstance().memoryCleaner.killTrackedApps();
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed. It receives the shared cachedApps list rather than a copy.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LandingShuffleSuspend(this, cachedApps, null));
        ((LandingBinding) getViewBinding()).tvDesc.setText(getString(R.string.optimizing));
        ((LandingBinding) getViewBinding()).vAnim.setRepeatCount(5);
        ((LandingBinding) getViewBinding()).vAnim.setAnimation(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ((LandingBinding) getViewBinding()).vAnim.playAnimation();
    }

    /**
     * The title text depends on both the mode extra and the current size of cachedApps, so callers
     * run it again after the list changes.
     */
    @SuppressLint("")
    public final void updateTitles() {
        // The count shown in the header and, for mode 1, in the quit message comes from the shared
        // static list, not from the adapter field.
        int size = cachedApps.size();
        int intExtra = getIntent().getIntExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        // Each mode sets a header of its label, a decoded separator, the count and a closing
        // parenthesis, plus a mode-specific quit message. Any mode outside 1 to 3 changes nothing.
        if (intExtra != 1) {
            if (intExtra != 2) {
                if (intExtra == 3) {
                    ((LandingBinding) getViewBinding()).desc.setText(getString(R.string.power_hungry_app) + XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + size + ")");
                    ((LandingBinding) getViewBinding()).layoutQuit.content.setText(getString(R.string.battery_not_optimize_quit));
                    return;
                }
                return;
            }
            ((LandingBinding) getViewBinding()).desc.setText(getString(R.string.apps_cause_heat) + XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + size + ")");
            ((LandingBinding) getViewBinding()).layoutQuit.content.setText(getString(R.string.cpu_not_cool_quit));
            return;
        }
        ((LandingBinding) getViewBinding()).desc.setText(getString(R.string.current_running_apps) + XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + size + ")");
        ((LandingBinding) getViewBinding()).layoutQuit.content.setText(size + " " + getString(R.string.apps_not_accelerate_quit));
    }

    /**
     * This static accessor lets the anonymous animation listener in startCleaning reach the
     * binding through its outer activity.
     */
    public static final LandingBinding getBinding(LandingActivity landingActivity) {
        return (LandingBinding) landingActivity.getViewBinding();
    }

    /**
     * The adapter stores one of these; onCreate supplies a LandingSelectionListener bound to this
     * activity.
     */
    public interface ClickListener {
        void onClick();
    }

    /**
     * Inner class, so each holder is tied to the enclosing activity; AppAdapter creates it through
     * landingActivity.new.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView selectIcon;
        public final TextView nameText;

        /**
         * The three views are looked up once here and reused on every bind; a missing id fails the
         * not-null check.
         */
        public AppViewHolder(View view) {
            super(view);
            Checks.checkNotNullParameter(LandingActivity.this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            View findViewById = view.findViewById(R.id.iv_icon);
            Checks.checkNotNullExpression(findViewById, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_select);
            Checks.checkNotNullExpression(findViewById2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            this.selectIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_name);
            Checks.checkNotNullExpression(findViewById3, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            this.nameText = (TextView) findViewById3;
        }
    }

    /**
     * Inner adapter over AppEntry items; its list is replaced wholesale by onCreate instead of
     * being edited in place there.
     */
    public final class AppAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final ClickListener listener;
        public final RequestOptions requestOptions;
        /**
         * Starts empty. After onCreate it is the same object as cachedApps.
         */
        public ArrayList<AppEntry> items;

        /**
         * The Glide options are built once and reused for every row.
         */
        public AppAdapter(Context context, ClickListener listener) {
            super();
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            this.context = context;
            this.listener = listener;
            // The corner radius is 10 dp rounded to pixels. At density 2.75 that gives 27.5 + 0.5
            // = 28.0, which truncates to 28.
            RequestOptions options = new RequestOptions().transform(new RoundedCorners((int) (App.getInstance().getResources().getDisplayMetrics().density * 10.0F + 0.5)));
            Checks.checkNotNullExpression(options, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            this.requestOptions = options;
            this.items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Checks.checkNotNullParameter(viewGroup, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Each row is inflated into the RecyclerView parent without being attached, as
            // RecyclerView requires.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_runningapp, viewGroup, false);
            LandingActivity landingActivity = LandingActivity.this;
            Checks.checkNotNullExpression(inflate, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            return landingActivity.new AppViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            Checks.checkNotNullParameter(holder, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // position indexes items directly, so items must not change without a matching notify
            // call.
            Object obj = this.items.get(position);
            Checks.checkNotNullExpression(obj, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            AppEntry appEntry = (AppEntry) obj;
            // Glide loads the entry's icon with rounded corners into the row, and each load is
            // tied to the adapter's context.
            com.bumptech.glide.Glide.with(this.context).load(appEntry.icon).apply(this.requestOptions).into(holder.icon);
            holder.nameText.setText(appEntry.name);
            // The row's selected look mirrors the entry's visible flag.
            holder.selectIcon.setSelected(appEntry.visible);
            // SelectToggleListener gets the entry, the adapter and the holder, so it can change
            // the entry and refresh that row.
            holder.selectIcon.setOnClickListener(new SelectToggleListener(appEntry, this, holder));
        }
    }

    /**
     * Maps the screen mode to a report mode for ReportCleanActivity: 1 goes to 2, 2 goes to 4, and
     * 3 stays 3. Each launch passes the boolean from p_2.f. The activity finishes on every path,
     * including unknown modes and a skipped launch.
     */
    public static final void launchReport(LandingActivity landingActivity) {
        int intExtra = landingActivity.getIntent().getIntExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        if (intExtra != 1) {
            if (intExtra != 2) {
                if (intExtra == 3) {
                    // Each branch logs an analytics event before starting the report screen.
                    boolean reportFlag = p_2.f(landingActivity);
                    Checks.checkNotNullParameter(landingActivity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                    Intent intent = new Intent(landingActivity, ReportCleanActivity.class);
                    intent.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 3);
                    intent.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), reportFlag);
                    landingActivity.startActivity(intent);
                }
            } else {
                boolean reportFlag = p_2.f(landingActivity);
                Checks.checkNotNullParameter(landingActivity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                Intent intent2 = new Intent(landingActivity, ReportCleanActivity.class);
                intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 4);
                intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), reportFlag);
                landingActivity.startActivity(intent2);
            }
        } else if (p_2.g(landingActivity)) {
            boolean reportFlag = p_2.f(landingActivity);
            Checks.checkNotNullParameter(landingActivity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
            Intent intent3 = new Intent(landingActivity, ReportCleanActivity.class);
            intent3.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
            intent3.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), reportFlag);
            landingActivity.startActivity(intent3);
        }
        // Runs after any report launch, so the report screen replaces this one in the back stack.
        landingActivity.finish();
    }
}
