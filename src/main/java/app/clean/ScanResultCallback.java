/*
 * Relays scan events to another CleanCallback by handing each event to
 * CleanManager.runOnMainThread, so the scanning code can report from whatever thread it runs on.
 * Paths, found files and filter progress are forwarded. onScanComplete does nothing here;
 * completion reaches the end callback through ScanFinishCoroutine instead.
 */
package app.clean;

import androidx.emoji2.text.f_2;

import app.callback.CleanCallback;

import app.codec.XorDecoder;

import app.model.CleanType;

import a8.b_2;

import com.applovin.exoplayer2.b.c0_2;

import java.io.File;

public final class ScanResultCallback implements CleanCallback {
    public final CleanCallback callback;
    public final CleanManager manager;

    public ScanResultCallback(CleanManager cleanManager, CleanCallback cleanCallback) {
        this.manager = cleanManager;
        this.callback = cleanCallback;
    }

    @Override
    public void onScanPath(String str, String str2) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Passes a new object built from the wrapped callback and both strings to the manager's
        // main-thread runner.
        CleanManager.runOnMainThread(this.manager, new f_2(this.callback, str, str2));
    }

    @Override
    public void onFileFound(File file, CleanType cleanType) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        b_2.f(cleanType, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // The same is done for a found file together with its type.
        CleanManager.runOnMainThread(this.manager, new f_2(this.callback, file, cleanType));
    }

    @Override
    public void onProcessFilter(long j) {
        // Forwards the progress value in the same way, using a different object built from the
        // callback and the value.
        CleanManager.runOnMainThread(this.manager, new c0_2(this.callback, j));
    }

    @Override
    public void onScanComplete() {
    }
}
