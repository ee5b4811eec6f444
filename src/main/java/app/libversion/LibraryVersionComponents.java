/*
 * Builds dependency-injection components that each add one LibraryVersionValue to the set of such
 * values. create captures a fixed name and version. createWithExtractor declares a required
 * Context dependency and computes the version from that Context when the component is created.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {

    public static Component<?> create(String libraryName, String version) {
        LibraryVersion val = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionValue.class);
        // Every request for this component gets the same captured instance.
        builder.factory(container -> val);
        return builder.build();
    }

    public static Component<?> createWithExtractor(String libraryName, Extractor<Context> extractor) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionValue.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionFactory(libraryName, extractor));
        return builder.build();
    }

    /**
     * Extractor for app context.
     * @param <T> context
     */
    public interface Extractor<T> {
        /**
         * The returned version goes into LibraryVersion, which throws on null.
         */
        String extract(T t);
    }
}
