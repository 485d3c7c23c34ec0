/*
 * Binds each income-way item into a row: an icon, a type label, the holder's name and the account
 * name. It reaches the activity's resources through the shared IncomeWayListContent, which also
 * builds this adapter over its data list.
 */
package com.dradetix.android.ui.activity.otc;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import android.content.Context;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.dradetix.android.entity.otc.IncomeWayListBean;

import java.util.List;

class IncomeWayAdapter extends CommonAdapter<IncomeWayListBean> {

    final IncomeWayListContent content;

    IncomeWayAdapter(IncomeWayListContent content, Context context, int layoutId, List<IncomeWayListBean> datas) {
        super(context, layoutId, datas);
        this.content = content;
    }

    @Override
    protected void convert(ViewHolder holder, IncomeWayListBean bean, int position) {
        ((ImageView)holder.getView(R.id.iv)).setImageDrawable(content.activity.getResources().getDrawable(bean.getTypeIcon()));
        holder.setText(R.id.tv_type, bean.getTypeText());
        holder.setText(R.id.tv_name, bean.truename);
        holder.setText(R.id.tv_account, bean.getAccountName());
    }
}
