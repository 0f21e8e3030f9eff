/*
 * Writes a boolean flag for a named record through the DAO's flagUpdateStatement, run as a
 * Function1 job on an AsyncContext inside one transaction.
 */
package app.status;

import kotlin.Unit;

import app.download.db.BrowserDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import async.AsyncContext;

public final class SetBooleanFlagAction implements Function1 {
    public final StatusRepository repository;
    public final boolean flag;
    public final String name;

    public SetBooleanFlagAction(StatusRepository statusRepository, boolean flag, String name) {
        this.repository = statusRepository;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
        BrowserDatabase dao = repository.database;
        RoomDatabase roomDatabase = dao.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = dao.flagUpdateStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // SQLite has no boolean type, so true is bound as 1 and false as 0. The name goes to the
        // second placeholder.
        statement.bindLong(1, (long) (flag ? 1 : 0));
        statement.bindString(2, name);
        try {
            // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back before the exception leaves invoke.
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Returned to the DAO even when the update fails, so the next call can reuse the
            // shared statement.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
