/*
 * Lists wallet bill records, fetched page by page for a bill type passed in through the fragment
 * arguments. Each load asks the account service from ApiFactory for the loader's current page and
 * page size. Each row shows a signed amount or a failure text, the record content and its creation
 * time. The amount's colour depends on whether the record is income.
 */
package com.dradetix.android.ui.fragment.wallet;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.wallet.BillListBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

import io.reactivex.Observable;

import java.util.List;

public class BillListFragment extends ListFragment<BillListBean> {

    /**
     * Reads the type stored by newInstance, defaulting to 0 when the key is absent.
     */
    private int getBillType() {
        return getArguments().getInt("billType", 0);
    }

    public static BillListFragment newInstance(int billType) {
        BillListFragment f = new BillListFragment();
        Bundle args = new Bundle();
        args.putInt("billType", billType);
        f.setArguments(args);
        return f;
    }

    @Override
    protected RecyclerListPresenter<BillListBean> createPresenter() {
        return new ListLoader<BillListBean>() {
            @Override
            protected Observable<List<BillListBean>> createObservable(boolean pullToRefresh) {
                // The bill type is sent along with the loader's page and page size, so each page
                // is filtered server-side by type.
                return ApiFactory
                        .create(AccountRepository.class)
                        .getBillList(getPage(), getPageSize(), getBillType());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<BillListBean> adapter = new CommonAdapter<BillListBean>(getActivity(), R.layout.item_bill_list, dataList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, BillListBean item, int position) {
                        TextView descTv = viewHolder.getView(R.id.withdrawals_desc);
                        TextView timeTv = viewHolder.getView(R.id.withdrawals_time);
                        TextView accountTv = viewHolder.getView(R.id.withdrawals_account);

                        // The amount view is disabled for failed bills, which show failure text
                        // instead of a number.
                        descTv.setEnabled(item.isSuccess());
                        String rawNum = item.getNumber();
                        String num;
                        // The sign comes from isPay, while the colour below comes from isIncome.
                        // Example: a successful pay record with number "12.50" shows "-12.50". A
                        // failed record shows the transaction_fail string whatever its number.
                        if (item.isSuccess()) {
                            num = (item.isPay() ? "-" : "+") + rawNum;
                        } else {
                            num = getString(R.string.transaction_fail);
                        }

                        descTv.setText(num);
                        accountTv.setText(item.getContent());
                        timeTv.setText(item.getCreate_time());

                        // The colour is chosen by isIncome alone, so failed rows are coloured too.
                        int color = Color.parseColor(item.isIncome() ? "#D88646" : "#D81514");
                        descTv.setTextColor(color);
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return adapter;
            }
        };
    }
}
