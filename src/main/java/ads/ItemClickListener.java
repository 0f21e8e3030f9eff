package ads;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

/**
 * Row events of the completed-downloads lists (VideoBucketAdapter, VideoListAdapter2), handled by
 * the screen that shows the list: CompletedFragment and SearchResultsFragment.
 */
public interface ItemClickListener {
    /**
     * A row's checkbox was toggled; position indexes the shown list.
     */
    void onSelectionChanged(int position, boolean isSelected);

    /**
     * A row was tapped outside selection mode: open the file.
     */
    void onItemClicked(int position, VideoDetailsBucket bucket, File file);

    /**
     * The row's menu icon was tapped: fileUri is the file's name or path as the row shows it.
     */
    void showFileOptions(String fileUri, File filePath, VideoDetailsBucket bucket, int position);

    /**
     * The record with this id is to be removed (a missing file, or a batch left with one item).
     */
    void onDeleteRequested(int id);

    /**
     * A long press started selection mode.
     */
    void refreshAdapter();

    /**
     * A long press started selection mode: the screen shows its selection bar.
     */
    void onAllSelected();

    /**
     * Sent after every checkbox change, once onSelectionChanged has been told: the count changed.
     */
    void onSelectionUpdated();
}
