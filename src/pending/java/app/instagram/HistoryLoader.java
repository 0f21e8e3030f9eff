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

import com.teldeto.allsocial.fastsave.model.History;

import java.util.ArrayList;

import app.download.db.BrowserDatabase;

import dbutil.CursorUtils;

import storage.SqlDatabase;
import storage.SqlQuery;

import util.ActivityUtils;

/**
 * Loads host visit history for historyList. Only rows with timesVisited > 0 are read, one row per
 * tabHostName, most-visited first.
 */
public final class HistoryLoader extends SuspendLambda implements CoroutineBlock {
    public final DownloadViewModel viewModel;

    public HistoryLoader(DownloadViewModel downloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HistoryLoader historyLoader = (HistoryLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        historyLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        G_2 historyData = downloadViewModel.historyList;
        BrowserDatabase browserDatabase = downloadViewModel.repository.browserDatabase;
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM History WHERE timesVisited > 0 GROUP BY tabHostName ORDER BY timesVisited DESC");
        SqlDatabase sqlDatabase = browserDatabase.sqlDatabase;
        // The database assertion requires a caller off the main thread.
        sqlDatabase.assertNotMainThread();
        Cursor cursor = ActivityUtils.query(sqlDatabase, query);
        ArrayList arrayList;
        try {
            // Column indexes are looked up once by name, before the row loop.
            int idIndex = CursorUtils.getColumnIndex(cursor, "id");
            int hostNameIndex = CursorUtils.getColumnIndex(cursor, "tabHostName");
            int hostUrlIndex = CursorUtils.getColumnIndex(cursor, "hostUrl");
            int timeStampIndex = CursorUtils.getColumnIndex(cursor, "timeStamp");
            int timesVisitedIndex = CursorUtils.getColumnIndex(cursor, "timesVisited");
            // The initial capacity comes from the cursor's row count.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String tabHostName = cursor.getString(hostNameIndex);
                String hostUrl = cursor.getString(hostUrlIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                // timesVisited is nullable: a SQL NULL becomes null, not 0.
                Integer timesVisited = cursor.isNull(timesVisitedIndex) ? null : Integer.valueOf(cursor.getInt(timesVisitedIndex));
                arrayList.add(new History(id, tabHostName, hostUrl, timeStamp, timesVisited));
            }
        } finally {
            // Cleanup runs even when row mapping throws, and the list is published only after it.
            cursor.close();
            query.release();
        }
        historyData.g(arrayList);
        return Unit.INSTANCE;
    }
}
