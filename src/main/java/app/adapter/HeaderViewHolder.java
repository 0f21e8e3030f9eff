/*
 * Holds a row view; the public weavingHeader field is not set here, so it starts null.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.p1;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends  RecyclerView.ViewHolder  {
   public  p1  weavingHeader;

   public HeaderViewHolder(View view) {
       super(view);
   }

}
