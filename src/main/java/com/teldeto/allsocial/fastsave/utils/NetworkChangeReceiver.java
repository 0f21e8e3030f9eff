package com.teldeto.allsocial.fastsave.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The connectivity receiver MainActivity registers for "android.net.conn.CONNECTIVITY_CHANGE" while
 * it runs (app.splash.ProviderFactory kind 4 builds it). Nothing in the app reads a result from it:
 * downloads check the network themselves before they retry, so a change needs no action here.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
