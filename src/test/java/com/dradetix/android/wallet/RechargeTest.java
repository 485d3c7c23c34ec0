/*
 * Tests the recharge screen. A valid amount makes the server create a recharge order, and the
 * screen opens a WebActivity (action 8000) on an Alipay payment URL for that order. The WebView's
 * client handles that URL through PayTask, and PayTask's answer decides whether the recharge
 * screen closes. Invalid amounts are refused on the screen before any order is made.
 */
package com.dradetix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.antvillage.android.R;
import com.antvillage.stub.server.WalletRoutes;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.wallet.RechargeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void rechargeOpensAlipayPageWhichAnswersUnpaid() {
        server.login();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_num)).setText("10.5");
        Screens.click(recharge, R.id.tv_confirm);
        ServerRule.await(() -> shadowOf(recharge).peekNextStartedActivity() != null);

        Intent page = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(8000, page.getIntExtra("action", 0));
        String url = page.getStringExtra("url");
        // The first recharge record on the server is the one this tap created, and its
        // out_trade_no must appear in the URL.
        WalletRoutes.Recharge order = WalletRoutes.of(server.state()).recharges.get(0);
        assertEquals(10.5, order.amount, 0);
        assertTrue(url, url.startsWith("https://openapi.alipay.com/") && url.contains(order.out_trade_no));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.base_web_view);
        // Calling the page's WebViewClient directly plays the WebView loading the payment URL,
        // which the client intercepts.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        // An unpaid answer gives no toast and keeps the recharge screen open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        // The paid answer is switched off again in finally, so it does not carry into later tests
        // if an assertion fails.
        PayTask.answerPaid(true);
        try {
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            PayTask.answerPaid(false);
        }
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void amountIsCheckedBeforeAnyOrder() {
        server.login();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = recharge.findViewById(R.id.et_num);
        Screens.click(recharge, R.id.tv_confirm);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        Screens.click(recharge, R.id.tv_confirm);
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast());
        amount.setText("10.55");
        // A third decimal is not accepted, so the text stays at two places.
        amount.append("5");
        assertEquals("10.55", amount.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // No order was created and nothing was started, so the amount checks stopped each tap
        // before any request.
        assertTrue(WalletRoutes.of(server.state()).recharges.isEmpty());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }
}
