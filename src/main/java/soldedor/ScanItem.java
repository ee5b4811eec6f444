package soldedor;

// An item of a cloud scan; ScanState only holds them.
public final class ScanItem {
}
