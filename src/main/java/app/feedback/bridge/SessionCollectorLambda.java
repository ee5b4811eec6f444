/*
 * Grouped counterpart of ListenerLambda. With a null Scanner it passes the int code to the sink's
 * onFailed; otherwise it starts a grouped scan with a fresh SessionCollector and the argument 14.
 */
package app.feedback.bridge;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import scan.Scanner;

import kotlin.Unit;

public final class SessionCollectorLambda extends Lambda implements Function2 {
    public final ScanSession.GroupListener sink;

    @Override
    public Object invoke(Object scannerObject, Object codeObject) {
        Scanner scanner = (Scanner) scannerObject;
        // The code is used only when no scanner is given.
        int intValue = ((Number) codeObject).intValue();
        if (scanner == null) {
            this.sink.onFailed(intValue);
        } else {
            scanner.startGrouped(new SessionCollector(this.sink), 14);
        }
        return Unit.INSTANCE;
    }

    public SessionCollectorLambda(ScanSession.GroupListener sink) {
        super(2);
        this.sink = sink;
    }
}
