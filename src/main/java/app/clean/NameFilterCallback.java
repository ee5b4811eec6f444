/*
 * A CleanCallback that acts only on scanned paths. When a file name ends with the given extension,
 * it sets the shared flag and passes the path and name to onMatch. The remaining callbacks do
 * nothing with their arguments.
 */
package app.clean;

import app.callback.CleanCallback;

import app.codec.XorDecoder;

import app.model.CleanType;

import a8.b_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import java.io.File;

import kotlin.Unit;

public final class NameFilterCallback implements CleanCallback {
    public final String extension;
    /**
     * Shared with CheckExternalFileCoroutine. Once set to true it is never reset here, which
     * suppresses the final (null, null) result.
     */
    public final Ref.BooleanRef resultHolder;
    public final Function2<String, String, Unit> onMatch;

    public NameFilterCallback(String str, Ref.BooleanRef booleanRef, Function2<? super String, ? super String, Unit> function2) {
        this.extension = str;
        this.resultHolder = booleanRef;
        this.onMatch = (Function2<String, String, Unit>) function2;
    }

    @Override
    public void onScanPath(String str, String str2) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // The match is case-sensitive: with extension ".log", "a.log" matches but "A.LOG" does
        // not. Every match calls onMatch again, so three matching files mean three calls.
        if (kotlin.text.StringsKt.endsWith(str2, this.extension, false)) {
            this.resultHolder.element = true;
            this.onMatch.invoke(str, str2);
        }
    }

    @Override
    public void onFileFound(File file, CleanType cleanType) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        b_2.f(cleanType, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onScanComplete() {
    }

    @Override
    public void onProcessFilter(long j) {
    }
}
