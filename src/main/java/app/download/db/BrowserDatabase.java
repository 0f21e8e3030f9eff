/*
 * Wraps one Room database (DownloadInfoDB_Impl) for bookmarks, browsing history, tabs, downloads,
 * finished videos and batch files. The constructor builds an insert adapter per entity and a
 * shared statement per fixed update. Each public write binds its values into one of them and hands
 * it to the private insert or execute helper, which runs it in its own transaction. Reads go
 * through DownloadQueryTask with a kind that picks the row mapping, open a cursor directly, or
 * become LiveData that Room's invalidation tracker re-runs when the named table changes. The
 * clear-all and delete-by-address statements are built on first use and kept, and every path
 * starts a Room transaction or query, so calls belong off the main thread unless the database
 * allows main-thread queries.
 */
package app.download.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldeto.allsocial.fastsave.db.DownloadInfoDB_Impl;
import com.teldeto.allsocial.fastsave.db.GeneralVideoInfoListConverter;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.Bookmark;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.History;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.NewTabs;
import com.teldeto.allsocial.fastsave.model.TabsHistory;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoToDownloadDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access object of {@link DownloadInfoDB_Impl}: the insert adapters and update statements of
 * its tables and the queries the app runs on them. Callers that run a statement themselves take
 * its field and the database from here.
 */
public final class BrowserDatabase {
    // The same database, under each name its callers read it by.
    public final RoomDatabase database;
    public final RoomDatabase roomDatabase;
    public final RoomDatabase db;
    public final RoomDatabase sqlDatabase;
    public final GeneralVideoInfoListConverter jsonConverter = new GeneralVideoInfoListConverter();

    /**
     * Each insertion adapter binds the entity through its bind method and runs the INSERT. The OR
     * REPLACE tables (Bookmark, VideoDetailsBucket, BatchDetailsBucket) overwrite a row that
     * clashes on a key. The OR ABORT tables throw a constraint error instead, and the transaction
     * in insert then rolls back.
     */
    public final EntityInsertionAdapter<Bookmark> bookmarkInsert;
    public final EntityInsertionAdapter<History> historyInsert;
    public final EntityInsertionAdapter<TabsHistory> tabsHistoryInsert;
    public final EntityInsertionAdapter<NewTabs> tabInsert;
    public final EntityInsertionAdapter<DownloadBucket> downloadInsert;
    public final EntityInsertionAdapter<InProgressDownloadBucket> inProgressInsert;
    public final EntityInsertionAdapter<VideoDetailsBucket> videoDetailsInsert;
    public final EntityInsertionAdapter<BatchDetailsBucket> batchDetailsInsert;
    /**
     * Built with this DAO as well as the database; its SQL and binding live in that class.
     */
    public final VideoToDownloadInsertAdapter videoToDownloadInsert;

    /**
     * Each shared statement compiles its SQL on first acquire and hands the same compiled copy out
     * again after release; placeholders are bound from index 1 in the order they appear in the SQL
     * text.
     */
    public final SharedSQLiteStatement historyUpdate;
    public final SharedSQLiteStatement tabsHistoryUpdate;
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement nameAndIdUpdateStatement;
    public final SharedSQLiteStatement idUpdateStatement;
    public final SharedSQLiteStatement nameUpdateStatement;
    public final SharedSQLiteStatement flagUpdateStatement;
    public final SharedSQLiteStatement completedUpdateStatement;
    public final SharedSQLiteStatement pendingUpdateStatement;
    public final SharedSQLiteStatement videoUpdateStatement;
    public final SharedSQLiteStatement insertTabStatement;
    public final SharedSQLiteStatement clearSelectedTabsStatement;
    public final SharedSQLiteStatement updateTabStatement;
    public final SharedSQLiteStatement batchCountUpdateStatement;
    public final SharedSQLiteStatement videoDeleteStatement;
    public final SharedSQLiteStatement batchDetailsDeleteStatement;
    public final SharedSQLiteStatement batchPathUpdateStatement;
    public final SharedSQLiteStatement seenUpdateStatement;
    public final SharedSQLiteStatement tabDeleteStatement;
    public final SharedSQLiteStatement haveToDownloadUpdateStatement;

    /**
     * Builds every adapter and statement up front against the one database; none compiles its SQL
     * until it is first used.
     */
    public BrowserDatabase(DownloadInfoDB_Impl database) {
        this.database = database;
        this.roomDatabase = database;
        this.db = database;
        this.sqlDatabase = database;
        this.bookmarkInsert = new EntityInsertionAdapter<Bookmark>(database) {
            @Override
            public String createQuery() {
                // Bookmark binds no id, so with OR REPLACE a row that clashes on the table's key
                // or a unique column is replaced by the new name and timestamp rather than kept
                // beside it.
                return "INSERT OR REPLACE INTO `Bookmark` (`hostUrl`,`tabHostName`,`timeStamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark value) {
                // All three values go through bindString, so a bookmark's address and name must
                // not be null; the framework binding rejects a null string.
                statement.bindString(1, value.getHostUrl());
                statement.bindString(2, value.getTabHostName());
                statement.bindLong(3, value.getTimeStamp());
            }
        };
        this.historyInsert = new EntityInsertionAdapter<History>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id left at 0 into NULL, so no row is stored under key 0;
                // with an integer primary key SQLite then assigns the next row id. The other id
                // inserts use the same pattern.
                return "INSERT OR ABORT INTO `History` (`id`,`tabHostName`,`hostUrl`,`timeStamp`,`timesVisited`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, History value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getTabHostName());
                statement.bindString(3, value.getHostUrl());
                statement.bindLong(4, value.getTimeStamp());
                // timesVisited may be null; bindNumber then stores SQL NULL rather than 0.
                bindNumber(statement, 5, value.getTimesVisited());
            }
        };
        this.tabsHistoryInsert = new EntityInsertionAdapter<TabsHistory>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TabsHistory` (`id`,`tabId`,`hostUrl`,`timeStamp`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TabsHistory value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTabId());
                statement.bindString(3, value.getHostUrl());
                statement.bindLong(4, value.getTimeStamp());
            }
        };
        this.tabInsert = new EntityInsertionAdapter<NewTabs>(database) {
            @Override
            public String createQuery() {
                // For tabs the generated key is tabId, so a tab inserted with tabId 0 takes its id
                // from the table.
                return "INSERT OR ABORT INTO `NewTabs` (`tabId`,`tabHostName`,`hostUrl`,`timeStamp`,`selectedTab`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewTabs value) {
                statement.bindLong(1, value.getTabId());
                statement.bindString(2, value.getTabHostName());
                statement.bindString(3, value.getHostUrl());
                statement.bindLong(4, value.getTimeStamp());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; getCurrentTab
                // matches selectedTab against 1.
                statement.bindLong(5, value.getSelectedTab() ? 1 : 0);
            }
        };
        this.downloadInsert = new EntityInsertionAdapter<DownloadBucket>(database) {
            @Override
            public String createQuery() {
                // Fourteen columns and fourteen placeholders; the bind calls below must keep this
                // order, since index n fills the n-th ? and a shift would store values in the
                // wrong columns.
                return "INSERT OR ABORT INTO `DownloadBucket` (`id`,`videoPath`,`videoName`,`videoType`,`haveToDownload`,`videoDomainName`,`videoBandwidth`,`videoSize`,`urlCount`,`isCompleted`,`startTime`,`browserUrl`,`batch`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadBucket value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getVideoPath());
                statement.bindString(3, value.getVideoName());
                statement.bindString(4, value.getVideoType());
                // Primitive flags such as haveToDownload and isCompleted go in as 1/0 directly;
                // boxed ones such as batch go through bindFlag, so null stays NULL.
                statement.bindLong(5, value.getHaveToDownload() ? 1 : 0);
                statement.bindString(6, value.getVideoDomainName());
                bindNumber(statement, 7, value.getVideoBandwidth());
                bindNumber(statement, 8, value.getVideoSize());
                bindNumber(statement, 9, value.getUrlCount());
                statement.bindLong(10, value.isCompleted() ? 1 : 0);
                bindNumber(statement, 11, value.getStartTime());
                // browserUrl may be null, unlike the path, name, type and domain bound with
                // bindString above.
                bindText(statement, 12, value.getBrowserUrl());
                bindFlag(statement, 13, value.getBatch());
                bindNumber(statement, 14, value.getBatchId());
            }
        };
        this.inProgressInsert = new EntityInsertionAdapter<InProgressDownloadBucket>(database) {
            @Override
            public String createQuery() {
                // Every value except id goes through the null-aware helpers here, so an
                // in-progress record with unset fields can still be inserted.
                return "INSERT OR ABORT INTO `InProgressDownloadBucket` (`id`,`videoUrl`,`videoName`,`videoType`,`haveToDownload`,`videoBandwidth`,`videoSize`,`urlCount`,`currentDownloaded`,`status`,`isResume`,`videoDomainName`,`isCompleted`,`startTime`,`browserUrl`,`thumb`,`currentSize`,`isPause`,`videoPath`,`batch`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InProgressDownloadBucket value) {
                statement.bindLong(1, value.getId());
                bindText(statement, 2, value.getVideoUrl());
                bindText(statement, 3, value.getVideoName());
                bindText(statement, 4, value.getVideoType());
                bindFlag(statement, 5, value.getHaveToDownload());
                bindNumber(statement, 6, value.getVideoBandwidth());
                bindNumber(statement, 7, value.getVideoSize());
                bindNumber(statement, 8, value.getUrlCount());
                bindNumber(statement, 9, value.getCurrentDownloaded());
                bindText(statement, 10, value.getStatus());
                bindFlag(statement, 11, value.isResume());
                bindText(statement, 12, value.getVideoDomainName());
                bindFlag(statement, 13, value.isCompleted());
                bindNumber(statement, 14, value.getStartTime());
                bindText(statement, 15, value.getBrowserUrl());
                bindText(statement, 16, value.getThumb());
                bindNumber(statement, 17, value.getCurrentSize());
                bindFlag(statement, 18, value.isPause());
                bindText(statement, 19, value.getVideoPath());
                bindFlag(statement, 20, value.getBatch());
                bindNumber(statement, 21, value.getBatchId());
            }
        };
        this.videoDetailsInsert = new EntityInsertionAdapter<VideoDetailsBucket>(database) {
            @Override
            public String createQuery() {
                // Inserting a video whose id is already stored replaces that whole row, lock and
                // new flags included; an id of 0 still gets a fresh row through nullif.
                return "INSERT OR REPLACE INTO `VideoDetailsBucket` (`id`,`videoUrl`,`videoPath`,`videoName`,`videoType`,`videoSize`,`bandwidth`,`browserUrl`,`isChecked`,`hostName`,`downloadTime`,`isLocked`,`isNewVideo`,`batch`,`batchId`,`batchCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoDetailsBucket value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getVideoUrl());
                statement.bindString(3, value.getVideoPath());
                statement.bindString(4, value.getVideoName());
                bindText(statement, 5, value.getVideoType());
                // videoSize is bound with bindLong directly, so it must be set; bandwidth, batchId
                // and batchCount may be null.
                statement.bindLong(6, value.getVideoSize());
                bindNumber(statement, 7, value.getBandwidth());
                bindText(statement, 8, value.getBrowserUrl());
                bindFlag(statement, 9, value.isChecked());
                bindText(statement, 10, value.getHostName());
                bindText(statement, 11, value.getDownloadTime());
                bindFlag(statement, 12, value.isLocked());
                bindFlag(statement, 13, value.isNewVideo());
                bindFlag(statement, 14, value.getBatch());
                bindNumber(statement, 15, value.getBatchId());
                bindNumber(statement, 16, value.getBatchCount());
            }
        };
        this.batchDetailsInsert = new EntityInsertionAdapter<BatchDetailsBucket>(database) {
            @Override
            public String createQuery() {
                // Same replace-on-key rule as VideoDetailsBucket; batchId, which countBatchVideos
                // and getBatchDetails filter on, is bound with bindLong and so is required.
                return "INSERT OR REPLACE INTO `BatchDetailsBucket` (`id`,`videoPath`,`videoName`,`videoSize`,`isChecked`,`isLocked`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BatchDetailsBucket value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getVideoPath());
                statement.bindString(3, value.getVideoName());
                statement.bindLong(4, value.getVideoSize());
                statement.bindLong(5, value.isChecked() ? 1 : 0);
                statement.bindLong(6, value.isLocked() ? 1 : 0);
                statement.bindLong(7, value.getBatchId());
            }
        };
        this.videoToDownloadInsert = new VideoToDownloadInsertAdapter(this, database);
        // historyUpdate matches by hostUrl, so every History row with that address takes the new
        // timestamp and visit count.
        this.historyUpdate = statement(database, "UPDATE History SET timeStamp = ?, timesVisited = ? WHERE hostUrl = ?");
        this.tabsHistoryUpdate = statement(database, "UPDATE TabsHistory SET timeStamp = ? WHERE id = ?");
        this.updateStatement = statement(database, "UPDATE VideoDetailsBucket SET isLocked = ?, videoPath = ? WHERE id = ?");
        this.nameAndIdUpdateStatement = statement(database, "UPDATE InProgressDownloadBucket SET isCompleted = ? WHERE videoName = ? AND id = ?");
        this.idUpdateStatement = statement(database, "UPDATE DownloadBucket SET isCompleted = ? WHERE id = ?");
        // nameUpdateStatement, flagUpdateStatement and videoUpdateStatement match on videoName
        // only, so in-progress rows sharing a name change together; nameAndIdUpdateStatement adds
        // the id to narrow the update to one row.
        this.nameUpdateStatement = statement(database, "UPDATE InProgressDownloadBucket SET haveToDownload = ?, isCompleted = ? WHERE videoName = ?");
        this.flagUpdateStatement = statement(database, "UPDATE InProgressDownloadBucket SET isPause = ? WHERE videoName = ?");
        this.completedUpdateStatement = statement(database, "UPDATE VideoDetailsBucket SET videoName = ?, videoPath = ?, videoSize = ?, isNewVideo = ? WHERE id = ?");
        this.pendingUpdateStatement = statement(database, "UPDATE VideoDetailsBucket SET videoName = ?, videoPath = ? WHERE id = ?");
        this.videoUpdateStatement = statement(database, "UPDATE InProgressDownloadBucket SET currentSize = ?, status = ?, videoPath = ?, isPause = ? WHERE videoName = ?");
        this.insertTabStatement = statement(database, "INSERT OR REPLACE INTO NewTabs (tabHostName, hostUrl, timeStamp, selectedTab, tabId) VALUES (?, ?, ?, ?, ?)");
        // With no WHERE clause this rewrites selectedTab on every tab; clearSelectedTabs binds 0.
        this.clearSelectedTabsStatement = statement(database, "UPDATE NewTabs SET selectedTab = ?");
        this.updateTabStatement = statement(database, "UPDATE NewTabs SET timeStamp = ?, tabHostName = ?, hostUrl = ? WHERE tabId = ?");
        // Keyed by batchId, so all finished-video rows of one batch take the same count.
        this.batchCountUpdateStatement = statement(database, "UPDATE VideoDetailsBucket SET batchCount = ? WHERE batchId = ?");
        this.videoDeleteStatement = statement(database, "DELETE FROM VideoDetailsBucket WHERE id = ?");
        this.batchDetailsDeleteStatement = statement(database, "DELETE FROM BatchDetailsBucket WHERE id = ?");
        this.batchPathUpdateStatement = statement(database, "UPDATE BatchDetailsBucket SET videoPath = ? WHERE id = ?");
        this.seenUpdateStatement = statement(database, "UPDATE VideoDetailsBucket SET isNewVideo = ? WHERE id = ?");
        this.tabDeleteStatement = statement(database, "DELETE FROM NewTabs WHERE tabId = ?");
        this.haveToDownloadUpdateStatement = statement(database, "UPDATE DownloadBucket SET haveToDownload = ? WHERE id = ?");
    }

    /**
     * Each insert runs through the private insert helper, so it inherits that helper's transaction
     * and the on-conflict rule in the adapter's SQL.
     */
    public final void insertDownload(DownloadBucket downloadBucket) {
        insert(downloadInsert, downloadBucket);
    }

    public final void insertInProgress(InProgressDownloadBucket inProgressDownloadBucket) {
        insert(inProgressInsert, inProgressDownloadBucket);
    }

    public final void insertVideoDetails(VideoDetailsBucket videoDetailsBucket) {
        insert(videoDetailsInsert, videoDetailsBucket);
    }

    // The name the download merge job saves its finished video by.
    public final void insert(VideoDetailsBucket videoDetailsBucket) {
        insertVideoDetails(videoDetailsBucket);
    }

    public final void insertBatchDetails(BatchDetailsBucket batchDetailsBucket) {
        insert(batchDetailsInsert, batchDetailsBucket);
    }

    public final void insertVideoToDownload(VideoToDownloadDB videoToDownloadDB) {
        insert(videoToDownloadInsert, videoToDownloadDB);
    }

    public final void insertTab(NewTabs newTabs) {
        insert(tabInsert, newTabs);
    }

    // Leaves no tab selected.
    public final void clearSelectedTabs() {
        SupportSQLiteStatement statement = clearSelectedTabsStatement.acquire();
        // Example: three tabs with selectedTab 1, 0, 1 all end at 0, and getCurrentTab returns
        // null until a tab is marked 1 again.
        statement.bindLong(1, 0);
        execute(clearSelectedTabsStatement, statement);
    }

    /**
     * Arguments bind in the SQL's order: timeStamp, tabHostName, hostUrl, then tabId for the
     * WHERE; an unknown tabId changes no row and raises nothing.
     */
    public final void updateTab(long timeStamp, String tabHostName, String hostUrl, int tabId) {
        SupportSQLiteStatement statement = updateTabStatement.acquire();
        statement.bindLong(1, timeStamp);
        statement.bindString(2, tabHostName);
        statement.bindString(3, hostUrl);
        statement.bindLong(4, tabId);
        execute(updateTabStatement, statement);
    }

    // The selected tab, or null when none is selected.
    public final NewTabs getCurrentTab() {
        // The second argument to acquire is the placeholder count and must match the ? in the SQL;
        // the query object may come from Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NewTabs WHERE selectedTab = ?", 1);
        query.bindLong(1, 1);
        // The result is cast to a list, so this relies on DownloadQueryTask kind 2 yielding a
        // List<NewTabs>; getFirstTab uses the same kind.
        List<NewTabs> tabs = (List<NewTabs>) new DownloadQueryTask(this, query, 2).call();
        // With several tabs marked selected, whichever row SQLite returns first wins, since the
        // query has no ORDER BY.
        return tabs.isEmpty() ? null : tabs.get(0);
    }

    // The name the tab updater reads the selected tab by.
    public final NewTabs getSelectedTab() {
        return getCurrentTab();
    }

    // The oldest tab, or null when there is no tab yet.
    public final NewTabs getFirstTab() {
        // No placeholders, so nothing is bound; LIMIT 1 leaves at most one element in the list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NewTabs ORDER BY tabId ASC LIMIT 1", 0);
        List<NewTabs> tabs = (List<NewTabs>) new DownloadQueryTask(this, query, 2).call();
        return tabs.isEmpty() ? null : tabs.get(0);
    }

    public final DownloadBucket getBucket(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket WHERE id = ?", 1);
        query.bindLong(1, id);
        // Cast to a single DownloadBucket, relying on kind 5 mapping one row rather than a list.
        return (DownloadBucket) new DownloadQueryTask(this, query, 5).call();
    }

    // How many files the batch batchId holds.
    public final int countBatchVideos(int batchId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BatchDetailsBucket WHERE batchId = ?", 1);
        query.bindLong(1, batchId);
        // Room's check that this is not run from a coroutine inside a suspending transaction;
        // DBUtil.query then runs the count on the calling thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // COUNT(*) yields one row, so moveToFirst succeeds and 0 is only a guard. Example: a
            // batch with three BatchDetailsBucket rows returns 3, an unknown batchId returns 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query released even if reading throws; release returns
            // the RoomSQLiteQuery to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    public final void updateBatchCount(int batchId, int batchCount) {
        SupportSQLiteStatement statement = batchCountUpdateStatement.acquire();
        statement.bindLong(1, batchCount);
        statement.bindLong(2, batchId);
        execute(batchCountUpdateStatement, statement);
    }

    // Deletes the finished video with this id.
    public final void deleteById(int id) {
        SupportSQLiteStatement statement = videoDeleteStatement.acquire();
        statement.bindLong(1, id);
        execute(videoDeleteStatement, statement);
    }

    // The name the completed list deletes a video by.
    public final void delete(int id) {
        deleteById(id);
    }

    // Deletes one file entry of a batch.
    public final void deleteBatchDetails(int id) {
        SupportSQLiteStatement statement = batchDetailsDeleteStatement.acquire();
        statement.bindLong(1, id);
        execute(batchDetailsDeleteStatement, statement);
    }

    // Every file entry of the batch batchId, refreshed whenever BatchDetailsBucket changes.
    public final LiveData<List<BatchDetailsBucket>> getBatchDetails(int batchId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BatchDetailsBucket WHERE batchId = ?", 1);
        query.bindLong(1, batchId);
        // The query is not released in the callable because the LiveData re-runs it each time
        // BatchDetailsBucket is invalidated while observed; false means the callable does not run
        // inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"BatchDetailsBucket"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false);
            try {
                // Column indexes are looked up by name on each run, so a column the cursor lacks
                // throws IllegalArgumentException instead of reading the wrong column.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                int videoNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                int videoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
                // Sized to the row count; an empty batch gives an empty list, not null.
                List<BatchDetailsBucket> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // isChecked and isLocked come back as 1/0 integers and become booleans through
                    // != 0, matching how batchDetailsInsert stored them.
                    list.add(new BatchDetailsBucket(cursor.getInt(idIndex), cursor.getString(videoPathIndex),
                            cursor.getString(videoNameIndex), cursor.getLong(videoSizeIndex),
                            cursor.getInt(isCheckedIndex) != 0, cursor.getInt(isLockedIndex) != 0,
                            cursor.getInt(batchIdIndex)));
                }
                return list;
            } finally {
                cursor.close();
            }
        });
    }

    // Every visited page, newest first.
    public final List<History> getAllHistory() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM History ORDER BY timeStamp DESC", 0);
        return (List<History>) new DownloadQueryTask(this, query, 0).call();
    }

    // Every visited page, newest first, refreshed whenever History changes.
    public final LiveData<List<History>> getHistoryLiveData() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM History ORDER BY timeStamp DESC", 0);
        // The same DownloadQueryTask kind 0 that getAllHistory calls once serves here as the
        // callable Room re-runs on each History change, so both return rows in the same form.
        return database.getInvalidationTracker().createLiveData(new String[]{"History"}, false, new DownloadQueryTask(this, query, 0));
    }

    // Moves a finished video in or out of the private folder: its new path and lock flag.
    public final void updateLockedPath(int id, String videoPath, boolean isLocked) {
        // Example: updateLockedPath(7, path, true) binds 1, path, 7, running UPDATE
        // VideoDetailsBucket SET isLocked = 1, videoPath = path WHERE id = 7.
        SupportSQLiteStatement statement = updateStatement.acquire();
        statement.bindLong(1, isLocked ? 1 : 0);
        statement.bindString(2, videoPath);
        statement.bindLong(3, id);
        execute(updateStatement, statement);
    }

    /**
     * Unlike updateLockedPath this leaves isLocked alone, and the entry is found by its own id,
     * not by batchId.
     */
    public final void updateBatchVideoPath(int id, String videoPath) {
        SupportSQLiteStatement statement = batchPathUpdateStatement.acquire();
        statement.bindString(1, videoPath);
        statement.bindLong(2, id);
        execute(batchPathUpdateStatement, statement);
    }

    // Clears the "new" mark of a finished video once it has been opened.
    public final void markVideoSeen(int id) {
        SupportSQLiteStatement statement = seenUpdateStatement.acquire();
        // isNewVideo is written as 0; among the statements here only completedUpdateStatement can
        // set it again, with whatever value its caller binds.
        statement.bindLong(1, 0);
        statement.bindLong(2, id);
        execute(seenUpdateStatement, statement);
    }

    public final void deleteTab(int tabId) {
        SupportSQLiteStatement statement = tabDeleteStatement.acquire();
        statement.bindLong(1, tabId);
        execute(tabDeleteStatement, statement);
    }

    public final void setHaveToDownload(int id, boolean haveToDownload) {
        SupportSQLiteStatement statement = haveToDownloadUpdateStatement.acquire();
        statement.bindLong(1, haveToDownload ? 1 : 0);
        statement.bindLong(2, id);
        execute(haveToDownloadUpdateStatement, statement);
    }

    /**
     * An exception from the adapter, such as an OR ABORT constraint failure, skips
     * setTransactionSuccessful, so endTransaction rolls the insert back and the exception reaches
     * the caller.
     */
    private <T> void insert(EntityInsertionAdapter<T> adapter, T value) {
        database.assertNotSuspendingTransaction();
        // RoomDatabase.beginTransaction also asserts it is off the main thread unless main-thread
        // queries were allowed when the database was built.
        database.beginTransaction();
        try {
            adapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs a bound update in its own transaction and hands the statement back.
    // Clearing the history and bookmark screens (app.status.RepositoryTask, group F).
    private SharedSQLiteStatement historyClearStatement;
    private SharedSQLiteStatement visitCountClearStatement;
    private SharedSQLiteStatement bookmarkClearStatement;

    // The whole browsing history goes ("History" screen, clear all).
    public final void deleteAllHistory() {
        // Built on the first call and reused afterwards; the DELETE is compiled once, on its first
        // acquire.
        if (historyClearStatement == null) {
            historyClearStatement = statement(database, "DELETE FROM History");
        }
        // Nothing to bind, so the statement is acquired and run at once; execute releases it.
        execute(historyClearStatement, historyClearStatement.acquire());
    }

    // The most-visited list (History rows with timesVisited > 0) is emptied; the history stays.
    public final void clearVisitCounts() {
        if (visitCountClearStatement == null) {
            // Sets the count to 0 on every row rather than deleting rows, so addresses and
            // timestamps survive.
            visitCountClearStatement = statement(database, "UPDATE History SET timesVisited = 0");
        }
        execute(visitCountClearStatement, visitCountClearStatement.acquire());
    }

    // Every bookmark goes (bookmark screen, clear all).
    public final void deleteAllBookmarks() {
        if (bookmarkClearStatement == null) {
            bookmarkClearStatement = statement(database, "DELETE FROM Bookmark");
        }
        execute(bookmarkClearStatement, bookmarkClearStatement.acquire());
    }

    // One address of the history screens (app.status.DeleteByUrlTask, group I).
    private SharedSQLiteStatement historyUrlDeleteStatement;
    private SharedSQLiteStatement visitCountUrlClearStatement;

    // The address leaves the browsing history.
    public final void deleteHistory(String hostUrl) {
        if (historyUrlDeleteStatement == null) {
            historyUrlDeleteStatement = statement(database, "DELETE FROM History WHERE hostUrl = ?");
        }
        SupportSQLiteStatement statement = historyUrlDeleteStatement.acquire();
        // bindText lets a null address through as NULL; since hostUrl = NULL is never true in SQL,
        // a null deletes nothing.
        bindText(statement, 1, hostUrl);
        execute(historyUrlDeleteStatement, statement);
    }

    // The address leaves the most-visited list; its history entry stays.
    public final void clearVisitCount(String hostUrl) {
        if (visitCountUrlClearStatement == null) {
            visitCountUrlClearStatement = statement(database, "UPDATE History SET timesVisited = 0 WHERE hostUrl = ?");
        }
        SupportSQLiteStatement statement = visitCountUrlClearStatement.acquire();
        bindText(statement, 1, hostUrl);
        execute(visitCountUrlClearStatement, statement);
    }

    /**
     * Shared by every bound update and delete: the caller acquires and binds, and this runs the
     * statement in a transaction.
     */
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        database.assertNotSuspendingTransaction();
        // The outer try makes release run even if beginTransaction or the update throws, so the
        // shared statement can be acquired again; the inner finally ends the transaction, rolling
        // it back when setTransactionSuccessful was not reached.
        try {
            database.beginTransaction();
            try {
                // The count of changed rows is dropped, so callers cannot tell whether any row
                // matched.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement for this database; nothing is compiled until the
     * first acquire.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Null becomes SQL NULL; any other string is bound as it is.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Any Number is stored through longValue(), so an Integer 42 binds as 42 and a fractional
     * value would lose its fraction; null becomes NULL.
     */
    static void bindNumber(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /**
     * Three states: true is 1, false is 0 and null is NULL, so an unset flag stays distinct from
     * false in the table.
     */
    static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }
}
