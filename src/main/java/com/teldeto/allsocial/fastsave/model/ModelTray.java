package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;

/**
 * One story-tray entry. user is null for entries that are not an account (they are skipped).
 */
public class ModelTray implements Serializable {

    private ModelUser user;

    public ModelUser getUser() {
        return user;
    }
}
