package com.teldeto.allsocial.fastsave.db;

import app.download.db.BrowserDatabase;

import storage.DatabaseBase;

/**
 * Abstract database class that serves as the access point to the app's persisted data.
 */
public abstract class DownloadInfoDB extends DatabaseBase {
    // Abstract method to get the Data Access Object for download information
    public abstract BrowserDatabase getDownloadInfoDao();

}
