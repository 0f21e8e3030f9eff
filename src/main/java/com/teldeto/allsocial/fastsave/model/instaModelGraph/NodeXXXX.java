package com.teldeto.allsocial.fastsave.model.instaModelGraph;

/**
 * A sidecar child: a picture, or a video when is_video.
 */
public final class NodeXXXX {
    private boolean is_video;
    private String display_url;
    private String video_url;

    public boolean is_video() {
        return is_video;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
