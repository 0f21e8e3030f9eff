package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;

/**
 * One video version of a media item.
 */
public class ModelVersionVideo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
