package app.libversion;

import android.content.Context;

import app.components.Component;
import app.components.Dependency;
import app.components.ValueFactory;

public class LibraryVersionComponents {

    public static Component<?> create(String libraryName, String version) {
        LibraryVersion val = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionValue.class);
        builder.type = 1;
        builder.factory = new ValueFactory(val);
        return builder.build();
    }

    public static Component<?> createWithExtractor(String libraryName, Extractor<Context> extractor) {
        Component.Builder builder = Component.builder(LibraryVersionValue.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionFactory(libraryName, extractor);
        return builder.build();
    }

    /**
     * Extractor for app context.
     * @param <T> context
     */
    public interface Extractor<T> {
        String extract(T t);
    }
}
