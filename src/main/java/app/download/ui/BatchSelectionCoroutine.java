/*
 * Rebuilds the fragment's list of chosen videos from the entries flagged as selected, writes two
 * preferences, passes a non-empty selection to the download view model and then posts a follow-up
 * action to the fragment's view. invoke builds a fresh coroutine through create and runs
 * invokeSuspend at once with Unit. invokeSuspend never suspends, so the whole body finishes within
 * that single invoke call.
 */
package app.download.ui;

import android.view.View;

import ads.PreferenceStore;
import app.instagram.DownloadViewModel;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BatchSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose video lists, preferences and view model the body reads and changes; create
     * passes it on to each new instance.
     */
    public final BatchDownloadFragment fragment;

    public BatchSelectionCoroutine(BatchDownloadFragment videoSelectSheet, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoSelectSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchSelectionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BatchSelectionCoroutine batchSelectionCoroutine = (BatchSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        batchSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any fragment state is touched.
        ResultKt.throwOnFailure(obj);
        BatchDownloadFragment videoSelectSheet = this.fragment;
        // Cleared first so a repeated run rebuilds the list instead of adding the same videos
        // twice.
        videoSelectSheet.selectedVideos.clear();
        // Iterates over a copy of the video list rather than the fragment's list itself.
        Iterator it = kotlin.collections.CollectionsKt.toList(videoSelectSheet.videos).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) next;
            if (generalVideoInfo.selectedVideo) {
                String str = generalVideoInfo.videoName;
                if (str == null) {
                    str = "";
                }
                String str2 = generalVideoInfo.videoLink;
                String str3 = str2 == null ? "" : str2;
                ArrayList arrayList = videoSelectSheet.selectedVideos;
                // Each copy takes size, thumbnail, type, browser URL and domain from the source,
                // with a null name or link turned into an empty string and fixed literal values in
                // the remaining positions.
                arrayList.add(new GeneralVideoInfo(generalVideoInfo.videoSize, str, generalVideoInfo.thumb, str3, "720", false, null, null, generalVideoInfo.videoType, generalVideoInfo.browserUrl, generalVideoInfo.domainName, null, 2272));
            }
        }
        Lazy lazyHolder = videoSelectSheet.contextLazy;
        // The preference store is read from the lazy holder for each write; a Lazy creates its
        // value on first access and reuses it after that.
        Object value = lazyHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((PreferenceStore) value).putBoolean("downloadInsta", true);
        Object value2 = lazyHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
        ((PreferenceStore) value2).putInt(videoSelectSheet.selectedIndex, "batchId");
        ArrayList arrayList2 = videoSelectSheet.selectedVideos;
        // With nothing selected the view model is not called, though both preferences have still
        // been written.
        if (!arrayList2.isEmpty()) {
            Lazy lazy = (Lazy) videoSelectSheet.viewModel;
            ((DownloadViewModel) lazy.getValue()).addVideos(arrayList2, ((DownloadViewModel) lazy.getValue()).pendingBatch);
        }
        View view = videoSelectSheet.getView();
        // A fragment that has no view skips the posted follow-up.
        if (view != null) {
            view.post(new DelayedActionRunnable(videoSelectSheet, 1));
        }
        return Unit.INSTANCE;
    }
}
