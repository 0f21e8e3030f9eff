/*
 * Records a saved status video in the download database when invoked as a Function1 on an
 * AsyncContext. Mode 0 inserts a finished download record and a matching in-progress record. It
 * then reads back the newest record with the same browserUrl to learn its id, and hands a
 * VideoDetailsBucket for that id to BottomSheetClickHandler through ExecutorUtils. Mode 1 updates
 * an existing video record with one shared Room statement. The constructor used fixes both the
 * mode and the type of target.
 */
package app.status;

import android.database.Cursor;

import kotlin.Unit;

import app.ui.BottomSheetClickHandler;

import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import app.download.db.BrowserDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import utils.ExecutorUtils;
import async.AsyncContext;

public final class SaveDownloadAction implements Function1 {
    /**
     * Set by the constructor: 0 for the File constructor and 1 for the path constructor. Any value
     * other than 0 runs the update branch.
     */
    public final int mode;
    public final StatusRepository repository;
    public final String videoName;
    /**
     * In mode 0 this value fills the videoSize slot of the DownloadBucket, as well as the duration
     * slot of the details record.
     */
    public final long duration;
    public final String detail;
    // a File in mode 0, a path String in mode 1
    public final Object target;

    /**
     * Mode 1 constructor: filePath is kept in target and later bound as the third update
     * parameter.
     */
    public SaveDownloadAction(StatusRepository repository, String videoName, long duration, String detail, String filePath) {
        this.mode = 1;
        this.repository = repository;
        this.videoName = videoName;
        this.duration = duration;
        this.detail = detail;
        this.target = filePath;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // The argument must be a non-null AsyncContext, though this branch never reads it.
                Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
                // One timestamp is shared by both inserted records, so their start times are
                // equal.
                long currentTimeMillis = System.currentTimeMillis();
                // Arguments follow the order of the cursor mapping below: id 0, empty videoPath,
                // videoName, the tag as videoType, haveToDownload false, the tag as
                // videoDomainName, bandwidth 0, duration as videoSize, urlCount null, isCompleted
                // true, startTime now, the fixed browserUrl, and batch and batchId null.
                DownloadBucket bundle = new DownloadBucket(0,
                        "",
                        this.videoName,
                        "whatsapp",
                        false,
                        "whatsapp",
                        0,
                        this.duration,
                        null,
                        true,
                        currentTimeMillis,
                        "whatsapp.com",
                        null,
                        null);
                StatusRepository repository = this.repository;
                // Nothing comes back from this insert here, so the new row's id is recovered by
                // the query below.
                repository.database.insertDownload(bundle);

                // A second record in another table carries the same name, duration, tag, timestamp
                // and browserUrl, plus the text Completed.
                InProgressDownloadBucket progressBucket = new InProgressDownloadBucket(0,
                        "",
                        this.videoName,
                        "whatsapp",
                        false,
                        0,
                        this.duration,
                        null,
                        null,
                        "Completed",
                        false,
                        "whatsapp",
                        true,
                        currentTimeMillis,
                        "whatsapp.com",
                        null, null, null, null, false, null);
                BrowserDatabase dao = repository.database;
                dao.insertInProgress(progressBucket);

                // Room's pooled query takes one bound argument, the same browserUrl both inserts
                // used, and orders rows by id, newest first.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket WHERE browserUrl = ? ORDER BY id DESC", 1);
                query.bindString(1, "whatsapp.com");
                RoomDatabase roomDatabase = dao.db;
                roomDatabase.assertNotSuspendingTransaction();
                // The cursor and the pooled query are both closed, after the loop on success and
                // in the catch before rethrowing, so neither is left open if mapping fails.
                Cursor cursor = DBUtil.query(roomDatabase, query, false);

                ArrayList<DownloadBucket> buckets;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int videoNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
                    int haveToDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveToDownload");
                    int videoDomainNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDomainName");
                    int videoBandwidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoBandwidth");
                    int videoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int urlCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlCount");
                    int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int browserUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browserUrl");
                    int batchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batch");
                    int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
                    buckets = new ArrayList<>(cursor.getCount());
                    // Non-null columns are read directly. Nullable ones are tested with isNull
                    // first, because getInt and getLong return 0 for NULL. Integer flags become
                    // booleans by != 0, for example 1 gives true and 0 gives false.
                    while (cursor.moveToNext()) {
                        int bucketId = cursor.getInt(idIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String name = cursor.getString(videoNameIndex);
                        String videoType = cursor.getString(videoTypeIndex);
                        boolean haveToDownload = cursor.getInt(haveToDownloadIndex) != 0;
                        String videoDomainName = cursor.getString(videoDomainNameIndex);
                        Integer videoBandwidth = cursor.isNull(videoBandwidthIndex) ? null : Integer.valueOf(cursor.getInt(videoBandwidthIndex));
                        Long videoSize = cursor.isNull(videoSizeIndex) ? null : Long.valueOf(cursor.getLong(videoSizeIndex));
                        Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                        boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                        Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                        // the batch column stores a nullable boolean as 0/1
                        Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));

                        buckets.add(new DownloadBucket(bucketId, videoPath, name, videoType, haveToDownload, videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl, batch, batchId));
                    }
                } catch (Throwable th) {
                    cursor.close();
                    query.release();
                    throw th;
                }
                cursor.close();
                query.release();

                // The first row, with the highest id, is taken as the record just inserted. An
                // empty result would make get(0) throw IndexOutOfBoundsException.
                int id = buckets.get(0).getId();
                // Safe only in mode 0, where the File constructor stored a File in target.
                File file = (File) target;
                // The details record reuses that id and stores the file's absolute path, the name,
                // the detail text and the duration, with the fixed domain and tag.
                VideoDetailsBucket details = new VideoDetailsBucket(id,
                        "",
                        file.getAbsolutePath(),
                        this.videoName,
                        this.detail,
                        this.duration,
                        null,
                        "whatsapp.com",
                        false,
                        "whatsapp",
                        null,
                        false,
                        false,
                        false,
                        null,
                        1);
                // A second job is queued through the same executor helper with 12, the details and
                // the repository. This invoke returns Unit before that job runs.
                ExecutorUtils.execute(repository, new BottomSheetClickHandler(12, details, repository));
                return Unit.INSTANCE;
            }
            default: {
                // Mode 1 update: binds duration, detail, the path in target, 0 and videoName, in
                // that order, to the five placeholders of videoUpdateStatement.
                Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
                BrowserDatabase dao = this.repository.database;
                RoomDatabase roomDatabase = dao.db;
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement = dao.videoUpdateStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.duration);
                statement.bindString(2, this.detail);
                // target holds a String only in mode 1; the File of mode 0 never reaches this
                // branch.
                statement.bindString(3, (String) target);
                statement.bindLong(4, 0);
                statement.bindString(5, this.videoName);
                // A failed executeUpdateDelete skips setTransactionSuccessful, so endTransaction
                // rolls the update back and the exception propagates.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Released even when the update throws, so the DAO can reuse the statement on
                    // the next call.
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 0 constructor: target is the saved File, whose absolute path goes into the details
     * record.
     */
    public SaveDownloadAction(String videoName, long duration, StatusRepository repository, File file, String detail) {
        this.mode = 0;
        this.videoName = videoName;
        this.duration = duration;
        this.repository = repository;
        this.target = file;
        this.detail = detail;
    }
}
