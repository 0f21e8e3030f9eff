/*
 * Wraps one prepared Room query, the database it runs against and a numeric query kind, so the
 * work can be handed to an executor as a Callable. call() switches on queryType to pick a row
 * mapper. Kinds 0 to 4 and the default build an ArrayList of History, VideoDetailsBucket, NewTabs,
 * InProgressDownloadBucket or Bookmark rows, kind 5 returns one DownloadBucket or null, and kind 6
 * delegates to a list reader. Every mapper opens its own cursor, resolves column indexes by name
 * before reading any row, and closes the cursor in a finally block. The statement is released only
 * in finalize, so it stays bound across repeated call() invocations until the task is collected.
 */
package app.download.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.teldeto.allsocial.fastsave.model.Bookmark;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.History;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.NewTabs;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call() returns Object and callers must cast the result to the list or entity
 * type that matches the queryType they passed in.
 */
public final class DownloadQueryTask implements Callable {
    /**
     * Selects the mapper in call(): 0 gives a History list, 1, 3 and 6 give a VideoDetailsBucket
     * list, 2 a NewTabs list, 4 an InProgressDownloadBucket list, 5 a single DownloadBucket, and
     * any other value a Bookmark list.
     */
    public final int queryType;
    /**
     * Supplies the database handle through its database field, which every mapper passes to
     * DBUtil.query.
     */
    public final BrowserDatabase dao;
    /**
     * Bound query shared by every call(); it is released only in finalize, so the same bound
     * arguments apply each time call() runs.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three arguments without checks; a null database or statement fails only later,
     * inside call().
     */
    public DownloadQueryTask(BrowserDatabase browserDatabase, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryType = i;
        this.dao = browserDatabase;
        this.statement = roomSQLiteQuery;
    }

    // Reads the first row as a DownloadBucket, or null when the query returns no rows.
    private final Object readDownloadBucket() {
        // Passing false as the last argument makes DBUtil return the cursor as it is, without
        // first copying it into memory.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false);
        DownloadBucket downloadBucket = null;
        try {
            // Columns are looked up by name, so the SELECT may return them in any order; a missing
            // column throws before any row is read, and the finally block still closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoPath");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "videoName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "videoType");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "haveToDownload");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoDomainName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "videoBandwidth");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "videoSize");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "urlCount");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isCompleted");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "browserUrl");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "batch");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batchId");
            // Only the first row is read and any further rows are ignored; an empty result leaves
            // downloadBucket null.
            if (query.moveToFirst()) {
                int id = query.getInt(columnIndexOrThrow);
                // videoPath, videoName, videoType and videoDomainName are read without an isNull
                // check, unlike browserUrl further down.
                String videoPath = query.getString(columnIndexOrThrow2);
                String videoName = query.getString(columnIndexOrThrow3);
                String videoType = query.getString(columnIndexOrThrow4);
                // SQLite has no boolean type, so flags are stored as integers and any nonzero
                // value maps to true; for example 1 or 2 give true and 0 gives false.
                boolean haveToDownload = query.getInt(columnIndexOrThrow5) != 0;
                String videoDomainName = query.getString(columnIndexOrThrow6);
                // isNull is checked first so that a NULL column becomes a null Integer rather than
                // a number that could not be told apart from a stored value.
                Integer videoBandwidth = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                Long videoSize = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                Integer urlCount = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                boolean isCompleted = query.getInt(columnIndexOrThrow10) != 0;
                Long startTime = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                String browserUrl = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                // batch is tri-state: NULL gives null, 0 gives false and any nonzero value gives
                // true.
                Boolean batch = query.isNull(columnIndexOrThrow13) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow13) != 0);
                Integer batchId = query.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow14));
                // Arguments follow the DownloadBucket constructor order. Changing the column order
                // in the query has no effect here, but reordering the constructor parameters would
                // require changing this call.
                downloadBucket = new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload, videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl, batch, batchId);
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a getter throws.
            query.close();
        }
        return downloadBucket;
    }

    /**
     * Maps every row to a VideoDetailsBucket and returns an empty list, not null, when the query
     * has no rows; the mapping matches cases 1 and 3 of call() column for column.
     */
    private final Object readVideoDetailsBuckets() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false);
        ArrayList<VideoDetailsBucket> list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "videoPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "videoName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "videoType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoSize");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "bandwidth");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "browserUrl");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isChecked");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "hostName");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "downloadTime");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isLocked");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isNewVideo");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batch");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "batchId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "batchCount");
            // getCount presizes the list to the row count, so adding rows never has to grow the
            // backing array.
            list = new ArrayList<>(query.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row once, the
            // first one included; with zero rows the loop body never runs.
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                String videoUrl = query.getString(columnIndexOrThrow2);
                String videoPath = query.getString(columnIndexOrThrow3);
                String videoName = query.getString(columnIndexOrThrow4);
                String videoType = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // videoSize is a primitive long read with no isNull check, unlike bandwidth and
                // the other nullable columns.
                long videoSize = query.getLong(columnIndexOrThrow6);
                Integer bandwidth = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                String browserUrl = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                Boolean isChecked = query.isNull(columnIndexOrThrow9) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow9) != 0);
                String hostName = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String downloadTime = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                Boolean isLocked = query.isNull(columnIndexOrThrow12) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow12) != 0);
                Boolean isNewVideo = query.isNull(columnIndexOrThrow13) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow13) != 0);
                // batch, isChecked, isLocked and isNewVideo are tri-state: NULL gives null, 0
                // gives false and any nonzero value gives true.
                Boolean batch = query.isNull(columnIndexOrThrow14) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow14) != 0);
                Integer batchId = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                Integer batchCount = query.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow16));
                // The 16 values are passed in the same order as the index lookups above, from id
                // through batchCount.
                list.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize, bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch, batchId, batchCount));
            }
        } finally {
            query.close();
        }
        return list;
    }

    // Runs the query and maps its rows to the model chosen by queryType.
    @Override
    public final Object call() {
        // Each case opens, maps and closes its own cursor, so call() can run more than once on the
        // same task.
        switch (this.queryType) {
            // Case 0 maps history rows; timesVisited is the only column read through isNull.
            case 0: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList<History> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tabHostName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "hostUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timesVisited");
                    // The list is presized to the row count; an empty result returns an empty list
                    // rather than null.
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        String tabHostName = query.getString(columnIndexOrThrow2);
                        String hostUrl = query.getString(columnIndexOrThrow3);
                        long timeStamp = query.getLong(columnIndexOrThrow4);
                        Integer timesVisited = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                        list.add(new History(id, tabHostName, hostUrl, timeStamp, timesVisited));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
            // Case 1 uses the same column set and mapping as readVideoDetailsBuckets, so a change
            // to the VideoDetailsBucket columns has to be made here, in case 3 and in that method
            // alike.
            case 1: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList<VideoDetailsBucket> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "videoPath");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "videoName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "videoType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoSize");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "bandwidth");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "browserUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isChecked");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "hostName");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "downloadTime");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isLocked");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isNewVideo");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batch");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "batchId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "batchCount");
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        String videoUrl = query.getString(columnIndexOrThrow2);
                        String videoPath = query.getString(columnIndexOrThrow3);
                        String videoName = query.getString(columnIndexOrThrow4);
                        String videoType = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        long videoSize = query.getLong(columnIndexOrThrow6);
                        Integer bandwidth = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        String browserUrl = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Boolean isChecked = query.isNull(columnIndexOrThrow9) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow9) != 0);
                        String hostName = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String downloadTime = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        Boolean isLocked = query.isNull(columnIndexOrThrow12) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow12) != 0);
                        Boolean isNewVideo = query.isNull(columnIndexOrThrow13) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow13) != 0);
                        Boolean batch = query.isNull(columnIndexOrThrow14) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow14) != 0);
                        Integer batchId = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                        Integer batchCount = query.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow16));
                        list.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize, bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch, batchId, batchCount));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
            // Case 2 maps tabs; selectedTab is read as a plain integer flag, so 0 gives false and
            // any other value true.
            case 2: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList<NewTabs> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "tabId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tabHostName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "hostUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "selectedTab");
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Values are passed inline in constructor order: tabId, tabHostName,
                        // hostUrl, timeStamp, then the selectedTab flag.
                        list.add(new NewTabs(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
            // Case 3 repeats the mapping of case 1 exactly; the rows returned depend only on the
            // statement this task was built with.
            case 3: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList<VideoDetailsBucket> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "videoPath");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "videoName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "videoType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoSize");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "bandwidth");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "browserUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isChecked");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "hostName");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "downloadTime");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isLocked");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isNewVideo");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batch");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "batchId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "batchCount");
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        String videoUrl = query.getString(columnIndexOrThrow2);
                        String videoPath = query.getString(columnIndexOrThrow3);
                        String videoName = query.getString(columnIndexOrThrow4);
                        String videoType = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        long videoSize = query.getLong(columnIndexOrThrow6);
                        Integer bandwidth = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        String browserUrl = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Boolean isChecked = query.isNull(columnIndexOrThrow9) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow9) != 0);
                        String hostName = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String downloadTime = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        Boolean isLocked = query.isNull(columnIndexOrThrow12) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow12) != 0);
                        Boolean isNewVideo = query.isNull(columnIndexOrThrow13) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow13) != 0);
                        Boolean batch = query.isNull(columnIndexOrThrow14) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow14) != 0);
                        Integer batchId = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                        Integer batchCount = query.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow16));
                        list.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize, bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch, batchId, batchCount));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
            // Case 4 maps in-progress downloads. Every column except id is read through isNull, so
            // a row with any of those columns NULL still maps, with null in the matching field.
            case 4: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList<InProgressDownloadBucket> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "videoName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "videoType");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "haveToDownload");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoBandwidth");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "videoSize");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "urlCount");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "currentDownloaded");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isResume");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "videoDomainName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isCompleted");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "browserUrl");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "thumb");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "currentSize");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isPause");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "videoPath");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "batch");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "batchId");
                    // Presized to the row count, as in the other list cases.
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        String videoUrl = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String videoName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String videoType = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Boolean haveToDownload = query.isNull(columnIndexOrThrow5) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow5) != 0);
                        Integer videoBandwidth = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                        Long videoSize = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                        Integer urlCount = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                        Long currentDownloaded = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                        String status = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        // isResume, isCompleted, isPause, haveToDownload and batch are tri-state
                        // here: NULL gives null, 0 gives false and any nonzero value gives true.
                        Boolean isResume = query.isNull(columnIndexOrThrow11) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow11) != 0);
                        String videoDomainName = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        Boolean isCompleted = query.isNull(columnIndexOrThrow13) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow13) != 0);
                        Long startTime = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        String browserUrl = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                        String thumb = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                        Long currentSize = query.isNull(columnIndexOrThrow17) ? null : Long.valueOf(query.getLong(columnIndexOrThrow17));
                        Boolean isPause = query.isNull(columnIndexOrThrow18) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow18) != 0);
                        String videoPath = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                        Boolean batch = query.isNull(columnIndexOrThrow20) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow20) != 0);
                        Integer batchId = query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21));
                        // The constructor takes 21 values in the same order as the index lookups
                        // above; for example videoPath is the 19th argument, matching the 19th
                        // lookup.
                        list.add(new InProgressDownloadBucket(id, videoUrl, videoName, videoType, haveToDownload, videoBandwidth, videoSize, urlCount, currentDownloaded, status, isResume, videoDomainName, isCompleted, startTime, browserUrl, thumb, currentSize, isPause, videoPath, batch, batchId));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
            // Case 5 is the only kind that returns a single object instead of a list, and callers
            // get null when no row matches.
            case 5:
                return this.readDownloadBucket();
            // Case 6 returns the same VideoDetailsBucket list shape as cases 1 and 3.
            case 6:
                return this.readVideoDetailsBuckets();
            // Any queryType outside 0 to 6, negative values included, maps rows to Bookmark.
            default: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList<Bookmark> list;
                try {
                    // Bookmark rows are read from three columns only, with no id, and the lookups
                    // follow the constructor order of hostUrl, tabHostName, timeStamp.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "hostUrl");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tabHostName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new Bookmark(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
        }
    }

    // Releases the query back to its pool when this task is collected.
    @Override
    public final void finalize() {
        // Every branch does the same thing, so the statement is released whatever queryType holds.
        switch (this.queryType) {
            default:
                // release hands the RoomSQLiteQuery back to Room's shared pool, where later
                // queries can reuse it.
                statement.release();
                break;
            case 0:
                statement.release();
                break;
            case 1:
                statement.release();
                break;
            case 2:
                statement.release();
                break;
            case 3:
                statement.release();
                break;
            case 4:
                statement.release();
                break;
            case 5:
                statement.release();
                break;
            case 6:
                statement.release();
                break;
        }
    }
}
