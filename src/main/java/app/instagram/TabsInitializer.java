/*
 * Tab setup in three modes. Mode 0 clears the selected tabs and inserts a Home tab. Mode 1 inserts
 * that Home tab only when the database has no tab yet. Any other mode posts the given NewTabs to
 * currentTab.
 */
package app.instagram;

import async.AsyncContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.teldeto.allsocial.fastsave.model.NewTabs;

import kotlin.Unit;

public final class TabsInitializer implements Function1 {
    public final int mode;
    public final DownloadViewModel viewModel;

    public TabsInitializer(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        DownloadViewModel downloadViewModel = this.viewModel;
        switch (i) {
            case 0:
                AsyncContext asyncContext = (AsyncContext) obj;
                Intrinsics.checkNotNullParameter(asyncContext, "p1");
                downloadViewModel.repository.browserDatabase.clearSelectedTabs();
                // The clear runs first, so the fresh Home row, stamped with the current time, is
                // inserted after it.
                downloadViewModel.repository.browserDatabase.insertTab(new NewTabs(0, "Home", "Home", System.currentTimeMillis(), true));
                return Unit.INSTANCE;
            case 1:
                AsyncContext receiver = (AsyncContext) obj;
                Intrinsics.checkNotNullParameter(receiver, "p1");
                // A null first tab means the table is empty; once the insert succeeds, later calls
                // in this mode add nothing.
                if (downloadViewModel.repository.browserDatabase.getFirstTab() == null) {
                    downloadViewModel.repository.browserDatabase.insertTab(new NewTabs(0, "Home", "Home", System.currentTimeMillis(), true));
                }
                return Unit.INSTANCE;
            default:
                // postValue allows a call from a background thread, and a null argument is posted
                // as null.
                downloadViewModel.currentTab.postValue((NewTabs) obj);
                return Unit.INSTANCE;
        }
    }
}
