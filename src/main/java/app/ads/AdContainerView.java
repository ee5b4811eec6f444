/*
 * A ViewGroup that sizes itself to its first child and centers that child within its own bounds.
 * When there is no visible first child, onMeasure uses the size returned by getAdSize, converted
 * to pixels for the current context. If getAdSize throws a NullPointerException, it is logged and
 * the size stays zero until the suggested minimums apply. Only child 0 is measured and laid out;
 * any other children are ignored.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import adsdk.AdDimensions;
import adsdk.AdEventListener;

import adsupport.AdLog;

public final class AdContainerView extends ViewGroup {

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only child 0 is positioned; a GONE child is skipped and keeps its previous layout.
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The offsets are relative to this view, so left and top are not added. For example,
            // width 400 with a 320-wide child gives childLeft 40. Odd differences round toward
            // zero.
            int childLeft = (right - left - childWidth) / 2;
            int childTop = (bottom - top - childHeight) / 2;

            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            // measureChild accounts for this view's padding and the child's layout params.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            AdDimensions adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLog.logAtLevel(Log.ERROR);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }

        // A larger minimum from the background or minWidth/minHeight overrides the content size.
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // resolveSize follows the parent's spec: EXACTLY uses the spec size, AT_MOST caps the
        // value at it, and UNSPECIFIED keeps the computed value.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    public void setAdSize(AdDimensions size) {
        throw null;
    }

    public AdDimensions getAdSize() {
        throw null;
    }

    public void setAdUnitId(String adUnitId) {
        throw null;
    }

    public String getAdUnitId() {
        throw null;
    }

    public void setAdListener(AdEventListener adListener) {
        throw null;
    }

    public AdEventListener getAdListener() {
        throw null;
    }

    protected AdContainerView(Context context) {
        super(context);
    }

}
