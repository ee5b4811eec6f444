/*
 * Checks that AdContainerView measures to zero width when it holds no child ad, and that it
 * centres a child ad inside the space it is laid out in.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {
    @Test
    public void adContainerCentresItsAdAndMeasuresNothingWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        AdContainerView container = new AdContainerView(app);
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        // no child and no ad size set: the size lookup fails and is logged
        assertEquals(0, container.getMeasuredWidth());

        View ad = new View(app);
        container.addView(ad, new ViewGroup.LayoutParams(40, 20));
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 100, 60);
        // (100 - 40) / 2 = 30 across and (60 - 20) / 2 = 20 down for the 40 by 20 child in the 100
        // by 60 container.
        assertEquals(30, ad.getLeft());
        assertEquals(20, ad.getTop());
    }
}
