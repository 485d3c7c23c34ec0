/* Stand-in for the ad SDK's missing recommend answer (com.kc.openset.ydnews.RecommendResponse): code 0 is success. */
package com.kc.openset.ydnews;

import java.util.List;

public class RecommendResponse {

    private int code;
    private List<NewsItem> result;

    public int getCode() {
        return code;
    }

    public List<NewsItem> getResult() {
        return result;
    }
}
