/*
 * Stand-in for the ad SDK's missing ad row listener (com.kc.openset.ydnews.AdItemListener):
 * onItemOpen = the ad was opened (its click is reported), onItemSelect = its download button.
 */
package com.kc.openset.ydnews;

public interface AdItemListener {
    void onItemOpen(NewsItem item, int position);

    void onItemSelect(NewsItem item, int position);
}
