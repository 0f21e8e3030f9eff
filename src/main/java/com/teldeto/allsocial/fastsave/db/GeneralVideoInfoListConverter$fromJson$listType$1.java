package com.teldeto.allsocial.fastsave.db;

import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.List;

/**
 * Gson type token for a list of {@link GeneralVideoInfo} objects.
 */
public final class GeneralVideoInfoListConverter$fromJson$listType$1 extends TypeToken<List<? extends GeneralVideoInfo>> {}
