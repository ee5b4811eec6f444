/*
 * Holds one shared, changeable static mode, zero unless reassigned.
 */
package options;

public final class ScanConstants {
    public static int defaultMode = 0;
}
