package com.teldeto.allsocial.fastsave.model.fbDownloader;

import java.io.Serializable;

/**
 * One Facebook story item: its media URL and the file name it is saved under (".mp4" for a video).
 */
public class ModelStoryRes implements Serializable {

    private String url;
    private String fileName;

    public ModelStoryRes(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
