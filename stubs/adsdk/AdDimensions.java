// Stand-in for the Google Mobile Ads AdSize (obfuscated name): a width and height in dp.
package adsdk;

import android.content.Context;

public class AdDimensions {
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * No FULL_WIDTH case; AdSize returns the screen width for it.
     */
    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
