package app.splash;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.allsocial.fastsave.R;

import kotlin.jvm.functions.Function2;

/**
 * The download-location picker's breadcrumb trail: the picker sets the container, an inflater and
 * itself as the callback; add() appends one segment, tagged with its index, whose tap trims the
 * trail back to it (ClickHandler's breadcrumb branch) and reports (segment, only one left).
 */
public final class Breadcrumbs {
    public static Function2 callback;
    public static LayoutInflater inflater;
    public static LinearLayout container;

    private Breadcrumbs() {
    }

    public static void add(String name) {
        LinearLayout container = Breadcrumbs.container;
        LayoutInflater inflater = Breadcrumbs.inflater;
        if (container == null || inflater == null) {
            return;
        }
        TextView segment = (TextView) inflater.inflate(R.layout.breadcrumb_item, container, false);
        segment.setText(name);
        segment.setTag(container.getChildCount());
        segment.setOnClickListener(new ClickHandler(27, container, name));
        container.addView(segment);
    }
}
