package listener;

import ads.AdCallback;
import ads.AdvManager;
import adunit.AdItem;
import adunit.AdPending;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.ui.clean.RamCleanActivity;
import log.Log2;

public final class RamCleanCallback extends AdCallback {
    public final RamCleanActivity activity;
    public final int type;

    public RamCleanCallback(RamCleanActivity activity, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onStart() {
        Log2.shown(XorDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdDismiss() {
        App app = App.getInstance();
        String simpleName = this.activity.getClass().getSimpleName();
        XorDecoder.decode(new byte[]{}, new byte[]{});
        if (!app.isCurrentActivity(simpleName)) {
            this.activity.finish();
            return;
        }
        XorDecoder.decode(new byte[]{}, new byte[]{});
        XorDecoder.decode(new byte[]{}, new byte[]{});
        App.getInstance();
        XorDecoder.decode(new byte[]{}, new byte[]{});
        if (App.getInstance().isInForeground()) {
            this.activity.launchReport(this.type);
        }
        Log2.dismissed(XorDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdFailed(String event) {
        RamCleanActivity ramCleanActivity = this.activity;
        if (ramCleanActivity.paused) {
            return;
        }
        int type = this.type;
        ramCleanActivity.launchReport(type);
    }

    @Override
    public void processEvent(AdItem item) {
        RamCleanActivity ramCleanActivity = this.activity;
        if (ramCleanActivity.paused) {
            // Keep the ad for later while the screen is not in front
            AdvManager.getInstance()
                    .cacheAd(XorDecoder.decode(new byte[]{}, new byte[]{}), item);
            return;
        }
        if (!(item instanceof AdPending)) {
            int type = this.type;
            ramCleanActivity.launchReport(type);
        } else if (!((AdPending) item).show(ramCleanActivity)) {
            RamCleanActivity ramCleanActivity2 = this.activity;
            int type = this.type;
            ramCleanActivity2.launchReport(type);
        }
    }

    @Override
    public void onPause() {
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.decode(new byte[]{}, new byte[]{}), null,
                null, false, 14);
    }
}
