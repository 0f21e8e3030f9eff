package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import app.download.db.BrowserDatabase;
import app.event.StatusEvent;
import app.status.StatusRepository;

/**
 * kind is fixed by the constructor: 0 starts a download after the callback receives true, and 1
 * writes a status update to the database.
 */
public final class ActionCallback3 implements M9.l_2 {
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
                if (((Boolean) p1).booleanValue()) {
                    MainFragment mainFragment = (MainFragment) this.target;
                    // The "isWifi" preference is set to false before the download starts. The
                    // download itself receives the isWifi value held by this callback.
                    mainFragment.getPreferences().putBoolean("isWifi", false);
                    mainFragment.launchDownload((GeneralVideoInfo) this.info, this.isWifi, this.position);
                }
                return y9.m_2.a;
            default:
                N9.j.e((StatusEvent) p1, "p1");
                BrowserDatabase h2HistoryDatabase = ((StatusRepository) this.target).database;
                O1.o_2 db = h2HistoryDatabase.roomDatabase;
                db.b();
                O1.u_2 pool = h2HistoryDatabase.updateStatement;
                T1.j stmt = pool.a();
                // Bind order: 1 is the flag as 0 or 1, 2 is the key, 3 is the position. It must
                // match the statement held in updateStatement.
                stmt.o(1, (long) (this.isWifi ? 1 : 0));
                stmt.i(2, (String) this.info);
                stmt.o(3, this.position);
                // db.j() runs even if stmt.a() or db.n() throws, and pool.d(stmt) runs even if
                // db.c() throws. db.n() is reached only after stmt.a() returns.
                try {
                    db.c();
                    try {
                        stmt.a();
                        db.n();
                    } finally {
                        db.j();
                    }
                } finally {
                    pool.d(stmt);
                }
                return y9.m_2.a;
        }
    }

    /**
     * Used for kind 1: flag, key and position are reused as the three statement values.
     */
    public ActionCallback3(StatusRepository repository, int position, boolean flag, String key) {
        this.kind = 1;
        this.target = repository;
        this.position = position;
        this.isWifi = flag;
        this.info = key;
    }
}
