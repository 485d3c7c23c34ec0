/*
 * Lists location search results for picking an address, drawing each CustomLocation's POI title
 * and a line of city, area and snippet, and marking one row as selected.
 */
package com.dradetix.android.ui.address;

import android.content.Context;

import com.antvillage.android.R;
import com.dradetix.android.entity.location.CustomLocation;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressDescAdapter extends CommonAdapter<CustomLocation> {
    /**
     * Starts at 0, so the first row shows as selected before any choice is made.
     */
    private int selectedPosition = 0;

    public AddressDescAdapter(Context context, List<CustomLocation> datas) {
        super(context, R.layout.item_address_desc, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CustomLocation t, int position) {
        viewHolder.setText(R.id.tv_tip, t.getPoiItem().getTitle());
        viewHolder.setText(R.id.tv_address, t.getPoiItem().getCityName() + t.getPoiItem().getAdName() + t.getPoiItem().getSnippet());
        viewHolder.getView(R.id.tv_tip).setSelected(position == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows show the new selection after the adapter is next notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
