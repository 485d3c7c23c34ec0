/*
 * Callback that receives the adapter position of a clicked list row.
 */
package com.kc.openset.news;

public interface ItemClickListener {
    public void onItemClick(int position);
}
