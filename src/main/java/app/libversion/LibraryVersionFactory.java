package app.libversion;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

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

    @Override
    public final Object createComponent(ComponentContainer container) {
        String name = this.libraryName;
        String version = this.extractor.extract((Context) container.get(Context.class));

        return new LibraryVersion(name, version);
    }
}
