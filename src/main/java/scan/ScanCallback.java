/*
 * Receives scan events from the tasks Scanner starts with one shared callback. Scanner calls
 * onStart on the caller's thread before any task runs. Its screenshot task sends onAttachmentAdded
 * per file and onFinished(SCREENSHOT) at the end, both on the main thread. An implementer must
 * supply all nineteen methods, even those it ignores.
 */
package scan;

import app.adv.AdvBean;
import app.files.FileBeanBatch;
import app.files.TypedFileBean;
import app.residue.ResidualBean;

import media.MediaKind;
import model.CleanProgress;
import report.ScanReport;
import video.VideoItem;

// Events of the media, thumbnail, residue, ad-folder and file scans.
public interface ScanCallback {
    void onFinished(MediaKind kind);

    void onError(int code, Throwable error);

    void onPause();

    void onAttachmentAdded(MediaKind kind, VideoItem item);

    void onEvent(AdvBean advBean);

    void onRecord(ScanReport report);

    void onMetric(CleanProgress progress);

    void onTrace(TypedFileBean bean);

    void onResume();

    void onStop();

    void onSnapshot(ResidualBean residualBean);

    void onBackground();

    void onForeground();

    void onLowMemory();

    void onTrimMemory();

    void onStart();

    void onBreadcrumb(FileBeanBatch batch);

    void onNetworkRequest(TypedFileBean bean);

    void onDestroy();
}
