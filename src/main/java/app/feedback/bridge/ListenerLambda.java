package app.feedback.bridge;

import hf.p_2;

import if_.k_2;

import scan.Scanner;

import ye.n_2;

public final class ListenerLambda extends k_2 implements p_2 {
    public final ScanSession.Listener listener;

    @Override
    public Object k(Object scannerObject, Object codeObject) {
        Scanner scanner = (Scanner) scannerObject;
        int intValue = ((Number) codeObject).intValue();
        // Without a scanner the code is reported as an error.
        if (scanner == null) {
            this.listener.onError(intValue, null);
        } else {
            scanner.start(new EventForwarder(this.listener));
        }
        return n_2.a;
    }

    public ListenerLambda(ScanSession.Listener listener) {
        super(2);
        this.listener = listener;
    }
}
