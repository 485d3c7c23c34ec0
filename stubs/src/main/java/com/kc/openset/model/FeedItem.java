/* Stand-in for the ad SDK's missing feed row (com.kc.openset.model.FeedItem): a news item, or an ad when adView is set. */
package com.kc.openset.model;

import android.view.View;

public class FeedItem {
    public View adView;
    public String author;
    public String date;
    public String content;
    public String imageUrlOne;
    public String imageUrlTwo;
    public String imageUrlThree;

    public FeedItem(View adView) {
        this.adView = adView;
    }
}
