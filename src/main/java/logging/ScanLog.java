/*
 * Offers a trace hook that takes no arguments and does nothing.
 */
package logging;

// A stripped log call.
public final class ScanLog {
    public static void trace() {
    }
}
