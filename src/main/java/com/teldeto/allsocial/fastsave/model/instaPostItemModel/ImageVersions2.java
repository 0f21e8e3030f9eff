package com.teldeto.allsocial.fastsave.model.instaPostItemModel;

import java.util.List;

/**
 * The sizes a picture is offered in.
 */
public final class ImageVersions2 {
    private List<Candidate> candidates;

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
