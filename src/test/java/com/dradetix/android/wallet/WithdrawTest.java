/*
 * Drives the wallet withdraw screen under Robolectric against the stub server held by ServerRule,
 * then checks that server's user record. Each test logs in and builds WithdrawActivity.
 * chooseAccount runs the account picker round trip: Robolectric records a started activity but
 * never launches it, so the helper builds the picker itself and relays its result back. The amount
 * and account checks are asserted right after the click with no waiting. The balance refusal and
 * the finished withdrawal are awaited with ServerRule.await before the server state is read.
 */
package com.dradetix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.antvillage.stub.server.ServerState;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.ui.activity.account.wallet.WithdrawActivity;
import com.dradetix.android.ui.activity.otc.IncomeWayListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * JUnit makes a new test instance for every test method, so each test also gets a new
     * ServerRule.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Picks the first account IncomeWayListActivity offers and hands it back to the withdraw screen. */
    private static void chooseAccount(WithdrawActivity withdraw) {
        // The button should start the picker for a result; the test takes that request from the
        // shadow because nothing else launches it.
        Screens.click(withdraw, R.id.bt_withdraw_account);
        ShadowActivity.IntentForResult request = shadowOf(withdraw).getNextStartedActivityForResult();
        assertTrue(request.intent.getBooleanExtra("choose", false));
        // The picker is built from the very intent WithdrawActivity sent, so it sees the same
        // "choose" extra.
        IncomeWayListActivity chooser = Robolectric.buildActivity(IncomeWayListActivity.class, request.intent).setup().get();
        RecyclerView list = Screens.find(chooser, RecyclerView.class);
        // The account list fills in asynchronously from the stub server; waiting for a non-empty
        // adapter keeps the one-row assertion from reading an empty list.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking row 0 should finish the picker with the chosen bean, id "1", in its result
        // intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(chooser.isFinishing());
        Intent data = shadowOf(chooser).getResultIntent();
        assertEquals("1", ((IncomeWayListBean) data.getParcelableExtra("data")).id);
        // receiveResult replays the picker's result code and data into WithdrawActivity's result
        // handling, as if the picker had returned.
        shadowOf(withdraw).receiveResult(request.intent, shadowOf(chooser).getResultCode(), data);
    }

    @Test
    public void withdrawMovesBalanceToFrozen() {
        server.login();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        chooseAccount(withdraw);
        // Once an account is chosen, the screen is expected to show "( 7890 )"; the full screen
        // text is the failure message, so a mismatch shows what was on screen.
        assertTrue(Screens.texts(withdraw), Screens.texts(withdraw).contains("( 7890 )"));
        ((EditText) withdraw.findViewById(R.id.et_num)).setText("20.5");
        Screens.click(withdraw, R.id.tv_confirm);
        // The request reaches the stub server asynchronously, so the test waits for the screen to
        // finish before it reads the server state.
        ServerRule.await(withdraw::isFinishing);

        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        ServerState.User user = server.state().userById(1001);
        // Worked numbers: the balance starts at 120.5, so withdrawing 20.5 leaves 100, and frozen
        // goes from 10 to 30.5; the whole amount moves from one field to the other.
        assertEquals(100, user.balance, 0);
        assertEquals(30.5, user.frozen_balance, 0);
    }

    @Test
    public void withdrawChecksAmountAccountAndBalance() {
        server.login();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        EditText amount = withdraw.findViewById(R.id.et_num);
        // The checks run in a fixed order: empty amount, then an amount of zero, then a missing
        // account. Each toast is read right after its click with no wait.
        Screens.click(withdraw, R.id.tv_confirm);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        Screens.click(withdraw, R.id.tv_confirm);
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        Screens.click(withdraw, R.id.tv_confirm);
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());

        chooseAccount(withdraw);
        Screens.click(withdraw, R.id.tv_confirm);
        // Only after an account is chosen does the 1000 reach the server. Its refusal arrives
        // asynchronously and quotes the withdrawable balance of 120.50.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast().startsWith("余额不足"));
        assertEquals("余额不足，可提现余额为120.50元", ShadowToast.getTextOfLatestToast());
        // A refused withdrawal keeps the screen open and leaves the balance at 120.5.
        assertFalse(withdraw.isFinishing());
        assertEquals(120.5, server.state().userById(1001).balance, 0);
    }

    @Test
    public void liveScreenSendsTheWithdrawal() {
        server.login();
        // With the "live" extra set, the screen is expected to freeze the same 20.5 along the same
        // path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("live", true);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        chooseAccount(withdraw);
        ((EditText) withdraw.findViewById(R.id.et_num)).setText("20.5");
        Screens.click(withdraw, R.id.tv_confirm);
        ServerRule.await(withdraw::isFinishing);
        assertEquals(30.5, server.state().userById(1001).frozen_balance, 0);
    }
}
