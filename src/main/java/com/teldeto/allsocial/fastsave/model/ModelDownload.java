package com.teldeto.allsocial.fastsave.model;

/**
 * One file the Instagram link screen queues: its URL (path), file name and "photo"/"video" type.
 */
public class ModelDownload {

    private String path;
    private String name;
    private String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
