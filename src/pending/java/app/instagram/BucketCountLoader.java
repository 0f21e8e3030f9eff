package app.instagram;

import app.context.Continuation;

import coroutines.internal.SuspendLambda;

import functions.CoroutineBlock;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import lang.Unit;

import android.database.Cursor;

import androidx.lifecycle.H_2;

import app.download.db.BrowserDatabase;

import storage.SqlDatabase;
import storage.SqlQuery;

import util.ActivityUtils;

/**
 * Counts DownloadBucket rows and reports the count through the given H_2.
 */
public final class BucketCountLoader extends SuspendLambda implements CoroutineBlock {
    public final H_2 liveData;
    public final DownloadViewModel viewModel;

    public BucketCountLoader(H_2 countData, DownloadViewModel downloadViewModel, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        BrowserDatabase browserDatabase = this.viewModel.repository.browserDatabase;
        SqlQuery query = SqlQuery.acquire(0, "SELECT COUNT(*) FROM DownloadBucket");
        SqlDatabase sqlDatabase = browserDatabase.sqlDatabase;
        // This must run off the main thread, or the assertion fails.
        sqlDatabase.assertNotMainThread();
        Cursor cursor = ActivityUtils.query(sqlDatabase, query);
        Integer num;
        try {
            // If the cursor has no first row, the count is reported as 0.
            num = new Integer(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            // The cursor is closed and the query released even if reading fails, before the result
            // is published.
            cursor.close();
            query.release();
        }
        this.liveData.g(num);
        return Unit.INSTANCE;
    }
}
