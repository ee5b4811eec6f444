/*
 * Builds a user-agent string of space-separated name/version pairs. Component versions are joined
 * once in the constructor. Each getUserAgent call then appends the pairs currently in the shared
 * store, copied under the store's lock.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Registry for all library version.
 *
 */
public class LibraryVersionRegistry implements UserAgentSource {

    public final String versionString;
    public final VersionStore store;

    public LibraryVersionRegistry(Set<LibraryVersionValue> libraryVersions, VersionStore store) {
        super();
        this.versionString = joinVersions(libraryVersions);
        this.store = store;
    }

    /**
     * Example: values ("a","1") and ("b","2") join to "a/1 b/2", and an empty set gives an empty
     * string. A space is added only when another element follows, so the result has no trailing
     * space.
     */
    public static String joinVersions(Set<LibraryVersionValue> libraryVersionValues) {
        StringBuilder sb = new StringBuilder();

        for (Iterator i = libraryVersionValues.iterator(); i.hasNext(); ) {
            LibraryVersionValue version = (LibraryVersionValue) i.next();
            sb.append(version.getLibraryName());
            sb.append('/');
            sb.append(version.getVersion());
            if (i.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    // Versions registered in the store are appended after the component versions.
    @Override
    public String getUserAgent() {
        VersionStore store = this.store;
        Set regVersions;
        synchronized (store.versions) {
            // Copying under the store's lock gives a snapshot, so later iteration does not run
            // against other threads changing the set.
            regVersions = Collections.unmodifiableSet(new LinkedHashSet<>(store.versions));
        }
        // With no stored versions the cached string is returned as is, without the separating
        // space.
        if (regVersions.isEmpty()) {
            return this.versionString;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(this.versionString);
            sb.append(' ');
            VersionStore currentStore = this.store;
            Set currentVersions;
            synchronized (currentStore.versions) {
                currentVersions = Collections.unmodifiableSet(new LinkedHashSet<>(currentStore.versions));
            }
            sb.append(joinVersions(currentVersions));
            return sb.toString();
        }
    }

}
