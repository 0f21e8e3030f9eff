package app.ui;

import app.adapter.DownloadItem;
import app.listener.ItemPositionCallback;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

public final class CompletedItemClickListener extends ItemPositionCallback {
   public final CompletedFragment fragment;

   public CompletedItemClickListener(CompletedFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * get throws IndexOutOfBoundsException for a position outside the list, and the cast throws if
    * the item is not a DownloadItem.
    */
   @Override
   public final void onItemPosition(int position) {
      // Only ensures that an item exists at the given position
      ((DownloadItem) this.fragment.adapter.items.get(position)).getClass();
   }
}
