/*
 * Builds one object on demand, chosen by the kind code passed to the constructor, so a single
 * Function0 class can serve as the lazy provider for several dependencies. Most codes fetch the
 * PreferenceStore from the Koin root scope. Code 2 fetches the Firebase Remote Config instance,
 * code 4 creates a network-change receiver and code 9 creates a video list adapter. Nothing is
 * built or looked up until invoke runs, so the construction order of callers does not matter, but
 * the lookup paths need their framework set up first.
 */
package app.splash;

import app.adapter.VideoListAdapter;
import ads.PreferenceStore;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.teldeto.allsocial.fastsave.utils.NetworkChangeReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory implements Function0<Object> {
    /**
     * Selects the branch taken by invoke and is fixed for the object's lifetime. Any value other
     * than 2, 4 or 9, including negatives or numbers above 10, ends up in a PreferenceStore
     * lookup.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call repeats the lookup or construction, so the result is never cached here.
        switch (this.kind) {
            case 0: {
                // Requires the Koin application to be started before the first invoke.
                // Otherwise the call throws IllegalStateException at invoke time, not at
                // construction.
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // The cast is checked when the value is returned, so a root-scope definition of a
                // different type would fail here with ClassCastException.
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            // Codes 1, 3, 5, 6, 7, 8 and 10 run the same guarded Koin lookup as code 0 and return
            // the same kind of object.
            case 1: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            case 2: {
                // FirebaseApp.getInstance() throws IllegalStateException if the default Firebase
                // app has not been initialized. The component then returns the Remote Config
                // instance registered under the "firebase" namespace.
                FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).get("firebase");
                return remoteConfig;
            }
            case 3: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            case 4:
                // A fresh receiver is created on every call, and registering and unregistering it
                // is left to the caller.
                return new NetworkChangeReceiver();
            case 5: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            case 6: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            case 7: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            case 8: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            case 9:
                // A new adapter is created on every call, so two invokes give two independent
                // adapters.
                return new VideoListAdapter();
            case 10: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
            // Also catches every unlisted code. For example, kind 11 or -1 still returns the
            // PreferenceStore rather than failing.
            default: {
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceStore) application.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            }
        }
    }
}
