/*
 * Wraps two unrelated callbacks in one Function1, and kind selects which one runs. Kind 0 comes
 * from the MainFragment constructor: it reacts to a Boolean answer and, when the answer is true,
 * writes the isWifi preference as false and starts a download. Kind 1 comes from the
 * StatusRepository constructor: it runs one bound update statement inside a Room transaction. Both
 * kinds share the same fields, so info holds either a GeneralVideoInfo or a String key, and isWifi
 * holds either the Wi-Fi flag or a generic flag.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import app.download.db.BrowserDatabase;
import app.status.StatusRepository;

public final class ActionCallback3 implements kotlin.jvm.functions.Function1 {
    /**
     * The MainFragment constructor sets 0 and the StatusRepository constructor sets 1. Any value
     * other than 0 takes the database branch in invoke.
     */
    public final int kind;
    public final Object target;
    public final Object info;
    public final boolean isWifi;
    public final int position;

    public ActionCallback3(MainFragment target, GeneralVideoInfo info, boolean isWifi, int position) {
        this.kind = 0;
        this.target = target;
        this.info = info;
        this.isWifi = isWifi;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // A false answer does nothing and still returns Unit. A non-Boolean argument would
                // throw ClassCastException at this cast.
                if (((Boolean) p1).booleanValue()) {
                    MainFragment mainFragment = (MainFragment) this.target;
                    // The stored preference becomes false before launching, but the download still
                    // receives the captured isWifi value.
                    mainFragment.getPreferences().putBoolean("isWifi", false);
                    mainFragment.launchDownload((GeneralVideoInfo) this.info, this.isWifi, this.position);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
                BrowserDatabase h2HistoryDatabase = ((StatusRepository) this.target).database;
                androidx.room.RoomDatabase db = h2HistoryDatabase.roomDatabase;
                // Room's check that this blocking call is not made inside a suspending
                // transaction.
                db.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement pool = h2HistoryDatabase.updateStatement;
                androidx.sqlite.db.SupportSQLiteStatement stmt = pool.acquire();
                // Parameters 1 to 3 receive the flag as 0 or 1, the key and the position. For
                // example, flag true, key "a" and position 4 bind 1, "a", 4.
                stmt.bindLong(1, (long) (this.isWifi ? 1 : 0));
                stmt.bindString(2, (String) this.info);
                stmt.bindLong(3, this.position);
                // endTransaction runs even if the update or setTransactionSuccessful throws, and the
                // statement is released even if beginTransaction throws.
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    pool.release(stmt);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ActionCallback3(StatusRepository repository, int position, boolean flag, String key) {
        this.kind = 1;
        this.target = repository;
        this.position = position;
        this.isWifi = flag;
        this.info = key;
    }
}
