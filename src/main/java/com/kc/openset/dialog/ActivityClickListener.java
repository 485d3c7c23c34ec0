/*
 * Click handler that holds one OSETXMLADetailsActivity and, on every click, passes it to that
 * class's static handleClick; the clicked view itself is ignored.
 */
package com.kc.openset.dialog;

import android.view.View;

import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

public class ActivityClickListener implements View.OnClickListener {
    public final OSETXMLADetailsActivity activity;
    public ActivityClickListener(OSETXMLADetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OSETXMLADetailsActivity.handleClick(activity);
    }
}
