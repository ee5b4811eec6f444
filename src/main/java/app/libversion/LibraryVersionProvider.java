/*
 * Builds the user-agent registry component. It takes every LibraryVersionValue in the container's
 * set and pairs them with one process-wide VersionStore, created on first use.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Creates the user agent registry component.
 *
 */
public final class LibraryVersionProvider implements ComponentFactory {
    /**
     * Shared instance; the factory has no fields of its own.
     */
    public static final LibraryVersionProvider INSTANCE = new LibraryVersionProvider();

    public final Object createComponent(ComponentContainer container) {
        Set libraryDeps = container.setOf(LibraryVersionValue.class);
        // Lazily creates the shared store with double-checked locking.
        VersionStore VERSION_STORE_INSTANCE = VersionStore.instance;
        if (VERSION_STORE_INSTANCE == null) {
            synchronized (VersionStore.class) {
                VERSION_STORE_INSTANCE = VersionStore.instance;
                // Checking again inside the lock stops two threads that both saw null from each
                // creating and publishing a different store.
                if (VERSION_STORE_INSTANCE == null) {
                    VERSION_STORE_INSTANCE = new VersionStore(0);
                    VersionStore.instance = VERSION_STORE_INSTANCE;
                }
            }
        }
        return new LibraryVersionRegistry(libraryDeps, VERSION_STORE_INSTANCE);
    }

    @Override
    public final Object create(ComponentContainer container) {
        return createComponent(container);
    }
}
