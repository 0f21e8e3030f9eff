package com.teldeto.allsocial.fastsave.db;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import app.download.db.BrowserDatabase;
import dao.SchemaCallback;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of {@link DownloadInfoDB}.
 * This class manages the database and the data access object (DAO) associated with it.
 */
public final class DownloadInfoDB_Impl extends DownloadInfoDB {
    // Volatile variable to ensure visibility of changes across threads
    public volatile BrowserDatabase _downloadInfoDao;

    /**
     * Creates the open helper for the database.
     *
     * @param databaseConfiguration Database configuration object containing all settings.
     * @return OpenHelper instance to manage the database.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Create an OpenHelperDelegate with the schema callback and the identity hashes
        final RoomOpenHelper _openCallback =
                new RoomOpenHelper(databaseConfiguration, new SchemaCallback(
                        this), "3231e1322bf523754b3e577975de5bcb", "de97a59aff80f6cb44fef44482fae874");

        // Build the configuration for the OpenHelper
        final SupportSQLiteOpenHelper.Configuration roomConfig = new SupportSQLiteOpenHelper.Configuration(databaseConfiguration.context,
                databaseConfiguration.name, _openCallback, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(roomConfig);
    }

    /**
     * Creates the tracker for table changes.
     *
     * @return A TableTracker instance for tracking database changes.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Shadow tables and view tables, both empty
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Both maps start empty, so no shadow tables or view tables are handed to the tracker.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);

        // Return a TableTracker for the tables in the database
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoToDownload",
                "BatchDetailsBucket", "Bookmark", "DownloadBucket", "History", "InProgressDownloadBucket",
                "NewTabs", "TabsHistory", "VideoDetailsBucket");
    }

    /**
     * Retrieves the list of auto migrations for the database.
     *
     * @param map Map of auto migration specs.
     * @return Empty list, no auto migrations are defined.
     */
    @Override
    public final List getAutoMigrations(Map map) {
        // Returns a new empty list on each call; the map argument is not read.
        return new ArrayList<>();
    }

    /**
     * Gets the set of auto migration specifications.
     *
     * @return Empty set indicating no auto migrations are defined.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Retrieves the type converters required by each DAO.
     *
     * @return A map of type converters used in the database.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Only BrowserDatabase is registered, and it requires no converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Add mapping for BrowserDatabase with an empty list of type converters
        _typeConvertersMap.put(BrowserDatabase.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Gets the Data Access Object (DAO) for managing download information.
     *
     * @return The BrowserDatabase instance used for data access.
     */
    @Override
    public final BrowserDatabase getDownloadInfoDao() {
        // Fast path without locking once the DAO exists. The field is volatile, so a thread
        // reading it here sees a fully built instance published by another thread.
        if (_downloadInfoDao != null) {
            return _downloadInfoDao;  // Return existing DAO if it's already created
        } else {
            // Synchronize to ensure thread safety when creating a new instance
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and entering the monitor; without this check two
                // instances could be built.
                if(_downloadInfoDao == null) {
                    _downloadInfoDao = new BrowserDatabase(this);  // Create DAO instance
                }
                return _downloadInfoDao;  // Return the DAO instance
            }
        }
    }

    /**
     * Empties every table in one transaction.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `VideoToDownload`");
            _db.execSQL("DELETE FROM `BatchDetailsBucket`");
            _db.execSQL("DELETE FROM `Bookmark`");
            _db.execSQL("DELETE FROM `DownloadBucket`");
            _db.execSQL("DELETE FROM `History`");
            _db.execSQL("DELETE FROM `InProgressDownloadBucket`");
            _db.execSQL("DELETE FROM `NewTabs`");
            _db.execSQL("DELETE FROM `TabsHistory`");
            _db.execSQL("DELETE FROM `VideoDetailsBucket`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Called by SchemaCallback when the database file is opened: keeps it as the open database,
     * starts tracking its tables and runs the builder's callbacks.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    // The builder's callbacks, which SchemaCallback runs when the tables are created or dropped.
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }
}
