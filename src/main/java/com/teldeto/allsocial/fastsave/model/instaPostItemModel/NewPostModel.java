package com.teldeto.allsocial.fastsave.model.instaPostItemModel;

import java.util.List;

/**
 * An Instagram post page's JSON in its items form.
 */
public final class NewPostModel {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
