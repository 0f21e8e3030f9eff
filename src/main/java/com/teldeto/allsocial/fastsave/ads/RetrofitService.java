/*
 * Declares two parameterless GET calls, relative to the client's base URL, that return DP creator
 * categories and hashtag categories as model objects.
 */
package com.teldeto.allsocial.fastsave.ads;

import com.teldeto.allsocial.fastsave.model.DpCreatorData;
import com.teldeto.allsocial.fastsave.model.HashTagData;

import retrofit2.Call;

import retrofit2.http.GET;

public interface RetrofitService {


    @GET("dp-creator-categories")
    Call<DpCreatorData> getDpCreator();


    @GET("hashtag-categories")
    Call<HashTagData> getHashTag();
}
