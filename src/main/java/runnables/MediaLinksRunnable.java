package runnables;

import androidx.lifecycle.LifecycleOwnerKt;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import java.util.ArrayList;

import app.ui.InstagramUrlCollector;
import coroutines.CoroutineLaunch;

/**
 * Hands the media links read from a post to the download list; kind picks the source. Kind 6
 * (an Instagram post, on the main thread): the pending links are emptied and every video and
 * picture link is collected off the main thread (InstagramUrlCollector, which asks for its size);
 * when the last one is in, the collector stops the poll timer and shows the download sheet.
 */
public final class MediaLinksRunnable implements Runnable {
    public final ArrayList videoLinks;
    public final ArrayList imageLinks;
    public final MainFragment fragment;
    public final String link;
    public final int kind;

    public MediaLinksRunnable(ArrayList videoLinks, ArrayList imageLinks, MainFragment fragment, String link, int kind) {
        this.videoLinks = videoLinks;
        this.imageLinks = imageLinks;
        this.fragment = fragment;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                fragment.pendingLinks.clear();
                int total = videoLinks.size() + imageLinks.size();
                for (Object url : videoLinks) {
                    collect((String) url, "Instagram-" + System.currentTimeMillis(), "720", "MP4_TYPE_URL", total);
                }
                for (Object url : imageLinks) {
                    collect((String) url, "Instagram Image-" + System.currentTimeMillis(), "Image", "Image", total);
                }
            }
        }
    }

    private void collect(String url, String name, String quality, String type, int total) {
        ArrayList urls = new ArrayList();
        urls.add(url);
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(),
                new InstagramUrlCollector(urls, fragment, name, quality, type, link, total, null), 2);
    }
}
