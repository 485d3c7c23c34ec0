/*
 * Lists the user's certification types, loaded from getCertificationList, and opens the matching
 * certification screen for the first row. The anonymous ListLoader supplies the request, the row
 * adapter and the spacing. onResume refreshes the list so that statuses change after returning
 * from a form. Rows whose status is not 1 only show a toast. On the first row, a tap opens the
 * manual CertificateActivity and a long press opens RealUserCertificationActivity, both with the
 * same update flag.
 */
package com.dradetix.android.ui.activity.account.certificate;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.repository.CertificationRepository;
import com.dradetix.android.entity.account.CertificationListBean;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

import io.reactivex.Observable;

import java.util.List;

public class CertificationListActivity extends BaseListActivity<CertificationListBean> {
    @Override
    public String getTitleText() {
        return "认证管理";
    }

    @Override
    protected RecyclerListPresenter<CertificationListBean> createPresenter() {
        return new ListLoader<CertificationListBean>() {
            @Override
            protected Observable<List<CertificationListBean>> createObservable(boolean isRefresh) {
                // isRefresh is ignored: every load fetches the whole list, with no paging.
                return ApiFactory.create(CertificationRepository.class).getCertificationList();
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<CertificationListBean> adapter = new CommonAdapter<CertificationListBean>(context,
                        R.layout.item_certification_list, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, CertificationListBean item, int position) {
                        ImageHelper.loadImage(holder.getView(R.id.iv), item.url);
                        holder.setText(R.id.tv_title, item.getName());
                        holder.setText(R.id.tv_content1, item.benefit_content);
                        holder.setText(R.id.tv_content2, item.info);
                        holder.setText(R.id.tv_status, item.status_name);
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // dataList is the same list the adapter renders, so position indexes the
                        // tapped row.
                        CertificationListBean item = dataList.get(position);
                        if (item.status != 1) {
                            ToastUtils.show("暂未开放");
                            return;
                        }
                        // Only the first row leads anywhere. cer_status 0 or 1 does nothing; any
                        // other value opens the form, with update true only when cer_status is 2.
                        // For example, 3 opens it with update false.
                        if (position == 0) {
                            int cerStatus = item.cer_status;
                            if (cerStatus != 0 && cerStatus != 1) {
                                CertificateActivity.startCertificate(cerStatus == 2);
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // A long press on the first row, where a tap opens the manual form, opens
                        // the face (real-person) certification instead.
                        CertificationListBean item = dataList.get(position);
                        // Returning false leaves the long press unhandled for rows that do not
                        // qualify.
                        if (position != 0 || item.status != 1 || item.cer_status == 0 || item.cer_status == 1) {
                            return false;
                        }
                        startActivity(new Intent(CertificationListActivity.this, RealUserCertificationActivity.class)
                                .putExtra("update", item.cer_status == 2));
                        return true;
                    }
                });
                return adapter;
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Converted once when the decoration is created; every row gets this bottom gap.
                final int spacing = ActivityNavigator.dp2px(context, 5.0F);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            // Only the first row gets the extra 14dp top margin.
                            outRect.top = ActivityNavigator.dp2px(CertificationListActivity.this, 14.0F);
                        }
                        outRect.bottom = spacing;
                    }
                };
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh while no rows are loaded. Otherwise it reloads, so a status changed in
        // a form shows on return.
        if (presenter.getDataList().size() > 0) {
            presenter.refresh();

        }
    }
}
