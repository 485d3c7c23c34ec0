/*
 * Covers the profile screen for the signed-in user 1001: editing fields, picking a city from a
 * dialog or the map, and uploading a cropped avatar. Each test changes the form, taps the title
 * bar's right text, then compares the stub server's stored user, and sometimes the local user_info
 * cache, with what was chosen. The avatar test walks the whole result chain: permission answer,
 * pick intent, the crop screen, and the upload reply.
 */
package com.dradetix.android.account;

import static com.dradetix.android.account.Ui.click;
import static com.dradetix.android.account.Ui.tapRight;
import static com.dradetix.android.account.Ui.text;
import static com.dradetix.android.account.Ui.toast;
import static com.dradetix.android.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.antvillage.android.R;
import com.antvillage.stub.server.ServerState;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.ui.activity.LocationActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private UserInfoActivity activity;

    @Before
    public void open() {
        // Logging in before building the screen lets it fill its fields from the cached profile of
        // that user.
        server.login();
        activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    private ServerState.User user() {
        return server.state().userById(1001);
    }

    @Test
    public void savesOnlyWhatChanged() {
        assertEquals("zhangsan", text(activity, R.id.et_user_name));
        // With no field changed, the screen sends nothing and only shows a toast.
        tapRight(activity);
        assertEquals("未更新资料", toast());

        click(activity, R.id.ll_city_container);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView provinces = dialog.findViewById(R.id.rv_province);
        // The province column loads asynchronously; once it holds its four rows, finishing accepts
        // the dialog's current selections, which produce the label asserted below.
        ServerRule.await(() -> provinces.getAdapter().getItemCount() == 4);
        dialog.findViewById(R.id.tv_finish).performClick();
        assertEquals("中国 北京市 北京市 东城区", text(activity, R.id.tv_city));

        click(activity, R.id.ll_sex_container);
        LinearLayout items = (LinearLayout) shadowOf((Application) RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // The second entry of the sex popup is the one stored as 2 on the server.
        items.getChildAt(1).performClick();
        assertEquals("女", text(activity, R.id.tv_sex));

        type(activity, R.id.et_user_introduce, "新的简介");
        tapRight(activity);
        ServerRule.await(activity::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("中国 北京市 北京市 东城区", user().location);
        assertEquals("新的简介", user().bio);
        assertEquals(2, user().sex);
        assertEquals("zhangsan", user().name);
        // Saving also rewrites the local user_info cache, so the location asserted here comes from
        // the cache rather than the server.
        UserInfoBean cached = DataCacheUtils.getInstance().getObject("user_info", UserInfoBean.class);
        assertEquals("中国 北京市 北京市 东城区", cached.getLocation());
    }

    @Test
    public void takenNameIsRefusedAndTheScreenStays() {
        // The name is already held by another user, so the server refuses it, the screen stays
        // open and the stored name is unchanged.
        type(activity, R.id.et_user_name, "lisi");
        tapRight(activity);
        ServerRule.await(() -> "该昵称已被使用".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals("zhangsan", user().name);
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSet() throws Exception {
        click(activity, R.id.rl_change_head_container);
        // The pick intent is started only after the permission answer, which is why it is answered
        // first.
        Ui.answerPermissions(activity, true);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(100, pick.requestCode);
        File picked = Ui.png("head.png");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked.getPath(), ((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop screen's own result is handed back to the profile screen, which then uploads
        // the cropped file.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ServerRule.await(() -> "修改成功".equals(toast()));
        File cropped = new File(UCrop.getOutput(crop.intent).getPath());
        // BigInteger drops leading zero digits, so %032x pads the hex digest back to 32 characters
        // to match the server's naming of the uploaded file.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(Files.readAllBytes(cropped.toPath()))));
        assertEquals("http://upload.api.example/antvillage/" + md5 + ".jpg", user().avatar);
    }

    @Test
    public void longPressOnCityPicksThePlaceOnTheMap() {
        // A long press, not a tap, opens the map picker; performLongClick returning true shows the
        // press was handled.
        assertTrue(activity.findViewById(R.id.ll_city_container).performLongClick());
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), map.intent.getComponent().getClassName());
        assertEquals(120, map.requestCode);

        PoiItem poi = new PoiItem("1", new LatLonPoint(23.1, 113.3), "天河城", "天河路");
        poi.setProvinceName("广东省");
        poi.setCityName("广州市");
        // The picked place comes back in the "data" extra. The label asserted below is built from
        // the province and city set on the PoiItem.
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", new CustomLocation(poi)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国 广东省 广州市", text(activity, R.id.tv_city));
    }

    @Test
    public void withNothingCachedTheTypedNameIsSaved() {
        // With the cache removed, the screen opens with an empty name, and saving sends only the
        // typed name; sex and location stay as the server already holds them.
        DataCacheUtils.getInstance().remove("user_info");
        UserInfoActivity bare = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("", text(bare, R.id.et_user_name));
        type(bare, R.id.et_user_name, "zhangsan2");
        tapRight(bare);
        ServerRule.await(bare::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("zhangsan2", user().name);
        assertEquals(1, user().sex);
        assertEquals("广东 深圳", user().location);
    }
}
