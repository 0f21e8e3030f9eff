/*
 * Background task body that writes the stored title, url and timestamp into the row of the
 * currently selected tab, found by its id.
 */
package app.instagram;

import async.AsyncContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.download.db.BrowserDatabase;

import com.teldeto.allsocial.fastsave.model.NewTabs;

import kotlin.Unit;

public final class TabUpdater implements Function1 {
    public final DownloadViewModel viewModel;
    public final long timestamp;
    public final String title;
    public final String url;

    public TabUpdater(DownloadViewModel downloadViewModel, String title, String url, long timestamp) {
        this.viewModel = downloadViewModel;
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncContext asyncContext = (AsyncContext) obj;
        Intrinsics.checkNotNullParameter(asyncContext, "p1");
        DownloadViewModel downloadViewModel = this.viewModel;
        // getTabId is called with no null check, so a null from getSelectedTab ends the task with
        // NullPointerException.
        NewTabs selectedTab = downloadViewModel.repository.browserDatabase.getSelectedTab();
        BrowserDatabase browserDatabase = downloadViewModel.repository.browserDatabase;
        int tabId = selectedTab.getTabId();
        String tabTitle = this.title;
        String tabUrl = this.url;
        // Arguments go in the order timestamp, title, url, id, which differs from the
        // constructor's order.
        browserDatabase.updateTab(this.timestamp, tabTitle, tabUrl, tabId);
        return Unit.INSTANCE;
    }
}
