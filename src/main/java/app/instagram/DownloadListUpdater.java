/*
 * Observer body that copies a value emitted by LiveData into one field of a DownloadViewModel,
 * with the mode choosing the field. LiveDataObserver wraps it with modes 0 and 4. Every branch
 * uses setValue, so invoke must run on the main thread, which is where LiveData delivers values to
 * observers.
 */
package app.instagram;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.teldeto.allsocial.fastsave.model.DownloadBucket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DownloadListUpdater implements Function1 {
    /**
     * Target by mode: 0 videoDetails, 1 currentBucket, 2 pendingVideos, 3 selectedVideos, 4
     * observedVideos, and any other value itemList.
     */
    public final int mode;
    public final DownloadViewModel viewModel;

    public DownloadListUpdater(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        DownloadViewModel downloadViewModel = this.viewModel;
        // Modes 0 to 4 ignore a null value. Modes 2 to 4 hand setValue a new ArrayList copy of the list,
        // while mode 0 hands setValue the list it received.
        switch (i) {
            case 0:
                List list = (List) obj;
                if (list != null) {
                    downloadViewModel.videoDetails.setValue(list);
                }
                return Unit.INSTANCE;
            case 1:
                DownloadBucket downloadBucket = (DownloadBucket) obj;
                if (downloadBucket != null) {
                    downloadViewModel.currentBucket.setValue(downloadBucket);
                }
                return Unit.INSTANCE;
            case 2:
                List pendingList = (List) obj;
                if (pendingList != null) {
                    // The copy means later changes to the emitted list do not show through
                    // pendingVideos.
                    downloadViewModel.pendingVideos.setValue(new ArrayList((Collection) pendingList));
                }
                return Unit.INSTANCE;
            case 3:
                List selectedList = (List) obj;
                if (selectedList != null) {
                    downloadViewModel.selectedVideos.setValue(new ArrayList((Collection) selectedList));
                }
                return Unit.INSTANCE;
            case 4:
                List observedList = (List) obj;
                if (observedList != null) {
                    downloadViewModel.observedVideos.setValue(new ArrayList((Collection) observedList));
                }
                return Unit.INSTANCE;
            default:
                // Every mode outside 0 to 4 lands here and always sets a fresh ArrayList holding
                // the received items, so itemList never shares the caller's list.
                List newItems = (List) obj;
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((Collection) newItems);
                downloadViewModel.itemList.setValue(arrayList);
                return Unit.INSTANCE;
        }
    }
}
