package com.teldeto.allsocial.fastsave.db;

import com.google.gson.Gson;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Converts the modelList column of VideoToDownload: a list of {@link GeneralVideoInfo} stored as
 * a JSON string.
 */
public final class GeneralVideoInfoListConverter {

    public final List<GeneralVideoInfo> fromJson(String json) {
        Type listType = new GeneralVideoInfoListConverter$fromJson$listType$1().getType();
        return new Gson().fromJson(json, listType);
    }

    public final String toJson(List<GeneralVideoInfo> list) {
        return new Gson().toJson(list);
    }
}
