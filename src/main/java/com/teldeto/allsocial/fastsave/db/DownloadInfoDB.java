package com.teldeto.allsocial.fastsave.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.download.db.BrowserDatabase;

/**
 * Abstract database class that serves as the access point to the app's persisted data.
 */
public abstract class DownloadInfoDB extends RoomDatabase {
    // Abstract method to get the Data Access Object for download information
    public abstract BrowserDatabase getDownloadInfoDao();

    // Opens the database file, building DownloadInfoDB_Impl; the Koin module keeps the one
    // instance for the process.
    public static DownloadInfoDB create(Context context) {
        return Room.databaseBuilder(context, DownloadInfoDB.class, "download_info_db").build();
    }

}
