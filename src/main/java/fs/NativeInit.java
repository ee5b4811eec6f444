/*
 * Holds one shared static status value, zero until assigned.
 */
package fs;

// State of the directory reader's set-up (read, unused, by AdvLoadTask); plain Java needs none.
public final class NativeInit {
    public static int status;
}
