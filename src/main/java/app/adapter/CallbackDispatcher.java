/*
 * Packs several unrelated callbacks into one Function1, choosing the behavior by switchId and
 * reading its three Object slots by position, as the switchId doc lists. Cases 0 and 1 react to a
 * boolean result by deleting a file and restoring a row's download button. Case 2 reacts to a list
 * of video URLs by starting a background task, or by showing a failure when the list is empty. The
 * other cases read a bundled JSON list inside invoke, store it in a shared Ref.ObjectRef, and pass
 * it on through ExecutorUtils.uiThread. Every Throwable leaving invoke is rethrown unchanged,
 * including checked ones.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.instagram.DownloadViewModel;
import app.instagram.SettingsUpdater;
import app.ui.BrowserFragment;
import app.ui.ResolveVideoUrlsTask;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBio;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioSubCategory;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions;
import com.teldeto.allsocial.fastsave.model.ModelBio;
import com.teldeto.allsocial.fastsave.model.ModelCaption;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher implements kotlin.jvm.functions.Function1 {

    /**
     * 0: File, CardItemHolder, MultiTypeAdapter. 1: File, OwnedBindingHolder, MultiTypeAdapter. 2:
     * BrowserFragment, two Strings. 3 and 4: Ref.ObjectRef, DownloadViewModel, an activity. Any other
     * value: the captions case.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments map in order to first, second and third, with the switch value last. Callers must
     * fill the slots in the order the switchId table gives for that case.
     */
    public CallbackDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.switchId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Each case casts obj and the slots to the types its switchId expects. A mismatch
            // throws ClassCastException, which the outer catch passes on unchanged.
            switch (this.switchId) {
                case 0:
                    // obj is unboxed, so a null argument throws NullPointerException. False skips
                    // every step and only returns Unit.
                    if (((Boolean) obj).booleanValue()) {
                        File file = (File) this.first;
                        // The exists check lets a file that is already gone still reset the row.
                        // The result of delete is not read, so the row is reset whether or not
                        // deletion succeeded.
                        if (file.exists()) {
                            file.delete();
                        }
                        // The row switches from the file-action buttons back to the download
                        // button, and then the whole adapter is refreshed rather than one item.
                        CardItemHolder holder = (CardItemHolder) this.second;

                        ((LinearLayout) holder.binding.fileActionsLayout).setVisibility(View.GONE);
                        ((AppCompatImageView) holder.binding.downloadButton).setVisibility(View.VISIBLE);
                        ((MultiTypeAdapter) this.third).notifyDataSetChanged();
                    }
                    return kotlin.Unit.INSTANCE;

                case 1:
                    // Same steps as case 0; only the holder type whose binding is updated differs.
                    if (((Boolean) obj).booleanValue()) {
                        File file2 = (File) this.first;
                        if (file2.exists()) {
                            file2.delete();
                        }
                        OwnedBindingHolder holder2 = (OwnedBindingHolder) this.second;

                        ((LinearLayout) holder2.binding.fileActionsLayout).setVisibility(View.GONE);
                        ((AppCompatImageView) holder2.binding.downloadButton).setVisibility(View.VISIBLE);
                        ((MultiTypeAdapter) this.third).notifyDataSetChanged();
                    }
                    return kotlin.Unit.INSTANCE;

                case 2:
                    ArrayList videoUrls = (ArrayList) obj;
                    // A null list is rejected here, before either branch runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoUrls, "p1");
                    if (!videoUrls.isEmpty()) {
                        // The task is tied to the fragment's lifecycle scope, so it is cancelled
                        // with that scope, and it runs on the IO dispatcher. ResolveVideoUrlsTask
                        // receives the second slot before the third.
                        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((BrowserFragment) this.first);
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        String str = (String) this.third;
                        BrowserFragment fragment = (BrowserFragment) this.first;
                        String str2 = (String) this.second;
                        coroutines.CoroutineLaunch.launch(scope, defaultDispatcher, new ResolveVideoUrlsTask(fragment, videoUrls, str2, str, null), 2);
                    } else {
                        // An empty list counts as failure, so nothing is launched and the fragment
                        // leaves its loading state.
                        BrowserFragment fragment2 = (BrowserFragment) this.first;
                        // getClass only throws NullPointerException when first is null; its result
                        // is unused.
                        fragment2.getClass();

                        // lastRequest is static, so clearing it affects every BrowserFragment.
                        BrowserFragment.lastRequest = "";
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached, so this branch needs an attached fragment.
                        FragmentActivity requireActivity = fragment2.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

                        String faildToLoad = fragment2.getString(R.string.faild_to_load);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(faildToLoad, "getString(...)");

                        Toast.makeText(requireActivity, faildToLoad, Toast.LENGTH_SHORT).show();
                        fragment2.setProgressVisible(false);
                        fragment2.loadingTimer.cancel();

                    }
                    return kotlin.Unit.INSTANCE;

                case 3: {
                    // Cases 3 and 4 and the default share one shape: read a bundled JSON asset,
                    // parse it to a list, store it in first's element, then pass a SettingsUpdater with
                    // mode 0, 1 or 2 to ExecutorUtils.uiThread.
                    async.AsyncContext asyncContext = (async.AsyncContext) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "p1");

                    DownloadViewModel downloadViewModel = (DownloadViewModel) this.second;
                    // getClass only checks that repository is non-null, throwing
                    // NullPointerException otherwise. The asset itself is read through the
                    // activity, not the repository.
                    downloadViewModel.repository.getClass();
                    ActivityBio activityBio = (ActivityBio) this.third;
                    // AssetManager.open throws IOException if the asset is missing, and rethrow
                    // carries it out of invoke unchanged.
                    InputStream open = activityBio.getAssets().open("bios_catagery.json");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    Reader inputStreamReader = new InputStreamReader(open, charset);
                    // The asset is decoded as UTF-8 through an 8192-character buffer, and readText
                    // pulls the whole asset into one String.
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String readText;
                    // The reader is passed to closeFinally on both paths, with the error before it
                    // propagates or with null after a successful read.
                    try {
                        readText = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, e);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                    // The anonymous TypeToken keeps the List<ModelBio> element type at runtime, so
                    // Gson builds ModelBio objects. Malformed JSON makes Gson throw, and a null
                    // result fails the check on the next line before anything is stored.
                    Object b = new com.google.gson.Gson().fromJson(readText, new TypeToken<List<ModelBio>>() {}.getType());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "fromJson(...)");

                    // The list is stored before the updater is created, so the updater can read it
                    // from the same Ref.ObjectRef.
                    List hostWrapper = (List) b;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.first).element = hostWrapper;

                    // Mode 0 is passed only by this case; case 4 passes 1 and the default passes
                    // 2. The updater gets the same Ref.ObjectRef object that was just filled.
                    utils.ExecutorUtils.uiThread(asyncContext, new SettingsUpdater(downloadViewModel, (kotlin.jvm.internal.Ref.ObjectRef) this.first, 0));
                    return kotlin.Unit.INSTANCE;
                }

                case 4: {
                    // Same sequence as case 3, but the activity slot is ActivityBioSubCategory,
                    // the asset is bios_data.json and the updater mode is 1.
                    async.AsyncContext asyncContext2 = (async.AsyncContext) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext2, "p1");

                    DownloadViewModel downloadViewModel2 = (DownloadViewModel) this.second;
                    downloadViewModel2.repository.getClass();
                    ActivityBioSubCategory activityBioSubCategory = (ActivityBioSubCategory) this.third;
                    InputStream open2 = activityBioSubCategory.getAssets().open("bios_data.json");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open2, "open(...)");
                    Charset charset2 = kotlin.text.Charsets.UTF_8;
                    Reader inputStreamReader2 = new InputStreamReader(open2, charset2);
                    BufferedReader bufferedReader2 = new BufferedReader(inputStreamReader2, 8192);
                    String readText2;
                    try {
                        readText2 = kotlin.io.TextStreamsKt.readText(bufferedReader2);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(bufferedReader2, e);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(bufferedReader2, null);
                    Object b2 = new com.google.gson.Gson().fromJson(readText2, new TypeToken<List<ModelBio>>() {}.getType());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b2, "fromJson(...)");
                    List parseWrapper = (List) b2;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.first).element = parseWrapper;
                    utils.ExecutorUtils.uiThread(asyncContext2, new SettingsUpdater(downloadViewModel2, (kotlin.jvm.internal.Ref.ObjectRef) this.first, 1));
                    return kotlin.Unit.INSTANCE;
                }

                // Any switchId other than 0 to 4 lands here.
                default: {
                    async.AsyncContext asyncContext3 = (async.AsyncContext) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext3, "p1");

                    DownloadViewModel downloadViewModel3 = (DownloadViewModel) this.second;

                    downloadViewModel3.repository.getClass();
                    ActivityCaptions activityCaptions = (ActivityCaptions) this.third;
                    InputStream open3 = activityCaptions.getAssets().open("main-cat.json");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open3, "open(...)");
                    Charset charset3 = kotlin.text.Charsets.UTF_8;
                    Reader inputStreamReader3 = new InputStreamReader(open3, charset3);
                    BufferedReader bufferedReader3 = new BufferedReader(inputStreamReader3, 8192);
                    String readText3;
                    try {
                        readText3 = kotlin.io.TextStreamsKt.readText(bufferedReader3);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(bufferedReader3, e);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(bufferedReader3, null);
                    // Parsed as ModelCaption, unlike the two bio cases, so the element type stored
                    // in the ref depends on the case.
                    Object b3 = new com.google.gson.Gson().fromJson(readText3, new TypeToken<List<ModelCaption>>() {}.getType());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b3, "fromJson(...)");

                    List wrapHost = (List) b3;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.first).element = wrapHost;
                    utils.ExecutorUtils.uiThread(asyncContext3, new SettingsUpdater(downloadViewModel3, (kotlin.jvm.internal.Ref.ObjectRef) this.first, 2));
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw in front of it lets the compiler treat this as
            // the end of invoke.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from asset reading) through invoke unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, with no
        // wrapping.
        throw (T) thrown;
    }
}
