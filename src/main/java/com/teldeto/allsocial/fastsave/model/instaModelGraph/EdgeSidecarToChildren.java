package com.teldeto.allsocial.fastsave.model.instaModelGraph;

import java.util.List;

/**
 * The children of a sidecar (carousel) post.
 */
public final class EdgeSidecarToChildren {
    private List<EdgeXXXX> edges;

    public List<EdgeXXXX> getEdges() {
        return edges;
    }
}
