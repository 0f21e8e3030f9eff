/*
 * Runs one of three deletion jobs when invoked as a Kotlin Function1, and the mode picks which.
 * Modes 0 and 1 take an AsyncContext and run shared Room update statements on the repository's
 * DAO, each in its own transaction. Mode 2 takes a Boolean, and on true it deletes a file from
 * disk and removes its entry from an activity's pager list. All fields are final, so one instance
 * can be queued and run later.
 */
package app.status;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import app.download.db.BrowserDatabase;

import dialogs.DownloadDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import async.AsyncContext;

public final class DeleteStatusAction implements Function1 {
    /**
     * Picks the branch in invoke: 0 or 1 come through the four-argument constructor, and 2 comes
     * only through the path constructor.
     */
    public final int mode;
    // a StatusRepository in modes 0 and 1, a ShowWhatsappData in mode 2
    public final Object owner;
    /**
     * Bound as a row number in modes 0 and 1; in mode 2 it is a position in mediaPaths.
     */
    public final int index;
    /**
     * Bound as a string parameter in modes 0 and 1; in mode 2 it is the path of the file to
     * delete.
     */
    public final String name;

    /**
     * Stores the mode as given, so pass only 0 or 1. Any other value reaches the default branch,
     * which casts owner to ShowWhatsappData and fails with ClassCastException.
     */
    public DeleteStatusAction(StatusRepository repository, int index, String name, int mode) {
        this.mode = mode;
        this.owner = repository;
        this.index = index;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException for any argument that is not an AsyncContext,
                // and the check throws for null, both before any database work.
                Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
                BrowserDatabase dao = ((StatusRepository) this.owner).database;
                RoomDatabase roomDatabase = dao.db;
                // Room's guard against running this blocking statement while a suspending
                // transaction is open.
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement = dao.nameAndIdUpdateStatement;
                // The shared statement is reused between calls only if it is released, which the
                // outer finally below does even when the update throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // Positional binding: 1, the name and the index fill the three placeholders of
                // nameAndIdUpdateStatement, in that order.
                statement.bindLong(1, 1);
                statement.bindString(2, this.name);
                statement.bindLong(3, this.index);
                try {
                    // endTransaction in the inner finally commits only if setTransactionSuccessful
                    // ran. If executeUpdateDelete throws, the update rolls back and the exception
                    // propagates.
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
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
                StatusRepository statusRepository = (StatusRepository) this.owner;
                BrowserDatabase dao = statusRepository.database;
                RoomDatabase roomDatabase = dao.db;
                roomDatabase.assertNotSuspendingTransaction();
                // Two separate updates with separate transactions, first idUpdateStatement with 1
                // and the index, then nameUpdateStatement. If the second one fails, the first
                // stays committed.
                SharedSQLiteStatement sharedStatement = dao.idUpdateStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, 1L);
                statement.bindLong(2, this.index);
                try {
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

                BrowserDatabase dao2 = statusRepository.database;
                RoomDatabase roomDatabase2 = dao2.db;
                roomDatabase2.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement2 = dao2.nameUpdateStatement;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                // Binds 0, 1 and the name to the three placeholders of nameUpdateStatement.
                statement2.bindLong(1, 0);
                statement2.bindLong(2, 1L);
                statement2.bindString(3, this.name);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statement2);
                }
                return Unit.INSTANCE;
            }
            default:
                // Mode 2 receives a Boolean, not an AsyncContext. False returns Unit with no
                // change, and a non-Boolean argument throws ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    File file = new File(this.name);
                    file.delete();
                    ShowWhatsappData showWhatsappData = (ShowWhatsappData) this.owner;
                    // Runs after the file is deleted, so a bad index throws here with the file
                    // already gone.
                    showWhatsappData.mediaPaths.remove(this.index);
                    PagerAdapter pagerAdapter = showWhatsappData.pagerAdapter;
                    if (pagerAdapter != null) {
                        // The adapter learns of the shorter list first. Then a DownloadDialog
                        // runnable, built with the activity, the deleted File and 1, is posted to
                        // the main looper 500 ms later.
                        pagerAdapter.notifyDataSetChanged();
                        new Handler(Looper.getMainLooper()).postDelayed(new DownloadDialog(showWhatsappData, file, 1), 500L);
                    } else {
                        // If the adapter was never set, the file is already deleted and the entry
                        // already removed before this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("showAdapter");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always mode 2, and its parameter order differs from the other constructor.
     */
    public DeleteStatusAction(String name, ShowWhatsappData showWhatsappData, int index) {
        this.mode = 2;
        this.name = name;
        this.owner = showWhatsappData;
        this.index = index;
    }
}
