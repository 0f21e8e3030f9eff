/*
 * Serializable holder that Gson fills from the JSON keys src, config_width and config_height, as
 * named by @SerializedName, so the Java field names can change without breaking parsing. Keys
 * absent from the JSON leave the field null or 0.
 */
package com.teldeto.allsocial.fastsave.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DisplayResource implements Serializable {

 @SerializedName("src")
 private String src;
 @SerializedName("config_width")
private int config_width;
 @SerializedName("config_height")
private int config_height;

    public String getSrc() {
        return src;
    }

    public int getConfig_width() {
        return config_width;
    }

    public int getConfig_height() {
        return config_height;
    }

    public void setConfig_width(int config_width) {
        this.config_width = config_width;
    }

    public void setConfig_height(int config_height) {
        this.config_height = config_height;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
