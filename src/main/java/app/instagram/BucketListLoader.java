/*
 * Coroutine body that loads every DownloadBucket row, highest id first, turns each row into a
 * DownloadBucket and posts the list to the view model's bucketLiveData. create copies the view
 * model into a fresh instance for each run, and invoke calls invokeSuspend at once with Unit. The
 * read blocks on Room without suspending, so it has to run off the main thread, where Room's
 * assertNotMainThread would throw. The cursor and query are always freed, even if a row fails to
 * map.
 */
package app.instagram;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import com.teldeto.allsocial.fastsave.model.DownloadBucket;

import java.util.ArrayList;

import app.download.db.BrowserDatabase;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class BucketListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        MutableLiveData bucketData = downloadViewModel.bucketLiveData;
        BrowserDatabase browserDatabase = downloadViewModel.repository.browserDatabase;
        // ORDER BY id DESC returns the newest rows first; ids 3, 7 and 5 come back as 7, 5, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket ORDER BY id DESC", 0);
        RoomDatabase sqlDatabase = browserDatabase.sqlDatabase;
        sqlDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(sqlDatabase, query, false);
        ArrayList arrayList;
        try {
            // Each column index is looked up by name once before the loop; a missing column throws
            // IllegalArgumentException, which aborts the load while the finally block still frees
            // the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
            int haveToDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveToDownload");
            int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDomainName");
            int bandwidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoBandwidth");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
            int urlCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlCount");
            int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int browserUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browserUrl");
            int batchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batch");
            int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            // Presized to the row count so the list does not grow while rows are added.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String videoPath = cursor.getString(pathIndex);
                String videoName = cursor.getString(nameIndex);
                String videoType = cursor.getString(typeIndex);
                // SQLite keeps booleans as integers, so any non-zero value reads as true.
                boolean haveToDownload = cursor.getInt(haveToDownloadIndex) != 0;
                String videoDomainName = cursor.getString(domainIndex);
                // Nullable columns check isNull first, so a SQL NULL stays null instead of turning
                // into a number.
                Integer videoBandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                Long videoSize = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                boolean isCompleted = cursor.getInt(completedIndex) != 0;
                Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                // batch has three states: NULL gives null, 0 gives false, and any other value (2,
                // for example) gives true.
                Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                // The argument order follows the reads above; a new column needs both an index
                // lookup and a constructor argument in the matching place.
                arrayList.add(new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload, videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl, batch, batchId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // An empty table posts an empty list, not null.
        bucketData.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
