package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the bookmark list's one-column grid (kind 0): every row, header or bookmark,
 * takes the full width.
 */
public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public GallerySpanSizeLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
