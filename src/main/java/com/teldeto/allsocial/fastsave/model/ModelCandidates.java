package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;

/**
 * One picture size of a media item.
 */
public class ModelCandidates implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
