package app.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.p1;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import app.download.ui.DownloadSheet;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import ui.layout.DownloadOptionsBinding;

/**
 * Save button of the DownloadSheet's rename dialog (kind 2). The selected entries get the typed
 * name, keeping their "_quality" ending ("Clip_720" renamed to "Trip" gives "Trip_720"); the sheet
 * shows the new name. An empty name is refused; an unchanged one (original) only closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final p1 binding;
    public final DownloadSheet sheet;
    public final Ref.ObjectRef original;
    public final BottomSheetDialog dialog;
    public final int kind;

    public ActionClickListener(p1 binding, DownloadSheet sheet, Ref.ObjectRef original, BottomSheetDialog dialog, int kind) {
        this.binding = binding;
        this.sheet = sheet;
        this.original = original;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CharSequence text = ((TextInputEditText) this.binding.x).getText();
        String name = text == null ? "" : StringsKt.trim(text).toString();
        if (name.isEmpty()) {
            Toast.makeText(view.getContext(), R.string.enter_file_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!name.equals(this.original.element)) {
            for (Object item : this.sheet.videoList) {
                GeneralVideoInfo video = (GeneralVideoInfo) item;
                if (video.selectedVideo) {
                    String old = video.videoName != null ? video.videoName : "";
                    video.videoName = StringsKt.contains(old, "_", false)
                            ? name + "_" + StringsKt.substringAfterLast(old, "_", old) : name;
                    DownloadOptionsBinding sheetBinding = this.sheet.binding;
                    if (sheetBinding != null) {
                        ((AppCompatTextView) sheetBinding.nameText).setText(video.videoName);
                    }
                }
            }
        }
        this.dialog.dismiss();
    }
}
