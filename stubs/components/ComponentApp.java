// Stand-in for FirebaseApp: the default app with its component runtime (remote config, platform info).
package components;

import android.content.Context;
import android.os.Build;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.tools.app.manager.simple.App;

import java.util.concurrent.Executors;

import app.core.AppHandle;
import app.libversion.LibraryVersionComponents;
import app.libversion.LibraryVersionProvider;
import app.libversion.LibraryVersionValue;
import app.libversion.UserAgentSource;

public final class ComponentApp extends AppHandle {

    private static ComponentApp instance;

    public final ComponentRuntime components;

    private ComponentApp(Context context) {
        super(context);
        // FirebaseApp discovers registrars from the manifest; only these fixed components exist
        // here.
        this.components = ComponentRuntime.builder(Executors.newSingleThreadExecutor())
                .addComponent(Component.of(this.applicationContext, Context.class))
                .addComponent(Component.of(new RemoteConfigComponent(), RemoteConfigComponent.class))
                .addComponent(LibraryVersionComponents.create("fire-android", String.valueOf(Build.VERSION.SDK_INT)))
                .addComponent(LibraryVersionComponents.createWithExtractor("android-target-sdk",
                        c -> String.valueOf(c.getApplicationInfo().targetSdkVersion)))
                .addComponent(Component.builder(UserAgentSource.class)
                        .add(Dependency.setOf(LibraryVersionValue.class))
                        .factory(c -> (UserAgentSource) LibraryVersionProvider.INSTANCE.create(c)).build())
                .build();
        this.components.initializeEagerComponents(true);
    }

    public static synchronized ComponentApp getInstance() {
        // Unlike FirebaseApp.getInstance(), which throws IllegalStateException before the app is
        // initialized, this creates the default app on first call from App.getInstance().
        if (instance == null) {
            instance = new ComponentApp(App.getInstance());
        }
        return instance;
    }

    public void ensureActive() {
        checkState();
    }
}
