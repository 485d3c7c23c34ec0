/*
 * Lists consumption records for one type passed in through the fragment arguments, loaded page by
 * page from the account service built by ApiFactory. Each row shows the record's content, its
 * creation time and a signed amount. The sign and colour of the amount both come from number_type.
 */
package com.dradetix.android.ui.fragment.wallet;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.wallet.ConsumeTypeListBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.util2.StringUtils;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

import io.reactivex.Observable;

import java.util.List;

public class ConsumeTypeListFragment extends ListFragment<ConsumeTypeListBean> {

    /**
     * Reads the type stored by newInstance, defaulting to 0 when the key is absent.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    public static ConsumeTypeListFragment newInstance(int type) {
        ConsumeTypeListFragment f = new ConsumeTypeListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected RecyclerListPresenter<ConsumeTypeListBean> createPresenter() {
        return new ListLoader<ConsumeTypeListBean>() {
            @Override
            protected Observable<List<ConsumeTypeListBean>> createObservable(boolean pullToRefresh) {
                // The type is sent along with the loader's page and page size, so the server
                // filters each page.
                return ApiFactory
                        .create(AccountRepository.class)
                        .getConsumeTypes(getPage(), getPageSize(), getType());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Both colours are parsed once per adapter and reused for every bound row.
                int incomeColor = Color.parseColor("#D88646");
                int expenseColor = Color.parseColor("#D81514");
                return new CommonAdapter<ConsumeTypeListBean>(activity,
                        R.layout.item_consume_type_list, dataList) {

                    @Override
                    protected void convert(ViewHolder viewHolder,
                                           ConsumeTypeListBean item, int position) {
                        viewHolder.setText(R.id.tv_dec, item.content);

                        viewHolder.setText(R.id.tv_time, item.getCreatedTime());

                        // number_type 1 keeps the amount positive; any other value negates it.
                        // Example: number 3.5 with number_type 2 is passed as -3.5, formatted with
                        // the arguments 8 and true.
                        int sign = item.number_type == 1 ? 1 : -1;
                        viewHolder.setText(R.id.tv_amount, StringUtils.formatDecimalWithSign((sign)*item.number, 8, true));

                        // Uses the same number_type test as the sign, so a positive amount always
                        // gets incomeColor and a negated one expenseColor.
                        int color = item.number_type == 1 ? incomeColor : expenseColor;
                        viewHolder.setTextColor(R.id.tv_amount, color);
                    }
                };
            }
        };
    }
}
