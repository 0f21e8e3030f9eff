/*
 * Decides, once a download is requested, whether to start it, ask about mobile data or stop, based
 * on whether the target file exists, the wifi-only setting and the network type. The lambda never
 * suspends: invoke builds a fresh instance through create and runs invokeSuspend straight through.
 * Starting means storing the video in pendingVideo, calling DownloadSheet.startLoading and
 * dismissing the sheet; the mobile-data prompt goes through NetworkChoiceCallback instead, which
 * ends the same way if accepted.
 */
package app.download.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CheckDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    /**
     * Compared with Boolean.TRUE by value, so null behaves like false and the download goes ahead
     * on either wifi or mobile data.
     */
    public final Boolean wifiOnly;
    /**
     * Matched exactly against "wifi" and "mobileData"; any other value, null included, leads to
     * runOnMainThread and dismiss.
     */
    public final String networkType;
    public final DownloadSheet fragment;
    public final GeneralVideoInfo videoInfo;

    public CheckDownloadCoroutine(File file, Boolean bool, String str, DownloadSheet downloadSheet, GeneralVideoInfo generalVideoInfo, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.wifiOnly = bool;
        this.networkType = str;
        this.fragment = downloadSheet;
        this.videoInfo = generalVideoInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance bound to the given continuation; the
        // scope argument is not used.
        return new CheckDownloadCoroutine(this.file, this.wifiOnly, this.networkType, this.fragment, this.videoInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckDownloadCoroutine checkDownloadCoroutine = (CheckDownloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        checkDownloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any branch runs.
        ResultKt.throwOnFailure(obj);
        if (this.file.exists()) {
            // An existing file is handled on the main looper by DownloadDialogTask mode 5, which
            // shows the failed-to-download toast and dismisses the sheet; no download starts.
            new Handler(Looper.getMainLooper()).post(new DownloadDialogTask(this.fragment, 5));
        } else if (Intrinsics.areEqual(this.wifiOnly, Boolean.TRUE)) {
            String str = this.networkType;
            if (Intrinsics.areEqual(str, "wifi")) {
                // StartDownloadCoroutine reads its video from pendingVideo, so the field is set
                // before startLoading.
                this.fragment.pendingVideo = this.videoInfo;
                DownloadSheet.startLoading(this.fragment);
                this.fragment.dismiss();
            } else if (Intrinsics.areEqual(str, "mobileData")) {
                DownloadSheet downloadSheet = this.fragment;
                NetworkChoiceCallback networkChoiceCallback = new NetworkChoiceCallback(downloadSheet, this.videoInfo, 0);
                Intrinsics.checkNotNullParameter(downloadSheet, "fragment");
                Activity activity = downloadSheet.getActivity();
                // The prompt needs a live host: a detached sheet or a finishing or destroyed
                // activity skips it silently, and an exception while showing it is printed, not
                // propagated.
                if (activity != null && downloadSheet.isAdded() && !downloadSheet.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            networkChoiceCallback.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.fragment.runOnMainThread();
                this.fragment.dismiss();
            }
        } else if (Intrinsics.areEqual(this.networkType, "wifi") || Intrinsics.areEqual(this.networkType, "mobileData")) {
            this.fragment.pendingVideo = this.videoInfo;
            DownloadSheet.startLoading(this.fragment);
            this.fragment.dismiss();
        } else {
            this.fragment.runOnMainThread();
            this.fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
