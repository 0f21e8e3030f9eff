package com.teldeto.allsocial.fastsave.model.instaModelGraph;

/**
 * An Instagram post page's JSON (`?__a=1&__d=dis`) in its graphql form.
 */
public final class PostModel {
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
