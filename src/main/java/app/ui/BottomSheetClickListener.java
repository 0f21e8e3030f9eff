/*
 * Handles a tap on an option in a bottom sheet. The mode is fixed by which constructor built the
 * listener, and it decides what the tap does. Modes 0 and 1 belong to PinLockFragment: each opens
 * a second confirmation sheet whose confirm button gets a MenuOptionClickListener carrying the
 * same fragment, item and file, and whose cancel button only dismisses that new sheet. Mode 2
 * builds a target path from two strings and either reports that the file already exists or starts
 * a download in the fragment. Every branch ends by dismissing the sheet that was tapped.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.io.Serializable;

import ui.layout.BottomSheetBinding;
import ui.layout.LoginFormBinding;
import app.splash.BottomSheetDismissListener;
import ads.ContentFilter;
import kotlin.jvm.internal.Ref;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. The first constructor sets 1, the second sets 0 and the String
     * constructor sets 2, which the default branch handles.
     */
    public final int mode;
    /**
     * These fields are typed Object because their meaning changes with mode. In mode 2, owner
     * holds the folder path, activity the file name, item the fragment and file the reference that
     * holds the URL.
     */
    public final Object owner;
    public final Object activity;
    public final Object item;
    public final BottomSheetDialog sheet;
    public final Serializable file;

    /**
     * Takes the same types as the mode-0 constructor but in a different order, so the argument
     * order alone picks mode 1.
     */
    public BottomSheetClickListener(Activity activity, PinLockFragment owner, BottomSheetDialog sheet, VideoDetailsBucket item, File file) {
        this.mode = 1;
        this.activity = activity;
        this.owner = owner;
        this.sheet = sheet;
        this.item = item;
        this.file = file;
    }

    public BottomSheetClickListener(PinLockFragment owner, Activity activity, VideoDetailsBucket item,
                                    BottomSheetDialog sheet, File file) {
        this.mode = 0;
        this.owner = owner;
        this.activity = activity;
        this.item = item;
        this.sheet = sheet;
        this.file = file;
    }

    public BottomSheetClickListener(String folderPath, String fileName,
            FacebookFragment facebookFragment, Ref.ObjectRef urlRef, BottomSheetDialog bottomSheetDialog) {
        this.mode = 2;
        this.owner = folderPath;
        this.activity = fileName;
        this.item = facebookFragment;
        this.file = urlRef;
        this.sheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = mode;
        BottomSheetDialog bottomSheetDialog = this.sheet;
        Object obj = this.owner;
        Object obj2 = this.activity;
        Object obj3 = this.item;
        Serializable serializable = this.file;
        switch (i) {
            case 0:
                PinLockFragment privateFragment = (PinLockFragment) obj;

                LoginFormBinding loginFormBinding = privateFragment.getBinding();
                // The second sheet opens only while the fragment's binding exists and its content
                // view is visible. Otherwise nothing opens, but the tapped sheet is still
                // dismissed below.
                if (loginFormBinding != null && loginFormBinding.contentView.getVisibility() == View.VISIBLE) {
                    Activity activity = (Activity) obj2;
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity);
                    BottomSheetBinding inflate = BottomSheetBinding.inflate(activity.getLayoutInflater());
                    bottomSheetDialog2.setContentView(inflate.root);
                    bottomSheetDialog2.show();
                    VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) obj3;
                    inflate.title.setText(videoDetailsBucket.getVideoName());
                    // The four-argument order (sheet second, file last) picks mode 0 of
                    // MenuOptionClickListener, which launches DeleteVideoCoroutine when confirmed.
                    inflate.confirmButton.setOnClickListener(new MenuOptionClickListener(privateFragment, bottomSheetDialog2, videoDetailsBucket, (File) serializable));
                    inflate.cancelButton.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog2, 4));
                }
                bottomSheetDialog.dismiss();
                return;
            case 1:
                // Unlike mode 0, this branch has no visibility check, so the confirmation sheet
                // always opens.
                BottomSheetDialog bottomSheetDialog3 = new BottomSheetDialog((Activity) obj2);
                PinLockFragment privateFragment2 = (PinLockFragment) obj;
                BottomSheetBinding inflate2 = BottomSheetBinding.inflateConfirm(privateFragment2.getLayoutInflater());
                bottomSheetDialog3.setContentView(inflate2.root);
                bottomSheetDialog3.show();
                // The title is built from two string resources around " 1 " and ends with "?".
                inflate2.title.setText(privateFragment2.getString(2132017817) + " 1 " + privateFragment2.getString(2132017827) + "?");
                // Passing the item before the file and the sheet last picks mode 1 of
                // MenuOptionClickListener, the save path rather than the delete path.
                MenuOptionClickListener menuOptionClickListener = new MenuOptionClickListener(privateFragment2, (VideoDetailsBucket) obj3, (File) serializable, bottomSheetDialog3);

                inflate2.confirmButton.setOnClickListener(menuOptionClickListener);
                inflate2.cancelButton.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog3, 5));
                bottomSheetDialog.dismiss();
                return;
            default:

                // This is plain concatenation, so the folder path must already end with a
                // separator. For example, "/x/" + "a.mp4" gives "/x/a.mp4", while "/x" would give
                // "/xa.mp4".
                String str = ((String) obj) + ((String) obj2);

                File file = new File(str);

                if (file.exists()) {
                    // The toast shows only while ContentFilter.blockAdult is false, and this code
                    // then sets it true. After that, this code shows no further toast for an
                    // existing file.
                    if (!ContentFilter.blockAdult) {
                        ContentFilter.blockAdult = true;
                        Toast.makeText(((FacebookFragment) obj3).getContext(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The URL is read from the shared reference at tap time, so whatever was last
                    // stored in it before the tap is what gets downloaded.
                    String str2 = (String) ((Ref.ObjectRef) serializable).element;
                    String str3 = "Video";

                    ((FacebookFragment) obj3).startDownload(str2, (String) obj2, str3);
                }
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
