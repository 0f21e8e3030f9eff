/*
 * Copies the content behind a Uri into a target file and asks the media scanner to index it. When
 * the coroutine runs, invoke builds a fresh instance through create with the same activity, Uri
 * and target, then runs invokeSuspend on it.
 */
package ads;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

/**
 * Coroutine body that copies a status (a content Uri) into target and has it media-scanned, so
 * gallery apps list it. A failed copy is logged. It never suspends.
 */
public final class CopyFileCoroutine extends F9.i implements kotlin.jvm.functions.Function2 {
    public final Activity activity;
    public final Uri uri;
    public final File target;

    public CopyFileCoroutine(Activity activity, Uri uri, File target, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CopyFileCoroutine(this.activity, this.uri, this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyFileCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            InputStream input = this.activity.getContentResolver().openInputStream(this.uri);
            // openInputStream can return null; no copy is made then.
            if (input != null) {
                try {
                    OutputStream output = new FileOutputStream(this.target);
                    try {
                        ByteStreamsKt.copyTo(input, output, 8192);
                    } finally {
                        // The nested finally blocks close the output before the input, and each
                        // stream is closed even when the copy throws.
                        CloseableKt.closeFinally(output, null);
                    }
                } finally {
                    CloseableKt.closeFinally(input, null);
                }
            }
            // Null MIME types let the scanner infer the type from the file's extension, and no
            // completion callback is given.
            MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{this.target.getAbsolutePath()}, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
