/*
 * Acts on one option picked for a browser tab's link. The tab's host URL is read once and,
 * depending on the choice, becomes a bookmark, a share intent or the page the tabs sheet loads.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.teldeto.allsocial.fastsave.model.Bookmark;
import com.teldeto.allsocial.fastsave.model.NewTabs;

import java.net.MalformedURLException;
import java.net.URL;

import app.status.StatusRepository;
import app.ui.BottomSheetClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import utils.ExecutorUtils;

/**
 * The choice made in a tab's link-options sheet (FormatSheetBuilder, through IndexClickListener):
 * 2 saves the tab's link as a bookmark, 3 sends it to another app, 4 opens it in the browser and
 * closes the tabs sheet.
 */
public final class IndexCallback implements Function1<Integer, Unit> {
    public final int position;
    public final NewTabs tab;
    public final DownloadSheetFragment fragment;
    public final boolean hideButton;
    public final Activity activity;

    public IndexCallback(int position, NewTabs tab, DownloadSheetFragment fragment, boolean hideButton, Activity activity) {
        this.position = position;
        this.tab = tab;
        this.fragment = fragment;
        this.hideButton = hideButton;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer choice) {
        // Read before the switch, so every branch works on the same URL.
        String url = this.tab.getHostUrl();
        // The Integer is unboxed here, so a null choice throws; any value other than 2 or 3, not
        // only 4, falls to the default branch.
        switch (choice) {
            case 2: {
                String host;
                try {
                    host = new URL(url).getHost();
                } catch (MalformedURLException e) {
                    // A URL that does not parse is still bookmarked, with an empty host.
                    host = "";
                }
                StatusRepository repository = this.fragment.getPresenter().repository;
                // The bookmark holds the URL, its host and the current time in milliseconds; the
                // insert is handed to ExecutorUtils with a BottomSheetClickHandler of kind 2
                // instead of running inline here.
                ExecutorUtils.execute(repository, new BottomSheetClickHandler(2, repository, new Bookmark(url, host, System.currentTimeMillis())));
                Toast.makeText(this.activity, this.activity.getString(2132017217), Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                // A chooser titled "Choose one" makes the user pick the receiving app each time.
                this.activity.startActivity(Intent.createChooser(intent, "Choose one"));
                break;
            }
            default:
                // The URL is handed over to load before the sheet is dismissed.
                this.fragment.loadUrl(url);
                this.fragment.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
