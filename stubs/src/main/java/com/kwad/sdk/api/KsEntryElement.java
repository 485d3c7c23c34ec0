/*
 * Stand-in for a Kuaishou content entry (com.kwad.sdk.api.KsEntryElement): a blank view whose tap is
 * handed to the click listener.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class KsEntryElement {

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(200);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handleFeedClick(0, 0, v);
            }
        });
        return view;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int entryType, int position, View view);
    }
}
