// Stand-in for the Remote Config component: hands out the default config instance.
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {

    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig getDefault() {
        return this.config;
    }
}
