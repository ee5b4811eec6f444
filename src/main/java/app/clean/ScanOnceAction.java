/*
 * Handles (path, name) results and acts on at most one per ScanState. Under a lock on lockPrefix,
 * the first non-empty name not contained in lockPrefix marks the state as found, stores the path
 * in the static ScanState.lastPath, records the key "lockPrefix;name" in ShownTimeStore, and calls
 * onFound with true.
 */
package app.clean;

import app.codec.XorDecoder;

import storage.ShownTimeStore;

import a8.b_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Reports the first found file whose name the key does not contain yet, once per scan state.
public final class ScanOnceAction extends Lambda implements Function2 {
    public final String lockPrefix;
    public final ScanState state;
    public final Function1<Boolean, Unit> onFound;

    public ScanOnceAction(String str, ScanState scanState, Function1<? super Boolean, Unit> visibilityCallback) {
        super(2);
        this.lockPrefix = str;
        this.state = scanState;
        this.onFound = (Function1<Boolean, Unit>) visibilityCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String path = (String) obj;
        String name = (String) obj2;
        // A null or empty name returns Unit at once without touching the state.
        if (!(name == null || name.length() == 0)) {
            String str = this.lockPrefix;
            ScanState scanState = this.state;
            Function1<Boolean, Unit> visibilityCallback = this.onFound;
            // The check-then-set of found is atomic only among callers that lock this same String
            // instance.
            synchronized (str) {
                // Uses a case-sensitive substring test. For example, with lockPrefix "a;b", the
                // name "b" is contained and is skipped, while "c" proceeds.
                if (!scanState.found && !kotlin.text.StringsKt.contains(str, name, false)) {
                    scanState.found = true;
                    // A null path is stored as an empty string, so lastPath never becomes null
                    // here.
                    if (path == null) {
                        path = "";
                    }
                    b_2.f(path, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    ScanState.lastPath = path;
                    ShownTimeStore shownTimeStore = ShownTimeStore.instance;
                    // With lockPrefix "x" and name "y", the recorded key is "x;y".
                    ShownTimeStore.getInstance().record(str + ';' + name);
                    visibilityCallback.invoke(Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
