package app.instagram;

import app.context.Continuation;

import coroutines.internal.SuspendLambda;

import functions.CoroutineBlock;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import lang.Unit;

import android.database.Cursor;

import androidx.lifecycle.G_2;

import com.teldeto.allsocial.fastsave.model.DownloadBucket;

import java.util.ArrayList;

import app.download.db.BrowserDatabase;

import dbutil.CursorUtils;

import storage.SqlDatabase;
import storage.SqlQuery;

import util.ActivityUtils;

/**
 * Loads all download buckets for downloadBuckets, highest id first.
 */
public final class BucketListLoader extends SuspendLambda implements CoroutineBlock {
    public final DownloadViewModel viewModel;

    public BucketListLoader(DownloadViewModel downloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BucketListLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BucketListLoader bucketListLoader = (BucketListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bucketListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        G_2 bucketData = downloadViewModel.downloadBuckets;
        BrowserDatabase browserDatabase = downloadViewModel.repository.browserDatabase;
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM DownloadBucket ORDER BY id DESC");
        SqlDatabase sqlDatabase = browserDatabase.sqlDatabase;
        // Must not run on the main thread.
        sqlDatabase.assertNotMainThread();
        Cursor cursor = ActivityUtils.query(sqlDatabase, query);
        ArrayList arrayList;
        try {
            // Indexes are resolved by column name, so the column order of SELECT * does not
            // matter.
            int idIndex = CursorUtils.getColumnIndex(cursor, "id");
            int pathIndex = CursorUtils.getColumnIndex(cursor, "videoPath");
            int nameIndex = CursorUtils.getColumnIndex(cursor, "videoName");
            int typeIndex = CursorUtils.getColumnIndex(cursor, "videoType");
            int haveToDownloadIndex = CursorUtils.getColumnIndex(cursor, "haveToDownload");
            int domainIndex = CursorUtils.getColumnIndex(cursor, "videoDomainName");
            int bandwidthIndex = CursorUtils.getColumnIndex(cursor, "videoBandwidth");
            int sizeIndex = CursorUtils.getColumnIndex(cursor, "videoSize");
            int urlCountIndex = CursorUtils.getColumnIndex(cursor, "urlCount");
            int completedIndex = CursorUtils.getColumnIndex(cursor, "isCompleted");
            int startTimeIndex = CursorUtils.getColumnIndex(cursor, "startTime");
            int browserUrlIndex = CursorUtils.getColumnIndex(cursor, "browserUrl");
            int batchIndex = CursorUtils.getColumnIndex(cursor, "batch");
            int batchIdIndex = CursorUtils.getColumnIndex(cursor, "batchId");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String videoPath = cursor.getString(pathIndex);
                String videoName = cursor.getString(nameIndex);
                String videoType = cursor.getString(typeIndex);
                // Booleans are stored as integers, and any nonzero value reads as true.
                boolean haveToDownload = cursor.getInt(haveToDownloadIndex) != 0;
                String videoDomainName = cursor.getString(domainIndex);
                // Nullable columns map SQL NULL to null instead of 0 or an empty value.
                Integer videoBandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                Long videoSize = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                boolean isCompleted = cursor.getInt(completedIndex) != 0;
                Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                // batch has three states: null when the column is NULL, otherwise true for nonzero
                // and false for 0.
                Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                // Arguments must follow the DownloadBucket constructor order: id, path, name,
                // type, haveToDownload, domain, bandwidth, size, urlCount, isCompleted, startTime,
                // browserUrl, batch, batchId.
                arrayList.add(new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload, videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl, batch, batchId));
            }
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
        bucketData.g(arrayList);
        return Unit.INSTANCE;
    }
}
