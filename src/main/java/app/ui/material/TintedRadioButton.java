package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.applovin.sdk.R;

import common.ColorHelper;

import compat.ButtonCompat;

import overlay.ThemeOverlay;

import res.ResourceHelper;

import styleables.StyleableAttrs;

import themes.ThemeEnforcer;

public class TintedRadioButton extends AppCompatRadioButton {

    public static final int[][] STATE_COMBINATIONS =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    public ColorStateList materialTintList;

    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlay.wrap(
                        context, attrs, R.attr.radioButtonStyle, com.manager.booster.smart.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);
        context = getContext();
        TypedArray a =
                ThemeEnforcer.obtainStyledAttributes(
                        context,
                        attrs,
                        StyleableAttrs.RADIO_BUTTON_ATTRS,
                        R.attr.radioButtonStyle,
                        com.manager.booster.smart.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (a.hasValue(0)) {
            ButtonCompat.setButtonTintList(this, ResourceHelper.getColorStateList(context, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && ButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int controlActivatedColor = ColorHelper.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = ColorHelper.getColor(this, com.manager.booster.smart.R.attr.colorOnSurface);
            int colorSurface = ColorHelper.getColor(this, com.manager.booster.smart.R.attr.colorSurface);

            int[][] states = STATE_COMBINATIONS;
            int[] colors = new int[states.length];
            colors[0] = ColorHelper.layer(colorSurface, controlActivatedColor, 1.0F);
            colors[1] = ColorHelper.layer(colorSurface, onSurfaceColor, 0.54F);
            colors[2] = ColorHelper.layer(colorSurface, onSurfaceColor, 0.38F);
            colors[3] = ColorHelper.layer(colorSurface, onSurfaceColor, 0.38F);

            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonCompat.setButtonTintList(this, null);
        }
    }

}
