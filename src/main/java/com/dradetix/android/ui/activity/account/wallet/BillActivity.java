/*
 * Shows a titled pager of three bill lists, either balance bills or points bills, chosen by the
 * "type" int extra that start() puts on the launching Intent. getBillType() reads that extra again
 * each time it is asked, so the title and the fragment set always follow the same value. The
 * anonymous PagerPresenter returns three fragments and three tab titles, and the pager pairs them
 * by position.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.antvillage.android.R;
import com.dradetix.android.ui.fragment.wallet.BillListFragment;
import com.dradetix.android.ui.fragment.wallet.ConsumeTypeListFragment;
import com.dradetix.baseproject.activity.ViewPagerActivity;
import com.dradetix.baseproject.presenter.PagerPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 资产类型账单明细
 */
public class BillActivity extends ViewPagerActivity {
    @Override
    protected void initData() {

    }

    /**
     * Opens the bill screen. billType 0 shows balance bills; any other value shows points
     * bills.
     */
    public static void start(Activity activity, int billType) {
        Intent intent = new Intent(activity, BillActivity.class);
        intent.putExtra("type", billType);
        activity.startActivity(intent);
    }


    /**
     * A missing extra falls back to 0, so an Intent built without start() opens the balance
     * variant.
     */
    private int getBillType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return getBillType() == 0 ? "余额明细" : "积分明细";
    }

    @Override
    protected PagerPresenter createPresenter() {
        return new PagerPresenter() {
            @Override
            public List<Fragment> getFragments() {
                // Type 0 builds BillListFragment with arguments 0, 1 and 2. Every other value
                // builds ConsumeTypeListFragment with the same arguments. The fragment order must
                // match the title order in getTitles().
                if (getBillType() == 0) {
                    return Arrays.asList(BillListFragment.newInstance(0),
                            BillListFragment.newInstance(1),
                            BillListFragment.newInstance(2));
                }

                return Arrays.asList(ConsumeTypeListFragment.newInstance(0),
                        ConsumeTypeListFragment.newInstance(1),
                        ConsumeTypeListFragment.newInstance(2));

            }

            @Override
            public List<String> getTitles() {

                // Both bill types use the same three titles, and position i labels fragment i.
                // Reordering these titles without reordering the fragments would mislabel the
                // tabs.
                return Arrays.asList(getString(R.string.withdraw_all), getString(R.string.withdraw_in), getString(R.string.withdraw_out));
            }
        };
    }
}
