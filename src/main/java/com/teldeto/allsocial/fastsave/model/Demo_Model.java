/*
 * Holds one entry's content Uri, a long date and a downloaded flag behind plain getters and
 * setters; on a new instance these read as null, 0 and false.
 */
package com.teldeto.allsocial.fastsave.model;

import android.net.Uri;

public class Demo_Model {
    boolean Downloaded;
    long date;
    Uri path;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Uri getPath() {
        return path;
    }

    public void setPath(Uri path) {
        this.path = path;
    }

    public boolean isDownloaded() {
        return Downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        Downloaded = downloaded;
    }
}
