package app.clean;

import android.os.Environment;

import androidx.biometric.w_2;

import app.codec.XorDecoder;

import a8.b_2;

import app.coroutines.context.d_2;

import hf.p_2;

import if_.o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import qf.f0_2;

import ye.n_2;

// Coroutine body of ScanManager.checkExternalFileOnly.
@df.e_2(c = "com.tools.app.manager.simple.scan.ScanManager$checkExternalFileOnly$1", f = "ScanManager.kt", l = {}, m = "invokeSuspend")
public final class CheckExternalFileCoroutine extends df.h_2 implements p_2 {
    public final NameFilterCallback callback;
    public final p_2<String, String, n_2> onResult;
    public final o_2 options;
    public final CleanManager manager;

    public CheckExternalFileCoroutine(CleanManager cleanManager, NameFilterCallback nameFilterCallback, o_2 booleanRef,
                                      p_2<? super String, ? super String, n_2> function2, d_2<? super CheckExternalFileCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.manager = cleanManager;
        this.callback = nameFilterCallback;
        this.options = booleanRef;
        this.onResult = (p_2<String, String, n_2>) function2;
    }

    @Override
    public final d_2<n_2> a(Object obj, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new CheckExternalFileCoroutine(this.manager, this.callback, this.options, this.onResult, (d_2) continuation);
    }

    @Override
    public Object k(Object obj, Object obj2) {
        f0_2 scope = (f0_2) obj;
        d_2 continuation = (d_2) obj2;
        CheckExternalFileCoroutine coroutine = new CheckExternalFileCoroutine(this.manager, this.callback, this.options, this.onResult, continuation);
        n_2 unit = n_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        w_2.h(obj);
        AppFileScanner scanner = this.manager.scanner;
        NameFilterCallback callback = this.callback;
        Objects.requireNonNull(scanner);
        b_2.f(callback, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        File[] files = Environment.getExternalStorageDirectory().listFiles();
        boolean emptyRoot = files == null || files.length == 0;
        if (!emptyRoot) {
            b_2.e(files, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int length = files.length;
            int i = 0;
            File candidate;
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
                if (pf.h_2.g(candidatePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), true)) {
                    break;
                }
            }
            File rootDir = candidate;
            ArrayList<File> toScan = (ArrayList) scanner.listFilesRecursive(rootDir);
            if (!toScan.isEmpty()) {
                for (File file : toScan) {
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        b_2.e(absolutePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        String name = file.getName();
                        b_2.e(name, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        callback.onFileFound(absolutePath, name);
                    }
                }
            }
        }
        if (!this.options.c) {
            this.onResult.k(null, null);
        }
        return n_2.a;
    }
}
