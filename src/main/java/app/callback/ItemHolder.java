package app.callback;

import android.app.Activity;

import com.teldeto.allsocial.fastsave.model.Bookmark;

import java.io.Serializable;
import java.util.ArrayList;

import app.instagram.DownloadViewModel;
import app.splash.DownloadCountUpdater;
import app.ui.FragmentRunnable;
import app.ui.GalleryFragment;
import app.ui.HistoryFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row callback the history and bookmark lists keep as their adapter's data (kind 13), called
 * with the tapped position. History rows open their option menu (DownloadCountUpdater: open,
 * share, copy, delete); a bookmark row hands its URL to urlToOpen and closes the bookmarks.
 * Nothing happens for header rows, or once the screen has no live activity.
 */
public final class ItemHolder implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final ArrayList list;

    public ItemHolder(int kind, Object owner, ArrayList list) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public Object invoke(Object position) {
        int index = (Integer) position;
        if (this.owner instanceof HistoryFragment) {
            HistoryFragment fragment = (HistoryFragment) this.owner;
            Activity activity = fragment.getActivity();
            if (activity != null && fragment.isAdded() && !fragment.isDetached()
                    && !activity.isFinishing() && !activity.isDestroyed()) {
                new DownloadCountUpdater(fragment, index, (Serializable) this.list, 1).invoke(activity);
            }
        } else {
            GalleryFragment fragment = (GalleryFragment) this.owner;
            if (index >= 0 && index < this.list.size() && this.list.get(index) instanceof Bookmark) {
                fragment.scrollPosition = index;
                Bookmark bookmark = (Bookmark) this.list.get(index);
                ((DownloadViewModel) ((Lazy) fragment.viewModel).getValue()).urlToOpen.postValue(bookmark.getHostUrl());
                new FragmentRunnable(fragment, 0).run();
            }
        }
        return Unit.INSTANCE;
    }
}
