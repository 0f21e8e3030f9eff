/*
 * Keeps the owning MediaAdapter's checkedSet in step with one check box: checking adds the row
 * position and unchecking removes it.
 */
package app.adapter;

import android.widget.CompoundButton;

import java.util.LinkedHashSet;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction, not re-read on later checks.
     */
    public final int arg_RecyclerViewItemPosition;
  public final MediaAdapter owningAdapter;

    public CheckChangeListener(MediaAdapter mediaAdapter, int i) {
        this.owningAdapter = mediaAdapter;
        this.arg_RecyclerViewItemPosition = i;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Repeated adds, and removes of absent positions, change nothing.
        if (z) {
            ((LinkedHashSet) this.owningAdapter.checkedSet).add(Integer.valueOf(this.arg_RecyclerViewItemPosition));
        } else {
            ((LinkedHashSet) this.owningAdapter.checkedSet).remove(Integer.valueOf(this.arg_RecyclerViewItemPosition));
        }
    }
}
