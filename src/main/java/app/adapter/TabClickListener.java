/*
 * Handles a click on one tab row of a MultiTypeAdapter, in one of two modes. Both read the
 * adapter's data as a SettingsCacheFile, take the DownloadSheetFragment it owns and find the
 * NewTabs entry at the stored position; if data is null, the click does nothing. Mode 0 opens the
 * chosen tab: it may load the tab's URL, records it through a TabInserter task, sets loadingState
 * and dismisses the sheet. Any other mode queues a StatusCollectTask and a DownloadRecordAction
 * for the tab's id, clears loading and launches PresenterResetCoroutineAlt on the fragment's
 * lifecycle scope over the IO dispatcher.
 */
package app.adapter;

import android.view.View;

import app.splash.MultiTypeAdapter;

import cache.SettingsCacheFile;

import app.download.ui.DownloadSheetFragment;
import app.download.ui.PresenterResetCoroutineAlt;

import com.teldeto.allsocial.fastsave.model.NewTabs;

import utils.ExecutorUtils;

import app.status.DownloadRecordAction;
import status.StatusCollectTask;
import app.status.StatusRepository;

import app.instagram.DownloadViewModel;
import app.instagram.TabInserter;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;

    public final MultiTypeAdapter owner;
    /**
     * Fixed when the listener is created and not re-read from the holder at click time, so it must
     * still match fragment.items when the click arrives.
     */
    public final int position;

    public TabClickListener(MultiTypeAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SettingsCacheFile sharedFactory = (SettingsCacheFile) owner.data;
                if (sharedFactory != null) {
                    int tabPosition = position;
                    DownloadSheetFragment fragment = (DownloadSheetFragment) sharedFactory.owner;
                    NewTabs tab = (NewTabs) fragment.items.get(tabPosition);
                    // Position 0 skips loading and recording and goes straight to setting
                    // loadingState and dismissing.
                    if (tabPosition != 0) {
                        // A "Home" tab gets no URL load; any other tab first loads its host URL
                        // into the fragment and stores that URL on the presenter.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(tab.getTabHostName(), "Home")) {
                            fragment.loadUrl(tab.getHostUrl());
                            fragment.getPresenter().setHostUrl(tab.getHostUrl());
                        }
                        DownloadViewModel downloadEventRep = fragment.getPresenter();
                        int tabId = tab.getTabId();
                        String tabHostName = tab.getTabHostName();
                        String hostUrl = tab.getHostUrl();
                        ExecutorUtils.execute(downloadEventRep, new TabInserter(downloadEventRep, tabId, tabHostName, hostUrl));
                        // For "Home", the fragment's loading flag is turned off here, before
                        // loadingState is set below.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(tab.getTabHostName(), "Home")) {
                           fragment.setLoading(false);
                        }
                    }
                    // Runs for every position, including 0, and only afterwards is the sheet
                    // dismissed.
                    fragment.getPresenter().loadingState.setValue(Boolean.TRUE);
                    fragment.dismiss();
                }
                return;
            }
            default: {
                SettingsCacheFile sharedFactory = (SettingsCacheFile) owner.data;
                if (sharedFactory != null) {
                    DownloadSheetFragment fragment = (DownloadSheetFragment) sharedFactory.owner;
                    NewTabs tab = (NewTabs) fragment.items.get(position);
                    StatusRepository downloadEventRep = fragment.getPresenter().statusRepository;
                    ExecutorUtils.execute(downloadEventRep, new StatusCollectTask(downloadEventRep, 2));
                    // Both tasks go to statusRepository, which is read again from the presenter
                    // before the second task is queued.
                    downloadEventRep = fragment.getPresenter().statusRepository;
                    int localId = tab.getTabId();
                    ExecutorUtils.execute(downloadEventRep, new DownloadRecordAction(downloadEventRep, localId, 0));
                    fragment.setLoading(false);
                    coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), new PresenterResetCoroutineAlt(fragment, null), 2);
                }
                return;
            }
        }
    }
}
