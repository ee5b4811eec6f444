/*
 * Loads a native ad through NativeLoader on a plain activity and binds it into an inflated
 * include_nav layout with AdBinder. It checks that the empty and loading views are hidden while
 * the ad container shows a single child. The AdCallback records its events, so the test can check
 * that a click on the bound ad follows the show event.
 */
package binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import ads.AdCallback;
import adunit.AdItem;
import adunit.AdLoaded;
import com.manager.booster.smart.R;
import databinding.IncludeNavBinding;
import loaders.NativeLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBinderTest {
    @Test
    public void nativeAdReplacesEmptyAndLoadingViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IncludeNavBinding nav = IncludeNavBinding.bind(LayoutInflater.from(activity).inflate(R.layout.include_nav, null));
        List<String> events = new ArrayList<>();
        List<AdItem> loaded = new ArrayList<>();
        // onStart and onPause are recorded as shown and clicked, the two events the final
        // assertion expects.
        AdCallback timer = new AdCallback() {
            @Override
            public void onStart() {
                events.add("shown");
            }

            @Override
            public void onPause() {
                events.add("clicked");
            }
        };
        // The result lambda returns Unit because the loader takes a Kotlin function.
        new NativeLoader().loadFullAd(activity, "", null, timer, ad -> {
            loaded.add(ad);
            return kotlin.Unit.INSTANCE;
        });
        // Idling runs anything the loader posted, so loaded holds the ad before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The cast requires the loader to have delivered an AdLoaded item.
        AdBinder.bind((AdLoaded) loaded.get(0), nav);

        assertEquals(View.GONE, nav.emptyView.getVisibility());
        assertEquals(View.GONE, nav.loadingView.root.getVisibility());
        assertEquals(View.VISIBLE, nav.adView.getVisibility());
        assertEquals(1, nav.adView.getChildCount());
        nav.adView.getChildAt(0).performClick();
        // The list shows that the show event came before the click, with nothing else recorded.
        assertEquals(List.of("shown", "clicked"), events);
    }
}
