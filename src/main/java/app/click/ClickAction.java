package app.click;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.teldeto.allsocial.fastsave.model.GenericModel;

import app.adapter.SiteListAdapter;
import app.binding.SearchBinding;
import app.ui.SearchResultsFragment;

/**
 * A site chip of the search results (kind 3): it becomes the only selected chip, its name becomes
 * the site filter, and the results are filtered again with the current query.
 */
public final class ClickAction implements View.OnClickListener {
    public final SiteListAdapter adapter;
    public final int position;
    public final int kind;

    public ClickAction(SiteListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < adapter.models.size(); i++) {
            ((GenericModel) adapter.models.get(i)).setSelected(i == position);
        }
        GenericModel model = (GenericModel) adapter.models.get(position);
        adapter.notifyDataSetChanged();
        if (adapter.binding != null) {
            adapter.binding.invoke(String.valueOf(model.getName()));
            SearchResultsFragment fragment = adapter.binding.owner;
            SearchBinding binding = fragment.getBinding();
            SearchView searchView = binding != null ? binding.searchView : null;
            fragment.filterList(searchView != null ? searchView.getQuery().toString() : "");
        }
    }
}
