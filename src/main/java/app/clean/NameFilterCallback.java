package app.clean;

import app.callback.CleanCallback;

import app.codec.XorDecoder;

import app.model.CleanType;

import a8.b_2;

import hf.p_2;

import if_.o_2;

import java.io.File;

import ye.n_2;

public final class NameFilterCallback implements CleanCallback {
    public final String extension;
    public final o_2 resultHolder;
    public final p_2<String, String, n_2> onMatch;

    public NameFilterCallback(String str, o_2 booleanRef, p_2<? super String, ? super String, n_2> function2) {
        this.extension = str;
        this.resultHolder = booleanRef;
        this.onMatch = (p_2<String, String, n_2>) function2;
    }

    @Override
    public void onFileFound(String str, String str2) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        if (pf.h_2.h(str2, this.extension, false, 2)) {
            this.resultHolder.c = true;
            this.onMatch.k(str, str2);
        }
    }

    @Override
    public void onFileCategorized(File file, CleanType cleanType) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        b_2.f(cleanType, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onProgress(long j) {
    }
}
