package app.clean;

// Last reported path, shared across scans, and a per-scan found flag.
final public class ScanState {
    public static String lastPath = "";
    // Set once a match has been reported.
    public boolean found;
}
