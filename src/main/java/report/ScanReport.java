package report;

// A scan summary passed to ScanCallback.onRecord.
public final class ScanReport {
}
