// Stand-in for firebase-common's GlobalLibraryVersionRegistrar: versions registered outside the components.
package app.libversion;

import java.util.HashSet;
import java.util.Set;

/**
 * Lacks GlobalLibraryVersionRegistrar's getInstance and registerVersion methods.
 */
public final class VersionStore {

    public static volatile VersionStore instance;

    public final Set<LibraryVersionValue> versions = new HashSet<>();

    public VersionStore(int unused) {
    }

}
