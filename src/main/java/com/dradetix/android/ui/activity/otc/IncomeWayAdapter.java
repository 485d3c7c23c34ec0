package com.dradetix.android.ui.activity.otc;

import a.f.a.a.a_2;

import android.content.Context;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.dradetix.android.entity.otc.IncomeWayListBean;

import java.util.List;

class IncomeWayAdapter extends a_2<IncomeWayListBean> {

    final IncomeWayListContent content;

    IncomeWayAdapter(IncomeWayListContent content, Context context, int layoutId, List<IncomeWayListBean> datas) {
        super(context, layoutId, datas);
        this.content = content;
    }

    @Override
    protected void convert(a.f.a.a.c.c_2 holder, IncomeWayListBean bean, int position) {
        ((ImageView)holder.d(R.id.iv)).setImageDrawable(content.activity.getResources().getDrawable(bean.getTypeIcon()));
        holder.e(R.id.tv_type, bean.getTypeText());
        // truename is read as a field, while type and account go through getters.
        holder.e(R.id.tv_name, bean.truename);
        holder.e(R.id.tv_account, bean.getAccountName());
    }
}
