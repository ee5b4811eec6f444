package app.feedback.bridge;

import hf.p_2;

import if_.k_2;

import scan.Scanner;

import ye.n_2;

public final class SessionCollectorLambda extends k_2 implements p_2 {
    public final ScanSession.GroupListener sink;

    @Override
    public Object k(Object scannerObject, Object codeObject) {
        Scanner scanner = (Scanner) scannerObject;
        int intValue = ((Number) codeObject).intValue();
        if (scanner == null) {
            this.sink.onFailed(intValue);
        } else {
            scanner.startGrouped(new SessionCollector(this.sink), 14);
        }
        return n_2.a;
    }

    public SessionCollectorLambda(ScanSession.GroupListener sink) {
        super(2);
        this.sink = sink;
    }
}
