package app.clean;

import a8.b_2;

import app.callback.CleanCallback;
import app.codec.XorDecoder;
import app.model.CleanType;

import java.io.File;

public final class CleanListener implements CleanCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onProcessKilled(String packageName, String processName) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onFileScanned(File file, CleanType type) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        b_2.f(type, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFinished(long freedMemory) {
    }
}
