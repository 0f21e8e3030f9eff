/*
 * Click handler shared by several controls of CompletedFragment, with type choosing the action.
 * Type 0 deletes the selection or hands over to PIN setup, 1 shows a toast that editing is not yet
 * available, and 2 shares the selected files through a chooser. Any other value posts a
 * CompletedFragmentRunnable to the fragment's view. Each branch reads state from the fragment it
 * holds, such as its preferences, view model and selectedList, so that fragment's views and lists
 * must already be set up when a click arrives.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.SharedState;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompletedFragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction.
     */
    public final int type;
    public final CompletedFragment fragment;

    public CompletedFragmentClickListener(CompletedFragment completedFragment, int i) {
        this.type = i;
        this.fragment = completedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passed to CompletedFragmentRunnable as its mode in the default branch.
        int i = 1;
        switch (this.type) {
            case 0:
                // Counted on every delete click, whether or not a PIN exists.
                SharedState.clickCount++;
                CompletedFragment completedFragment = this.fragment;
                SharedPreferences sharedPreferences = completedFragment.getPreferences().sharedPreferences;
                // A missing preferences object gives null here, which is treated the same as an
                // empty or blank PIN.
                String string = sharedPreferences != null ? sharedPreferences.getString("dbPin", "") : null;
                boolean hasPin = true;
                if (string == null || StringsKt.isBlank(string)) {
                    hasPin = false;
                }
                // With a PIN the selection is handled at once. Without one, the selection ends as
                // the lock hands over to the private folder's PIN setup.
                if (hasPin) {
                    completedFragment.clearNotificationsAndDeleteSelected();
                    return;
                } else {
                    ((DownloadsTabFragment) completedFragment.requireParentFragment()).resetSelection();
                    // postValue delivers the request on the main thread later, so observers see it
                    // only after this click has returned.
                    completedFragment.getViewModel().pinSetupRequested.postValue(Boolean.TRUE);
                    return;
                }
            case 1:
                Fragment hostFragment = this.fragment;
                Toast.makeText(hostFragment.getContext(), hostFragment.getString(R.string.edit_available_soon), 0).show();
                return;
            case 2:
                CompletedFragment completedFragment2 = this.fragment;
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("*/*");
                ArrayList arrayList = new ArrayList();
                Iterator it = completedFragment2.selectedList.iterator();
                while (it.hasNext()) {
                    VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) it.next();
                    // Files whose path starts with /data/ are left out, so a selection made only
                    // of such files sends an empty stream list.
                    if (!StringsKt.startsWith(videoDetailsBucket.getVideoPath(), "/data/", false)) {
                        StringBuilder sb = new StringBuilder();
                        FragmentActivity requireActivity = completedFragment2.requireActivity();
                        Context context = completedFragment2.getContext();
                        // The authority is the package name plus ".provider", e.g.
                        // "com.example.app.provider". A null context would give "null.provider".
                        sb.append(context != null ? context.getPackageName() : null);
                        sb.append(".provider");
                        arrayList.add(FileProvider.getUriForFile(requireActivity, sb.toString(), new File(videoDetailsBucket.getVideoPath())));
                    }
                }
                // Flag 1 lets the receiving app read the content URIs placed in the stream extra.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.SUBJECT", completedFragment2.getString(R.string.share));
                intent.putExtra("android.intent.extra.STREAM", arrayList);
                // The chooser title is empty, and the subject text comes from the share string.
                completedFragment2.startActivity(Intent.createChooser(intent, ""));
                return;
            default:
                CompletedFragment completedFragment3 = this.fragment;
                View view2 = completedFragment3.getView();
                if (view2 != null) {
                    view2.post(new CompletedFragmentRunnable(completedFragment3, i));
                    return;
                }
                return;
        }
    }
}
