/*
 * Gets duplicate groups one by one, then flush on success or onProgress with the caller's code on
 * failure.
 */
package scan;

import grouping.FileGroup;

// Events of the grouped (same-file) scan.
public interface GroupScanCallback {
    void flush();

    void onSessionResumed(FileGroup group);

    void onProgress(int code);
}
