/*
 * Shows the points balance above paged records. The three FundRecordFragment pages take 0 as the
 * first argument and -1, 1 and 2 as the second, titled all, income and expense. The exchange text
 * opens OtcExchangeSkActivity, and onResume loads the balance from the fund info's point field.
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

/**
 * 积分
 */
public class OtcPointActivity extends ViewPagerActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    @Override
    public String getTitleText() {
        return "积分明细";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_point;
    }

    @Override
    protected void initData() {
        // The exchange action on the points screen leads to OtcExchangeSkActivity, not to
        // OtcExchangePointActivity.
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(OtcExchangeSkActivity.class);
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
                // This is the same pairing as the fuel screen except that the first argument is 0
                // instead of 1; the page order must stay aligned with getTitles.
                return Arrays.asList(FundRecordFragment.newInstance(0, -1),
                        FundRecordFragment.newInstance(0, 1),
                        FundRecordFragment.newInstance(0, 2)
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
        // Repeated on every resume, so the balance reflects exchanges made on the screen opened
        // above.
        ServiceLocator.getIncomeWayRepository().getFundInfo().subscribe(new BaseResultSubscriber<OtcFundBean>(this) {
            @Override
            protected void onSuccess(OtcFundBean bean) {
                tvAmount.setText(bean.point);
            }
        });
    }
}
