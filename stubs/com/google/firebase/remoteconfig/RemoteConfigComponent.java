// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (firebase-config, not
// obtainable here): keeps one FirebaseRemoteConfig per namespace for the default app.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    /** The namespace of the app's own parameters, the one FirebaseRemoteConfig.getInstance() uses. */
    public static final String DEFAULT_NAMESPACE = "firebase";

    private final Map<String, FirebaseRemoteConfig> frcNamespaceInstances = new HashMap<>();

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = frcNamespaceInstances.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig();
            frcNamespaceInstances.put(namespace, config);
        }
        return config;
    }
}
