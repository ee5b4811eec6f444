/*
 * Shows a result screen after one of the app's tools finishes, picking the texts and shortcut rows
 * to show from an int report type carried in the launching intent. onCreate wires every shortcut
 * row to onClick, fills the section for that type, then always fills the memory-used and app-count
 * lines, logs analytics and asks AdvManager for an ad through a ReportCleanCallback that wraps
 * this activity. Each shortcut in onClick opens another tool screen and finishes this one, while
 * back marks MainActivity.returnedFromReport first. Any ad held in loadedAd is destroyed in
 * onDestroy.
 */
package com.tools.app.manager.simple.ui.clean;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.codec.XorDecoder;
import app.deviceinfo.LauncherPackages;
import app.deviceinfo.MemoryStats;
import analytics.AnalyticsLogger;
import ads.AdvManager;
import logging.Log2;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.activity.MainActivity;
import com.tools.app.manager.simple.ui.activity.NetworkActivity;

import androidx.viewbinding.ViewBindings;

import java.util.Arrays;
import java.util.Random;

import listener.ReportCleanCallback;

import adunit.AdItem;
import adunit.AdLoaded;

import ud.BaseActivity;

import databinding.ActivityReportCleanBinding;
import databinding.IncludeNavBinding;

/**
 * 清理报告结果
 */
public final class ReportCleanActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Ad to release when the activity is destroyed; while it is null, onDestroy skips the release.
     */
    public AdLoaded loadedAd;

    /**
     * Every view access in this class goes through this cast of the base class binding to the
     * layout's own binding type, so it is only valid once that binding has been built by
     * inflateBinding.
     */
    public static final ActivityReportCleanBinding binding(ReportCleanActivity activity) {
        return (ActivityReportCleanBinding) activity.getViewBinding();
    }

    /**
     * Opens the report screen for a speed test result.
     */
    public static final void startSpeedReport(Activity activity, String type, String size, boolean firstFlag, boolean secondFlag) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intent intent2 = new Intent(activity, (Class<?>) ReportCleanActivity.class);
        // The value 5 matches the speed-test case in onCreate's switch over the report type.
        intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 5);
        intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), type);
        intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), size);
        intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), firstFlag);
        intent2.putExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), secondFlag);
        activity.startActivity(intent2);
    }

    @Override // base.BaseActivity
    public androidx.viewbinding.ViewBinding inflateBinding() {
        // Looks up each child view in order and stops at the first one that is missing; i then
        // still holds that missing id, which the code after the nested checks turns into the error
        // message.
        View inflate = getLayoutInflater().inflate(R.layout.activity_report_clean, null, false);
        int i = R.id.back;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.check_battery;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.check_boost;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView3 != null) {
                    i = R.id.check_clean;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView4 != null) {
                        i = R.id.check_cpu;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView5 != null) {
                            i = R.id.check_net;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView6 != null) {
                                i = R.id.inc_nav;
                                View navView = ViewBindings.findChildViewById(inflate, i);
                                if (navView != null) {
                                    // The included navigation layout is bound as its own binding
                                    // and passed whole into the screen binding.
                                    IncludeNavBinding binding = IncludeNavBinding.bind(navView);
                                    i = R.id.iv_ok;
                                    ImageView view = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (view != null) {
                                        i = R.id.layout_battery;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (relativeLayout != null) {
                                            i = R.id.layout_boost;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (relativeLayout2 != null) {
                                                i = R.id.layout_clean;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (relativeLayout3 != null) {
                                                    i = R.id.layout_cpu;
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                    if (relativeLayout4 != null) {
                                                        i = R.id.layout_speed;
                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                        if (relativeLayout5 != null) {
                                                            i = R.id.tv_battery;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView7 != null) {
                                                                i = R.id.tv_boost;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView8 != null) {
                                                                    i = R.id.tv_cleaned;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView9 != null) {
                                                                        i = R.id.tv_cpu;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView10 != null) {
                                                                            i = R.id.tv_download;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView11 != null) {
                                                                                i = R.id.tv_optimized;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.tv_upload;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView13 != null) {
                                                                                        // Reached only when all twenty child views were
                                                                                        // found; the root is cast to ConstraintLayout, so
                                                                                        // the layout's top element must be one.
                                                                                        ActivityReportCleanBinding binding2 = new ActivityReportCleanBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, binding, view, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView7, textView8, textView9, textView10, textView11, textView12, textView13);
                                                                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                                                                                        return binding2;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id of the first missing view to its resource name so the thrown
        // NullPointerException says which view the layout lacks.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        MainActivity.Companion companion = MainActivity.Companion;
        // Flag is set before super.onBackPressed() so it is already true when the previous screen
        // comes back; onClick sends the back button through here too.
        MainActivity.returnedFromReport.set(true);
        super.onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view gives a null id, which falls through every branch below and does nothing.
        Integer valueOf;
        if (view == null) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(view.getId());
        }
        // Each nested check peels off one row id; the matching branch sits after the inner blocks,
        // so back lands on onBackPressed at the bottom.
        if (valueOf == null || valueOf.intValue() != R.id.back) {
            if (valueOf == null || valueOf.intValue() != R.id.layout_boost) {
                if (valueOf == null || valueOf.intValue() != R.id.layout_battery) {
                    if (valueOf == null || valueOf.intValue() != R.id.layout_cpu) {
                        if (valueOf == null || valueOf.intValue() != R.id.layout_clean) {
                            // The speed row reopens the network screen with false as its second
                            // argument and closes this report.
                            if (valueOf != null && valueOf.intValue() == R.id.layout_speed) {
                                NetworkActivity.start(this, false);
                                finish();
                                return;
                            }
                            return;
                        } else if (!checkPermissions()) {
                            return;
                        } else {
                            CleanActivity.companion.start(this, false);
                            finish();
                            return;
                        }
                    }
                    // Rows map to LandingActivity modes as boost 1, CPU 2, battery 3; each branch
                    // finishes this activity after starting the next screen.
                    LandingActivity.start(this, 2);
                    finish();
                    return;
                }
                LandingActivity.start(this, 3);
                finish();
                return;
            }
            LandingActivity.start(this, 1);
            finish();
            return;
        }
        onBackPressed();
    }

    @Override
    @SuppressLint("")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All six clickable views share this activity as listener, so onClick tells them apart by
        // view id.
        binding(this).back.setOnClickListener(this);
        binding(this).layoutBoost.setOnClickListener(this);
        binding(this).layoutBattery.setOnClickListener(this);
        binding(this).layoutCpu.setOnClickListener(this);
        binding(this).layoutClean.setOnClickListener(this);
        binding(this).layoutSpeed.setOnClickListener(this);
        // This first analytics event is sent only when p_2.f(this) returns true; the event further
        // down is sent on every create.
        if (p_2.f(this)) {
            AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
            AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
        }
        // The report type defaults to 0 when absent, which matches no case and ends in finish().
        int intExtra = getIntent().getIntExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        if (intExtra == 1) {
            CharSequence stringExtra = getIntent().getStringExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // A null or empty cleaned-size string hides the summary line instead of formatting an
            // empty value into junk_cleaned.
            if (stringExtra != null && stringExtra.length() != 0) {
                binding(this).tvCleaned.setVisibility(0);
                TextView textView = binding(this).tvCleaned;
                String string2 = getString(R.string.junk_cleaned);
                String format = String.format(string2, Arrays.copyOf(new Object[]{stringExtra}, 1));
                textView.setText(format);
            } else {
                binding(this).tvCleaned.setVisibility(8);
            }
            // Types 1 to 4 each hide the shortcut row for the tool that just ran, so the user is
            // offered only the other tools.
            binding(this).layoutClean.setVisibility(8);
        } else if (intExtra == 2) {
            binding(this).tvCleaned.setVisibility(8);
            binding(this).layoutBoost.setVisibility(8);
        } else if (intExtra == 3) {
            binding(this).tvCleaned.setVisibility(8);
            binding(this).layoutBattery.setVisibility(8);
        } else if (intExtra != 4) {
            if (intExtra == 5) {
                // When this boolean extra is true the speed test is reported as failed: the tick
                // icon becomes INVISIBLE, keeping its space, and the two texts switch to failure
                // and check-network messages.
                if (getIntent().getBooleanExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)) {
                    binding(this).ivOk.setVisibility(4);
                    binding(this).tvOptimized.setText(getString(R.string.speedtest_fail));
                    binding(this).tvCleaned.setText(getString(R.string.check_network));
                } else {
                    binding(this).tvOptimized.setVisibility(8);
                    binding(this).tvCleaned.setVisibility(8);
                    // On success the summary lines are removed with GONE and the download and
                    // upload lines are shown instead.
                    binding(this).tvDownload.setVisibility(0);
                    binding(this).tvUpload.setVisibility(0);
                    TextView textView2 = binding(this).tvDownload;
                    String string3 = getString(R.string.download_colon);
                    String stringExtra2 = getIntent().getStringExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    // String concatenation turns a missing extra into the text "null" after the
                    // label rather than throwing.
                    textView2.setText(string3 + ' ' + stringExtra2);
                    TextView textView3 = binding(this).tvUpload;
                    String string4 = getString(R.string.upload_colon);
                    String stringExtra3 = getIntent().getStringExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    textView3.setText(string4 + ' ' + stringExtra3);
                }
            } else if (intExtra != 6) {
                // finish() does not return from onCreate, so the memory, app-count, analytics and
                // ad steps below still run for an unknown type.
                finish();
            } else {
                binding(this).tvCleaned.setVisibility(0);
                // Type 6 shows a count read from an int extra, defaulting to 0, followed by the
                // images-deleted text.
                binding(this).tvCleaned.setText(getIntent().getIntExtra(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0) + " " + getString(R.string.images_have_deleted));
            }
        } else {
            binding(this).tvCleaned.setVisibility(8);
            binding(this).layoutCpu.setVisibility(8);
        }
        long totalMemory = MemoryStats.getTotalMemory();
        // Used memory as a percentage of total: the difference is cast to float before dividing,
        // so with total 4000 and available 1000 the result is 3000f / 4000 * 100 = 75.0.
        float f = (float) (totalMemory - MemoryStats.getAvailableMemory(this)) / totalMemory * 100;
        TextView textView4 = binding(this).tvBoost;
        String string5 = getString(R.string.memory_used);
        Object[] formatArgs = new Object[1];
        // The percentage is first formatted with a decoded pattern and that text is then inserted
        // into the memory_used string.
        String format2 = String.format(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        formatArgs[0] = format2;
        String memoryText = String.format(string5, Arrays.copyOf(formatArgs, 1));
        textView4.setText(memoryText);
        int size = LauncherPackages.getLauncherPackages().size();
        int quarter = size / 4;
        // The count shown is random within [size/4 + 1, size/4 + size/2]; for 10 launcher
        // packages, quarter is 2 and nextInt(5) gives 0 to 4, so 3 to 7. nextInt needs a positive
        // bound, so this relies on there being at least two launcher packages.
        int appCount = new Random().nextInt(size / 2) + quarter + 1;
        TextView textView5 = binding(this).tvBattery;
        String string6 = getString(R.string.consuming_power);
        String format3 = String.format(string6, Arrays.copyOf(new Object[]{Integer.valueOf(appCount)}, 1));
        textView5.setText(format3);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
        AdvManager adManager = AdvManager.INSTANCE;
        // The callback is given this activity, so the result of the ad request is delivered back
        // to this screen.
        AdvManager.loadAdWithDefaults(AdvManager.getInstance(), this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), new ReportCleanCallback(this), false, false, 24);
        Log2.log(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // super.onDestroy() runs first, and the ad is destroyed afterwards only if one was
        // assigned.
        super.onDestroy();
        AdItem adItem = this.loadedAd;
        if (adItem == null) {
            return;
        }
        adItem.destroy();
    }
}
