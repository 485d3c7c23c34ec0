/*
 * Player connection listener bound to an OSETXMLYListActivity; onConnected is empty, so a
 * completed connection changes no state here.
 */
package com.kc.openset.dialog;

import com.kc.openset.ximalaya.OSETXMLYListActivity;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class ConnectListener implements XmPlayerManager.IConnectListener {

    public final OSETXMLYListActivity activity;

    public ConnectListener(OSETXMLYListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
    }
}
