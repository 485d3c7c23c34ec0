/*
 * Presents a fixed set of eight shortcut items, each an icon and a label, built by createMenuItems
 * and drawn into one IconTextView per row. The adapter registers itself as the item click listener
 * and looks up the tapped item by position.
 */
package com.dradetix.android.ui.menu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.entity.common.MenuBean;
import com.dradetix.android.ui.widget.view.IconTextView;
import com.dradetix.android.util2.AccountHelper;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends CommonAdapter<MenuBean> implements MultiItemTypeAdapter.OnItemClickListener
{
    public MenuAdapter(Context context) {
        super(context, R.layout.item_menu, createMenuItems());
        setOnItemClickListener(this);
    }

    static List<MenuBean> createMenuItems() {
        List<MenuBean> list = new ArrayList<MenuBean>();
        // Icons and labels pair by index, so both arrays must list entries in the same order; the
        // loop runs over imgIds, so texts needs at least as many entries.
        int[] imgIds = new int[]{
                R.mipmap.ic_dianying, R.mipmap.ic_waimaihongbao,
                R.mipmap.ic_huafeichongzhi, R.mipmap.ic_jiayou,
                R.mipmap.ic_chihewanle, R.mipmap.ic_meituandianping,
                R.mipmap.ic_jifenshangcheng, R.mipmap.ic_renwu};
        String[] texts = new String[]{"电影", "外卖红包", "话费充值", "加油",
                "吃喝玩乐", "美团点评", "积分商城", "任务"};
        for (int i = 0; i < imgIds.length; i++) {
            list.add(new MenuBean(imgIds[i], texts[i]));
        }

        return list;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MenuBean bean, int position) {
        IconTextView itv = viewHolder.getView(R.id.itv);
        // The icon comes from a resource id and the label from the bean's text, both fixed when
        // the list was built.
        itv.setImage(bean.imgResId);
        itv.setText(bean.text);
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        AccountHelper.getCurrentUser();
        MenuBean item = mDatas.get(position);
        switch (item.text) {
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
