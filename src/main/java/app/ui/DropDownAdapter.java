/*
 * ArrayAdapter whose behaviour depends on which constructor built it. The form taking a text-view
 * id sets mode 1, which reports positions as item ids and declares them stable. The other form
 * sets mode 0, which disables position 0 and requires a non-null drop-down view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownAdapter extends ArrayAdapter {
    public final int mode;

    public DropDownAdapter(Context context, int i, int i2, Object[] objects) {
        super(context, i, i2, objects);
        this.mode = 1;
    }

    public DropDownAdapter(Context context, int i, Object[] objects) {
        super(context, i, objects);
        this.mode = 0;
    }

    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 1:
                // The id equals the position, so ids only hold for an item while the array order
                // stays unchanged.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View dropDownView = super.getDropDownView(i, view, viewGroup);
                // Throws NullPointerException if the superclass returns no view.
                Intrinsics.checkNotNull(dropDownView);
                return dropDownView;
            default:
                return super.getDropDownView(i, view, viewGroup);
        }
    }

    @Override
    public final boolean hasStableIds() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    @Override
    public final boolean isEnabled(int i) {
        switch (this.mode) {
            case 0:
                // Row 0 can't be picked in mode 0; every other position is enabled.
                return i != 0;
            default:
                return super.isEnabled(i);
        }
    }
}
