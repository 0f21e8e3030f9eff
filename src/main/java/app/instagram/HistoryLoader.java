/*
 * Coroutine body that loads browsing history as one row per tab host, keeping only hosts visited
 * at least once, most visited first. Each row becomes a History object, and the list is posted to
 * the view model's historyList. create copies the view model into a fresh instance for each run,
 * and invoke runs invokeSuspend directly with Unit. The read blocks on Room, so it must run off
 * the main thread.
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

import com.teldeto.allsocial.fastsave.model.History;

import java.util.ArrayList;

import app.download.db.BrowserDatabase;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class HistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        MutableLiveData historyData = downloadViewModel.historyList;
        BrowserDatabase browserDatabase = downloadViewModel.repository.browserDatabase;
        // WHERE drops rows with timesVisited 0 or NULL, and GROUP BY keeps one row per
        // tabHostName. For the bare columns SQLite picks them from one row of each group, and
        // ORDER BY sorts on that row's count, so host a with 3 visits and host c with 7 come back
        // c, then a.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE timesVisited > 0 GROUP BY tabHostName ORDER BY timesVisited DESC", 0);
        RoomDatabase sqlDatabase = browserDatabase.sqlDatabase;
        // Room throws here on the main thread, before the cursor is opened.
        sqlDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(sqlDatabase, query, false);
        ArrayList arrayList;
        try {
            // A missing column throws IllegalArgumentException; the finally block still closes the
            // cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hostNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabHostName");
            int hostUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostUrl");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int timesVisitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timesVisited");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String tabHostName = cursor.getString(hostNameIndex);
                String hostUrl = cursor.getString(hostUrlIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                // The nullable read is kept, yet the WHERE clause means this query never returns
                // NULL here.
                Integer timesVisited = cursor.isNull(timesVisitedIndex) ? null : Integer.valueOf(cursor.getInt(timesVisitedIndex));
                arrayList.add(new History(id, tabHostName, hostUrl, timeStamp, timesVisited));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Posted from the background thread; an empty result posts an empty list, not null.
        historyData.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
