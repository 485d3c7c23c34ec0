/*
 * Covers the list of income accounts and the form that adds one, against the stub server's
 * WalletRoutes. The list loads two seeded accounts, deletes one on a confirmed long press, and
 * opens the form for a result from its title-bar menu. The form takes a type extra: 1 gives an
 * Alipay account and 2 a bank card. A bank card needs a bank picked from a dialog, and an Alipay
 * account needs an uploaded QR image. Each test checks both the screen and the accounts held on
 * the server.
 */
package com.dradetix.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.antvillage.stub.server.WalletRoutes;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.otc.AddIncomeWayActivity;
import com.dradetix.android.ui.activity.otc.IncomeWayListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IncomeWayTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private WalletRoutes wallet() {
        return WalletRoutes.of(server.state());
    }

    /**
     * Finds the first RecyclerView under the window and waits until its adapter exists and holds
     * the given number of rows, since the rows arrive from the server after setup.
     */
    private static RecyclerView loadedList(Activity activity, int rows) {
        RecyclerView list = Screens.find(activity, RecyclerView.class);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static AddIncomeWayActivity form(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddIncomeWayActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AddIncomeWayActivity.class, intent).setup().get();
    }

    private static void fill(Activity activity, String name, String account, String password) {
        ((EditText) activity.findViewById(R.id.et1)).setText(name);
        ((EditText) activity.findViewById(R.id.et2)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
    }

    /** Opens the bank picker and picks the row at the given position. */
    private static void pickBank(AddIncomeWayActivity form, int position) {
        // ll4 opens the bank list as an AlertDialog filled from the server, so the dialog is
        // waited for rather than expected at once.
        Screens.click(form, R.id.ll4);
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView banks = dialog.getListView();
        assertEquals(3, banks.getAdapter().getCount());
        // performItemClick with a null view still calls the list's item listener, as a tap on that
        // row would.
        banks.performItemClick(null, position, 0);
    }

    @Test
    public void longPressDeletesAfterConfirm() {
        server.login();
        IncomeWayListActivity list = Robolectric.buildActivity(IncomeWayListActivity.class).setup().get();
        RecyclerView rows = loadedList(list, 2);
        // Deleting row 0 must leave the server with one account, a bank card.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("|确认删除吗？|"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads after the delete, so its row count drops from 2 to 1.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallet().accounts.size());
        assertEquals("bank", wallet().accounts.get(0).type);
    }

    @Test
    public void addMenuOpensBankCardFormWhichBindsTheCard() {
        server.login();
        IncomeWayListActivity list = Robolectric.buildActivity(IncomeWayListActivity.class).setup().get();
        loadedList(list, 2);
        Screens.clickTitleRight(list);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("|微信|支付宝|银行卡|", Screens.texts(menu.getContentView()));
        ((LinearLayout) menu.getContentView()).getChildAt(2).performClick();
        // Tapping the popup's third entry, the bank card, starts the form for a result with type
        // 2.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(2, request.intent.getIntExtra("type", -1));

        AddIncomeWayActivity form = Robolectric.buildActivity(AddIncomeWayActivity.class, request.intent).setup().get();
        // Position 1 puts its bank's name on the form and is sent as bank_id "2".
        pickBank(form, 1);
        assertTrue(Screens.texts(form).contains("|中国建设银行|"));
        fill(form, "张三", "6217001234567890", "123456");
        ((EditText) form.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        Screens.click(form, R.id.bt_bind);
        ServerRule.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // New accounts are appended after the two seeded ones, so index 2 is the one just bound.
        WalletRoutes.Account added = wallet().accounts.get(2);
        assertEquals("2", added.bank_id);
        assertEquals("6217001234567890", added.account);

        // Handing RESULT_OK back to the list makes it load again, now with three rows.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        loadedList(list, 3);
    }

    @Test
    public void alipayFormUploadsTheQrImage() throws Exception {
        server.login();
        // Storage and camera permissions are granted beforehand so the tap on fl_qrcode reaches
        // the image picker instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddIncomeWayActivity form = form(1);
        Screens.click(form, R.id.fl_qrcode);
        ServerRule.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File qr = File.createTempFile("alipay-qr", ".png");
        qr.deleteOnExit();
        // A small temporary .png file is returned to the form through the picker's result as the
        // picked image.
        Files.write(qr.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));

        fill(form, "张三", "zhangsan@alipay.example", "123456");
        Screens.click(form, R.id.bt_bind);
        ServerRule.await(form::isFinishing);
        WalletRoutes.Account added = wallet().accounts.get(2);
        assertEquals("alipay", added.type);
        // The stored picture name must keep the .png extension of the picked file.
        assertTrue(added.pic, added.pic.endsWith(".png"));
    }

    @Test
    public void formRefusesMissingFieldsWrongPasswordAndNoBanks() {
        server.login();
        AddIncomeWayActivity form = form(2);
        Screens.click(form, R.id.bt_bind);
        // Validation runs before any request, so the toast is already there without waiting.
        assertEquals("请填写完整的信息！", ShadowToast.getTextOfLatestToast());

        fill(form, "张三", "6217001234567890", "000000");
        ((EditText) form.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        Screens.click(form, R.id.bt_bind);
        // With every text filled but no bank picked, the form still refuses before sending.
        assertEquals("请填写完整的信息！", ShadowToast.getTextOfLatestToast());
        pickBank(form, 0);
        Screens.click(form, R.id.bt_bind);
        // Only now does the request reach the server, which rejects the password; the form stays
        // open and no account is added.
        ServerRule.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(2, wallet().accounts.size());

        // Emptying the server's bank list makes the next bank-picker request end in "获取银行列表失败".
        wallet().banks.clear();
        AddIncomeWayActivity other = form(2);
        Screens.click(other, R.id.ll4);
        ServerRule.await(() -> "获取银行列表失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void longPressInChooseModeOnlyAsksToDelete() {
        server.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeWayListActivity.class).putExtra("choose", true);
        // visible() attaches the window so real touch events reach the row; in choose mode only
        // one row loads.
        IncomeWayListActivity list = Robolectric.buildActivity(IncomeWayListActivity.class, intent).setup().visible().get();
        View row = loadedList(list, 1).findViewHolderForAdapterPosition(0).itemView;
        long down = SystemClock.uptimeMillis();
        // A real press is used instead of performLongClick so that the release after the long
        // press also goes through the row.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Running the main looper for twice the long-press timeout lets the pending long press
        // fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The release must not count as a tap that picks the row: the list stays open and only the
        // delete question is shown.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
    }
}
