/*
 * Component factory that builds a LibraryVersion from a fixed library name and a version extracted
 * from the container's Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Component factory, creating version holder instance.
 *
 */
public final class LibraryVersionFactory implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionComponents.Extractor<Context> extractor;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponents.Extractor<Context> extractor) {
        super();
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    public final Object createComponent(ComponentContainer container) {
        String name = this.libraryName;
        // The Context can be resolved because createWithExtractor declares it as a required
        // dependency. A null extracted version makes the LibraryVersion constructor throw.
        String version = this.extractor.extract((Context) container.get(Context.class));

        return new LibraryVersion(name, version);
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Each call runs the extractor again and returns a new instance.
        return createComponent(container);
    }
}
