/*
 * Shows a list of growth tasks, each with an action button, together with the user's credit.
 * initData requests the tasks and then the user info, and GrowTasksMapper combines them into the
 * final list. On success that list replaces the contents of the shared tasks list in place, and
 * the adapter built in initView, which holds the same list, is notified. A failed load closes the
 * screen. onResume reloads only once a load has filled the list.
 */
package com.dradetix.android.ui.activity.otc;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.task.GrowTaskBean;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.InviteActivity;
import com.dradetix.android.ui.activity.account.certificate.CertificationListActivity;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长中心
 */

public class GrowCenterActivity extends TitleActivity {

    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter is built over this exact list instance. It must therefore be changed in place
     * with clear and addAll rather than reassigned, or the rows on screen would stop following the
     * data.
     */
    private List<GrowTaskBean> tasks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_center;
    }

    @Override
    protected void initData() {
        // flatMap runs the user-info request only after the tasks arrive. The mapper is built with
        // those tasks and applied to the user-info result, so one final list reaches the
        // subscriber.
        ServiceLocator.getIncomeWayRepository().getGrowTasks()
                .flatMap(tasks ->
                        ServiceLocator.getUserRepository().fetchUserInfo()
                                .map(new GrowTasksMapper(this, tasks)))
                .subscribe(new ProgressSubscriber<List<GrowTaskBean>>(this, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first so the subscriber's usual error handling still
                        // happens; the screen is then closed instead of being left empty.
                        GrowCenterActivity.this.finish();
                    }

                    @Override
                    protected void onSuccess(List<GrowTaskBean> items) {
                        // Clearing first makes a reload replace the old rows instead of appending
                        // duplicates; an empty result leaves the list empty.
                        tasks.clear();
                        if (items.size() > 0) {
                            tasks.addAll(items);
                        }
                        rv.getAdapter().notifyDataSetChanged();
                        // Sets the credit again after both requests complete, on top of the value
                        // initView showed before loading.
                        tvCredit.setText(ServiceLocator.getUserRepository().getUserInfo().getCredit());
                    }
                });
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the tasks list directly, so it stays empty until initData's success
        // callback fills it.
        rv.setAdapter(createAdapter());

        tvCredit.setText(ServiceLocator.getUserRepository().getUserInfo().getCredit());
    }

    private RecyclerView.Adapter createAdapter() {
        MultiItemTypeAdapter<GrowTaskBean> adapter = new CommonAdapter<GrowTaskBean>(this, R.layout.item_task_grow_center, tasks) {
            @Override
            protected void convert(ViewHolder holder, final GrowTaskBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getName());
                holder.setText(R.id.tv_reward, bean.getInfo());
                // The real-name certification task is matched by its display name. Its button is
                // disabled once is_certification is 1 and opens the certification list when
                // tapped.
                if("实名认证".equals(bean.getName())) {
                    holder.getView(R.id.tv_action).setEnabled(1 != bean.getIs_certification());
                    holder.setText(R.id.tv_action, 1 == bean.getIs_certification() ? "已完成" : "去完成");
                    holder.getView(R.id.tv_action).setOnClickListener(v ->
                            ActivityNavigator.startActivity(CertificationListActivity.class));
                } else {
                    // ViewHolders are recycled, so a row that earlier showed the disabled
                    // certification task must be re-enabled here.
                    holder.getView(R.id.tv_action).setEnabled(true);
                    holder.setText(R.id.tv_action, 1 == bean.getIs_accomplish() ? "已完成" : "去完成");
                    holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Names containing the invite-friends text open InviteActivity; every
                            // other task opens TaskListActivity.
                            ActivityNavigator.startActivity(bean.getName().contains("邀请好友") ? InviteActivity.class : TaskListActivity.class);
                        }
                    });
                }
            }
        };

        // Row taps do nothing and the long press returns false so it is not consumed; only the
        // action button reacts.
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

    @Override
    public void onRightClick() {
        super.onRightClick();
        WebActivity.launch(1200);
    }

    @Override
    public String getRightText() {
        return "明细";
    }

    @Override
    public String getTitleText() {
        return "成长中心";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty list means a load has already succeeded, so returning to the screen
        // refreshes the task states; while the list is empty, nothing is requested from here.
        if(tasks != null && tasks.size() > 0) {
            initData();
        }
    }
}
