package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;

/**
 * The account of a story-tray entry; pk is the id its stories are requested by.
 */
public class ModelUser implements Serializable {

    private long pk;
    private String full_name;
    private String profile_pic_url;

    public long getPk() {
        return pk;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
