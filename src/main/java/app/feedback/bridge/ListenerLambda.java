/*
 * Two-argument callback that receives a possibly null Scanner and an int code. It either reports
 * the code to the listener as an error or starts the scanner with an EventForwarder for that
 * listener.
 */
package app.feedback.bridge;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import scan.Scanner;

import kotlin.Unit;

public final class ListenerLambda extends Lambda implements Function2 {
    public final ScanSession.Listener listener;

    @Override
    public Object invoke(Object scannerObject, Object codeObject) {
        Scanner scanner = (Scanner) scannerObject;
        int intValue = ((Number) codeObject).intValue();
        // Without a scanner the code is reported as an error.
        if (scanner == null) {
            this.listener.onError(intValue, null);
        } else {
            // Each call builds a new forwarder, and all of them share ScanSession.screenshots.
            scanner.start(new EventForwarder(this.listener));
        }
        return Unit.INSTANCE;
    }

    public ListenerLambda(ScanSession.Listener listener) {
        super(2);
        this.listener = listener;
    }
}
