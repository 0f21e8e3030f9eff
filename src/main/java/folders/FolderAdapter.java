package folders;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import java.util.ArrayList;
import java.util.List;

import ads.SharedState;

/**
 * WhatsApp status helper of one screen: u is the screen's activity, v the screen's callback holder
 * (null for the pager). openStatus shows a tapped status in the status pager.
 */
public final class FolderAdapter {
    public final FragmentActivity u;
    public final Object v;

    public FolderAdapter(FragmentActivity activity, Object observer) {
        this.u = activity;
        this.v = observer;
    }

    /**
     * The pager reads its list from SharedState by type: "image" the status images, "video" the
     * status videos, any other type ("all", the saved statuses) the recent list.
     */
    public final void openStatus(List<String> paths, int position, String type) {
        ArrayList list = new ArrayList(paths);
        if ("image".equals(type)) {
            SharedState.selectedItems = list;
        } else if ("video".equals(type)) {
            SharedState.copiedItems = list;
        } else {
            SharedState.recentItems = list;
        }
        Intent intent = new Intent(this.u, ShowWhatsappData.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        this.u.startActivity(intent);
    }
}
