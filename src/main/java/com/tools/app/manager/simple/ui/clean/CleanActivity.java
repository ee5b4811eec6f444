/*
 * Scans storage for junk in six fixed categories, shows running byte totals and a selectable list,
 * deletes the files of selected categories and then opens a report screen. onCreate builds the
 * list adapter over items and calls startScan, which launches BeginScanCoroutine with a
 * ScanResultCallback bound to this activity. Scan results arrive through the CleanCallback
 * methods: onScanPath updates the status text, onFileFound adds files and sizes, and
 * onProcessFilter animates the first category's total before calling onScanComplete. The activity
 * keeps its shared state in items, scannedSize and selectedSize, plus the static lastCleanMillis,
 * which lets a quick reopen skip straight to the report.
 */
package com.tools.app.manager.simple.ui.clean;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.ui.m_2;
import com.manager.booster.smart.R;

import a8.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import d0.FileSizeFormatter;
import kotlinx.coroutines.DelayKt;
import androidx.viewbinding.ViewBindings;
import app.clean.BeginScanCoroutine;
import app.clean.CleanManager;
import app.clean.ScanResultCallback;
import androidx.appcompat.content.res.AppCompatResources;
import cleaner.CleanItem;
import app.model.CleanType;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import app.callback.CleanCallback;
import je.CleanClickListener;
import je.BackClickListener;
import je.ColorUpdateListener;
import listener.CleanAnimationSuspend;
import app.codec.XorDecoder;
import app.ui.apps.CleanListAdapter;
import analytics.AnalyticsLogger;
import kotlin.text.StringsKt;
import ads.AdvManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import ud.BaseActivity;
import bindings.ActivityCleanBinding;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives scan callbacks through CleanCallback and owns all state for one scan-and-clean session;
 * the binding comes from inflateBinding.
 */
public final class CleanActivity extends BaseActivity<ActivityCleanBinding> implements CleanCallback {

    /**
     * Singleton holder for start, the entry point other activities use to open this screen.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by every instance in the process; doClean writes it and onCreate
     * compares against it, so a new instance opened right after a clean goes straight to the
     * report.
     */
    public static long lastCleanMillis;
    /**
     * The six categories in a fixed order; onFileFound looks them up by cleanType.index, so this
     * order must match each CleanType's index, and onProcessFilter treats position 0 (CACHE)
     * specially.
     */
    public final ArrayList<CleanItem> items = CollectionsKt.arrayListOf(new CleanItem[]{new CleanItem(CleanType.CACHE, null, R.mipmap.clean_cache, 2), new CleanItem(CleanType.APK, null, R.mipmap.clean_apk, 2), new CleanItem(CleanType.LOG, null, R.mipmap.clean_log, 2), new CleanItem(CleanType.TEMP, null, R.mipmap.clean_temp, 2), new CleanItem(CleanType.AD, null, R.mipmap.clean_ad, 2), new CleanItem(CleanType.RESIDUAL, null, R.mipmap.clean_residual, 2)});
    /**
     * onResume reads and clears this in one atomic step, so a set flag triggers exactly one rescan
     * even if resumes overlap.
     */
    public final AtomicBoolean needsRescan = new AtomicBoolean(false);
    /**
     * Assigned in onCreate; every later use throws an uninitialized-property exception if it is
     * still null, so scan callbacks must not arrive before onCreate has set it.
     */
    public CleanListAdapter adapter;
    /**
     * Loaded from R.string.scanning_format in onCreate; onScanPath fills it with the current path
     * as its only argument.
     */
    public String scanningFormat;
    /**
     * Running byte total of everything found; animateProgress resets it to 0, onFileFound adds
     * each file's length and the onProcessFilter coroutine adds totalSize at its end.
     */
    public long scannedSize;
    /**
     * Bytes that will be reported as cleaned; set from scannedSize by onScanComplete, recomputed
     * by the selection listener and formatted in openReport.
     */
    public long selectedSize;

    // Bit 0 of mask selects the default value (false) for skipSize.
    public static void openReportDefault(CleanActivity cleanActivity, boolean skipSize, int mask) {
        // For example, mask 1 forces skipSize to false whatever was passed, while mask 0 keeps the
        // caller's value.
        if ((mask & 1) != 0) {
            skipSize = false;
        }
        cleanActivity.openReport(skipSize);
    }

    @Override
    public ViewBinding inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_clean, null, false);
        int missingId = R.id.back;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.back);
        if (textView != null) {
            missingId = R.id.bg_clean;
            View viewFindView = ViewBindings.findChildViewById(viewInflate, R.id.bg_clean);
            if (viewFindView != null) {
                missingId = R.id.group_clean;
                Group group = (Group) ViewBindings.findChildViewById(viewInflate, R.id.group_clean);
                if (group != null) {
                    missingId = R.id.iv_app;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_app);
                    if (imageView != null) {
                        missingId = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progress);
                        if (progressBar != null) {
                            missingId = R.id.rv_content;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_content);
                            if (recyclerView != null) {
                                // This id comes from a different package's R class, so the
                                // layout's view must use that same id for the lookup to succeed.
                                missingId = com.applovin.sdk.R.id.top;
                                View viewFindView2 = ViewBindings.findChildViewById(viewInflate, com.applovin.sdk.R.id.top);
                                if (viewFindView2 != null) {
                                    missingId = R.id.tv_clean;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_clean);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_cleaning;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_cleaning);
                                        if (textView3 != null) {
                                            missingId = R.id.tv_num;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_num);
                                            if (textView4 != null) {
                                                missingId = R.id.tv_scan;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_scan);
                                                if (textView5 != null) {
                                                    missingId = R.id.tv_unit;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_unit);
                                                    if (textView6 != null) {
                                                        missingId = R.id.v_anim;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, R.id.v_anim);
                                                        if (lottieAnimationView != null) {
                                                            // Reached only when all thirteen children were
                                                            // found; the inflated root must be a
                                                            // ConstraintLayout or this cast throws.
                                                            ActivityCleanBinding activityCleanBinding = new ActivityCleanBinding((ConstraintLayout) viewInflate, textView, viewFindView, group, imageView, progressBar, recyclerView, viewFindView2, textView2, textView3, textView4, textView5, textView6, lottieAnimationView);
                                                            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                                                            return activityCleanBinding;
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
                }
            }
        }
        // Turns the recorded id into its full resource name, which is appended to the exception
        // message.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Must run on the main thread, because the current thread is stored as the manager's
     * mainThread; onCreate and onResume satisfy this.
     */
    public final void startScan() {
        CleanManager cleanManager = CleanManager.getInstance();
        Objects.requireNonNull(cleanManager);
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Thread threadCurrentThread = Thread.currentThread();
        Checks.checkNotNullExpressionValue(threadCurrentThread, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        cleanManager.mainThread = threadCurrentThread;
        // Called before the launch so scannedSize is back to 0 before the new scan's onFileFound
        // calls start adding to it.
        animateProgress();
        BeginScanCoroutine beginScanCoroutine = new BeginScanCoroutine(cleanManager, new ScanResultCallback(cleanManager, this), false, this, null);
        // GlobalScope ties the scan to the process, not to this activity's lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, beginScanCoroutine);
    }

    // Deletes the selected junk, keeps the time of this clean and plays the cleaning animation; CleanAnimationSuspend ends it.
    public final void doClean() {
        // Monotonic milliseconds from nanoTime, handed to CleanAnimationSuspend as its start time.
        long startTime = System.nanoTime() / 1000000;
        // Only categories with selected set are touched; deleteRecursively also removes directory
        // contents, and its boolean result is not checked.
        for (CleanItem cleanItem : this.items) {
            if (cleanItem.selected) {
                for (File file : cleanItem.files) {
                    kotlin.io.FilesKt.deleteRecursively(file);
                }
            }
        }
        // Stored before the animation runs, so onCreate can detect a reopen within 300 units of
        // FileSizeFormatter.currentTime.
        lastCleanMillis = FileSizeFormatter.currentTime();
        ((ActivityCleanBinding) getViewBinding()).group.setVisibility(8);
        ((ActivityCleanBinding) getViewBinding()).rvContent.setVisibility(8);
        ((ActivityCleanBinding) getViewBinding()).animationView.setVisibility(0);
        ((ActivityCleanBinding) getViewBinding()).emptyView.setVisibility(0);
        ((ActivityCleanBinding) getViewBinding()).emptyView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
        // The visibility calls above hide the result group and list (8 is GONE) and show the
        // animation views (0 is VISIBLE); lifecycleScope cancels this animation job if the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CleanAnimationSuspend(startTime, this, null));
    }

    /**
     * With skipSize true an empty string is sent as the size extra; otherwise selectedSize is
     * formatted by FileSizeFormatter.
     */
    public final void openReport(boolean skipSize) {
        String strFormat;
        if (skipSize) {
            strFormat = "";
        } else {
            strFormat = FileSizeFormatter.format(this.selectedSize);
        }
        // Read here and passed unchanged as the third extra of the report intent.
        boolean flagValue = p_2.f(this);
        Checks.checkNotNullParameter(this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(strFormat, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
        Intent intent = new Intent(this, (Class<?>) ReportCleanActivity.class);
        // The report intent carries three extras: the constant 1, the formatted size and the flag
        // read above.
        intent.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), strFormat);
        intent.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), flagValue);
        startActivity(intent);
        // Finishing after starting the report keeps this screen off the back stack.
        finish();
    }

    /**
     * Hides the result group and clears scannedSize, then animates the progress bar from its
     * current value up to 100 over 2000 ms, with each frame handled by an m_2 listener.
     */
    public void animateProgress() {
        ((ActivityCleanBinding) getViewBinding()).group.setVisibility(8);
        this.scannedSize = 0L;
        System.currentTimeMillis();
        // Starting from the bar's current progress means a rescan triggered from onResume begins
        // where the bar already stands; if it is already at 100, the animation has nothing to
        // move.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(((ActivityCleanBinding) getViewBinding()).progress.getProgress(), 100);
        if (valueAnimatorOfInt != null) {
            valueAnimatorOfInt.setDuration(2000L);
        }
        if (valueAnimatorOfInt != null) {
            valueAnimatorOfInt.addUpdateListener(new m_2(this));
        }
        if (valueAnimatorOfInt != null) {
            valueAnimatorOfInt.start();
        }
    }

    public final void updateSizeText(long size) {
        // Splits the formatted size on spaces; if the formatter returns "12.5 MB", the number view
        // gets "12.5" and the unit view gets "MB".
        List sizeParts = StringsKt.split(FileSizeFormatter.format(size), new String[]{" "}, false, 0);
        // Any other number of parts leaves both views showing their previous text.
        if (sizeParts.size() == 2) {
            ((ActivityCleanBinding) getViewBinding()).tvNum.setText((CharSequence) sizeParts.get(0));
            ((ActivityCleanBinding) getViewBinding()).tvUnit.setText((CharSequence) sizeParts.get(1));
        }
    }

    @Override
    public void onScanComplete() {
        ((ActivityCleanBinding) getViewBinding()).group.setVisibility(0);
        this.selectedSize = this.scannedSize;
    }

    @Override
    public void onScanPath(String path, String detail) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        TextView textView = ((ActivityCleanBinding) getViewBinding()).tvCleaning;
        String format = this.scanningFormat;
        // scanningFormat is set in onCreate, so this throw happens only if a callback arrives
        // earlier.
        if (format == null) {
            Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        String strFormat = String.format(format, Arrays.copyOf(new Object[]{path}, 1));
        Checks.checkNotNullExpressionValue(strFormat, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        textView.setText(strFormat);
    }

    @Override
    public synchronized void onFileFound(File file, CleanType cleanType) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Checks.checkNotNullParameter(cleanType, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // cleanType.index must be between 0 and 5 or get throws; the file is stored on the
        // category it was found for.
        CleanItem cleanItem = this.items.get(cleanType.index);
        cleanItem.files.add(file);
        // For example, APK files of 100 and 250 bytes raise that item's size and scannedSize by
        // 350 in total and refresh only that row.
        cleanItem.size += file.length();
        long newSize = this.scannedSize + file.length();
        this.scannedSize = newSize;
        updateSizeText(newSize);
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        listAdapter.notifyItemChanged(cleanType.index);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When no clean has happened yet, lastCleanMillis is 0, so the difference is large and
        // setup continues.
        if (FileSizeFormatter.currentTime() - lastCleanMillis < 300L) {
            openReport(true);
            return;
        }
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        Checks.checkNotNullExpressionValue(animationLoadAnimation, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        String string = getString(R.string.scanning_format);
        Checks.checkNotNullExpressionValue(string, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.scanningFormat = string;
        // The listener rebuilds selectedSize from scratch on every selection change; for example,
        // a selected cache item of 500 bytes and an unselected APK item of 300 bytes give 500. The
        // action group is shown only when the total is positive.
        this.adapter = new CleanListAdapter(this, new CleanListAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                CleanActivity cleanActivity = CleanActivity.this;
                Iterator<CleanItem> it = cleanActivity.items.iterator();
                long total = 0;
                while (it.hasNext()) {
                    CleanItem cleanItem = it.next();
                    if (cleanItem.selected) {
                        total += cleanItem.size;
                    }
                }
                cleanActivity.selectedSize = total;
                cleanActivity.updateSizeText(total);
                ((ActivityCleanBinding) cleanActivity.getViewBinding()).group.setVisibility(total > 0 ? 0 : 8);
            }
        });
        RecyclerView recyclerView = ((ActivityCleanBinding) getViewBinding()).rvContent;
        CleanListAdapter contentAdapter = this.adapter;
        if (contentAdapter == null) {
            Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        recyclerView.setAdapter(contentAdapter);
        ((ActivityCleanBinding) getViewBinding()).rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the same CleanItem objects rather than copies, so changes made in
        // onFileFound appear once a row is notified.
        CleanListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            ArrayList<CleanItem> arrayList = this.items;
            Checks.checkNotNullParameter(arrayList, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(listAdapter.context, R.anim.rotate_reverse);
            Checks.checkNotNullExpressionValue(animationLoadAnimation2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            listAdapter.rotateAnimation = animationLoadAnimation2;
            listAdapter.items.clear();
            listAdapter.items.addAll(arrayList);
            listAdapter.notifyDataSetChanged();
            ((ActivityCleanBinding) getViewBinding()).back.setOnClickListener(new BackClickListener(this));
            ((ActivityCleanBinding) getViewBinding()).tvClean.setOnClickListener(new CleanClickListener(this));
            AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
            // The scan starts last, after the adapter is attached, because its callbacks notify
            // the adapter.
            startScan();
            return;
        }
        Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsRescan.getAndSet(false)) {
            startScan();
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onProcessFilter(final long totalSize) {
        int size = this.items.size();
        for (int index = 0; index < size; index++) {
            // Position 0 stays pending until the coroutine below sets its final size.
            if (index != 0) {
                this.items.get(index).pending = false;
            }
        }
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        listAdapter.notifyDataSetChanged();
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.transition_scanning);
        TransitionDrawable transitionDrawable = drawable instanceof TransitionDrawable ? (TransitionDrawable) drawable : null;
        ((ActivityCleanBinding) getViewBinding()).bgClean.setBackground(transitionDrawable);
        if (transitionDrawable != null) {
            transitionDrawable.startTransition(800);
        }
        ValueAnimator valueAnimatorOfArgb = ValueAnimator.ofArgb(Color.parseColor(XorDecoder.xorDecode(new byte[]{}, new byte[]{})), Color.parseColor(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
        if (valueAnimatorOfArgb != null) {
            valueAnimatorOfArgb.setDuration(800L);
        }
        if (valueAnimatorOfArgb != null) {
            valueAnimatorOfArgb.addUpdateListener(new ColorUpdateListener(this));
        }
        if (valueAnimatorOfArgb != null) {
            valueAnimatorOfArgb.start();
        }
        // Integer division, so for totalSize 1000 each of the four steps adds 200, and for
        // totalSize 7 each adds 1; the last step always sets the exact total.
        final long stepSize = totalSize / 5;
        Object obj = this.items.get(0);
        Checks.checkNotNullExpressionValue(obj, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        final CleanItem cleanItem = (CleanItem) obj;
        System.currentTimeMillis();
        // The step counter lives outside the coroutine so its value survives each suspension; it
        // starts at 0.
        final kotlin.jvm.internal.Ref.IntRef intRef = new kotlin.jvm.internal.Ref.IntRef();
        // Grows the first item's size in four steps of 230 ms, then sets the final total.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.ui.clean.CleanActivity$onProcessFilter$1", f = "CleanActivity.kt", l = {174}, m = "invokeSuspend")
        final class ProcessFilterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            // Holds the displayed size across the delay, because locals are lost when the
            // coroutine suspends.
            public long resumeSize;
            // Resume label: 0 on first entry, 1 after returning from the delay.
            public int step;

            public ProcessFilterCoroutine(Continuation<? super ProcessFilterCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return new ProcessFilterCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ProcessFilterCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = this.step;
                long currentSize = 0;
                if (state == 0) {
                    ResultKt.throwOnFailure(obj);
                    currentSize = CleanActivity.this.scannedSize;
                } else if (state == 1) {
                    currentSize = this.resumeSize;
                    ResultKt.throwOnFailure(obj);
                } else {
                    // Any label other than 0 or 1 means the state machine was resumed wrongly.
                    throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                }
                while (true) {
                    int count = intRef.element + 1;
                    intRef.element = count;
                    // The fifth pass finalizes: scannedSize is changed only here, because the
                    // intermediate values were shown from the local currentSize and were never
                    // added to it.
                    if (count > 4) {
                        CleanActivity cleanActivity = CleanActivity.this;
                        long newScanned = cleanActivity.scannedSize + totalSize;
                        cleanActivity.scannedSize = newScanned;
                        cleanActivity.updateSizeText(newScanned);
                        // This overwrites whatever the stepping and any earlier onFileFound calls
                        // put into the first item's size with exactly totalSize.
                        cleanItem.size = totalSize;
                        cleanItem.pending = false;
                        RecyclerView.Adapter itemAdapter = CleanActivity.this.adapter;
                        if (itemAdapter == null) {
                            Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                            throw null;
                        }
                        itemAdapter.notifyItemChanged(0);
                        // onScanComplete runs only after this final step, so selectedSize includes
                        // totalSize.
                        CleanActivity.this.onScanComplete();
                        return Unit.INSTANCE;
                    }
                    CleanItem cleanItem2 = cleanItem;
                    cleanItem2.size += stepSize;
                    long nextSize = currentSize + stepSize;
                    RecyclerView.Adapter itemAdapter2 = CleanActivity.this.adapter;
                    if (itemAdapter2 == null) {
                        Checks.throwUninitializedPropertyAccessException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    itemAdapter2.notifyItemChanged(0);
                    CleanActivity.this.updateSizeText(nextSize);
                    this.resumeSize = nextSize;
                    // Label and size are saved before delay so the state machine can resume at the
                    // state-1 branch.
                    this.step = 1;
                    // When delay suspends it returns COROUTINE_SUSPENDED, and returning that hands
                    // control back until 230 ms have passed.
                    if (DelayKt.delay(230L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    // Reached only when delay finished without suspending, so the loop continues
                    // directly.
                    currentSize = nextSize;
                }
            }
        }
        // Runs in lifecycleScope, so if the activity is destroyed mid-count the final step and
        // onScanComplete never run.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessFilterCoroutine(null));
    }

    public static final class Companion {
        /**
         * The marker parameter only separates this constructor's signature and is not used.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker lambda) {
        }

        /**
         * Preloads two ads through AdvManager, then opens CleanActivity with flag as an extra; a
         * non-null activity is required.
         */
        public final void start(Activity activity, boolean flag) {
            Checks.checkNotNullParameter(activity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            AdvManager.getInstance().preload(activity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            AdvManager.getInstance().preload(activity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(activity, (Class<?>) CleanActivity.class);
            intent.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), flag);
            activity.startActivity(intent);
        }
    }
}
