/*
 * Keeps scan items both as an ordered list and in a map keyed by string.
 */
package soldedor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ScanState {
  public List<ScanItem> items = new ArrayList<>();
  public HashMap<String, ScanItem> itemsByKey = new HashMap<>();
}
