package com.teldeto.allsocial.fastsave.model.instaPostItemModel;

/**
 * One size of a picture.
 */
public final class Candidate {
    private String url;

    public String getUrl() {
        return url;
    }
}
