/*
 * Acts as both the rename row's click handler and the callback the rename dialog reports back to.
 * onClick closes the sheet and passes this object to ActivityUtils.showRenameDialog. invoke then
 * updates the record through the fragment's view model.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

import app.ui.PinLockFragment;
import app.util.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rename row of a private file's action sheet (VideoActionCallback): the sheet closes and the
 * rename dialog opens; once the file was renamed, its record takes the new name and path.
 */
public final class RenameClickListener implements View.OnClickListener, Function2<Object, Object, Unit> {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket bucket;
    public final File file;
    public final Activity activity;
    public final BottomSheetDialog dialog;
    public final int position;

    public RenameClickListener(PinLockFragment fragment, VideoDetailsBucket bucket, File file, Activity activity,
                               BottomSheetDialog dialog, int position) {
        this.fragment = fragment;
        this.bucket = bucket;
        this.file = file;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String name = bucket.getVideoName();
        // The stored name is offered first; a record without one falls back to the file's name on
        // disk.
        ActivityUtils.showRenameDialog(activity, name != null ? name : file.getName(), file, this);
    }

    @Override
    public Unit invoke(Object done, Object name) {
        // Only Boolean.TRUE counts as success; false, null or any other value leaves the record as
        // it was.
        if (Boolean.TRUE.equals(done)) {
            String newName = String.valueOf(name);
            // The new file stays in the old one's folder, so /x/a.mp4 renamed to b.mp4 gives
            // /x/b.mp4; its length is read from disk and is 0 if no such file exists.
            File renamed = new File(file.getParentFile(), newName);
            fragment.getViewModel().renameVideo(bucket.getId(), newName, renamed.getAbsolutePath(), renamed.length(), false);
        }
        return Unit.INSTANCE;
    }
}
