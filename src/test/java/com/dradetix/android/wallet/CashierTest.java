/*
 * Drives the shop cashier (PayWayActivity) end to end against the stub server held by ServerRule.
 * Each test opens a logged-in web pay page, lets that page start the cashier, and builds the
 * cashier from the intent the page recorded. The cashier therefore gets exactly the extras a real
 * launch would give it. Payment then goes through the balance with a PIN typed on the dialog's
 * keypad, or through the Alipay and WeChat choices. The server state is read back afterwards to
 * check the balance and each order's paid flag.
 */
package com.dradetix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.antvillage.stub.server.WalletRoutes;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.shop.PayWayActivity;
import com.dradetix.paylib.wxpay.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Kept after cashier() returns because a successful WeChat payment must close this page too,
     * which the last test checks.
     */
    private WebActivity payPage;

    /** The cashier as the shop's pay page (web action 1300) opens it. */
    private PayWayActivity cashier(String order, String money) {
        server.login();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("action", 1300)
                .putExtra("url", "http://shop.test.example/shop/#/pay");
        payPage = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // Starting from the pay page rather than the application puts the cashier intent on the
        // page's shadow, where the next line picks it up.
        PayWayActivity.start(payPage, 2, order, money, "1", "");
        Intent intent = shadowOf(payPage).getNextStartedActivity();
        return Robolectric.buildActivity(PayWayActivity.class, intent).setup().get();
    }

    /** Taps tv_pay and types the PIN on the dialog's own keypad (0 has its own key). */
    private static void payWithPin(PayWayActivity cashier, String pin) {
        Screens.click(cashier, R.id.tv_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView keypad = dialog.findViewById(R.id.rv);
        // Waits for the nine keys 1 to 9 to be laid out; findViewHolderForAdapterPosition below
        // returns null for a position with no bound view yet.
        ServerRule.await(() -> keypad.getChildCount() == 9);
        for (char digit : pin.toCharArray()) {
            if (digit == '0') {
                dialog.findViewById(R.id.tv0).performClick();
            } else {
                // Keys 1 to 9 sit at adapter positions 0 to 8, so '6' - '1' gives position 5.
                keypad.findViewHolderForAdapterPosition(digit - '1').itemView.performClick();
            }
        }
    }

    private static void awaitToast(String text) {
        ServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void balancePayChargesBalanceAndOpensOrders() {
        PayWayActivity cashier = cashier("SO2020060100001", "20.00");
        // The pay text carries the chosen way and the amount exactly as it was passed to start().
        assertTrue(Screens.texts(cashier).contains("|余额支付￥20.00|"));
        payWithPin(cashier, "123456");
        awaitToast("支付成功");
        assertTrue(cashier.isFinishing());
        Intent orders = shadowOf(cashier).getNextStartedActivity();
        assertEquals(1304, orders.getIntExtra("action", 0));
        // The seeded balance of 120.5, which the next test sees unchanged, less the 20.00 paid
        // leaves 100.5.
        assertEquals(100.5, server.state().userById(1001).balance, 0);
        assertTrue(WalletRoutes.of(server.state()).orders.get(0).paid);
    }

    @Test
    public void balancePayRefusesWrongPinAndShortBalance() {
        PayWayActivity cashier = cashier("SO2020060100002", "500.00");
        // One try with a wrong PIN, then the right PIN against an order of 500.00, more than the
        // 120.5 balance; neither may move money or mark the order paid.
        payWithPin(cashier, "654320");
        awaitToast("支付密码错误");
        payWithPin(cashier, "123456");
        awaitToast("余额不足");
        assertFalse(cashier.isFinishing());
        assertEquals(120.5, server.state().userById(1001).balance, 0);
        // Index 1 holds the second order, the one this test tried to pay.
        assertFalse(WalletRoutes.of(server.state()).orders.get(1).paid);
    }

    @Test
    public void alipayAnswersUnpaid() {
        PayWayActivity cashier = cashier("SO2020060100001", "20.00");
        Screens.click(cashier, R.id.cb_alipay);
        assertTrue(Screens.texts(cashier).contains("|支付宝支付￥20.00|"));
        Screens.click(cashier, R.id.tv_pay);
        awaitToast("充值失败");
        assertFalse(cashier.isFinishing());
        assertFalse(WalletRoutes.of(server.state()).orders.get(0).paid);
    }

    @Test
    public void wechatAnswersCancelledUnlessPaid() {
        PayWayActivity cashier = cashier("SO2020060100001", "20.00");
        Screens.click(cashier, R.id.cb_wechat);
        Screens.click(cashier, R.id.tv_pay);
        // The WeChat answer screen is started from the application, not from the cashier, so its
        // intent is looked for on the application's shadow.
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building the entry activity from that intent plays the app's handling of the WeChat
        // reply; with no answer set it reports "充值取消" and the cashier stays open.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("充值取消", ShadowToast.getTextOfLatestToast());
        assertFalse(cashier.isFinishing());

        // With 0 set as the next pay answer, the same taps end in "支付成功", close both the cashier
        // and the pay page, and open a WebActivity.
        WXAPIFactory.answerNextPay(0);
        Screens.click(cashier, R.id.tv_pay);
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
        assertTrue(payPage.isFinishing());
        assertEquals(WebActivity.class.getName(), nextStarted(cashier));
    }
}
