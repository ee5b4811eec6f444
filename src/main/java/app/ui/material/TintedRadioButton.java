/*
 * A Material-styled radio button that can tint its button from the current theme. The constructor
 * wraps the context in the Material theme overlay, applies an explicit buttonTint attribute if one
 * is present, and stores the useMaterialThemeColors attribute. On attach, theme colors are applied
 * only when that flag is set and no tint is already present, so an explicit buttonTint wins. The
 * theme tint list is built lazily from colorControlActivated, colorOnSurface and colorSurface,
 * then cached in materialTintList.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.applovin.sdk.R;

import com.google.android.material.color.MaterialColors;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;


import com.google.android.material.internal.ThemeEnforcement;

public class TintedRadioButton extends AppCompatRadioButton {

    /**
     * Row order matters: ColorStateList picks the first row that matches, and the colors array is
     * indexed to these rows. A negated attribute means that state must be absent.
     */
    public static final int[][] STATE_COMBINATIONS =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    /**
     * Built once on first use; a later theme change does not rebuild it.
     */
    public ColorStateList materialTintList;

    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(
                        context, attrs, R.attr.radioButtonStyle, com.manager.booster.smart.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);
        // Takes the overlay-wrapped context from super, so attributes resolve against the Material
        // theme rather than the caller's plain context.
        context = getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        com.manager.booster.smart.R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        com.manager.booster.smart.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (a.hasValue(com.manager.booster.smart.R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, com.manager.booster.smart.R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors = a.getBoolean(com.manager.booster.smart.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // recycle() returns the TypedArray to its pool, so it must not be read after this call.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips when a tint is already set, so a buttonTint applied in the constructor is kept.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, com.manager.booster.smart.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.manager.booster.smart.R.attr.colorSurface);

            int[][] states = STATE_COMBINATIONS;
            int[] colors = new int[states.length];
            // layer draws the second color over colorSurface at the given alpha. Checked and
            // enabled uses the full activated color, unchecked and enabled uses 54% on-surface,
            // and both disabled states use 38% on-surface.
            colors[0] = MaterialColors.layer(colorSurface, controlActivatedColor, 1.0F);
            colors[1] = MaterialColors.layer(colorSurface, onSurfaceColor, 0.54F);
            colors[2] = MaterialColors.layer(colorSurface, onSurfaceColor, 0.38F);
            colors[3] = MaterialColors.layer(colorSurface, onSurfaceColor, 0.38F);

            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false clears any tint, including one that came from the buttonTint
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

}
