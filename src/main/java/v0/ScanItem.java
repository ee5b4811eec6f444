package v0;

// An item of a cloud scan; soldedor.ScanState only holds them.
public final class ScanItem {
}
