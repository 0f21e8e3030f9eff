/*
 * Each queued action gets the repository's BrowserDatabase and switches on kind. Kinds 0, 1 and 3
 * call a single database method. Kind 2 runs the database's shared update statement itself, inside
 * its own transaction. The action returns Unit for every kind and has no result for the caller to
 * read.
 */
package app.status;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.db.BrowserDatabase;

import async.AsyncContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One database update by id, queued through ExecutorUtils. Kind 0 deletes the tab, kind 1 marks a
 * queued download as started, kind 2 resets a download to not completed, and kind 3 marks a saved
 * video as seen.
 */
public final class DownloadRecordAction implements Function1 {
    public final StatusRepository repository;
    public final int id;
    public final int kind;

    public DownloadRecordAction(StatusRepository repository, int id, int kind) {
        this.repository = repository;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null context throws here, before any database work starts.
        Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
        BrowserDatabase dao = this.repository.database;
        switch (this.kind) {
            case 0:
                dao.deleteTab(this.id);
                return Unit.INSTANCE;
            case 1:
                dao.setHaveToDownload(this.id, false);
                return Unit.INSTANCE;
            case 2: {
                RoomDatabase roomDatabase = dao.db;
                // Room refuses this blocking call inside a suspending transaction, so the check
                // comes before the statement is acquired.
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement = dao.idUpdateStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The first placeholder gets 0 (not completed) and the second gets the row id, so
                // for id 12 only row 12 is reset.
                statement.bindLong(1, 0);
                statement.bindLong(2, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Releasing in finally hands the shared statement back even when the update
                    // throws, so later acquires can reuse it.
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Kind 3 lands here, and so does any kind above 3.
            default:
                dao.markVideoSeen(this.id);
                return Unit.INSTANCE;
        }
    }
}
