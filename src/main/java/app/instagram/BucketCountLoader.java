/*
 * Coroutine body that counts the DownloadBucket rows in the view model's Room database and posts
 * the count to the LiveData it was given. create copies both references into a fresh instance for
 * each run, and invoke builds that instance and calls invokeSuspend directly with Unit. The query
 * blocks without ever suspending, so the coroutine must run off the main thread.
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

import app.download.db.BrowserDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class BucketCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData liveData;
    public final DownloadViewModel viewModel;

    public BucketCountLoader(MutableLiveData countData, DownloadViewModel downloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.liveData = countData;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BucketCountLoader(this.liveData, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BucketCountLoader bucketCountLoader = (BucketCountLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bucketCountLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failed result is passed in; invoke always passes Unit, so the query then
        // runs.
        ResultKt.throwOnFailure(obj);
        BrowserDatabase browserDatabase = this.viewModel.repository.browserDatabase;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DownloadBucket", 0);
        RoomDatabase sqlDatabase = browserDatabase.sqlDatabase;
        // Room throws here when called on the main thread, before any query work starts.
        sqlDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(sqlDatabase, query, false);
        Integer num;
        try {
            // An empty cursor gives 0 rather than failing, though COUNT(*) normally returns
            // exactly one row.
            num = new Integer(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            // Both steps sit in finally so the cursor is closed and the query released even when
            // reading throws.
            cursor.close();
            query.release();
        }
        // postValue rather than setValue, because this runs on a background thread.
        this.liveData.postValue(num);
        return Unit.INSTANCE;
    }
}
