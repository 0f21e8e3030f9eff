package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioSubCategory;
import com.teldeto.allsocial.fastsave.model.LanguageModel;
import com.teldeto.allsocial.fastsave.model.ModelBio;

import ads.SharedState;
import kotlin.jvm.functions.Function1;

/**
 * Row clicks of app.adapter.MultiTypeAdapter. kind 3: a bio category opens its bios
 * (ActivityBioSubCategory: DATA_MODEL the category id, TITLE its name, IMAGE its picture).
 * kind 6: a row of the String[] list becomes the selected one (SharedState.selectedIndex) and
 * the list redraws its marks. Kinds 0, 1 and 4 are rows of app.splash.MultiTypeAdapter (also
 * written adapter.ActionClickListener there): see their cases.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int position;
    public final int kind;

    public AdapterClickListener(Object adapter, int position, Object item, int kind) {
        this.first = adapter;
        this.second = item;
        this.position = position;
        this.kind = kind;
    }

    public AdapterClickListener(Object holder, Object adapter, int position, int kind) {
        this.first = holder;
        this.second = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SharedState.clickCount++;
        switch (this.kind) {
            case 3: {
                ModelBio category = (ModelBio) this.second;
                Context context = view.getContext();
                Intent intent = new Intent(context, ActivityBioSubCategory.class);
                intent.putExtra("DATA_MODEL", category.getId());
                intent.putExtra("TITLE", category.getCatagryName());
                intent.putExtra("IMAGE", category.getCatagryImage());
                context.startActivity(intent);
                return;
            }
            case 0: {
                // A language row (app.splash.MultiTypeAdapter type 7, second its LanguageModel):
                // the adapter's callback gets the language name and the rows are redrawn to show
                // the new choice.
                app.splash.MultiTypeAdapter adapter = (app.splash.MultiTypeAdapter) this.first;
                Function1 callback = (Function1) adapter.data;
                if (callback != null) {
                    callback.invoke(((LanguageModel) this.second).getName());
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 1:
                // The close icon of a tab row (app.splash.MultiTypeAdapter type 10, second its
                // holder): the tab closes as the row's close action (TabClickListener 1) does.
                new TabClickListener((app.splash.MultiTypeAdapter) this.first, this.position, 1).onClick(view);
                return;
            case 4: {
                // A caption category cell (app.splash.MultiTypeAdapter type 12): the adapter's
                // callback gets the position.
                Function1 callback = (Function1) ((app.splash.MultiTypeAdapter) this.first).data;
                if (callback != null) {
                    callback.invoke(this.position);
                }
                return;
            }
            default:
                SharedState.selectedIndex = this.position;
                ((RecyclerView.Adapter) this.second).notifyDataSetChanged();
                return;
        }
    }
}
