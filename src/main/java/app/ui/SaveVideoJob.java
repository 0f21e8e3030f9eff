/*
 * Coroutine body that renames a downloaded video file to the name held in a VideoDetailsBucket. It
 * then either stores the new path in the fragment's view model or, when the rename reports
 * failure, shows a short toast. The work runs straight through in invokeSuspend without
 * suspending.
 */
package app.ui;

import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import ads.DownloadUtils;
import app.instagram.DownloadViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
public final class SaveVideoJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured inputs; create copies the same three into each new instance.
     */
    public final PinLockFragment fragment;
    public final File file;
    public final VideoDetailsBucket bucket;

    public SaveVideoJob(Continuation continuation, PinLockFragment fragment, VideoDetailsBucket videoDetailsBucket, File file) {
        super(2, continuation);
        this.fragment = fragment;
        this.file = file;
        this.bucket = videoDetailsBucket;
    }

    /**
     * The value argument is ignored; each call yields a fresh job over the same fragment, bucket
     * and file, bound to the given continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        File file = this.file;
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        SaveVideoJob job = new SaveVideoJob(continuation, fragment, videoDetailsBucket, file);
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body runs at once on the calling thread, so the rename and its follow-up finish
        // before invoke returns Unit.
        SaveVideoJob job = (SaveVideoJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        boolean renameMediaFile;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(continuation);
        int i = Build.VERSION.SDK_INT;
        File file = this.file;
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        PinLockFragment fragment = this.fragment;
        // Android 10 and older take a different rename path
        if (i <= 29) {
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // job runs; nothing here catches it.
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            renameMediaFile = DownloadUtils.renameMediaFile(requireActivity, file, videoDetailsBucket.getVideoName(), true);
        } else {
            FragmentActivity requireActivity3 = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
            renameMediaFile = DownloadUtils.renameFile(requireActivity3, file, videoDetailsBucket.getVideoName());
        }
        // The boolean from whichever rename helper ran decides between recording the path and
        // showing the toast.
        if (renameMediaFile) {
            // substringAfterLast takes the text after the last dot, so a name of "clip.final.mp4"
            // yields "mp4", and a stored path of "/videos/clip" becomes "/videos/clip.mp4".
            String videoExtension = StringsKt.substringAfterLast(videoDetailsBucket.getVideoName(), ".", videoDetailsBucket.getVideoName());
            DownloadViewModel viewModel = fragment.getViewModel();
            int id = videoDetailsBucket.getId();
            viewModel.updateVideoPath(videoDetailsBucket.getVideoPath() + "." + videoExtension, id, false);

        } else {
            FragmentActivity requireActivity4 = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
            String string2 = fragment.getString(2132017784);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Toast length 0 is LENGTH_SHORT; going through runOnUiThread shows it on the UI
            // thread whichever thread runs this body.
            requireActivity4.runOnUiThread(() -> Toast.makeText(requireActivity4, string2, 0).show());
        }
        return Unit.INSTANCE;
    }
}
