/*
 * Abstract AutoValue type for a library's name and version, both marked non-null. LibraryVersion
 * implements it, and component sets and the registry work with this type.
 */
package app.libversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersionValue {
    public LibraryVersionValue() {
        super();
    }

    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
