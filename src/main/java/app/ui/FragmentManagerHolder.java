/*
 * Serializable value that pairs a fragment with an integer variant; it only holds the two and has
 * no behaviour of its own.
 */
package app.ui;

import java.io.Serializable;

public final class FragmentManagerHolder implements Serializable {
    public final int variant;
    public final androidx.fragment.app.Fragment target;

    public FragmentManagerHolder(androidx.fragment.app.Fragment target, int i) {
        this.variant = i;
        this.target = target;
    }
}
