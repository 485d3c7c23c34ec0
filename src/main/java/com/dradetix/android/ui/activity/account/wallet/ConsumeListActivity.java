/*
 * Lists consumption records in a paged RecyclerView. ListLoader calls createObservable for each
 * page and puts the results in dataList, and the CommonAdapter binds each entry of that shared
 * list into an item_consume_list row.
 */
package com.dradetix.android.ui.activity.account.wallet;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.wallet.ConsumeListBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 消费明细
 */
public class ConsumeListActivity extends BaseListActivity<ConsumeListBean> {
    @Override
    public String getTitleText() {
        return "消费明细";
    }

    @Override
    protected RecyclerListPresenter<ConsumeListBean> createPresenter() {
        return new ListLoader<ConsumeListBean>() {

            @Override
            protected Observable<List<ConsumeListBean>> createObservable(boolean isLoadingMore) {
                // Page number and page size come from the loader's own paging state. isLoadingMore
                // is not read, so the first load and a load-more build the same request and differ
                // only in what getPage() returns.
                return ApiFactory.create(AccountRepository.class).getConsumeList(getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter is handed the loader's dataList itself, so the rows show whatever
                // the loader has put into that list.
                return new CommonAdapter<ConsumeListBean>(ConsumeListActivity.this, R.layout.item_consume_list, dataList){

                    @Override
                    protected void convert(ViewHolder holder, ConsumeListBean item, int position) {
                        // The four fields are placed as they arrive, with no formatting, so amount
                        // and time text are shown exactly as the server sent them.
                        holder.setText(R.id.tv_dec, item.subject);
                        holder.setText(R.id.tv_time, item.created_at);
                        holder.setText(R.id.tv_amount, item.amount);
                        holder.setText(R.id.tv_type, item.pay_type);
                    }
                };
            }

        };
    }
}
