/*
 * Inflates the clean page and creates its CleanViewModel scoped to this fragment. Once the view
 * exists, it asks AdvManager for an ad through a CleanFragmentCallback that refers back to this
 * fragment. On destroy, any ad held in loadedAd is released.
 */
package com.tools.app.manager.simple.ui.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ads.AdvManager;
import adunit.AdLoaded;
import bindings.FragmentCleanBinding;
import listener.CleanFragmentCallback;
import listener.CleanViewModel;
import ud.BaseActivity;

// MainActivity's second page: the clean page with its native-ad slot.
public final class CleanFragment extends Fragment {
    public FragmentCleanBinding binding;
    public boolean adReady;
    public AdLoaded loadedAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is only obtained so that it exists under this fragment's scope; the
        // returned instance is not stored here.
        new ViewModelProvider(this).get(CleanViewModel.class);
        this.binding = FragmentCleanBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so binding is already set by the time the callback is
        // given this fragment.
        AdvManager.loadAdWithDefaults(AdvManager.getInstance(), getBaseActivity(), "", new CleanFragmentCallback(this), false, false, 24);
    }

    @Override
    public void onDestroy() {
        // loadedAd stays null if no ad ever arrived. The ad is released before the base class
        // tears the fragment down.
        if (this.loadedAd != null) {
            this.loadedAd.destroy();
        }
        super.onDestroy();
    }

    public BaseActivity getBaseActivity() {
        // requireActivity throws IllegalStateException when the fragment is detached. The cast
        // fails if the host is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }
}
