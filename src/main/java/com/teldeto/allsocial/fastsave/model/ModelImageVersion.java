package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The picture sizes of a media item, largest first.
 */
public class ModelImageVersion implements Serializable {

    private ArrayList<ModelCandidates> candidates;

    public ArrayList<ModelCandidates> getCandidates() {
        return candidates;
    }
}
