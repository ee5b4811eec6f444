// Stand-in for the Remote Config component (RemoteConfigComponent): hands out the default config instance.
package remote;

import com.google.firebase.remoteconfig.a_2;

public final class RemoteConfigProvider {

    private final a_2 config = new a_2();

    public a_2 getConfig() {
        return this.config;
    }
}
