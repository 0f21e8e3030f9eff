/*
 * Writes a download's new state to the database as a Function1 run on an AsyncContext. The
 * completed flag picks one of two shared Room statements on the repository's DAO. The chosen
 * statement is bound, run in its own transaction and then released.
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

public final class UpdateDownloadStateAction implements Function1 {
    /**
     * True selects completedUpdateStatement and false selects pendingUpdateStatement.
     */
    public final boolean completed;
    public final StatusRepository repository;
    public final int downloadId;
    public final String name;
    public final String path;
    /**
     * Bound only in the completed branch.
     */
    public final long size;

    public UpdateDownloadStateAction(boolean completed, StatusRepository statusRepository, int downloadId, String name, String path, long size) {
        this.completed = completed;
        this.repository = statusRepository;
        this.downloadId = downloadId;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-AsyncContext argument fails here, before any statement is acquired.
        Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
        String path = this.path;
        String name = this.name;
        boolean completed = this.completed;
        int downloadId = this.downloadId;
        StatusRepository statusRepository = this.repository;
        if (completed) {
            BrowserDatabase dao = statusRepository.database;
            RoomDatabase roomDatabase = dao.db;
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement sharedStatement = dao.completedUpdateStatement;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            // Binds name, path, size, the constant 1 and downloadId to the five placeholders, in
            // that order.
            statement.bindString(1, name);
            statement.bindString(2, path);
            statement.bindLong(3, size);
            statement.bindLong(4, 1);
            statement.bindLong(5, downloadId);
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped,
                // endTransaction rolls back, and the exception propagates after the statement is
                // released.
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedStatement.release(statement);
            }
        } else {
            BrowserDatabase dao = statusRepository.database;
            RoomDatabase roomDatabase = dao.db;
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement sharedStatement = dao.pendingUpdateStatement;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            // Binds only name, path and downloadId; size is not written in this branch.
            statement.bindString(1, name);
            statement.bindString(2, path);
            statement.bindLong(3, downloadId);
            try {
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                // Released in finally, as in the other branch, so a failed update still hands the
                // statement back for reuse.
                sharedStatement.release(statement);
            }
        }
        return Unit.INSTANCE;
    }
}
