// Stand-in for the ad-network SDK adapters: no network; each load answers later on the main looper with a plain placeholder ad (or no fill).
package loaders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdCallback;
import adunit.AdItem;
import adunit.AdLoaded;
import adunit.AdPending;
import app.settings.ConfigEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AdLoader {
    // false: every load answers "no fill" (null)
    public static boolean fill = true;

    public void loadInterstitial(Activity activity, String placement, ConfigEntry config, AdCallback timer, Function1<AdItem, Unit> callback) {
        answer(new FullScreenAd(config), timer, callback);
    }

    public void loadReward(Activity activity, String placement, ConfigEntry config, AdCallback timer, Function1<AdItem, Unit> callback) {
        answer(new FullScreenAd(config), timer, callback);
    }

    public void loadFullAd(Activity activity, String placement, ConfigEntry config, AdCallback timer, Function1<AdItem, Unit> callback) {
        answer(new NativeAd(config), timer, callback);
    }

    private static void answer(AdItem ad, AdCallback timer, Function1<AdItem, Unit> callback) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                ad.show(timer);
            }
            callback.invoke(filled ? ad : null);
        });
    }

    static void shown(AdItem ad) {
        if (ad.listener != null) ad.listener.onStart();
    }

    static void clicked(AdItem ad) {
        if (ad.listener != null) ad.listener.onPause();
    }

    static void closed(AdItem ad) {
        if (ad.listener != null) ad.listener.onStop();
    }

    // A full-screen placeholder: a dialog with the word "Ad" (click) and a Close button.
    public static final class FullScreenAd extends AdPending {
        public Dialog dialog;

        public FullScreenAd(ConfigEntry config) {
            super(config);
        }

        @Override
        public boolean show(Activity activity) {
            if (dialog != null || activity.isFinishing()) {
                return false;
            }
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(activity);
            text.setText("Ad");
            text.setOnClickListener(v -> clicked(this));
            Button close = new Button(activity);
            close.setText("Close");
            box.addView(text);
            box.addView(close);
            dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
            dialog.setContentView(box);
            dialog.setOnDismissListener(d -> closed(this));
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            shown(this);
            return true;
        }

        @Override
        public void destroy() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }

    // A native placeholder: the word "Ad" as a clickable view, shown once it is made.
    public static final class NativeAd extends AdLoaded {
        public View view;

        public NativeAd(ConfigEntry config) {
            super(config);
        }

        @Override
        public View createView(Context context) {
            TextView text = new TextView(context);
            text.setText("Ad");
            text.setOnClickListener(v -> clicked(this));
            view = text;
            shown(this);
            return text;
        }

        @Override
        public void destroy() {
            view = null;
        }
    }
}
