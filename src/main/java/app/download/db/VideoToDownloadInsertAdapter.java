/*
 * Binds VideoToDownloadDB entities into the INSERT statement on the VideoToDownload table for
 * Room's insertion adapter, which prepares createQuery and calls bind for each entity. The id goes
 * to placeholder 1, and the model list goes to placeholder 2 after Gson serializes it to a JSON
 * string.
 */
package app.download.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;


import com.google.gson.Gson;

import com.teldeto.allsocial.fastsave.db.DownloadInfoDB_Impl;
import com.teldeto.allsocial.fastsave.db.GeneralVideoInfoListConverter;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.VideoToDownloadDB;

import java.util.List;

public final class VideoToDownloadInsertAdapter extends EntityInsertionAdapter {
    public final BrowserDatabase dao;

    public VideoToDownloadInsertAdapter(BrowserDatabase browserDatabase, DownloadInfoDB_Impl database) {
        super(database);
        this.dao = browserDatabase;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        VideoToDownloadDB videoToDownloadDB = (VideoToDownloadDB) obj;
        // The SQL wraps this value in nullif, so an id of 0 is inserted as NULL and any other id,
        // for example 7, is inserted unchanged.
        supportSQLiteStatement.bindLong(1, videoToDownloadDB.getId());
        GeneralVideoInfoListConverter jsonConverter = this.dao.jsonConverter;
        List<GeneralVideoInfo> list = videoToDownloadDB.getModelList();

        // The model list is stored as a JSON string column.
        String json = new Gson().toJson(list);

        // Gson serializes a null list as the text null, so this column receives that string rather
        // than SQL NULL.
        supportSQLiteStatement.bindString(2, json);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an insert that breaks a constraint, such as a duplicate key, fail with an
        // error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `VideoToDownload` (`id`,`modelList`) VALUES (nullif(?, 0),?)";
    }
}
