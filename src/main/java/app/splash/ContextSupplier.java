/*
 * Supplies a value on demand for the activity or fragment held in source, and kind picks what to
 * build. Kind 0 returns the FirebaseAnalytics instance for a splash activity. Every other kind
 * returns a PreferenceStore made from the context of the held screen. Nothing is cached here, so
 * each invoke call builds or looks up the value again.
 */
package app.splash;

import app.download.ui.DownloadOptionsSheet;
import app.download.ui.DownloadSheet;
import app.download.ui.DownloadSheetFragment;
import app.download.ui.BatchDownloadFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BrowserFragment;
import app.ui.SearchFragment;
import app.ui.SettingsFragment;
import app.ui.StatusTabsFragment;

import ads.PreferenceStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsSecondBreak;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment;
import com.teldeto.allsocial.fastsave.model.adsModel.ApplicationConfigData;

public final class ContextSupplier implements Function0 {
    /**
     * Branch selector for invoke. Values 0 to 15 have their own case; any other value, negatives
     * included, takes the default branch, which casts source to WhatsappVideosFragment.
     */
    public final int kind;
    /**
     * Must have the runtime type that the case for kind casts to. A mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object source;

    public ContextSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActivitySplash splash = (ActivitySplash) this.source;
                ApplicationConfigData applicationConfigData = ActivitySplash.configData;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(splash);
                // Throws NullPointerException if getInstance returns null, so callers never
                // receive a null analytics object.
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                return firebaseAnalytics;
            case 1:
                int i = PlayerActivity.START_POSITION;
                return PreferenceStore.from((PlayerActivity) this.source);
            case 2:
                // Cases 2 to 8, 11 and 12 pass getContext, which is null while the fragment is not
                // attached. Cases 9, 10 and 13 onward use requireContext, which throws
                // IllegalStateException in that state instead.
                return PreferenceStore.from(((DownloadSheetFragment) this.source).getContext());
            case 3:
                return PreferenceStore.from(((DownloadSheet) this.source).getContext());
            case 4:
                return PreferenceStore.from(((DownloadOptionsSheet) this.source).getContext());
            case 5:
                return PreferenceStore.from(((BatchDownloadFragment) this.source).getContext());
            case 6:
                return PreferenceStore.from(((CompletedFragment) this.source).getContext());
            case 7:
                return PreferenceStore.from(((BrowserFragment) this.source).getContext());
            case 8:
                return PreferenceStore.from(((SearchFragment) this.source).getContext());
            case 9:
                // Kinds 9 and 10 call the PreferenceStore constructor directly rather than the
                // from factory.
                return new PreferenceStore(((HomeItemsFirstBreak) this.source).requireContext());
            case 10:
                return new PreferenceStore(((HomeItemsSecondBreak) this.source).requireContext());
            case 11:
                return PreferenceStore.from(((InProgressFragment) this.source).getContext());
            case 12:
                return PreferenceStore.from(((MainFragment) this.source).getContext());
            case 13:
                return PreferenceStore.from(((SettingsFragment) this.source).requireContext());
            case 14:
                return PreferenceStore.from(((WhatsappImagesFragment) this.source).requireContext());
            case 15:
                return PreferenceStore.from(((StatusTabsFragment) this.source).requireContext());
            default:
                return PreferenceStore.from(((WhatsappVideosFragment) this.source).requireContext());
        }
    }
}
