/*
 * Passes a click on a category label to the adapter's ItemClickListener, with the position
 * captured when the row was bound.
 */
package com.kc.openset.ui;

import android.view.View;

public class TypeClickListener implements View.OnClickListener {

    public final int position;
    public final TypeAdapter adapter;

    public TypeClickListener(TypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
