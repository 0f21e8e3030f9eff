package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory;
import com.teldeto.allsocial.fastsave.model.HashTagCategory;
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelStoryRes;

import java.util.ArrayList;
import java.util.List;

import java.util.LinkedHashSet;

import app.adapter.MediaAdapter;
import app.adapter.MediaPagerAdapter;
import app.adapter.MixedListAdapter;
import app.splash.ClickHandler;
import folders.FolderAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Row click of a list adapter: owner is the adapter, position the row it was bound to, kind the
 * action.
 * Kind 5: the play overlay of a status/media pager page (MediaPagerAdapter) -- the page's file
 * opens in the player.
 * Kind 6: an image row of the post preview sheet (MediaAdapter mode 1) -- the row's position is
 * added to or removed from the adapter's selection set, and the adapter's listener gets the count.
 * Kind 7: a video row of the post preview sheet (MixedListAdapter type 1) -- the adapter's
 * callback (its activity field) gets that row's VideoStream.
 * Kinds 1, 2, 4, 9 and 10 (also written PositionClickListener): see their cases.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public ClickListener(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                MediaPagerAdapter pagerAdapter = (MediaPagerAdapter) owner;
                ShowWhatsappData activity = pagerAdapter.getActivity();
                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("url", pagerAdapter.getMList().get(position));
                activity.startActivity(intent);
                break;
            }
            case 6: {
                MediaAdapter mediaAdapter = (MediaAdapter) owner;
                LinkedHashSet<Integer> selected = (LinkedHashSet<Integer>) mediaAdapter.getHost();
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                mediaAdapter.notifyItemChanged(position);
                Function1 listener = (Function1) mediaAdapter.getExtra();
                if (listener != null) {
                    listener.invoke(selected.size());
                }
                break;
            }
            case 7: {
                MixedListAdapter adapter = (MixedListAdapter) owner;
                Function1 callback = (Function1) adapter.activity;
                if (callback != null) {
                    callback.invoke(adapter.getCurrentList().get(position));
                }
                break;
            }
            case 1: {
                // The share icon of a saved Facebook story row (app.adapter.MultiTypeAdapter type 0):
                // shared as the Instagram story rows share theirs (ClickHandler 7).
                app.adapter.MultiTypeAdapter storyAdapter = (app.adapter.MultiTypeAdapter) owner;
                ModelStoryRes story = (ModelStoryRes) ((ArrayList) storyAdapter.items).get(position);
                new ClickHandler(7, storyAdapter, story.getFileName()).onClick(view);
                break;
            }
            case 2: {
                // A WhatsApp status cell (app.adapter.MultiTypeAdapter type 2: context the paths,
                // extra the type, items the screen's FolderAdapter): the status opens in the pager.
                app.adapter.MultiTypeAdapter statusAdapter = (app.adapter.MultiTypeAdapter) owner;
                ((FolderAdapter) statusAdapter.items).openStatus((List<String>) statusAdapter.context, position,
                        (String) statusAdapter.extra);
                break;
            }
            case 9: {
                // A frame cell of the DP editor (app.adapter.MultiTypeAdapter type 5): the editor's
                // callback (the adapter's context) gets the position.
                Function1 callback = (Function1) ((app.adapter.MultiTypeAdapter) owner).context;
                if (callback != null) {
                    callback.invoke(position);
                }
                break;
            }
            case 4: {
                // A browser-language row (app.splash.MultiTypeAdapter type 8): the adapter's callback
                // gets the position.
                Function1 callback = (Function1) ((app.splash.MultiTypeAdapter) owner).data;
                if (callback != null) {
                    callback.invoke(position);
                }
                break;
            }
            case 10: {
                // A hashtag category row (app.splash.MultiTypeAdapter type 13, the adapter's items
                // hold its screen): the category's hashtag groups open.
                app.splash.MultiTypeAdapter tagAdapter = (app.splash.MultiTypeAdapter) owner;
                Activity activity = (Activity) tagAdapter.items;
                HashTagCategory category = (HashTagCategory) ((List) tagAdapter.data).get(position);
                Intent intent = new Intent(activity, ActivityHashTagSubCategory.class);
                intent.putExtra("id", category.getId());
                intent.putExtra("title", category.getCategoryName());
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
