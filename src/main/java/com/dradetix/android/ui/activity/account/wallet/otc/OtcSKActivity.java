/*
 * Shows the user's MY balance above a paged list of fund records split into all, income and
 * expense tabs, and opens the exchange screen from a button. The layout supplies the three bound
 * text views. The presenter builds one record fragment per tab. The balance is fetched again on
 * every resume, so the figure shown reflects any exchange made in the meantime.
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
import com.dradetix.baseproject.presenter.PagerPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;

import java.util.Arrays;
import java.util.List;

public class OtcSKActivity extends ViewPagerActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_uint)
    TextView tvUint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_point;
    }

    @Override
    protected void initData() {
        // The unit label and button text are fixed here rather than in the layout, which is shared
        // under the name activity_otc_point.
        tvUint.setText("MY");
        tvExchange.setText("兑换");
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(OtcExchangePointActivity.class);
            }
        });
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "MY明细";
    }

    @Override
    protected PagerPresenter createPresenter() {
        return new PagerPresenter() {
            @Override
            public List<Fragment> getFragments() {
                // All three fragments pass 2 as the first argument and differ only in the second
                // (-1, 1, 2). Each is paired by position with the tab titles below: all, income,
                // expense.
                return Arrays.asList(
                        FundRecordFragment.newInstance(2, -1),
                        FundRecordFragment.newInstance(2, 1),
                        FundRecordFragment.newInstance(2, 2)
                );
            }

            @Override
            public List<String> getTitles() {
                // The order must match getFragments, since titles and pages are matched by index.
                return Arrays.asList("全部", "收入", "支出");
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initData means the amount refreshes each time the screen
        // returns to the foreground, for example after coming back from OtcExchangePointActivity.
        super.onResume();
        ServiceLocator.getIncomeWayRepository().getFundInfo().subscribe(new BaseResultSubscriber<OtcFundBean>(this) {
            @Override
            protected void onSuccess(OtcFundBean data) {
                tvAmount.setText(data.sk.total_num);
            }
        });
    }
}
