/*
 * Listens for layout changes and acts on a target held as a plain Object, choosing what to do by a
 * fixed kind code. For kind 0 the target is a MainFragment: on the first layout pass the listener
 * unregisters itself, then scrolls the fragment's view pager to page 1 with animation if the
 * binding and pager exist. Kind 1 returns at once.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import binding.MainBinding;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /**
     * Cast in onLayoutChange to the type that kind expects, so a target paired with the wrong kind
     * fails with ClassCastException.
     */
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
                    // Removing itself first makes the jump happen once; left registered, every
                    // later layout pass would snap the pager back to page 1.
                    v.removeOnLayoutChangeListener(this);
                }
                MainBinding binding = mainFragment.binding;
                // A missing binding or pager is skipped without error, and the listener is still
                // removed.
                if (binding != null) {
                    ViewPager2 viewPager2 = (ViewPager2) binding.viewPager;
                    if (viewPager2 != null) {
                        // Index 1 is the second page; true animates the scroll rather than
                        // jumping.
                        viewPager2.setCurrentItem(1, true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // AppCompat SearchView's drop-down sizing (R8-merged library code that reads the
                // view's private fields); nothing builds this kind, so it was cut down to nothing.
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
