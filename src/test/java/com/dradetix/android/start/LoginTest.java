/*
 * Covers the login screen against the server run by ServerRule: entering credentials, the
 * validation and error toasts, the register and reset links, and the private refreshAuth path of
 * AccountRepository. Helpers type into the two fields, click and then drain the main looper so
 * posted work runs, and nextName reads the next activity started anywhere in the application. A
 * successful login is checked through the session in AccountHelper and the values cached in
 * DataCacheUtils.
 */
package com.dradetix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.account.RegisterActivity;
import com.dradetix.android.ui.activity.account.password.FindLoginPasswordActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.DataCacheUtils;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static String nextName() {
        // Reads from the application's shadow, so starts from any activity are seen; it returns
        // null when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs work posted by the click, so toasts and started activities
        // can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
    }

    @Test
    public void loginStoresTheSessionClosesOtherScreensAndOpensMain() {
        // A second screen is opened first, to show that a successful login finishes other
        // activities as well as the login screen.
        Activity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "zhangsan", "abc12345");
        click(login.findViewById(R.id.tv_login));
        ServerRule.await(login::isFinishing);

        assertEquals(MainActivity.class.getName(), nextName());
        assertTrue(other.isFinishing());
        assertTrue(AccountHelper.hasAuthInfo());
        // The user name is cached under "login_user_name", and a new LoginActivity then prefills
        // its field from it.
        assertEquals("zhangsan", DataCacheUtils.getInstance().getString("login_user_name"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepTheUserHere() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        // A password made only of spaces counts as missing, so the validation toast appears right
        // after the click.
        type(login, "zhangsan", "  ");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());

        // A wrong password is rejected by the server: no session is stored and nothing is started.
        type(login, "zhangsan", "wrong");
        click(login.findViewById(R.id.tv_login));
        ServerRule.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(AccountHelper.hasAuthInfo());
        assertNull(nextName());
    }

    @Test
    public void linksOpenRegisterAndPasswordReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), nextName());
        click(login.findViewById(R.id.tv_forget_pwd));
        assertEquals(FindLoginPasswordActivity.class.getName(), nextName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshingASessionCachesThatSession() throws Exception {
        server.login();
        AuthBean renewed = new AuthBean();
        // The server's state issues a new token for user 1001, which the refresh then stores.
        renewed.setToken(server.state().login(server.state().userById(1001)));
        // refreshAuth is private, so it is reached by reflection on the repository instance from
        // ApiFactory, and its Observable is cast back.
        Method refresh = AccountRepository.class.getDeclaredMethod("refreshAuth", AuthBean.class);
        refresh.setAccessible(true);
        AtomicReference<Object> result = new AtomicReference<>();
        ((Observable<AuthBean>) refresh.invoke(ApiFactory.get(AccountRepository.class), renewed))
                .subscribe(result::set, result::set);
        ServerRule.await(() -> result.get() != null);
        // assertSame shows the observable emits the very bean passed in, and the cached
        // "auth_info" holds its token.
        assertSame(renewed, result.get());
        assertEquals(renewed.getToken(), DataCacheUtils.getInstance().getObject("auth_info", AuthBean.class).getToken());
    }
}
