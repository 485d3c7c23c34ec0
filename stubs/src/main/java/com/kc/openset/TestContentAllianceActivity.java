/*
 * Stand-in for the ad SDK's missing content page (com.kc.openset.TestContentAllianceActivity) that a
 * Kuaishou content entry opens: a blank page that keeps the "posId" (Long) and "promoteId" extras.
 */
package com.kc.openset;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TestContentAllianceActivity extends Activity {

    public Long posId;
    public String promoteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posId = (Long) getIntent().getSerializableExtra("posId");
        promoteId = getIntent().getStringExtra("promoteId");
        setContentView(new FrameLayout(this));
    }
}
