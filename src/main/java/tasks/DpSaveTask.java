package tasks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityPreview;

import java.io.File;
import java.io.FileOutputStream;

import ui.layout.ProgressScreenBinding;

/**
 * Background step of the DP editor's preview (kind 25): the rendered picture is written as a PNG
 * to the cache, then, on the main thread, the loader goes away and the preview screen opens with
 * it ("imageUrl").
 */
public final class DpSaveTask implements Runnable {
    public final int kind;
    public final Bitmap bitmap;
    public final ActivityDpEditor activity;

    public DpSaveTask(int kind, Bitmap bitmap, ActivityDpEditor activity) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ActivityDpEditor activity = this.activity;
        File file = new File(activity.getCacheDir(), "dp_" + System.currentTimeMillis() + ".png");
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        final boolean done = saved;
        final String path = file.getAbsolutePath();
        activity.runOnUiThread(() -> {
            ProgressScreenBinding binding = activity.binding;
            if (binding != null) {
                binding.lottie.cancelAnimation();
                binding.bottomView.setVisibility(View.GONE);
            }
            if (done && !activity.isFinishing()) {
                Intent intent = new Intent(activity, ActivityPreview.class);
                intent.putExtra("imageUrl", path);
                activity.startActivity(intent);
            }
        });
    }
}
