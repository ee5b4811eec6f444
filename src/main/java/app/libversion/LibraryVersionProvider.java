package app.libversion;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

import java.util.Set;

/**
 * Creates the user agent registry component.
 *
 */
public final class LibraryVersionProvider implements ComponentFactory {
    public static final LibraryVersionProvider INSTANCE = new LibraryVersionProvider();

    @Override
    public final Object createComponent(ComponentContainer container) {
        Set libraryDeps = container.getAll(LibraryVersionValue.class);
        // Lazily creates the shared store with double-checked locking.
        VersionStore VERSION_STORE_INSTANCE = VersionStore.instance;
        if (VERSION_STORE_INSTANCE == null) {
            synchronized (VersionStore.class) {
                VERSION_STORE_INSTANCE = VersionStore.instance;
                if (VERSION_STORE_INSTANCE == null) {
                    VERSION_STORE_INSTANCE = new VersionStore(0);
                    VersionStore.instance = VERSION_STORE_INSTANCE;
                }
            }
        }
        return new LibraryVersionRegistry(libraryDeps, VERSION_STORE_INSTANCE);
    }
}
