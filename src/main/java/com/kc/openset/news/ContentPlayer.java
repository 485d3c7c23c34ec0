/*
 * A player that is given one FeedItem through setItem and then started with start.
 */
package com.kc.openset.news;

import com.kc.openset.model.FeedItem;

public interface ContentPlayer {
    public void setItem(FeedItem data);

    public void start();
}
