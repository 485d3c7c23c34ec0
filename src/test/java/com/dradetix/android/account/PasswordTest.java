/*
 * Exercises the password screens end to end against the stub server that ServerRule supplies,
 * under Robolectric. Tests type into fields with the Ui helpers, tap buttons, then read toasts,
 * started screens and the server's stored user rows to see what happened. Checks that the app
 * performs itself are asserted at once, while anything needing a server reply is waited for with
 * ServerRule.await. fillReset drives the shared SMS-code step of the two find-password screens,
 * and loggedIn reads the session from AccountRepository's auth.
 */
package com.dradetix.android.account;

import static com.dradetix.android.account.Ui.click;
import static com.dradetix.android.account.Ui.nextScreen;
import static com.dradetix.android.account.Ui.tapRight;
import static com.dradetix.android.account.Ui.toast;
import static com.dradetix.android.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.account.password.ChangeLoginPasswordActivity;
import com.dradetix.android.ui.activity.account.password.ChangePayPasswordActivity;
import com.dradetix.android.ui.activity.account.password.FindLoginPasswordActivity;
import com.dradetix.android.ui.activity.account.password.FindPayPasswordActivity;
import com.dradetix.android.ui.activity.account.password.PasswordManageActivity;
import com.dradetix.android.ui.activity.account.password.PayPasswordManageActivity;
import com.dradetix.baseproject.net.api.ApiFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * A session exists exactly when the repository holds auth, so a null here means the app has
     * logged out.
     */
    private static boolean loggedIn() {
        return ApiFactory.get(AccountRepository.class).getAuth() != null;
    }

    /**
     * Fills the three fields that the login and pay change screens share: old password, new
     * password, then the confirmation.
     */
    private void fillChange(Activity activity, String old, String password, String again) {
        type(activity, R.id.et_old_password, old);
        type(activity, R.id.et_new_password, password);
        type(activity, R.id.et_sure_new_password, again);
    }

    /** Sends the reset code to the phone on a find-password screen and fills the form with it. */
    private void fillReset(Activity activity, String phone, String password) {
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_send_code);
        // Both conditions are needed: the server must have recorded a code for this phone, and the
        // send button must have gone disabled, showing the app handled the reply, before the code
        // is read back from server state.
        ServerRule.await(() -> server.state().lastSmsCode(phone) != null
                && !activity.findViewById(R.id.tv_send_code).isEnabled());
        type(activity, R.id.et_code, server.state().lastSmsCode(phone));
        type(activity, R.id.et_pwd, password);
    }

    @Test
    public void menusOpenThePasswordScreens() {
        // getNextStartedActivity removes the intent it returns, so each click's check sees only
        // the screen that click started.
        PasswordManageActivity menu = Robolectric.buildActivity(PasswordManageActivity.class).setup().get();
        click(menu, R.id.bt_change_password);
        assertEquals(ChangeLoginPasswordActivity.class.getName(), nextScreen(menu));
        click(menu, R.id.bt_change_pay_password);
        assertEquals(PayPasswordManageActivity.class.getName(), nextScreen(menu));

        PayPasswordManageActivity pay = Robolectric.buildActivity(PayPasswordManageActivity.class).setup().get();
        click(pay, R.id.bt_change_pay_password);
        assertEquals(ChangePayPasswordActivity.class.getName(), nextScreen(pay));
        click(pay, R.id.bt_forget_pay_password);
        assertEquals(FindPayPasswordActivity.class.getName(), nextScreen(pay));
    }

    @Test
    public void changeLoginPasswordLogsOutAndTheNewPasswordLogsIn() {
        // server.login() signs in user 1001, whose row the later assertions read.
        server.login();
        ChangeLoginPasswordActivity activity = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        // An empty form and a mismatched confirmation are rejected by the app itself, so the
        // toasts are asserted without waiting for the server.
        tapRight(activity);
        assertEquals("请输入完整的信息", toast());
        fillChange(activity, "abc12345", "new12345", "new1234");
        tapRight(activity);
        assertEquals("两次密码输入不一致", toast());

        fillChange(activity, "abc12345", "new12345", "new12345");
        tapRight(activity);
        // A successful login-password change ends the session, so waiting for auth to clear is how
        // the test knows the server answered.
        ServerRule.await(() -> !loggedIn());
        assertEquals("new12345", server.state().userById(1001).password);
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));

        // The old password must now be refused and only the new one must sign in; the login screen
        // finishes once it succeeds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "zhangsan");
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.tv_login);
        ServerRule.await(() -> "用户名或密码错误".equals(toast()));
        type(login, R.id.et_pwd, "new12345");
        click(login, R.id.tv_login);
        ServerRule.await(() -> loggedIn() && login.isFinishing());
    }

    @Test
    public void wrongOldPasswordsChangeNothing() {
        server.login();
        ChangeLoginPasswordActivity login = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        // Each refusal here comes from the server, so its toast is awaited. The five-digit pay
        // password is refused the same way, after the wrong old password is corrected.
        fillChange(login, "abc99999", "new12345", "new12345");
        tapRight(login);
        ServerRule.await(() -> "原密码错误".equals(toast()));

        ChangePayPasswordActivity pay = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        fillChange(pay, "111111", "654321", "654321");
        tapRight(pay);
        ServerRule.await(() -> "原支付密码错误".equals(toast()));
        fillChange(pay, "123456", "65432", "65432");
        tapRight(pay);
        ServerRule.await(() -> "支付密码必须为6位数字".equals(toast()));

        // Neither password changed, the pay screen stays open, and the session survives every
        // refusal.
        assertEquals("abc12345", server.state().userById(1001).password);
        assertEquals("123456", server.state().userById(1001).pay_password);
        assertFalse(pay.isFinishing());
        assertNotNull(ApiFactory.get(AccountRepository.class).getAuth());
    }

    @Test
    public void changePayPasswordKeepsTheSession() {
        server.login();
        ChangePayPasswordActivity activity = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        // The seven-digit entry is cut to six characters by the field, as the next assertion
        // shows, so the confirmation matches.
        fillChange(activity, "123456", "6543210", "654321");
        assertEquals("654321", Ui.text(activity, R.id.et_new_password));
        tapRight(activity);
        // Unlike a login-password change, a pay-password change finishes the screen and keeps
        // auth.
        ServerRule.await(activity::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("654321", server.state().userById(1001).pay_password);
        assertNotNull(ApiFactory.get(AccountRepository.class).getAuth());
    }

    @Test
    public void findLoginPasswordResetsWithTheSmsCode() {
        // Runs logged out, for user 1002, whose phone is the one typed below.
        FindLoginPasswordActivity activity = Robolectric.buildActivity(FindLoginPasswordActivity.class).setup().get();
        click(activity, R.id.tv_send_code);
        assertEquals("请输入手机号", toast());
        fillReset(activity, "13800000002", "reset999");
        // Clearing the code makes the form incomplete, which the app rejects locally before any
        // request.
        type(activity, R.id.et_code, "");
        click(activity, R.id.tv_confirm);
        assertEquals("请输入完整的信息", toast());

        String code = server.state().lastSmsCode("13800000002");
        // Picks a code that cannot match the real one: if the server sent "000000" the test types
        // "111111", otherwise "000000".
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.tv_confirm);
        ServerRule.await(() -> "验证码错误".equals(toast()));
        assertEquals("lisi8888", server.state().userById(1002).password);

        type(activity, R.id.et_code, code);
        click(activity, R.id.tv_confirm);
        // The started screen appears only after the server accepts, so the test waits for it
        // before reading it.
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
        assertEquals("reset999", server.state().userById(1002).password);
    }

    @Test
    public void findPayPasswordResetsTheLoggedInUsersPayPassword() {
        server.login();
        FindPayPasswordActivity activity = Robolectric.buildActivity(FindPayPasswordActivity.class).setup().get();
        // With a session present, the find-pay-password screen hides its login link.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login).getVisibility());
        fillReset(activity, "13800000001", "999888");
        click(activity, R.id.tv_confirm);
        ServerRule.await(activity::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("999888", server.state().userById(1001).pay_password);
    }
}
