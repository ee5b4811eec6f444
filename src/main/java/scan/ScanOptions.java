package scan;

// Options of a media query; the scans pass none.
public final class ScanOptions {
}
