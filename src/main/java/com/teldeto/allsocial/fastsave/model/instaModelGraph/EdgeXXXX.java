package com.teldeto.allsocial.fastsave.model.instaModelGraph;

/**
 * One child of a sidecar post.
 */
public final class EdgeXXXX {
    private NodeXXXX node;

    public NodeXXXX getNode() {
        return node;
    }
}
