/*
 * Adapts a list of strings for a RecyclerView, one TextView per row, and tracks a single selected
 * index that it exposes both as an index and as a string. The selected row is marked through the
 * view's selected state. Because setSelectedPosition does not rebind, callers must notify the
 * adapter themselves. Left padding and gravity are applied on every bind.
 */
package com.dradetix.android.ui.widget.citypicker;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.antvillage.android.R;

import java.util.List;

public class StringAdapter extends CommonAdapter<String> {

    /**
     * Starts at 0, so the first row counts as selected before any tap. The setter does no bounds
     * check.
     */
    private int selectedPosition = 0;
    private int paddingLeft = 0;
    private int gravity = Gravity.CENTER_VERTICAL;

    public StringAdapter(Context context, List<String> datas) {
        super(context, R.layout.adapter_item_textview, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String msg, int position) {
        // A value of 0 leaves the layout's own padding unchanged. Any non-zero value replaces all
        // four paddings, setting top, right and bottom to zero.
        if (paddingLeft != 0)
            holder.getView(R.id.tv).setPadding(paddingLeft, 0, 0, 0);
        holder.setText(R.id.tv, msg);
        // Setting the selected state on each bind lets a recycled row lose its highlight when it
        // moves away from the selected index.
        holder.getView(R.id.tv).setSelected(selectedPosition == holder.getAdapterPosition());
        ((TextView) holder.getView(R.id.tv)).setGravity(gravity);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public String getSelectedItem() {
        // An index outside the list yields null instead of throwing. For example, an empty list
        // with index 0 returns null.
        if (selectedPosition < mDatas.size()) {
            return mDatas.get(selectedPosition);
        }
        return null;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
