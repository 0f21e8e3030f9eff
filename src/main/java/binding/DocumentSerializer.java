package binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The grid (card) row of the completed downloads: its root card; the row holder finds the views
 * itself.
 */
public final class DocumentSerializer implements ViewBinding {
    public final CardView root;

    public DocumentSerializer(CardView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
