// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (firebase-config, not obtainable
// here): the keys a real-time update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
