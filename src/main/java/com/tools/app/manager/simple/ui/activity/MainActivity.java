/*
 * Builds the main screen from activity_main and gives its ViewPager2 an adapter of two pages: a
 * HomeFragment at position 0 and a CleanFragment at position 1. The inflated root is handed back
 * wrapped as the binding.
 */
package com.tools.app.manager.simple.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.clean.CleanFragment;
import com.tools.app.manager.simple.ui.home.HomeFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import ud.BaseActivity;

// The hub: its pages are the home screen and the junk clean page.
public final class MainActivity extends BaseActivity<ViewBinding> {

    public static final Companion Companion = new Companion();
    public static final AtomicBoolean returnedFromReport = new AtomicBoolean(false);
    public ViewPager2 viewPager;

    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        this.viewPager = root.findViewById(R.id.view_pager);
        // The adapter is hosted by this activity, so the pages' lifecycles follow the activity's
        // lifecycle.
        this.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Every position other than 0 gives the clean page; with an item count of 2, that
                // is only position 1. A fresh fragment is made on each call, and the adapter keeps
                // the fragment state.
                return position == 0 ? new HomeFragment() : new CleanFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // ViewBinding has the single method getRoot, so a lambda returning the inflated root
        // serves as the binding.
        return () -> root;
    }

    public static final class Companion {
    }
}
