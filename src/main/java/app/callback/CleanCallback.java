/*
 * Listener for a junk scan: progress per path, each found file with its category, a memory figure,
 * and a final completion call.
 */
package app.callback;

import app.model.CleanType;

import java.io.File;

// Events of the junk scan, as CleanActivity receives them.
public interface CleanCallback {
    void onScanPath(String path, String name);

    void onFileFound(File file, CleanType type);

    void onProcessFilter(long usedMemory);

    void onScanComplete();
}
