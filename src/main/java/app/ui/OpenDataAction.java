/*
 * Action that starts a detail activity for one media entry. It passes the entry's position and
 * type as intent extras and starts the activity from the fragment.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import ads.Action;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment;

public final class OpenDataAction implements Action {
    final FragmentActivity activity;
    final WhatsappVideosFragment fragment;
    final int position;
    final String type;
    final int n;

    public OpenDataAction(WhatsappVideosFragment whatsappVideosFragment, FragmentActivity fragmentActivity, int i, String str, int i2) {
        this.n = i2;
        this.fragment = whatsappVideosFragment;
        this.activity = fragmentActivity;
        this.position = i;
        this.type = str;
    }

    @Override
    public final void execute() {
        // Both values of n build the same intent with the same two extras, so n does not change
        // what is opened.
        if(this.n==0){
            // The activity only serves as the intent's context; startActivity is called on the
            // fragment.
            Intent intent = new Intent(this.activity, ShowWhatsappData.class);
            intent.putExtra("position", this.position);
            intent.putExtra("type", this.type);
            this.fragment.startActivity(intent);
        }else{
            Intent intent2 = new Intent(this.activity, ShowWhatsappData.class);
            intent2.putExtra("position", this.position);
            intent2.putExtra("type", this.type);
            this.fragment.startActivity(intent2);
        }

    }
}
