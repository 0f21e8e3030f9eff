package app.ui;

import app.adapter.DownloadItem;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

public final class CompletedItemClickListener extends GridLayoutManager.SpanSizeLookup {
   public final CompletedFragment fragment;

   public CompletedItemClickListener(CompletedFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * get throws IndexOutOfBoundsException for a position outside the list, and the cast throws if
    * the item is not a DownloadItem.
    */
   @Override
   public final int getSpanSize(int position) {
      // Only ensures that an item exists at the given position; every row takes one span
      ((DownloadItem) this.fragment.adapter.items.get(position)).getClass();
      return 1;
   }
}
