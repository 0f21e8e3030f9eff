package app.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import databinding.MainBinding;

/**
 * One listener class serves several layouts, selected by kind. The target's runtime type must
 * match kind, or the cast throws ClassCastException.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                MainFragment mainFragment = (MainFragment) this.target;
                if (v != null) {
                    // The listener is removed on its first call, so the page switch happens at
                    // most once.
                    v.removeOnLayoutChangeListener(this);
                }
                MainBinding binding = mainFragment.binding;
                // If the binding or pager is missing, the switch is skipped for good, because the
                // listener is already removed.
                if (binding != null) {
                    ViewPager2 viewPager2 = (ViewPager2) binding.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.c(1, true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                SearchView searchView = (SearchView) this.target;
                View importantField = searchView.Q_3;
                // A width of 1 or less means the field is not laid out yet. The drop-down is left
                // as is until a later layout pass.
                if (importantField.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.K.getPaddingLeft();
                    Rect tempRect = new Rect();
                    // Static flag read; its value is not used here.
                    boolean isLayoutRtl = androidx.appcompat.widget.t1_2.a;
                    int rtl = searchView.getLayoutDirection() == 1 ? 1 : 0;
                    int iconOffset = searchView.j0 ? resources.getDimensionPixelSize(2131165985) + resources.getDimensionPixelSize(2131165986) : 0;
                    AutoCompleteTextView autoCompleteTextView = searchView.I;
                    autoCompleteTextView.getDropDownBackground().getPadding(tempRect);
                    // For example, paddingLeft 16, iconOffset 0, background left/right 8, field
                    // width 300 gives an LTR offset of 8 and a width of 300+8+8+0-16 = 300.
                    autoCompleteTextView.setDropDownHorizontalOffset(rtl != 0 ? -tempRect.left : paddingLeft - (iconOffset + tempRect.left));
                    autoCompleteTextView.setDropDownWidth(importantField.getWidth() + tempRect.left + tempRect.right + iconOffset - paddingLeft);
                    return;
                }
                return;
            }
            default: {
                // This variant always ends in a NullPointerException.
                ((BottomAppBar.Behavior) this.target).getClass();
                throw null;
            }
        }
    }
}
