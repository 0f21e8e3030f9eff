package app.ui;

import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.R;

import java.io.File;

import ads.DownloadUtils;
import app.instagram.DownloadViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that takes one file of a batch out of the private folder (the batch twin of
 * SaveVideoJob): the hidden file gets its name back, then the file's path and the batch video's
 * path (with its extension again, unlocked) are stored. A failed rename only shows a toast.
 */
public final class BatchFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment fragment;
    public final File file;
    public final String videoName;
    public final int bucketId;
    public final String bucketName;
    public final String bucketPath;
    public final int fileId;

    public BatchFileJob(PinLockFragment fragment, File file, String videoName, int bucketId, String bucketName, String bucketPath, int fileId, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.file = file;
        this.videoName = videoName;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.bucketPath = bucketPath;
        this.fileId = fileId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatchFileJob(this.fragment, this.file, this.videoName, this.bucketId, this.bucketName, this.bucketPath, this.fileId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchFileJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PinLockFragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        // Android 10 and older take the media-rename path, as SaveVideoJob does
        boolean renamed = Build.VERSION.SDK_INT <= 29
                ? DownloadUtils.renameMediaFile(activity, this.file, this.videoName, true)
                : DownloadUtils.renameFile(activity, this.file, this.videoName);
        if (renamed) {
            DownloadViewModel viewModel = fragment.getViewModel();
            viewModel.updateVideoFile(this.fileId, this.file.getParent() + "/" + this.videoName);
            String extension = StringsKt.substringAfterLast(this.bucketName, ".", this.bucketName);
            viewModel.updateVideoPath(this.bucketPath + "." + extension, this.bucketId, false);
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show());
        }
        return Unit.INSTANCE;
    }
}
