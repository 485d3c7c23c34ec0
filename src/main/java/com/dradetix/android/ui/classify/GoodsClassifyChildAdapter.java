/*
 * Shows goods categories as rows of thumbnail and title, and opens a WebActivity for the tapped
 * category's id and name. GoodsClassifyParentAdapter reuses it with another layout and its own
 * click listener.
 */
package com.dradetix.android.ui.classify;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.util2.ImageHelper;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsClassifyChildAdapter extends CommonAdapter<GoodsClassifyBean>
        implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Takes a layout id and registers no click listener, leaving that to the caller, as
     * GoodsClassifyParentAdapter does.
     */
    public GoodsClassifyChildAdapter(Context context, int layoutId, List<GoodsClassifyBean> datas) {
        super(context, layoutId, datas);
    }

    public GoodsClassifyChildAdapter(Context context, List<GoodsClassifyBean> datas) {
        super(context, R.layout.item_goods_classify_child, datas);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodsClassifyBean category, int position) {
        // The layout may lack an iv view, so the thumbnail is loaded only when one exists.
        if(viewHolder.getView(R.id.iv) != null) {
            ImageHelper.loadThumbnail(viewHolder.getView(R.id.iv), category.getCategory_pic());
        }
        viewHolder.setText(R.id.tv, category.getTitle());
    }

    @Override
    public List<GoodsClassifyBean> getDatas() {
        return mDatas;
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter position indexes the data list directly, since each row maps to one item.
        GoodsClassifyBean goodsClassifyBean = getDatas().get(position);
        WebActivity.launch(1302, goodsClassifyBean.getId(), goodsClassifyBean.getName());
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
