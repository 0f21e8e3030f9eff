/*
 * Drives a RecyclerView list in one of two layouts chosen by the constructor: built with an
 * ActivityAdultSite it shows AdultModel rows (type 0), and built with a DiffUtil callback it shows
 * VideoStream rows (type 1). ListAdapter holds the current list and diffs updates through that
 * callback, so onCreateViewHolder and onBindViewHolder only switch on type and cast to the
 * matching holder and model. Every row gets a click listener built from its position or its model.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.activity.ActivityAdultSite;
import com.teldeto.allsocial.fastsave.model.AdultModel;
import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream;

import dialog.DialogBinding;
import util.ButtonIdBuilder;
import app.click.ClickListener;
import app.splash.ClickHandler;

public final class MixedListAdapter extends ListAdapter {
   /**
    * Fixed by the constructor; any value other than 0 takes the default branches.
    */
   public final int type;
   /**
    * Set only by the activity constructor; the callback constructor leaves it null.
    */
   public Object activity;

    public MixedListAdapter(ActivityAdultSite adultSiteActivity) {
        // Kind 0 makes diffing key rows on adtUrl and compare their contents with
        // AdultModel.equals.
        super(new DiffItemCallback(0));
        this.type = 0;
        this.activity = adultSiteActivity;
    }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (type) {
        
        default: {
        LinearViewHolder linearViewHolder = (LinearViewHolder) viewHolder;
        // Reads from ListAdapter's current list, so i must be a position in the last submitted
        // list.
        VideoStream videoStream = (VideoStream)getCurrentList().get(i);
        DialogBinding dialogBinding = linearViewHolder.binding;
        ((AppCompatTextView)dialogBinding.resolutionView).setText(videoStream.getResolution());
        View view = linearViewHolder.itemView;
        // A length of zero or less clears the size view.
        if (videoStream.getLength() > 0) {
            // Formatter picks the unit from the byte count, so 2,500,000 bytes shows as a short
            // megabyte figure, and the view's context supplies the locale.
            String formatFileSize = Formatter.formatFileSize(view.getContext(), videoStream.getLength());
            ((AppCompatTextView)dialogBinding.sizeView).setText(formatFileSize);
        } else {
            ((AppCompatTextView)dialogBinding.sizeView).setText("");
        }
       // Rebuilt on every bind so the listener carries this row's current position.
       ClickListener clickListener = new ClickListener(this, i, 7);
       view.setOnClickListener(clickListener);
        break;
        }
        case 0: {
        NotificationHolder notificationHolder1 = (NotificationHolder) viewHolder;
        AdultModel url = (AdultModel) getCurrentList().get(i);
        com.google.firebase.messaging.q_2 binding = notificationHolder1.binding;
        ((TextView) binding.w).setText(url.getAdtName());
        ((TextView) binding.x).setText(url.getAdtUrl());
        Context context = ((ConstraintLayout) binding.u).getContext();
        // Glide is started only for a live Activity context; otherwise no image request is made
        // for this bind.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                // Loading with the application context ties the request to the app's lifecycle
                // rather than the activity's.
                Context applicationContext = activity.getApplicationContext();
                RequestManager requestManager = Glide.with(applicationContext);
                Integer adtIcon = url.getAdtIcon();
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
               requestBuilder.load(adtIcon).into((ShapeableImageView) binding.v);
            }
        }
        ClickHandler clickHandler = new ClickHandler(9, notificationHolder1.owner, url);
       notificationHolder1.itemView.setOnClickListener(clickHandler);
        break;
        
        }
        }
    }

     /**
      * Used for VideoStream rows; the caller supplies the diff callback.
      */
     public MixedListAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
        this.type = 1;
     }

     @Override
     public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
        default: {
            View inflate = ButtonIdBuilder.inflate(parent, 2131558595, parent, false);
            // i tracks the ID being checked so the exception can name the first missing view.
            int i = 2131363225;
            AppCompatTextView resolutionView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363225);
            if (resolutionView != null) {
                i = 2131363235;
                AppCompatTextView sizeView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363235);
                if (sizeView != null) {
                    DialogBinding dialogBinding = new DialogBinding((LinearLayout)inflate, resolutionView, sizeView,25);
                    return new LinearViewHolder(dialogBinding);
                }
            }
        // A missing resolution or size view ends here with a NullPointerException naming that ID's
        // resource.
        String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        
        }
        case 0: {
        // Inflates with attachToRoot false so RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558566, parent, false);
        int i2 = 2131362384;
        ShapeableImageView icon = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362384);
        if (icon != null) {
            i2 = 2131362385;
            // This view must exist but is not kept in the binding.
            if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362385)) != null) {
                i2 = 2131363150;
                TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363150);
                if (nameView != null) {
                    i2 = 2131363257;
                    TextView urlView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363257);
                    if (urlView != null) {
                        // Passes the root, icon, name and URL views to the binding.
                        com.google.firebase.messaging.q_2 binding = new com.google.firebase.messaging.q_2((ConstraintLayout)inflate, icon, nameView, urlView,6);
                        return new NotificationHolder(this, binding);
                    }
                }
            }
        }
        String resourceName2 = inflate.getResources().getResourceName(i2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));      
        }
        }
    }

  
}
