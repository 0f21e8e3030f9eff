package com.teldeto.allsocial.fastsave.model.instaModelGraph;

/**
 * A post: its type (GraphImage, GraphVideo, GraphSidecar), its picture and video, and a sidecar's children.
 */
public final class ShortcodeMedia {
    private String __typename;
    private String display_url;
    private String video_url;
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public String get__typename() {
        return __typename;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
