package app.clean;

import app.codec.XorDecoder;

import app.store.ShownTimeStore;

import a8.b_2;

import hf.l_2;
import hf.p_2;

import if_.k_2;

import ye.n_2;

// Reports the first found file whose name the key does not contain yet, once per scan state.
public final class ScanOnceAction extends k_2 implements p_2 {
    public final String lockPrefix;
    public final ScanState state;
    public final l_2<Boolean, n_2> onFound;

    public ScanOnceAction(String str, ScanState scanState, l_2<? super Boolean, n_2> visibilityCallback) {
        super(2);
        this.lockPrefix = str;
        this.state = scanState;
        this.onFound = (l_2<Boolean, n_2>) visibilityCallback;
    }

    @Override
    public Object k(Object obj, Object obj2) {
        String path = (String) obj;
        String name = (String) obj2;
        if (!(name == null || name.length() == 0)) {
            String str = this.lockPrefix;
            ScanState scanState = this.state;
            l_2<Boolean, n_2> visibilityCallback = this.onFound;
            synchronized (str) {
                if (!scanState.found && !pf.l_2.s(str, name, false, 2)) {
                    scanState.found = true;
                    if (path == null) {
                        path = "";
                    }
                    b_2.f(path, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    ScanState.lastPath = path;
                    ShownTimeStore shownTimeStore = ShownTimeStore.instance;
                    ShownTimeStore.getInstance().record(str + ';' + name);
                    visibilityCallback.invoke(Boolean.TRUE);
                }
            }
        }
        return n_2.a;
    }
}
