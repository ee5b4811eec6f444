/*
 * Builds a TintedRadioButton in a MaterialComponents-themed context. It checks that, once the
 * button is the activity's content and the looper has idled, its button tint for the enabled and
 * checked state equals the theme's colorControlActivated.
 */
package app.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.manager.booster.smart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TintedRadioButtonTest {

    // As a layout inflates it: the theme's radio button style turns on the material colours.
    @Test
    public void tintsWithTheThemeColoursOnceAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The button is constructed with the theme wrapper, so it reads its attributes from the
        // MaterialComponents theme.
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);
        TintedRadioButton button = new TintedRadioButton(themed, null);
        assertTrue(button.useMaterialThemeColors);
        activity.setContentView(button);
        // Idling lets the attach and layout pass run before the tint is read.
        shadowOf(Looper.getMainLooper()).idle();
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        // The expected colour is resolved through the button's own context, so it matches whatever
        // that theme defines.
        int activated = MaterialColors.getColor(button, R.attr.colorControlActivated);
        assertEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
    }
}
