/* Stand-in for the ad SDK's missing recommended news host callback (com.kc.openset.ydnews.NewsActionListener). */
package com.kc.openset.ydnews;

public interface NewsActionListener {
    void onNewsClick(NewsItem item);

    void start();
}
