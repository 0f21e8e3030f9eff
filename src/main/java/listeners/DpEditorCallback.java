package listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;
import com.teldeto.allsocial.fastsave.model.DpCreatorImage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.layout.ProgressScreenBinding;

/**
 * DP editor callbacks. kind 0: the picked photo (a Uri, or null when the picker was closed) goes
 * into the masked photo view. kind 2: a frame of the category list (its position in the adapter)
 * becomes the frame drawn over the photo.
 */
public final class DpEditorCallback implements ActivityResultCallback<Uri>, Function1<Object, Unit> {
    public final ActivityDpEditor activity;
    public final int kind;

    public DpEditorCallback(ActivityDpEditor activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri result) {
        ProgressScreenBinding binding = this.activity.binding;
        if (result != null && binding != null) {
            Glide.with(this.activity).load(result).into(binding.maskView);
        }
    }

    @Override
    public final Unit invoke(Object position) {
        ProgressScreenBinding binding = this.activity.binding;
        List<DpCreatorImage> frames = (List<DpCreatorImage>) this.activity.adapter.items;
        DpCreatorImage frame = frames.get((Integer) position);
        this.activity.link = frame.getPreview();
        if (binding != null) {
            Glide.with(this.activity).load(frame.getPreview()).into(binding.leftBtn);
        }
        return Unit.INSTANCE;
    }
}
