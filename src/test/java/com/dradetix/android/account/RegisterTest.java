/*
 * Drives the registration screen through its SMS code step, local form checks and server refusals,
 * using a fresh RegisterActivity built before each test. Codes are read back from the stub
 * server's state once it has recorded them. A complete sign-up is checked by finding the new user
 * by phone and comparing the stored fields with what was typed, including the inviter resolved
 * from the invitation code.
 */
package com.dradetix.android.account;

import static com.dradetix.android.account.Ui.click;
import static com.dradetix.android.account.Ui.text;
import static com.dradetix.android.account.Ui.toast;
import static com.dradetix.android.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.antvillage.android.R;
import com.antvillage.stub.server.ServerState;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.account.RegisterActivity;
import com.dradetix.android.ui.activity.info.UserAgreementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * A phone with no user on the stub server, so registration can create one; the refusal test
     * asserts it stays absent.
     */
    private static final String PHONE = "13900000009";

    @Rule
    public final ServerRule server = new ServerRule();

    private RegisterActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void sendCode(String phone) {
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_send_code);
        // Returns once the server has stored a code for the phone, so the caller can read it from
        // server state.
        ServerRule.await(() -> server.state().lastSmsCode(phone) != null);
    }

    private void fill(String code, String inviteCode) {
        type(activity, R.id.et_name, "wangwu");
        type(activity, R.id.et_code, code);
        type(activity, R.id.et_login_pwd, "ww123456");
        type(activity, R.id.et_deal_pwd, "112233");
        type(activity, R.id.et_yq_code, inviteCode);
    }

    @Test
    public void sendCodeCountsDownAndRegisters() {
        click(activity, R.id.tv_send_code);
        assertEquals("请输入手机号", toast());

        sendCode(PHONE);
        TextView send = activity.findViewById(R.id.tv_send_code);
        // The label switches to the countdown text and the button stays disabled while it runs.
        ServerRule.await(() -> text(activity, R.id.tv_send_code).equals("60s后重新获取"));
        assertFalse(send.isEnabled());

        // The agreement check runs before the completeness check, so it is ticked first to reach
        // the second toast.
        click(activity, R.id.tv_register);
        assertEquals("请同意用户协议", toast());
        click(activity, R.id.cb_agreement);
        click(activity, R.id.tv_register);
        assertEquals("请填写完整的信息", toast());

        fill(server.state().lastSmsCode(PHONE), "AV1001");
        click(activity, R.id.tv_register);
        ServerRule.await(activity::isFinishing);
        assertEquals("注册成功", toast());
        ServerState.User user = server.state().userByPhone(PHONE);
        assertEquals("ww123456", user.password);
        assertEquals("112233", user.pay_password);
        assertEquals("wangwu", user.name);
        // The invitation code typed in fill resolves to its owner, user 1001, stored as
        // inviter_id.
        assertEquals(1001, user.inviter_id);
    }

    @Test
    public void refusedSendCodeEnablesTheButtonAgain() {
        // A malformed phone is refused by the server; afterwards the button is enabled again and
        // shows its original label, so the user can retry.
        type(activity, R.id.et_phone, "123");
        click(activity, R.id.tv_send_code);
        ServerRule.await(() -> "手机号格式不正确".equals(toast()));
        ServerRule.await(() -> activity.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals("获取验证码", text(activity, R.id.tv_send_code));
    }

    @Test
    public void serverRefusesWrongCodeTakenPhoneAndUnknownInviter() {
        click(activity, R.id.cb_agreement);
        sendCode(PHONE);
        // The same real code is reused for the later steps, so each following refusal isolates one
        // wrong field: code, then inviter, then phone.
        String code = server.state().lastSmsCode(PHONE);
        fill(code.equals("000000") ? "111111" : "000000", "AV1001");
        click(activity, R.id.tv_register);
        ServerRule.await(() -> "验证码错误".equals(toast()));

        type(activity, R.id.et_code, code);
        type(activity, R.id.et_yq_code, "AV9999");
        click(activity, R.id.tv_register);
        ServerRule.await(() -> "邀请码不存在".equals(toast()));

        // Changes only the phone to one that is already registered, keeping the valid code and the
        // unknown invitation code from the step above.
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_register);
        ServerRule.await(() -> "该手机号已注册".equals(toast()));
        assertFalse(activity.isFinishing());
        assertNull(server.state().userByPhone(PHONE));
    }

    @Test
    public void agreementLinkOpensItsPage() {
        click(activity, R.id.tv_agreement);
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
