/*
 * Finds one top-level directory in external storage, walks every file under it, reports each path
 * to a ScanResultCallback, and classifies each file by testing pattern lists in a fixed order.
 * Files that get a type other than NONE are reported a second time with that type. After the walk
 * it runs the manager's memory cleaner with the same callback. If notifyOnEnd is set, it then
 * launches ScanFinishCoroutine on the main dispatcher so that onFinished hears the scan has ended.
 * create and invoke both build a fresh copy holding the same captured values and store the
 * coroutine scope that the final launch needs. invokeSuspend never suspends and runs straight from
 * top to bottom.
 */
package app.clean;

import android.os.Environment;

import kotlin.ResultKt;

import app.callback.CleanCallback;

import app.codec.XorDecoder;

import app.model.CleanType;

import app.notify.LocaleConverter;

import a8.b_2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.Unit;

// Coroutine body of ScanManager.beginScan.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.scan.ScanManager$beginScan$1", f = "ScanManager.kt", l = {}, m = "invokeSuspend")
public final class BeginScanCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Gets every scanned path and every classified file, and is also handed to killAndMeasure once
    // the walk is done.
    public final ScanResultCallback callback;
    // When true, a completion coroutine is launched after the walk and the memory cleaner have
    // finished.
    public final boolean notifyOnEnd;
    // Holds the CoroutineScope given to create or invoke. invokeSuspend casts it back and uses it
    // as the scope for launching ScanFinishCoroutine, so it must be set before the body runs.
    public Object scope;
    // Reached only through ScanFinishCoroutine, and only when notifyOnEnd is true.
    public final CleanCallback onFinished;
    // Supplies both the file scanner used for the walk and the memory cleaner run afterwards.
    public final CleanManager manager;

    public BeginScanCoroutine(CleanManager cleanManager, ScanResultCallback scanResultCallback, boolean z,
                              CleanCallback cleanCallback, Continuation<? super BeginScanCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation) continuation);
        this.manager = cleanManager;
        this.callback = scanResultCallback;
        this.notifyOnEnd = z;
        this.onFinished = cleanCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value into a new instance bound to the given continuation, and
        // keeps the scope argument so the final launch can use it.
        BeginScanCoroutine coroutine = new BeginScanCoroutine(this.manager, this.callback, this.notifyOnEnd, this.onFinished, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance and runs its body at once on the calling thread. Because the
        // body never suspends, the result is always Unit.
        BeginScanCoroutine coroutine = new BeginScanCoroutine(this.manager, this.callback, this.notifyOnEnd, this.onFinished, continuation);
        coroutine.scope = scope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppFileScanner scanner = this.manager.scanner;
        ScanResultCallback callback = this.callback;
        Objects.requireNonNull(scanner);
        b_2.f(callback, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        // listFiles returns null when the directory cannot be listed. Both null and an empty array
        // skip the walk, but the memory cleaner and the finish notice below still run.
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        boolean emptyRoot = files == null || files.length == 0;
        if (!emptyRoot) {
            b_2.e(files, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int length = files.length;
            int i = 0;
            File candidate;
            // Linear search: candidate becomes the first directory whose absolute path ends with
            // the given suffix, ignoring case. Plain files are skipped. For entries [file,
            // non-matching dir, matching dir] it stops at the third. If nothing matches, i reaches
            // length and candidate is null.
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
            // The scanner receives null when no directory matched. Its result is cast to
            // ArrayList, so returning any other list type would throw ClassCastException here.
            ArrayList<File> toScan = (ArrayList) scanner.listFilesRecursive(rootDir);
            if (!toScan.isEmpty()) {
                for (File file : toScan) {
                    // Null entries are skipped entirely: they get no path report and no
                    // classification.
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        b_2.e(absolutePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        String name = file.getName();
                        b_2.e(name, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        // Each non-null file is reported as a path first, before classification,
                        // even if it ends up as NONE.
                        callback.onScanPath(absolutePath, name);

                        // Kept for the parent and grandparent name check that runs last in
                        // classification.
                        File parentFile = file.getParentFile();
                        String absolutePath2 = file.getAbsolutePath();
                        b_2.e(absolutePath2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        Locale locale = Locale.getDefault();
                        // matchPath is the single string every pattern is tested against. It is
                        // derived from the absolute path using the default locale.
                        String matchPath = LocaleConverter.convert(new byte[]{}, new byte[]{}, locale, absolutePath2, locale);
                        b_2.e(matchPath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

                        // The first pattern list that matches decides the type.
                        CleanType cleanType = CleanType.NONE;
                        // Lists are checked in this order: prefixes (APP), ignoredPrefixes
                        // (IGNORED), systemPrefixes (SYSTEM), tempPrefixes (TEMP), and then the
                        // directory check (OTHER_PACKAGE). For example, a path matching both an
                        // ignored pattern and a temp pattern becomes IGNORED, because break
                        // classify skips all later lists.
                        classify:
                        {
                            Iterator<String> it = scanner.prefixes.iterator();
                            while (it.hasNext()) {
                                String next4 = it.next();
                                Locale locale5 = Locale.getDefault();
                                String regex4 = LocaleConverter.convert(new byte[]{}, new byte[]{}, locale5, next4, locale5);
                                b_2.e(regex4, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                // Every pattern is converted and compiled again for each file, so
                                // the cost grows with files times patterns. matches() requires the
                                // whole matchPath to match; a substring match is not enough.
                                Pattern compile4 = Pattern.compile(regex4);
                                b_2.e(compile4, "compile(pattern)");
                                if (compile4.matcher(matchPath).matches()) {
                                    cleanType = CleanType.APP;
                                    break classify;
                                }
                            }
                            Iterator<String> it2 = scanner.ignoredPrefixes.iterator();
                            while (it2.hasNext()) {
                                String next3 = it2.next();
                                Locale locale4 = Locale.getDefault();
                                String regex3 = LocaleConverter.convert(new byte[]{}, new byte[]{}, locale4, next3, locale4);
                                b_2.e(regex3, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                Pattern compile3 = Pattern.compile(regex3);
                                b_2.e(compile3, "compile(pattern)");
                                if (compile3.matcher(matchPath).matches()) {
                                    cleanType = CleanType.IGNORED;
                                    break classify;
                                }
                            }
                            Iterator<String> it3 = scanner.systemPrefixes.iterator();
                            while (it3.hasNext()) {
                                String next2 = it3.next();
                                Locale locale3 = Locale.getDefault();
                                String regex2 = LocaleConverter.convert(new byte[]{}, new byte[]{}, locale3, next2, locale3);
                                b_2.e(regex2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                Pattern compile2 = Pattern.compile(regex2);
                                b_2.e(compile2, "compile(pattern)");
                                if (compile2.matcher(matchPath).matches()) {
                                    cleanType = CleanType.SYSTEM;
                                    break classify;
                                }
                            }
                            Iterator<String> it4 = scanner.tempPrefixes.iterator();
                            while (it4.hasNext()) {
                                String next = it4.next();
                                Locale locale2 = Locale.getDefault();
                                String regex = LocaleConverter.convert(new byte[]{}, new byte[]{}, locale2, next, locale2);
                                b_2.e(regex, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                Pattern compile = Pattern.compile(regex);
                                b_2.e(compile, "compile(pattern)");
                                if (compile.matcher(matchPath).matches()) {
                                    cleanType = CleanType.TEMP;
                                    break classify;
                                }
                            }
                            // OTHER_PACKAGE needs three things: the parent and grandparent carry
                            // specific names, the file name is not in otherPackages, and the file
                            // name differs from one given name. Since this check comes last, a
                            // match in any pattern list always takes precedence over it.
                            if (parentFile != null && parentFile.getParentFile() != null && b_2.a(parentFile.getName(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                File parentFile2 = parentFile.getParentFile();
                                if (b_2.a(parentFile2 == null ? null : parentFile2.getName(), XorDecoder.xorDecode(new byte[]{}, new byte[]{})) && !scanner.otherPackages.contains(file.getName()) && !b_2.a(file.getName(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    cleanType = CleanType.OTHER_PACKAGE;
                                }
                            }
                        }

                        // Files left as NONE get no onFileFound call; they were only reported as
                        // paths.
                        if (cleanType != CleanType.NONE) {
                            file.length();
                            callback.onFileFound(file, cleanType);
                        }
                    }
                }
            }
        }

        // Runs after the walk whether or not any file was found or the root could be listed, with
        // the same forwarding callback.
        this.manager.memoryCleaner.killAndMeasure(this.callback);

        if (this.notifyOnEnd) {
            CoroutineDispatcher context2 = Dispatchers.getDefault();
            // Launches on the main dispatcher inside the stored scope and does not wait for it, so
            // this body returns Unit while onScanComplete may still be pending.
            kotlinx.coroutines.BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanFinishCoroutine(this.onFinished, null));
        }
        return Unit.INSTANCE;
    }
}
