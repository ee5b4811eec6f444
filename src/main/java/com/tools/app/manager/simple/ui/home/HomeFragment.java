/*
 * Inflates the home page, gets a fragment-scoped HomeViewModel, and gives every shortcut and tab a
 * click listener holding this fragment and an index. On each resume it requests an ad through
 * HomeLoadCallback until adShown is true. The ad kept in currentAd is destroyed with the fragment.
 * openFeature maps a feature name to the screen to launch, with the clean screen gated on the
 * host's permission check.
 */
package com.tools.app.manager.simple.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tools.app.manager.simple.ui.activity.FilesActivity;
import com.tools.app.manager.simple.ui.activity.MainActivity;
import com.tools.app.manager.simple.ui.clean.CleanActivity;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import adunit.AdItem;
import ads.AdvManager;
import app.home.ui.HomeLoadCallback;
import app.home.ui.HomeShortcutClickListener;
import app.home.ui.HomeTabClickListener;
import app.home.ui.HomeViewModel;
import databinding.HomeBinding;

// MainActivity's first page: the feature shortcuts, the tabs and the native ad slot.
public final class HomeFragment extends Fragment {

    public static final HomeFragment Companion = null;

    public HomeBinding binding;
    public AdItem currentAd;
    public boolean adShown;
    public HomeViewModel viewModel;

    /**
     * Throws if the fragment is detached, or if the host is not a MainActivity.
     */
    public MainActivity getHostActivity() {
        return (MainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = HomeBinding.inflate(inflater, container, false);
        this.viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // One listener class serves all shortcuts, told apart by the index: 0 photo, 1 clean, 2
        // files, 3 apps, 4 network.
        this.binding.shortcutPhoto.setOnClickListener(new HomeShortcutClickListener(this, 0));
        this.binding.shortcutClean.setOnClickListener(new HomeShortcutClickListener(this, 1));
        this.binding.shortcutFiles.setOnClickListener(new HomeShortcutClickListener(this, 2));
        this.binding.shortcutApps.setOnClickListener(new HomeShortcutClickListener(this, 3));
        this.binding.shortcutNetwork.setOnClickListener(new HomeShortcutClickListener(this, 4));
        // Tabs use their own listener class with indices 0 boost, 1 cpu, 2 battery and 3 clean.
        this.binding.tabBoost.setOnClickListener(new HomeTabClickListener(this, 0));
        this.binding.tabCpu.setOnClickListener(new HomeTabClickListener(this, 1));
        this.binding.tabBattery.setOnClickListener(new HomeTabClickListener(this, 2));
        this.binding.tabClean.setOnClickListener(new HomeTabClickListener(this, 3));
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a new ad request goes out each time the page comes back
        // until adShown becomes true.
        if (!this.adShown) {
            // The placement HomeLoadCallback caches the ad under.
            AdvManager.loadAdWithDefaults(AdvManager.getInstance(), getHostActivity(), "", new HomeLoadCallback(this), false, false, 24);
        }
    }

    @Override
    public void onDestroy() {
        // A null currentAd means there is no ad to release.
        super.onDestroy();
        if (this.currentAd != null) {
            this.currentAd.destroy();
        }
    }

    // Opens a feature by its name: clean, boost, cpu, battery, photos or files.
    public void openFeature(String feature) {
        MainActivity activity = getHostActivity();
        // Switching on a null name throws NullPointerException. An unknown name falls to default
        // and opens nothing.
        switch (feature) {
            case "clean":
                // The clean screen starts only when checkPermissions returns true; otherwise
                // nothing more happens here.
                if (activity.checkPermissions()) {
                    CleanActivity.companion.start(activity, false);
                }
                break;
            case "boost":
                // Boost, cpu and battery all open LandingActivity and are told apart by 1, 2 and
                // 3.
                LandingActivity.start(activity, 1);
                break;
            case "cpu":
                LandingActivity.start(activity, 2);
                break;
            case "battery":
                LandingActivity.start(activity, 3);
                break;
            case "photos":
                PhotoActivity.Companion.start(activity, false);
                break;
            case "files":
                FilesActivity.start(activity);
                break;
            default:
                break;
        }
    }
}
