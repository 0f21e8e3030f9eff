/*
 * Background task body that adds a newly opened tab. It first clears the selected tabs, then
 * inserts the new row with Room's shared statement inside a transaction. The insert comes after
 * the clear, so any rows the clear affects are handled before the new tab exists.
 */
package app.instagram;

import async.AsyncContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.db.BrowserDatabase;

import kotlin.Unit;

public final class TabInserter implements Function1 {
    public final DownloadViewModel viewModel;
    public final int tabType;
    public final String tabName;
    public final String tabUrl;

    public TabInserter(DownloadViewModel downloadViewModel, int i, String name, String url) {
        this.viewModel = downloadViewModel;
        this.tabType = i;
        this.tabName = name;
        this.tabUrl = url;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncContext asyncContext = (AsyncContext) obj;
        Intrinsics.checkNotNullParameter(asyncContext, "p1");
        DownloadViewModel downloadViewModel = this.viewModel;
        // This runs before and outside the insert's transaction, so a failing insert does not undo
        // it.
        downloadViewModel.repository.browserDatabase.clearSelectedTabs();
        BrowserDatabase browserDatabase = downloadViewModel.repository.browserDatabase;
        long currentTimeMillis = System.currentTimeMillis();
        RoomDatabase sqlDatabase = browserDatabase.sqlDatabase;
        sqlDatabase.assertNotMainThread();
        SharedSQLiteStatement insertStatement = browserDatabase.insertTabStatement;
        SupportSQLiteStatement statement = insertStatement.acquire();
        // Bind positions: 1 name, 2 url, 3 current time in milliseconds, 4 the constant 1, 5
        // tabType; they must follow the placeholder order of insertTabStatement.
        statement.bindString(1, this.tabName);
        statement.bindString(2, this.tabUrl);
        statement.bindLong(3, currentTimeMillis);
        statement.bindLong(4, 1);
        statement.bindLong(5, this.tabType);
        try {
            sqlDatabase.beginTransaction();
            try {
                statement.execute();
                // Marked successful only after execute returns; if execute throws, endTransaction
                // rolls the insert back.
                sqlDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                sqlDatabase.endTransaction();
            }
        } finally {
            // The statement is returned to the shared statement even when the transaction fails,
            // so later inserts can reuse it.
            insertStatement.release(statement);
        }
    }
}
