/*
 * Implements ScanCallback for one ScanSession listener. Start, pause, error and finish events go
 * straight to the listener. Screenshot items are kept in the static ScanSession.screenshots list,
 * and finishing also hands over that whole list. The other callbacks, for lifecycle, memory and
 * report-style events, never reach the listener. Because the list is static, every forwarder
 * shares it, and this class never clears it, so entries from earlier scans stay in it.
 */
package app.feedback.bridge;

import kotlin.jvm.internal.Intrinsics;

import app.adv.AdvBean;

import model.CleanProgress;

import app.codec.XorDecoder;

import app.files.FileBeanBatch;

import app.files.TypedFileBean;

import media.MediaKind;

import report.ScanReport;

import app.residue.ResidualBean;

import scan.ScanCallback;

import video.VideoItem;

// Passes scanner callbacks on to the session listener and keeps the screenshots found.
public final class EventForwarder implements ScanCallback {
    /**
     * Set once at construction and called only for start, pause, error, item found, finish and
     * screenshots.
     */
    public final ScanSession.Listener listener;

    public EventForwarder(ScanSession.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished(MediaKind mediaKind) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Completion is reported first, then the collected list, so the listener gets the list
        // only after it hears of the finish.
        this.listener.onFinished(mediaKind);
        // The shared static list itself is passed, so screenshots added to it later also appear
        // through the listener's reference.
        this.listener.onScreenshots(ScanSession.screenshots);
    }

    @Override
    public void onError(int code, Throwable error) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.listener.onError(code, error);
    }

    @Override
    public void onPause() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.listener.onPause();
    }

    @Override
    public void onAttachmentAdded(MediaKind mediaKind, VideoItem videoItem) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), mediaKind);
        // Only non-null SCREENSHOT items are kept. A null item or any other media kind is dropped
        // without telling the listener.
        if (videoItem == null || mediaKind != MediaKind.SCREENSHOT) {
            return;
        }
        // Stored deselected, so the listener starts with nothing selected.
        videoItem.selected = false;
        // Added before the listener is notified, so onItemFound already finds the item in
        // ScanSession.screenshots.
        ScanSession.screenshots.add(videoItem);
        this.listener.onItemFound(mediaKind, videoItem);
    }

    /**
     * Ad, report, metric, trace, snapshot, breadcrumb and network events stop here and never reach
     * the listener.
     */
    @Override
    public void onEvent(AdvBean advBean) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), advBean);
    }

    @Override
    public void onRecord(ScanReport scanReport) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), scanReport);
    }

    @Override
    public void onMetric(CleanProgress cleanProgress) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), cleanProgress);
    }

    @Override
    public void onTrace(TypedFileBean typedFileBean) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), typedFileBean);
    }

    /**
     * Resume, stop, background, foreground, memory and destroy events are not forwarded. Of these
     * lifecycle events the listener only hears of pause.
     */
    @Override
    public void onResume() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onStop() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSnapshot(ResidualBean residualBean) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), residualBean);
    }

    @Override
    public void onBackground() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onForeground() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onLowMemory() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onTrimMemory() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * Start is forwarded directly, and the screenshot list is not reset here.
     */
    @Override
    public void onStart() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.listener.onStart();
    }

    @Override
    public void onBreadcrumb(FileBeanBatch fileBeanBatch) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), fileBeanBatch);
    }

    @Override
    public void onNetworkRequest(TypedFileBean typedFileBean) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), typedFileBean);
    }

    @Override
    public void onDestroy() {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }
}
