/*
 * Shows a paged list of fund records. newInstance stores fundType and type in the fragment
 * arguments, and the ListLoader presenter reads them back on every load to request one page from
 * the income-way repository. Each record is rendered into item_otc_fund_record as content, time
 * and a combined amount string.
 */
package com.dradetix.android.ui.fragment.fund;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.otc.OtcFundRecordBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;


import io.reactivex.Observable;

import java.util.List;

public class FundRecordFragment extends ListFragment<OtcFundRecordBean> {

  /**
   * Both values travel in the Bundle so they survive fragment recreation. createObservable reads
   * them back by these same keys.
   */
  public static FundRecordFragment newInstance(int fundType, int type) {
    FundRecordFragment fragment = new FundRecordFragment();
    Bundle args = new Bundle();
    args.putInt("fundType", fundType);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected RecyclerListPresenter<OtcFundRecordBean> createPresenter() {
    return new ListLoader<OtcFundRecordBean>() {

      @Override
      protected Observable<List<OtcFundRecordBean>> createObservable(boolean loadMore) {
        return ServiceLocator.getIncomeWayRepository()
          .getFundRecords(getArguments().getInt("fundType"), getPage(), getPageSize(), getArguments().getInt("type"));
      }

      @Override
      public RecyclerView.Adapter createAdapter() {
        CommonAdapter<OtcFundRecordBean> adapter = new CommonAdapter<OtcFundRecordBean>(context,
          R.layout.item_otc_fund_record, dataList) {
          @Override
          protected void convert(ViewHolder holder, OtcFundRecordBean item, int position) {
            holder.setText(R.id.tv_content, item.content);
            holder.setText(R.id.tv_time, item.create_time);
            // Sign and number are joined with no space, and a space plus the unit follow only when
            // uint is non-empty. For example, "+", "12" and "pts" give "+12 pts", while an empty
            // uint gives "+12".
            holder.setText(R.id.tv_amount, item.sign + item.number + (TextUtils.isEmpty(item.uint) ? "" : " " + item.uint));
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
