/*
 * Covers the wallet screens: the fund hub, the balance page and its bills, the older wallet with
 * its points and consumption lists, and the paging of bill lists. Each test logs in through
 * ServerRule, builds a screen, waits for server data to show, and checks what the screen shows or
 * what a tap starts. Paging is tested by adding balance entries to the server state so a second
 * page exists. A real drag sent to the refresh layout then triggers the load-more.
 */
package com.dradetix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.antvillage.android.R;
import com.antvillage.stub.server.ApiServer;
import com.antvillage.stub.server.WalletRoutes;
import com.dradetix.android.ServerRule;
import com.dradetix.android.databinding.PayMethodsBinding;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.wallet.BillActivity;
import com.dradetix.android.ui.activity.account.wallet.ConsumeListActivity;
import com.dradetix.android.ui.activity.account.wallet.RechargeActivity;
import com.dradetix.android.ui.activity.account.wallet.WalletActivity;
import com.dradetix.android.ui.activity.account.wallet.WalletIntegrationActivity;
import com.dradetix.android.ui.activity.account.wallet.OtcWalletActivity;
import com.dradetix.android.ui.activity.account.wallet.WalletBalanceActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcFuelActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcPointActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcSKActivity;
import com.dradetix.android.util2.MathUtils;
import com.dradetix.baseproject.net.api.ApiFactory;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Taps the view and returns the class name of the activity that the tap started, as recorded
     * on the activity's shadow.
     */
    private static String openedName(Activity activity, int id) {
        Screens.click(activity, id);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A finger pulling the list up past its end. */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 600, moves to 500, then to 100 and stays there, then lifts: a
        // 500-pixel pull upward at x 100, with events 50 ms apart.
        int[] ys = {600, 500, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void hubShowsEachFundAndOpensItsScreen() {
        server.login();
        OtcWalletActivity hub = Robolectric.buildActivity(OtcWalletActivity.class).setup().get();
        // The hub shows the balance with one decimal, 120.5, where the older wallet shows 120.50.
        ServerRule.await(() -> Screens.texts(hub).contains("|¥ 120.5|"));
        String shown = Screens.texts(hub);
        assertTrue(shown, shown.contains("|300 积分|") && shown.contains("|50 燃料|") && shown.contains("|20 MY|"));

        assertEquals(WalletBalanceActivity.class.getName(), openedName(hub, R.id.cb_yue));
        assertEquals(OtcPointActivity.class.getName(), openedName(hub, R.id.cb_jifen));
        assertEquals(OtcFuelActivity.class.getName(), openedName(hub, R.id.cb_ranliao));
        assertEquals(OtcSKActivity.class.getName(), openedName(hub, R.id.cb_sk));
    }

    @Test
    public void balanceShowsAmountsSwitchesAndBills() {
        server.login();
        // Turning off cashes_switch must hide the withdraw button. The cached config is waited for
        // first, so the screen built next finds it.
        server.state().config.cashes_switch = false;
        SystemConfigRepository config = ApiFactory.get(SystemConfigRepository.class);
        ServerRule.await(() -> config.getCachedSystemConfig() != null);

        WalletBalanceActivity balance = Robolectric.buildActivity(WalletBalanceActivity.class).setup().get();
        TextView money = balance.findViewById(R.id.tv_mine_money);
        // The balance arrives after setup, so it is waited for before the frozen amount and the
        // buttons are read.
        ServerRule.await(() -> "120.50".contentEquals(money.getText()));
        assertEquals("10.00", ((TextView) balance.findViewById(R.id.tv_frozen)).getText().toString());
        assertEquals(View.VISIBLE, balance.findViewById(R.id.bt_recharge).getVisibility());
        assertEquals(View.GONE, balance.findViewById(R.id.bt_withdraw).getVisibility());
        assertEquals(RechargeActivity.class.getName(), openedName(balance, R.id.bt_recharge));

        Screens.clickTitleRight(balance);
        Intent bills = shadowOf(balance).getNextStartedActivity();
        // Type 0 selects the balance bills.
        assertEquals(0, bills.getIntExtra("type", -1));
        BillActivity billActivity = Robolectric.buildActivity(BillActivity.class, bills).setup().get();
        ServerRule.await(() -> Screens.texts(billActivity).contains("|任务奖励|"));
        String shown = Screens.texts(billActivity);
        assertTrue(shown, shown.contains("|全部|") && shown.contains("|收入|") && shown.contains("|支出|"));
        // The seeded withdrawal shows as a bank line ending in the card's last four digits, with
        // an amount of -10.
        assertTrue(shown, shown.contains("|提现到中国工商银行(尾号7890)|") && shown.contains("|-10|"));
    }

    @Test
    public void oldWalletOpensPointsAndConsumption() {
        server.login();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ServerRule.await(() -> Screens.texts(wallet).contains("|¥ 120.50|"));
        assertTrue(Screens.texts(wallet).contains("|300.00 积分|"));
        Screens.click(wallet, R.id.cb_back_card);
        // This card only toasts when tapped and opens nothing.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(WalletIntegrationActivity.class.getName(), openedName(wallet, R.id.cb_consume_balance));

        Screens.clickTitleRight(wallet);
        ConsumeListActivity consume = Robolectric.buildActivity(ConsumeListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        ServerRule.await(() -> Screens.texts(consume).contains("|+30.50|"));
        assertTrue(Screens.texts(consume).contains("|-10.00|"));

        WalletIntegrationActivity points = Robolectric.buildActivity(WalletIntegrationActivity.class).setup().get();
        TextView balance = points.findViewById(R.id.tv_balance);
        ServerRule.await(() -> "300.00".contentEquals(balance.getText()));
        assertEquals(WebActivity.class.getName(), openedName(points, R.id.bt_exchange));
        Screens.clickTitleRight(points);
        Intent bills = shadowOf(points).getNextStartedActivity();
        BillActivity billActivity = Robolectric.buildActivity(BillActivity.class, bills).setup().get();
        ServerRule.await(() -> Screens.texts(billActivity).contains("|邀请好友奖励|"));
        // The points bills open with their own title followed by the three tabs.
        assertTrue(Screens.texts(billActivity).startsWith("|积分明细|全部|收入|支出|"));
    }

    /** The balance bills with 15 more entries than seeded: 18, a page of 15 shown, scrolled to its end. */
    private BillActivity billsOfAPageAndThree() {
        server.login();
        // The entries are added straight to the server state, before the bills screen asks for
        // them.
        WalletRoutes wallet = WalletRoutes.of(server.state());
        for (int i = 0; i < 15; i++) {
            WalletRoutes.Entry entry = new WalletRoutes.Entry();
            entry.user_id = 1001;
            entry.kind = "balance";
            entry.content = "签到红包" + i;
            entry.number = 1;
            entry.income = true;
            entry.time = "2020-06-04 12:00:00";
            wallet.entries.add(entry);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("type", 0);
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
        RecyclerView all = Screens.find(bills, RecyclerView.class);
        // The first page holds 15 rows, so the list stops there until more are asked for.
        ServerRule.await(() -> all.getAdapter().getItemCount() == 15);
        // The pull-up counts as load-more only once the list sits at its bottom.
        all.scrollBy(0, 100000);
        return bills;
    }

    @Test
    public void billTabsFilterAndPage() {
        BillActivity bills = billsOfAPageAndThree();
        RecyclerView all = Screens.find(bills, RecyclerView.class);
        pullUp(Screens.find(bills, SmartRefreshLayout.class));
        // The second page brings the remaining 3, so 15 + 3 = 18.
        ServerRule.await(() -> all.getAdapter().getItemCount() == 18);

        // Moving to tab 2 makes its fragment load the expense bills.
        Screens.find(bills, ViewPager.class).setCurrentItem(2);
        ServerRule.await(() -> Screens.texts(bills).contains("|提现到中国工商银行(尾号7890)|"));
        for (Fragment tab : bills.getSupportFragmentManager().getFragments()) {
            String rows = Screens.texts(tab.getView());
            boolean expense = tab.getArguments().getInt("billType") == 2;
            // Only the tab whose billType is 2 may show a withdrawal and no task reward; every
            // other tab must fail that check, having either no withdrawal or a reward.
            assertEquals(rows, expense, rows.contains("提现到") && !rows.contains("任务奖励"));
        }
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        BillActivity bills = billsOfAPageAndThree();
        RecyclerView all = Screens.find(bills, RecyclerView.class);
        // Pointing the API setting at a port where nothing listens makes the load-more fail with a
        // toast; the real server address is put back right after.
        System.setProperty(ApiServer.SETTING, "http://127.0.0.1:1");
        pullUp(Screens.find(bills, SmartRefreshLayout.class));
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
        System.setProperty(ApiServer.SETTING, server.server().baseUrl());

        pullUp(Screens.find(bills, SmartRefreshLayout.class));
        // The retry must still bring 18 rows: had the failed attempt moved on to the next page,
        // the three remaining entries would be skipped.
        ServerRule.await(() -> all.getAdapter().getItemCount() == 18);
    }

    @Test
    public void hubBindingHoldsEachFundButtonInItsOwnField() {
        server.login();
        OtcWalletActivity hub = Robolectric.buildActivity(OtcWalletActivity.class).setup().get();
        // findBinding returns the binding from any view of its layout, and cb_yue is one of them.
        PayMethodsBinding binding = DataBindingUtil.findBinding(hub.findViewById(R.id.cb_yue));
        // Each fund button must sit in the binding field of its own fund, not in a neighbour's.
        assertSame(hub.findViewById(R.id.cb_yue), binding.balancePay);
        assertSame(hub.findViewById(R.id.cb_jifen), binding.pointsPay);
        assertSame(hub.findViewById(R.id.cb_ranliao), binding.fuelPay);
        assertSame(hub.findViewById(R.id.cb_sk), binding.cashPay);
    }

    @Test
    public void scaleMultipliesByTheRatio() {
        // 2.5 scaled by 10 gives 25.0, compared with a 0.0001 tolerance.
        assertEquals(25.0, MathUtils.scale(2.5, 10), 0.0001);
    }
}
