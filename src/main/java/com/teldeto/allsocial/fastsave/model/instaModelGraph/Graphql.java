package com.teldeto.allsocial.fastsave.model.instaModelGraph;

/**
 * The graphql object of a post: the post itself.
 */
public final class Graphql {
    private ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }
}
