package app.serializer;

import android.view.View;

import java.util.ArrayList;

import ads.DownloadUtils;
import ads.RecyclerTouchListener;
import app.download.ui.DownloadSheet;
import app.ui.InstagramHdFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

/**
 * The callback the Instagram story-tray adapter is built with: it carries the screen, so a tap on
 * a tray account (app.splash.ActionClickListener kind 4) can load that account's stories into it.
 */
public final class DocumentSerializer implements RecyclerTouchListener.ClickListener {
    public final InstagramHdFragment fragment;
    /**
     * The download sheet whose quality list this listens to (B); null for the story tray.
     */
    public final DownloadSheet sheet;

    public DocumentSerializer(InstagramHdFragment fragment) {
        this.fragment = fragment;
        this.sheet = null;
    }

    /**
     * The download sheet's quality list (B): a tapped quality becomes the one selection, and its
     * name and size are shown at the top of the sheet.
     */
    public DocumentSerializer(DownloadSheet sheet) {
        this.fragment = null;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view, int position) {
        if (sheet == null) {
            return;
        }
        ArrayList items = sheet.adapter.items;
        if (position < 0 || position >= items.size()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ((GeneralVideoInfo) items.get(i)).selectedVideo = i == position;
        }
        GeneralVideoInfo selected = (GeneralVideoInfo) items.get(position);
        if (sheet.binding != null) {
            ((android.widget.TextView) sheet.binding.nameText).setText(selected.videoName);
            ((android.widget.TextView) sheet.binding.sizeText).setText(DownloadUtils.formatBytesWithUnits(selected.videoSize != null ? selected.videoSize.intValue() : 0L));
        }
        sheet.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLongClick(View view, int position) {
    }
}
