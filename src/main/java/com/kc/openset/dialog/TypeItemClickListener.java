/*
 * Click handler bound to one row that forwards its fixed position to the adapter's itemListener,
 * reading the listener at click time.
 */
package com.kc.openset.dialog;

import android.view.View;

public class TypeItemClickListener implements View.OnClickListener{
    public final TypeListAdapter adapter;
    public final int position;

    public TypeItemClickListener(TypeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onItemClick(position);
    }
}
