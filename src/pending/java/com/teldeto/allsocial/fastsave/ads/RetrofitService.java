package com.teldeto.allsocial.fastsave.ads;

import com.teldeto.allsocial.fastsave.model.DpCreatorData;
import com.teldeto.allsocial.fastsave.model.HashTagData;

import rf.c_2;

import uf.f_2;

/**
 * Paths have no leading slash, so they resolve against the builder's base URL.
 */
public interface RetrofitService {


    @f_2("dp-creator-categories")
    c_2<DpCreatorData> getDpCreator();


    @f_2("hashtag-categories")
    c_2<HashTagData> getHashTag();
}
