/*
 * Lazily supplies either a DownloadViewModel resolved through Koin or the file that backs a
 * preferences data store, chosen by the mode fixed at construction. For the view-model modes, each
 * invoke asks the ProviderLambda in source for the ViewModelStoreOwner and takes creation extras
 * from that owner or the receiver fragment. It then resolves the view model against the owner's
 * store with the fragment's Koin scope. Mode 1 casts its receiver to DownloadsTabFragment.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment;

import app.instagram.DownloadViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import java.io.File;

/**
 * Lazy provider whose mode selects the result. Modes 0 and 1 return a DownloadViewModel for a
 * WhatsappVideosFragment or DownloadsHostFragment receiver, and any other mode returns a
 * data-store file (source: the data store's name; nothing here builds that mode). The receiver and source types must match the mode, or the casts throw
 * ClassCastException.
 */
public final class ViewModelOrDataStoreProvider extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 build the view model, and any other value builds the
     * file.
     */
    public final int mode;
    /**
     * A fragment for modes 0 and 1, a Context for the file mode.
     */
    public final Object receiver;
    /**
     * A ProviderLambda yielding the ViewModelStoreOwner for modes 0 and 1; otherwise the data
     * store's name as a String.
     */
    public final Object source;

    public ViewModelOrDataStoreProvider(int i, Object obj, Object obj2) {
        super(0);
        this.mode = i;
        this.receiver = obj;
        this.source = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The owner is fetched on every invoke rather than cached, so each call uses
                // whatever the provider currently returns.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore = owner.getViewModelStore();
                Fragment fragment = (WhatsappVideosFragment) this.receiver;
                // Only androidx.activity.ComponentActivity owners are asked for creation extras. Any other owner goes straight
                // to the fragment fallback.
                boolean isActivityOwner = owner instanceof androidx.activity.ComponentActivity;
                CreationExtras extras = null;
                androidx.activity.ComponentActivity activityOwner;
                if (isActivityOwner) {
                    activityOwner = (androidx.activity.ComponentActivity) owner;
                } else {
                    activityOwner = null;
                }
                if (activityOwner != null) {
                    extras = activityOwner.getDefaultViewModelCreationExtras();
                }
                // Fall back to the fragment's own extras when the owner provides none.
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope comes from the fragment even when the store belongs to an activity, so
                // dependencies are looked up in the fragment's Koin scope.
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore, null, extras, null,
                        scope, null);
            }
            case 1: {
                // The same steps as mode 0, differing only in the fragment type the receiver is
                // cast to.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore = owner.getViewModelStore();
                Fragment fragment = (DownloadsTabFragment) this.receiver;
                boolean isActivityOwner = owner instanceof androidx.activity.ComponentActivity;
                CreationExtras extras = null;
                androidx.activity.ComponentActivity activityOwner;
                if (isActivityOwner) {
                    activityOwner = (androidx.activity.ComponentActivity) owner;
                } else {
                    activityOwner = null;
                }
                if (activityOwner != null) {
                    extras = activityOwner.getDefaultViewModelCreationExtras();
                }
                // Fall back to the fragment's own extras when the owner provides none.
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore, null, extras, null,
                        scope, null);
            }
            default: {
                Context context = (Context) this.receiver;
                // These Kotlin checks throw NullPointerException for a null context or name
                // instead of building a path from them.
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = (String) this.source;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: name "settings" gives "settings.preferences_pb", placed at
                // datastore/settings.preferences_pb under the files directory.
                String fileName = name.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // Uses the application context's files directory, so the path is the same
                // whichever Context was passed in.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
        }
    }
}
