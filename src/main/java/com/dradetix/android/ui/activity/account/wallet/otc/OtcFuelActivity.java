/*
 * Shows the fuel balance above a paged list of records. The three FundRecordFragment pages all
 * take 1 as the first argument and -1, 1 and 2 as the second, under the titles all, income and
 * expense. The header reuses the points layout with its unit and action text relabelled, and the
 * action opens OtcFuelTransferActivity. onResume refreshes the amount from the fund info's
 * total_fuel.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.fragment.fund.FundRecordFragment;
import com.dradetix.baseproject.activity.ViewPagerActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.presenter.PagerPresenter;

import java.util.Arrays;
import java.util.List;

public class OtcFuelActivity extends ViewPagerActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * Filled only in initData; OtcPointActivity uses the same layout but does not bind this view.
     */
    @BindView(R.id.tv_uint)
    TextView tvUint;

    @Override
    public String getTitleText() {
        return "燃料明细";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_point;
    }

    @Override
    protected void initData() {
        // The labels are set in code because the layout is activity_otc_point, the one shared with
        // the points screen.
        tvUint.setText("燃料");
        tvExchange.setText("互转");
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(OtcFuelTransferActivity.class);
            }
        });
    }

    @Override
    protected PagerPresenter createPresenter() {
        return new PagerPresenter() {
            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<Fragment> getFragments() {
                // The page order must match getTitles position by position: -1 goes with the first
                // title, 1 with the second and 2 with the third.
                return Arrays.asList(FundRecordFragment.newInstance(1, -1),
                        FundRecordFragment.newInstance(1, 1),
                        FundRecordFragment.newInstance(1, 2)
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("全部", "收入", "支出");
            }
        };
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        ServiceLocator.getIncomeWayRepository().getFundInfo().subscribe(new BaseResultSubscriber<OtcFundBean>(this) {
            @Override
            protected void onSuccess(OtcFundBean bean) {
                // Fetched again on every resume, so the amount changes after the user comes back
                // from a transfer.
                tvAmount.setText(bean.total_fuel);
            }
        });
    }
}
