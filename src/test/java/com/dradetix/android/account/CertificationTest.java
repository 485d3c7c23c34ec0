/*
 * Covers identity certification through its screens and one direct repository call. Each test logs
 * in, builds the activities with Robolectric, acts on them through the Ui helpers, and waits with
 * ServerRule.await for replies posted back to the main looper. Outcomes are read from toasts, the
 * status text of the list's first row, and the intents the screens start. The face flow's result
 * is chosen beforehand with RPVerify.setNextResult.
 */
package com.dradetix.android.account;

import static com.dradetix.android.account.Ui.answerPermissions;
import static com.dradetix.android.account.Ui.click;
import static com.dradetix.android.account.Ui.toast;
import static com.dradetix.android.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.antvillage.android.R;
import com.antvillage.stub.server.Reply;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.repository.CertificationRepository;
import com.dradetix.android.ui.activity.account.certificate.CertificateActivity;
import com.dradetix.android.ui.activity.account.certificate.CertificationListActivity;
import com.dradetix.android.ui.activity.account.certificate.RealUserCertificationActivity;
import com.dradetix.baseproject.net.api.ApiFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Typed into both forms. badIdNumbersLeadToManualAudit swaps in a number the server rejects as
     * badly formatted.
     */
    private static final String NUMBER = "44030519900101123X";

    @Rule
    public final ServerRule server = new ServerRule();

    private static RecyclerView openList() {
        CertificationListActivity list = Robolectric.buildActivity(CertificationListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until all three rows are laid out, since the list loads from the server.
        ServerRule.await(() -> rows.getChildCount() == 3);
        return rows;
    }

    private static String status(RecyclerView rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
    }

    private static void tap(RecyclerView rows, int position) {
        // Cleared first so next() sees only what this tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.getChildAt(position).performClick();
        // Runs the work the click handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(RecyclerView rows) {
        // The list's own activity, which records the intents it starts.
        return shadowOf((Activity) rows.getContext()).getNextStartedActivity();
    }

    private static void loginAsLisi() {
        AtomicReference<Object> result = new AtomicReference<>();
        // Unlike ServerRule.login this doesn't assert success. It logs in the seeded account whose
        // certification was refused.
        ApiFactory.get(AccountRepository.class).login("lisi", "lisi8888").subscribe(result::set, result::set);
        ServerRule.await(() -> result.get() != null);
    }

    /** Fills the manual form, picks the ID photo and submits it. */
    private static void submitManual(Intent intent) throws Exception {
        CertificateActivity form = Robolectric.buildActivity(CertificateActivity.class, intent).setup().get();
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_number, NUMBER);
        click(form, R.id.iv_idcard);
        // The photo tap asks for permissions first. Granting them is what lets the gallery pick go
        // out.
        answerPermissions(form, true);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Hands back a PNG file as the picked image.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Ui.png("id.png"))));
        click(form, R.id.tv_confirm);
        // The form finishes itself once the server accepts the submission.
        ServerRule.await(form::isFinishing);
        assertEquals("提交审核成功", toast());
    }

    @Test
    public void listOpensTheFormsOfItsFirstRowOnly() {
        server.login();
        RecyclerView rows = openList();
        assertEquals("未认证", status(rows));
        tap(rows, 1);
        // Only the first row opens a form; row 1 just toasts.
        assertEquals("暂未开放", toast());
        assertNull(next(rows));

        tap(rows, 0);
        Intent form = next(rows);
        assertEquals(CertificateActivity.class.getName(), form.getComponent().getClassName());
        // A default of true means false can come only from an extra that is present and false. The
        // check at 678 uses the mirror case.
        assertFalse(form.getBooleanExtra("update", true));
        // A long press on the same row opens the face form instead. It returns true when the press
        // is handled.
        assertTrue(rows.getChildAt(0).performLongClick());
        assertEquals(RealUserCertificationActivity.class.getName(), next(rows).getComponent().getClassName());
    }

    @Test
    public void manualFormChecksItsFieldsAndGoesUnderReview() throws Exception {
        server.login();
        CertificateActivity form = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        click(form, R.id.tv_confirm);
        // The empty fields are checked first, and the picture only once both fields are filled.
        assertEquals("请输入完整的信息", toast());
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_number, NUMBER);
        click(form, R.id.tv_confirm);
        assertEquals("请先选择图片", toast());

        // An empty intent carries no update extra, so this is a first submission.
        submitManual(new Intent());
        RecyclerView rows = openList();
        assertEquals("审核中", status(rows));
        tap(rows, 0);
        // While awaiting audit the first row starts nothing.
        assertNull(next(rows));
    }

    @Test
    public void refusedCertificationIsUpdatedAndTheListRefreshesOnReturn() throws Exception {
        loginAsLisi();
        ActivityController<CertificationListActivity> list = Robolectric.buildActivity(CertificationListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        ServerRule.await(() -> rows.getChildCount() == 3);
        assertEquals("审核未通过", status(rows));
        tap(rows, 0);
        Intent update = next(rows);
        assertTrue(update.getBooleanExtra("update", false));

        // Stopping the list as when another screen covers it, then bringing it back, triggers the
        // refresh on return. The await checks that refresh for the new status.
        list.pause().stop();
        submitManual(update);
        list.restart().start().resume();
        ServerRule.await(() -> "审核中".equals(status(rows)));
    }

    private static RealUserCertificationActivity openFace() {
        RealUserCertificationActivity activity = Robolectric.buildActivity(RealUserCertificationActivity.class).setup().get();
        type(activity, R.id.et_name, "张三");
        type(activity, R.id.et_number, NUMBER);
        return activity;
    }

    @Test
    public void faceCertificationNeedsFieldsAndPermissions() {
        server.login();
        RealUserCertificationActivity activity = openFace();
        type(activity, R.id.et_number, "");
        click(activity, R.id.bt_next);
        assertEquals("请输入完整的信息", toast());
        type(activity, R.id.et_number, NUMBER);
        click(activity, R.id.bt_next);
        // Denying the camera permission stops the flow with a toast.
        answerPermissions(activity, false);
        assertEquals("请打开摄像头权限", toast());
    }

    @Test
    public void faceCertificationPassesOnlyWhenTheServiceSaysSo() {
        server.login();
        RealUserCertificationActivity activity = openFace();
        click(activity, R.id.bt_next);
        answerPermissions(activity, true);
        // Before any setNextResult the face step ends in 认证失败.
        ServerRule.await(() -> "认证失败".equals(toast()));

        RPVerify.setNextResult(RPResult.AUDIT_PASS);
        click(activity, R.id.bt_next);
        ServerRule.await(activity::isFinishing);
        assertEquals("提交审核成功", toast());
        // A passed face check leaves the list showing 已认证.
        assertEquals("已认证", status(openList()));
    }

    @Test
    public void badIdNumbersLeadToManualAudit() {
        server.login();
        RealUserCertificationActivity activity = openFace();
        type(activity, R.id.et_number, "440305199001011230");
        click(activity, R.id.bt_next);
        answerPermissions(activity, true);
        // Every round awaits the format toast from the previous click, then resets and clicks
        // again: three rejected numbers, then a fourth attempt. Without the reset, the await would
        // match the old toast at once.
        for (int i = 0; i < 3; i++) {
            ServerRule.await(() -> "身份证号码格式不正确".equals(toast()));
            ShadowToast.reset();
            click(activity, R.id.bt_next);
        }
        // The fourth attempt is refused with the limit message and the screen stays open.
        ServerRule.await(() -> "认证失败超过一定次数，请联系客服".equals(toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anApplicationWithoutPicturesIsStillSent() {
        server.login();
        SendCertificationBean bean = new SendCertificationBean();
        bean.setType("user");
        bean.setName("张三");
        bean.setNumber(NUMBER);
        bean.setPicList(Collections.emptyList());
        bean.setIs_manual_audit(1);
        AtomicReference<Object> result = new AtomicReference<>();
        ApiFactory.create(CertificationRepository.class).submitCertification(bean).subscribe(result::set, result::set);
        ServerRule.await(() -> result.get() != null);
        // The refusal comes back as a BaseResponse through the success path, not as an error.
        assertEquals("请先上传证件照片", ((BaseResponse) result.get()).getMessage());
    }

    @Test
    public void aRefusedFaceResultIsShownAndTheLoadingCloses() {
        server.login();
        // Makes the liveness endpoint fail with code 403 and this message.
        server.server().route("ThirdVerification/liveness", call -> Reply.fail("403", "人脸认证结果不存在"));
        RealUserCertificationActivity activity = openFace();
        RPVerify.setNextResult(RPResult.AUDIT_PASS);
        click(activity, R.id.bt_next);
        answerPermissions(activity, true);
        ServerRule.await(() -> "人脸认证结果不存在".equals(toast()));
        // The loading dialog is closed even though the result was refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
