/*
 * Implements the clean callbacks with bodies that do no visible work: the scan-path and file-found
 * handlers only evaluate decoded strings and pass the type to a check, and the completion and
 * memory handlers are empty.
 */
package app.clean;

import a8.b_2;

import app.callback.CleanCallback;
import app.codec.XorDecoder;
import app.model.CleanType;

import java.io.File;

public final class CleanListener implements CleanCallback {

    @Override
    public void onScanComplete() {
    }

    @Override
    public void onScanPath(String packageName, String processName) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onFileFound(File file, CleanType type) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        b_2.f(type, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onProcessFilter(long freedMemory) {
    }
}
