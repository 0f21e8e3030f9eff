package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A row binding that keeps only its root; kind names the layout (10: the list row of the
 * completed downloads, whose holder finds the views itself).
 */
public final class SettingsCacheFile implements ViewBinding {
    public final LinearLayout root;
    public final int kind;

    public SettingsCacheFile(LinearLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
