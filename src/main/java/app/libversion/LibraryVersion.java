/*
 * Immutable value that names a library and its version, with null rejected for both at
 * construction. Equality accepts any LibraryVersionValue whose name and version are equal, so it
 * can match other subclasses holding the same strings.
 */
package app.libversion;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Library version.
 */
public final class LibraryVersion extends LibraryVersionValue {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        super();
        // A null name throws NullPointerException with this message before any field is set.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LibraryVersionValue)) {
            return false;
        } else {
            LibraryVersionValue that = (LibraryVersionValue) o;
            if (!this.libraryName.equals(that.getLibraryName()) || !this.version.equals(that.getVersion())) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Mixes each field hash with the multiplier 1000003 and XOR. Equal name and version always
        // give equal hashes, which keeps it consistent with equals.
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
