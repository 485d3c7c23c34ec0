/*
 * Draws a list of top-level goods categories with one row highlighted. The selected row gets a
 * white background, black 15sp text and a visible marker. Other rows get the bgColor fill, grey
 * 13sp text and no marker. Taps go to the listener the caller passes in.
 */
package com.dradetix.android.ui.classify;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.antvillage.android.R;
import com.dradetix.android.entity.shop.GoodsClassifyBean;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsClassifyParentAdapter extends GoodsClassifyChildAdapter {
    private int selectedBgColor;
    private int unselectedBgColor;
    private int selectedTextColor;
    private int unselectedTextColor;
    /**
     * Defaults to 0, so the first category is highlighted until the caller picks another.
     */
    private int selectedPosition = 0;

    public GoodsClassifyParentAdapter(Context context, List<GoodsClassifyBean> datas, MultiItemTypeAdapter.OnItemClickListener itemClickListener) {
        super(context, R.layout.item_goods_classify_parent, datas);
        this.unselectedBgColor = context.getResources().getColor(R.color.bgColor);
        this.selectedBgColor = Color.WHITE;
        this.unselectedTextColor = Color.parseColor("#666666");
        this.selectedTextColor = context.getResources().getColor(R.color.black);
        setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodsClassifyBean category, int position) {
        // The parent call sets the title and, if the layout has an iv view, the thumbnail, before
        // the selection styling is applied.
        super.convert(viewHolder, category, position);
        TextView tv = viewHolder.getView(R.id.tv);
        boolean isSelected = selectedPosition == position;
        viewHolder.getView(R.id.ll).setBackgroundColor(isSelected? selectedBgColor : unselectedBgColor);
        tv.setTextColor(isSelected? selectedTextColor: unselectedTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 15:13);
        viewHolder.getView(R.id.v_select).setVisibility(isSelected? View.VISIBLE : View.GONE);
    }

    public GoodsClassifyBean getSelectedGoods() {
        // Reads the data list at the stored index; on an empty list even the default 0 is out of
        // range and List.get throws.
        return getDatas().get(selectedPosition);
    }

    /**
     * Only stores the index; the caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
