/*
 * Walks the same selected top-level external-storage directory as the full scan, but only feeds
 * each file's path and name to a NameFilterCallback, with no classification, memory cleaning or
 * finish notice. The callback and the options flag share state: the shown callback sets the flag
 * on a name match. After the walk, onResult receives two nulls only if the flag is still false.
 * Like the other coroutine bodies here, it never suspends.
 */
package app.clean;

import android.os.Environment;

import kotlin.ResultKt;

import app.codec.XorDecoder;

import a8.b_2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

// Coroutine body of ScanManager.checkExternalFileOnly.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.scan.ScanManager$checkExternalFileOnly$1", f = "ScanManager.kt", l = {}, m = "invokeSuspend")
public final class CheckExternalFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Receives every non-null scanned file. It is expected to share the options flag so that the
    // result check below sees its matches.
    public final NameFilterCallback callback;
    public final Function2<String, String, Unit> onResult;
    // Read only once, after the walk. True means some earlier step, such as the callback, has
    // already reported a result.
    public final Ref.BooleanRef options;
    public final CleanManager manager;

    public CheckExternalFileCoroutine(CleanManager cleanManager, NameFilterCallback nameFilterCallback, Ref.BooleanRef booleanRef,
                                      Function2<? super String, ? super String, Unit> function2, Continuation<? super CheckExternalFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = cleanManager;
        this.callback = nameFilterCallback;
        this.options = booleanRef;
        this.onResult = (Function2<String, String, Unit>) function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Does not keep the scope argument, because this body never launches anything.
        return (Continuation<Unit>) (Continuation) new CheckExternalFileCoroutine(this.manager, this.callback, this.options, this.onResult, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance and runs the body at once; the result is always Unit.
        CheckExternalFileCoroutine coroutine = new CheckExternalFileCoroutine(this.manager, this.callback, this.options, this.onResult, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AppFileScanner scanner = this.manager.scanner;
        NameFilterCallback callback = this.callback;
        Objects.requireNonNull(scanner);
        b_2.f(callback, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        // When the root cannot be listed or is empty, the walk is skipped and control goes
        // straight to the flag check. So onResult(null, null) still fires unless the flag was
        // already true.
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        boolean emptyRoot = files == null || files.length == 0;
        if (!emptyRoot) {
            b_2.e(files, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int length = files.length;
            int i = 0;
            File candidate;
            // Same search as the full scan: the first directory whose absolute path ends with the
            // given suffix, ignoring case, or null if none does.
            while (true) {
                if (i >= length) {
                    candidate = null;
                    break;
                }
                candidate = files[i];
                i++;
                if (!candidate.isDirectory()) {
                    continue;
                }
                String candidatePath = candidate.getAbsolutePath();
                b_2.e(candidatePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (kotlin.text.StringsKt.endsWith(candidatePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), true)) {
                    break;
                }
            }
            File rootDir = candidate;
            // The cast requires the scanner to return an ArrayList. A null rootDir is passed
            // through unchanged.
            ArrayList<File> toScan = (ArrayList) scanner.listFilesRecursive(rootDir);
            if (!toScan.isEmpty()) {
                for (File file : toScan) {
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        b_2.e(absolutePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        String name = file.getName();
                        b_2.e(name, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        // The callback may call onResult itself for each match during the walk, so
                        // onResult can run several times here and then be skipped at the end.
                        callback.onScanPath(absolutePath, name);
                    }
                }
            }
        }
        // Example: no file name matched, so element is still false, and onResult is called exactly
        // once, with (null, null).
        if (!this.options.element) {
            this.onResult.invoke(null, null);
        }
        return Unit.INSTANCE;
    }
}
