/* Stand-in for the ad SDK's missing news page answer (com.kc.openset.model.FeedResponse): the rows (null on failure), the next page cursor and the server's message. */
package com.kc.openset.model;

import java.util.List;

public class FeedResponse {
    public List<FeedItem> items;
    public int batch;
    public String message;
}
