/*
 * Tells Room how to build, drop and open the version-1 schema of DownloadInfoDB_Impl.
 * createAllTables creates nine tables plus the master row. dropAllTables removes the same nine and
 * then tells the database's callbacks about a destructive migration. onCreate forwards a fresh
 * creation to those callbacks, and onOpen hands the opened connection back to the database. Every
 * method works through the one database instance and reads its callback list at the moment of the
 * call, so callbacks registered later are still reached.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teldeto.allsocial.fastsave.db.DownloadInfoDB_Impl;

import java.util.List;

/**
 * The schema of {@link DownloadInfoDB_Impl} (version 1): creates and drops its tables and hands the
 * opened database back to it.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    public final DownloadInfoDB_Impl database;

    public SchemaCallback(DownloadInfoDB_Impl database) {
        // super(1) sets the schema version this delegate reports to the open helper.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets creation run against a file that already has some of these tables
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoToDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelList` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BatchDetailsBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoSize` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `batchId` INTEGER NOT NULL)");
        // Bookmark is keyed by hostUrl and has no autoincrement id, so two rows cannot share the
        // same URL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`hostUrl` TEXT NOT NULL, `tabHostName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`hostUrl`))");
        // Columns without NOT NULL, from videoBandwidth on (except isCompleted), may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoType` TEXT NOT NULL, `haveToDownload` INTEGER NOT NULL, `videoDomainName` TEXT NOT NULL, `videoBandwidth` INTEGER, `videoSize` INTEGER, `urlCount` INTEGER, `isCompleted` INTEGER NOT NULL, `startTime` INTEGER, `browserUrl` TEXT, `batch` INTEGER, `batchId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `timesVisited` INTEGER)");
        // Every column except id may be null, so any value of an in-progress row can be missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InProgressDownloadBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT, `videoName` TEXT, `videoType` TEXT, `haveToDownload` INTEGER, `videoBandwidth` INTEGER, `videoSize` INTEGER, `urlCount` INTEGER, `currentDownloaded` INTEGER, `status` TEXT, `isResume` INTEGER, `videoDomainName` TEXT, `isCompleted` INTEGER, `startTime` INTEGER, `browserUrl` TEXT, `thumb` TEXT, `currentSize` INTEGER, `isPause` INTEGER, `videoPath` TEXT, `batch` INTEGER, `batchId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewTabs` (`tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `selectedTab` INTEGER NOT NULL)");
        // tabId is a plain column with no foreign key, so deleting a NewTabs row leaves its
        // TabsHistory rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TabsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabId` INTEGER NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoDetailsBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoType` TEXT, `videoSize` INTEGER NOT NULL, `bandwidth` INTEGER, `browserUrl` TEXT, `isChecked` INTEGER, `hostName` TEXT, `downloadTime` TEXT, `isLocked` INTEGER, `isNewVideo` INTEGER, `batch` INTEGER, `batchId` INTEGER, `batchCount` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row however often creation runs. Room reads
        // identity_hash back on open to check that the file matches this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3231e1322bf523754b3e577975de5bcb')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // No table references another, so the drop order does not matter. room_master_table is not
        // dropped here.
        db.execSQL("DROP TABLE IF EXISTS `VideoToDownload`");
        db.execSQL("DROP TABLE IF EXISTS `BatchDetailsBucket`");
        db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `DownloadBucket`");
        db.execSQL("DROP TABLE IF EXISTS `History`");
        db.execSQL("DROP TABLE IF EXISTS `InProgressDownloadBucket`");
        db.execSQL("DROP TABLE IF EXISTS `NewTabs`");
        db.execSQL("DROP TABLE IF EXISTS `TabsHistory`");
        db.execSQL("DROP TABLE IF EXISTS `VideoDetailsBucket`");
        // Callbacks are told only after all nine tables are gone. A null callback list skips the
        // notification.
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // This runs once the tables exist, so each registered callback can seed or inspect the new
        // database.
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Unlike the two hooks above, this does not loop over callbacks. The database's own
        // onDatabaseOpened receives the connection.
        database.onDatabaseOpened(db);
    }
}
