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

import java.io.File;

/**
 * Lazy provider whose mode selects the result. Modes 0 and 1 return a DownloadViewModel for a
 * WhatsappVideosFragment or DownloadsHostFragment receiver, and any other mode returns a
 * data-store file. The receiver and source types must match the mode, or the casts throw
 * ClassCastException.
 */
public final class ViewModelOrDataStoreProvider extends Lambda implements Function0 {
    public final int mode;
    public final Object receiver;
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
                // The owner is fetched on every call, so it reflects whatever the producer returns
                // at that moment.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((OwnerProducer) this.source).invoke();
                ViewModelStore viewModelStore = owner.getViewModelStore();
                Fragment fragment = (WhatsappVideosFragment) this.receiver;
                // Only d.m_2 owners are asked for creation extras. Any other owner goes straight
                // to the fragment fallback.
                boolean isActivityOwner = owner instanceof d.m_2;
                CreationExtras extras = null;
                d.m_2 activityOwner;
                if (isActivityOwner) {
                    activityOwner = (d.m_2) owner;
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
                // The view model is created in the fragment's scope, while the store comes from
                // the owner.
                Ya.a_2 scope = Ca.j.t(fragment);
                return com.google.android.play.core.appupdate.b_2.B(Reflection.a(DownloadViewModel.class), viewModelStore, extras, null,
                        scope, null);
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((OwnerProducer) this.source).invoke();
                ViewModelStore viewModelStore = owner.getViewModelStore();
                // Same steps as mode 0; only the receiver's fragment type differs.
                Fragment fragment = (DownloadsHostFragment) this.receiver;
                boolean isActivityOwner = owner instanceof d.m_2;
                CreationExtras extras = null;
                d.m_2 activityOwner;
                if (isActivityOwner) {
                    activityOwner = (d.m_2) owner;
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
                Ya.a_2 scope = Ca.j.t(fragment);
                return com.google.android.play.core.appupdate.b_2.B(Reflection.a(DownloadViewModel.class), viewModelStore, extras, null,
                        scope, null);
            }
            default: {
                // A null context fails here with a named-value error instead of failing later.
                Context context = (Context) this.receiver;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((b0.b_2) this.source).a_3;
                Intrinsics.checkNotNullParameter(name, "name");
                String fileName = Intrinsics.i(".preferences_pb", name);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The file always resolves against the application context's files directory, so
                // its location does not depend on which context was passed in.
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.i(fileName, "datastore/"));
            }
        }
    }
}
