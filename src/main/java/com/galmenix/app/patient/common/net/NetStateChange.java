/*
 * Keeps at most one static receiver registered for connectivity broadcasts and logs the state each
 * broadcast reports.
 */
package com.galmenix.app.patient.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.orhanobut.logger.Logger;

/**
 * Logs each change of the network connection while registered.
 */
public class NetStateChange extends BroadcastReceiver {
    private static NetStateChange sReceiver;

    public static void registerReceiver(Context context) {
        // A second registration does nothing, so the receiver is never registered twice.
        if (sReceiver != null) return;
        sReceiver = new NetStateChange();
        context.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context) {
        if (sReceiver == null) return;
        context.unregisterReceiver(sReceiver);
        // Cleared so a later registerReceiver can register a fresh receiver.
        sReceiver = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service or no active network counts as disconnected. The type name, such
        // as WIFI, is read only when connected, which requires info to be non-null.
        boolean connected = info != null && info.isConnected();
        Logger.i("network " + (connected ? info.getTypeName() : "disconnected"));
    }
}
