/*
 * Mirrors the nesting of the graphql reply: Graphql holds a profile (user_media) or a post
 * (shortcode_media). A carousel post reaches its children through edge_sidecar_to_children, then
 * edges, then node, and each node is again a ShortcodeMedia. So a single post and a carousel child
 * are read with the same getters. The fields have getters only, with no setters.
 */
package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;
import java.util.List;

/**
 * An Instagram page reply in the graphql shape: a post (shortcode_media, with its carousel
 * children in edge_sidecar_to_children) or a profile (user_media).
 */
public class ModelResponse implements Serializable {

    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    public static class Graphql implements Serializable {
        private UserMedia user_media;
        private ShortcodeMedia shortcode_media;

        public UserMedia getUser_media() {
            return user_media;
        }

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }

    public static class UserMedia implements Serializable {
        private String profile_url;

        public String getProfile_url() {
            return profile_url;
        }
    }

    /**
     * A post, or one child of a carousel post (the node of an edge).
     */
    public static class ShortcodeMedia implements Serializable {
        private boolean is_video;
        private String video_url;
        private List<DisplayResource> display_resources;
        /**
         * Null when the post has no carousel children; because each child node is a
         * ShortcodeMedia, this field can nest.
         */
        private EdgeSidecarToChildren edge_sidecar_to_children;

        /**
         * The getter name is built from the field name is_video; when it is false,
         * display_resources describes the picture and video_url does not.
         */
        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<DisplayResource> getDisplay_resources() {
            return display_resources;
        }

        public EdgeSidecarToChildren getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }
    }

    public static class EdgeSidecarToChildren implements Serializable {
        private List<Edge> edges;

        public List<Edge> getEdges() {
            return edges;
        }
    }

    public static class Edge implements Serializable {
        private ShortcodeMedia node;

        public ShortcodeMedia getNode() {
            return node;
        }
    }
}
