/*
 * Handles the confirm button of the sheets opened by BottomSheetClickListener, with the mode fixed
 * by which constructor was used. Mode 0 launches DeleteVideoCoroutine on the fragment's lifecycle
 * scope with the IO dispatcher and then dismisses the sheet. Mode 1 acts only while the fragment's
 * content view is visible. There, a batch item is handled by observing the batch's items, and any
 * other item by launching SaveVideoJob. In mode 1 the sheet closes only in that visible case.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

import ui.layout.LoginFormBinding;
import app.download.ui.ObserverAdapter;
import coroutines.CoroutineLaunch;
import kotlin.jvm.internal.Intrinsics;

public final class MenuOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PinLockFragment owner;
    public final BottomSheetDialog sheet;
    public final VideoDetailsBucket item;
    public final File file;

    public MenuOptionClickListener(PinLockFragment owner, BottomSheetDialog sheet, VideoDetailsBucket item, File file) {
        this.mode = 0;
        this.owner = owner;
        this.sheet = sheet;
        this.item = item;
        this.file = file;
    }

    public MenuOptionClickListener(PinLockFragment owner, VideoDetailsBucket item, File file, BottomSheetDialog sheet) {
        this.mode = 1;
        this.owner = owner;
        this.item = item;
        this.file = file;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PinLockFragment privateFragment = owner;
                // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled if
                // that scope ends. The file work runs on the IO dispatcher, off the main thread.
                CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(privateFragment), kotlinx.coroutines.Dispatchers.getIO(), new DeleteVideoCoroutine(null, privateFragment, item, file), 2);
                sheet.dismiss();
                return;
            default:
                PinLockFragment privateFragment2 = owner;

                LoginFormBinding loginFormBinding = privateFragment2.getBinding();
                if (loginFormBinding != null && loginFormBinding.contentView.getVisibility() == View.VISIBLE) {

                    VideoDetailsBucket videoDetailsBucket = item;
                    // Comparing against Boolean.TRUE with areEqual treats a null batch flag as not
                    // a batch.
                    if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE)) {

                        Integer batchId = videoDetailsBucket.getBatchId();
                        // A batch item with no batch id starts nothing, though the sheet is still
                        // dismissed below.
                        if (batchId != null) {
                            LiveData batchItems = privateFragment2.getViewModel().getBatchItems(batchId);
                            LifecycleOwner viewLifecycleOwner = privateFragment2.getViewLifecycleOwner();
                            BatchListCallback batchListCallback = new BatchListCallback(privateFragment2, videoDetailsBucket, 0);
                            // Observing with the view lifecycle owner stops the callback once the
                            // fragment's view is destroyed. BatchListCallback receives each list
                            // the LiveData emits.
                            batchItems.observe(viewLifecycleOwner, new ObserverAdapter(10, batchListCallback));
                        }
                    } else {
                        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(privateFragment2), kotlinx.coroutines.Dispatchers.getIO(), new SaveVideoJob(null, privateFragment2, videoDetailsBucket, file), 2);
                    }
                    // When the binding is null or the content view is hidden, the sheet stays
                    // open.
                    sheet.dismiss();
                }
                return;
        }
    }
}
