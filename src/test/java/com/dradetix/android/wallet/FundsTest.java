/*
 * Checks the points, fuel and MY screens against the stub server: their detail pages, the two
 * exchanges and the fuel transfer. Forms are filled by typing into their fields and sent through
 * confirm(), which waits for the toast that answers. The server's user and wallet records are then
 * read back, so every test proves what moved and what stayed. As the refusal test's closing
 * asserts show, user 1001 starts with 300 points, 50 fuel and 20 MY, and user 1002 with 5 fuel.
 */
package com.dradetix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.antvillage.android.R;
import com.antvillage.stub.server.ServerState;
import com.antvillage.stub.server.WalletRoutes;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcExchangePointActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcExchangeSkActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcFuelActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcFuelTransferActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcPointActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcSKActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Points (integral_balance) and the cash balance live on the user record; fuel and sk_num live
     * on the wallet record from WalletRoutes.
     */
    private ServerState.User user(long id) {
        return server.state().userById(id);
    }

    private WalletRoutes.Wallet wallet(long id) {
        return WalletRoutes.of(server.state()).wallet(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Confirms the form and waits for the toast that answers it. */
    private static void confirm(Activity activity, String answer) {
        // Clearing toasts first means the wait below ends only on a toast raised by this tap. A
        // toast left from an earlier step cannot end it, even when both say the same thing.
        ShadowToast.reset();
        Screens.click(activity, R.id.tv_confirm);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the detail screen and checks its amount, its tabs, a log row and what "兑换" opens. */
    private static void detail(Class<? extends Activity> screen, String amount, String row, Class<?> exchange) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TextView shown = activity.findViewById(R.id.tv_amount);
        // The amount and the log row come from the server separately, so both are waited for
        // together.
        ServerRule.await(() -> amount.contentEquals(shown.getText()) && Screens.texts(activity).contains(row));
        assertTrue(Screens.texts(activity).contains("|全部|收入|支出|"));
        Screens.click(activity, R.id.tv_exchange);
        // Each detail screen's exchange button opens a different form: points go to the MY
        // exchange, fuel to the transfer form, and MY to the points exchange.
        assertEquals(exchange.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailScreensShowAmountAndLogs() {
        server.login();
        detail(OtcPointActivity.class, "300", "|+200 积分|", OtcExchangeSkActivity.class);
        detail(OtcFuelActivity.class, "50", "|+50 燃料|", OtcFuelTransferActivity.class);
        detail(OtcSKActivity.class, "20", "|+20 MY|", OtcExchangePointActivity.class);
    }

    @Test
    public void myExchangesToPointsAtTheQuotedRate() {
        server.login();
        OtcExchangePointActivity exchange = Robolectric.buildActivity(OtcExchangePointActivity.class).setup().get();
        type(exchange, R.id.et_amount, "3");
        // 3 MY at 1 MY = 10 points yields 30 points, shown as soon as the amount is typed.
        ServerRule.await(() -> Screens.texts(exchange).contains("|获得积分：30|"));
        String quote = Screens.texts(exchange);
        assertTrue(quote, quote.contains("|兑换价格：1MY=10积分|") && quote.contains("|可兑换MY：20|"));
        type(exchange, R.id.et_password, "123456");
        confirm(exchange, "兑换成功");
        assertTrue(exchange.isFinishing());
        // 20 MY less the 3 exchanged leaves 17; 300 points plus 30 gives 330.
        assertEquals(17, wallet(1001).sk_num, 0);
        assertEquals(330, user(1001).integral_balance, 0);
    }

    @Test
    public void pointsExchangeToMyPayingFeeAndFuel() {
        server.login();
        OtcExchangeSkActivity exchange = Robolectric.buildActivity(OtcExchangeSkActivity.class).setup().get();
        type(exchange, R.id.et_amount, "40");
        // 40 points at 0.1 MY each yields 4 MY.
        ServerRule.await(() -> Screens.texts(exchange).contains("|获得MY：4|"));
        String quote = Screens.texts(exchange);
        assertTrue(quote, quote.contains("|兑换价格：1积分=0.1MY|") && quote.contains("|可兑换积分：300|"));
        // For 40 points the quote asks 20 fuel, half the amount, and a 2-point service fee, 5
        // percent of it.
        assertTrue(quote, quote.contains("|消耗燃料值：20燃料值|") && quote.contains("|服务费总额：2积分|"));
        type(exchange, R.id.et_password, "123456");
        confirm(exchange, "兑换成功");
        // 300 − 40 − 2 leaves 258 points, 50 − 20 leaves 30 fuel, and 20 + 4 gives 24 MY.
        assertEquals(258, user(1001).integral_balance, 0);
        assertEquals(30, wallet(1001).fuel, 0);
        assertEquals(24, wallet(1001).sk_num, 0);
    }

    @Test
    public void fuelTransfersToAnotherUser() {
        server.login();
        OtcFuelTransferActivity transfer = Robolectric.buildActivity(OtcFuelTransferActivity.class).setup().get();
        type(transfer, R.id.et_phone, "13800000002");
        type(transfer, R.id.et_amount, "5");
        type(transfer, R.id.et_password, "123456");
        confirm(transfer, "转账成功");
        assertTrue(transfer.isFinishing());
        // The 5 fuel leave user 1001 (50 to 45) and reach user 1002 (5 to 10).
        assertEquals(45, wallet(1001).fuel, 0);
        assertEquals(10, wallet(1002).fuel, 0);
    }

    @Test
    public void formsCheckTheirFields() {
        server.login();
        OtcFuelTransferActivity transfer = Robolectric.buildActivity(OtcFuelTransferActivity.class).setup().get();
        // Each confirm follows one more filled field, so the messages come in the form's own
        // order: phone, then amount, then password.
        confirm(transfer, "请输入对方手机号");
        type(transfer, R.id.et_phone, "13800000002");
        confirm(transfer, "转账金额必须大于0");
        type(transfer, R.id.et_amount, "5");
        confirm(transfer, "请输入安全密码");

        OtcExchangePointActivity exchange = Robolectric.buildActivity(OtcExchangePointActivity.class).setup().get();
        confirm(exchange, "请输入兑换MY数量");
        type(exchange, R.id.et_amount, "3");
        confirm(exchange, "请输入支付密码");
        // The balances still match the seed, so none of the refused forms changed anything on the
        // server.
        assertEquals(50, wallet(1001).fuel, 0);
        assertEquals(20, wallet(1001).sk_num, 0);
    }

    @Test
    public void serverRefusesWhatTheBalancesCannotCover() {
        server.login();
        OtcExchangePointActivity toPoints = Robolectric.buildActivity(OtcExchangePointActivity.class).setup().get();
        // 21 MY is one more than the 20 held.
        type(toPoints, R.id.et_amount, "21");
        type(toPoints, R.id.et_password, "123456");
        confirm(toPoints, "可兑换MY不足");
        type(toPoints, R.id.et_amount, "3");
        type(toPoints, R.id.et_password, "000000");
        confirm(toPoints, "支付密码错误");
        assertFalse(toPoints.isFinishing());

        OtcExchangeSkActivity toMy = Robolectric.buildActivity(OtcExchangeSkActivity.class).setup().get();
        type(toMy, R.id.et_amount, "286");
        type(toMy, R.id.et_password, "123456");
        // 286 points plus a 14.3 fee (5 percent) come to 300.3, just over the 300 held.
        confirm(toMy, "积分不足（含服务费14.3积分）");
        type(toMy, R.id.et_amount, "120");
        // 120 points would need 60 fuel, half the amount, which is more than the 50 held.
        confirm(toMy, "燃料不足，需要60燃料");

        OtcFuelTransferActivity transfer = Robolectric.buildActivity(OtcFuelTransferActivity.class).setup().get();
        type(transfer, R.id.et_phone, "13900000000");
        type(transfer, R.id.et_amount, "5");
        type(transfer, R.id.et_password, "123456");
        confirm(transfer, "对方账号不存在");
        type(transfer, R.id.et_phone, "13800000002");
        type(transfer, R.id.et_amount, "50.5");
        // 50.5 is just over the 50 fuel held.
        confirm(transfer, "燃料不足，可转50燃料");

        // Every balance is still the seeded one, so no refused request moved anything.
        assertEquals(300, user(1001).integral_balance, 0);
        assertEquals(50, wallet(1001).fuel, 0);
        assertEquals(20, wallet(1001).sk_num, 0);
        assertEquals(5, wallet(1002).fuel, 0);
    }
}
