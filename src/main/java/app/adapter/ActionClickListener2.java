/*
 * Handles two kinds of click, chosen by which constructor built the listener and recorded in kind.
 * Kind 0 serves a row tap: in selection mode it toggles the row through
 * VideoRowHolder.toggleSelection, and otherwise it passes a debounced tap to the
 * ItemClickListener. Kind 1 serves a bottom-sheet action for a PinLockFragment. It starts
 * ShowWhatsappData or PlayerActivity for the file. If the file is gone, it shows a toast and
 * launches RemoveVideoCoroutine instead, then it dismisses the sheet. The Object fields are cast
 * back to the types each constructor stored, so kind and the field types must stay in step.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import ads.ItemClickListener;
import ads.SharedState;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.PinLockFragment;
import app.ui.RemoveVideoCoroutine;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import java.io.File;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Meaning depends on kind: the selection-mode BooleanRef for kind 0 and the PinLockFragment
     * for kind 1; context and target are paired with kind the same way.
     */
    public final Object source;
    public final Object context;
    public final int position;
    public final VideoDetailsBucket bucket;
    public final Object target;
    public final File file;
    public final int kind;

    /**
     * Kind 0. The BooleanRef is read at click time, so a later change to its element, such as
     * ItemLongClickListener setting it, changes what an existing listener does.
     */
    public ActionClickListener2(BooleanRef source, VideoRowHolder context, int position, VideoDetailsBucket bucket, ItemClickListener target, File file) {
        kind = 0;
        this.source = source;
        this.context = context;
        this.position = position;
        this.bucket = bucket;
        this.target = target;
        this.file = file;
    }

    /**
     * Kind 1. context must be an Activity, used for the intents and toasts, and target is the
     * sheet to dismiss.
     */
    public ActionClickListener2(PinLockFragment source, VideoDetailsBucket bucket, File file, Activity context, com.google.android.material.bottomsheet.BottomSheetDialog target, int position) {
        kind = 1;
        this.source = source;
        this.bucket = bucket;
        this.file = file;
        this.context = context;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {

            case 0: {

                // Counted on every tap, including taps dropped by the debounce below.
                SharedState.clickCount++;
                boolean selectionMode = ((BooleanRef) this.source).element;
                VideoRowHolder holder = (VideoRowHolder) this.context;
                int position = this.position;
                VideoDetailsBucket bucket = this.bucket;
                ItemClickListener listener = (ItemClickListener) this.target;

                if (selectionMode) {
                    VideoRowHolder.toggleSelection(position, bucket, listener);
                } else {
                    long now = SystemClock.elapsedRealtime();
                    // Debounce per holder: with lastClickTime 10,000 and an interval of 800, a tap
                    // at 10,500 is dropped and one at 10,900 passes, because the check is strictly
                    // greater.
                    if (now - holder.lastClickTime > holder.debounceInterval) {
                        listener.onItemClicked(position, bucket, this.file);
                        // The clock is read again after the callback, so the 800 ms window starts
                        // when the listener returns.
                        holder.lastClickTime = SystemClock.elapsedRealtime();
                    }
                }
                break;
            }

            default: {

                PinLockFragment fragment = (PinLockFragment) this.source;

                // Acts only when the binding exists and its pinLayout is VISIBLE (0); otherwise
                // the click just dismisses the sheet.
                boolean isUnlocked = fragment.getBinding() != null && fragment.getBinding().pinLayout.getVisibility() == 0;
                // Whatever happens inside this block, the sheet is dismissed afterwards.
                if (isUnlocked) {
                    fragment.setOpeningFile(true);
                    VideoDetailsBucket bucket = this.bucket;
                    Activity activity = (Activity) this.context;
                    Intent intent;

                    // The image check is case-insensitive and matches the extension anywhere in
                    // the name; any batch entry is also treated as an image.
                    boolean isImageFile = kotlin.text.StringsKt.contains(bucket.getVideoName(), ".jpg", true)
                            || kotlin.text.StringsKt.contains(bucket.getVideoName(), ".png", true)
                            || kotlin.text.StringsKt.contains(bucket.getVideoName(), ".jpeg", true)
                            || Intrinsics.areEqual(bucket.getBatch(), Boolean.TRUE);

                    if (isImageFile) {
                        if (this.file.exists()) {
                            intent = new Intent(activity, ShowWhatsappData.class);
                            intent.putExtra("position", this.position);
                            intent.putExtra("type", "private");
                            fragment.startActivity(intent);
                        } else {
                            String videoPath = bucket.getVideoPath();
                            // substringBeforeLast keeps the folder: "/sdcard/Saved/pic.jpg" gives
                            // "/sdcard/Saved", and a path with no slash is shown whole.
                            String toastMessage = "Cannot open, Image not found in " + kotlin.text.StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intrinsics.checkNotNullParameter(toastMessage, "message");
                            Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
                            // RemoveVideoCoroutine runs on the IO dispatcher in the fragment's
                            // lifecycle scope, so it is cancelled along with that lifecycle.
                            coroutines.CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), new RemoveVideoCoroutine(fragment, bucket, null), 2);
                        }
                    } else if (this.file.exists()) {
                        // The player receives the fragment's whole item list as Gson JSON plus
                        // this row's position, not just the one path.
                        String json = new Gson().toJson(fragment.getItems());
                        intent = new Intent(activity, PlayerActivity.class);
                        intent.putExtra("url", bucket.getVideoPath());
                        intent.putExtra("id", "");
                        intent.putExtra("position", this.position);
                        intent.putExtra("list", json);
                        intent.putExtra("show_share", false);
                        fragment.startActivity(intent);
                    } else {
                        String videoPath = bucket.getVideoPath();
                        String message = "Cannot open, video not found in " + kotlin.text.StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(message, "message");
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        coroutines.CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), new RemoveVideoCoroutine(fragment, bucket, null), 2);
                    }
                }
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.target).dismiss();
                break;
            }
        }
    }
}
