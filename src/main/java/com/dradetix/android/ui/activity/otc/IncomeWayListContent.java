/*
 * Supplies the income-way list. It requests the accounts from IncomeWayRepository, passing whether
 * the activity is in choose mode, and builds the adapter and click listener over the loader's
 * dataList. The activity reference is shared with both so they can reach resources, choose mode
 * and deleteWay.
 */
package com.dradetix.android.ui.activity.otc;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;


import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.repository.IncomeWayRepository;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.baseproject.net.api.ApiFactory;

import io.reactivex.Observable;

import java.util.List;

class IncomeWayListContent extends ListLoader<IncomeWayListBean> {

    final IncomeWayListActivity activity;

    IncomeWayListContent(IncomeWayListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Observable<List<IncomeWayListBean>> createObservable(boolean refresh) {
        // The refresh flag is ignored, so every load sends the same request with no page.
        return ApiFactory.create(IncomeWayRepository.class)
                .getIncomeWays(activity.isChooseMode());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MultiItemTypeAdapter adapter = new IncomeWayAdapter(this, context, R.layout.item_income_way, dataList);
        adapter.setOnItemClickListener(new IncomeWayClickListener(this));
        return adapter;
    }
}
