/*
 * Listener for clicks on a view and position-carrying long clicks.
 */
package ads;

import android.view.View;

public interface ViewActionListener {
    void onItemClick(View view);

    void onItemLongClick(View view, int position);
}
