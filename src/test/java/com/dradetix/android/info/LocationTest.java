/*
 * Tests the place picker screen against a stubbed AMapLocationClient fix and the stub server's
 * search results. A test can set a device location before opening, so the screen starts from that
 * city; otherwise a city must be chosen in the picker dialog. Searches run as text is typed into
 * the address field, and helpers wait for the result list to reach a given row count. The chosen
 * place returns to the caller as a CustomLocation in the "data" extra of an OK result.
 */
package com.dradetix.android.info;

import static com.dradetix.android.info.Screens.row;
import static com.dradetix.android.info.Screens.rows;
import static com.dradetix.android.info.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.ui.activity.LocationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void noFix() {
        // The device location is static, so it is cleared after every test, otherwise a fix set in
        // one test would carry into the next.
        AMapLocationClient.setDeviceLocation(null);
    }

    private static LocationActivity open() {
        // Location permission is granted before the screen is built, so it can start without
        // waiting on a permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(LocationActivity.class).setup().get();
    }

    private static RecyclerView search(LocationActivity activity, String keyword, int count) {
        ((EditText) activity.findViewById(R.id.et_address)).setText(keyword);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ServerRule.await(() -> rows(list) == count);
        return list;
    }

    /** Taps the row of a column of the city picker whose text is the name. */
    private static void pick(Dialog picker, int column, String name) {
        RecyclerView list = picker.findViewById(column);
        // Columns fill asynchronously, so the loop starts only once the column has rows. If no row
        // carries the name, the test fails instead of silently picking nothing.
        ServerRule.await(() -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            if (name.equals(text(row(list, i), R.id.tv))) {
                row(list, i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The denial is delivered straight to the screen's callback; the screen then finishes and
        // asks for the permission with a toast.
        activity.onRequestPermissionsResult(4100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        ServerRule.await(activity::isFinishing);
        assertEquals("请打开定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPlaceTheScreenAsksForCityAndAddress() {
        LocationActivity activity = open();
        assertEquals("选择位置", Screens.title(activity));
        ((EditText) activity.findViewById(R.id.et_address)).setText("深圳湾");
        assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());
        Screens.rightButton(activity).performClick();
        assertEquals("请输入具体的地址！", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void currentPlaceIsSearchedAndTheChosenRowReturned() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("深圳市");
        fix.setCityCode("0755");
        fix.setPoiName("深圳湾");
        fix.setLatitude(22.52);
        fix.setLongitude(113.94);
        AMapLocationClient.setDeviceLocation(fix);
        LocationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With a fix present, the screen shows the fix's city and lists two nearby results before
        // anything is typed.
        ServerRule.await(() -> rows(list) == 2);
        assertEquals("深圳市", text(activity, R.id.tv_address));
        assertEquals("深圳湾公园", text(row(list, 0), R.id.tv_tip));
        assertEquals("深圳湾科技生态园", text(row(list, 1), R.id.tv_tip));
        // A keyword from another city finds nothing, because the search is limited to the current
        // city.
        search(activity, "西湖", 0);

        search(activity, "深圳湾", 2);
        // Selecting a row and confirming returns that row's place as the result and finishes the
        // screen.
        row(list, 1).performClick();
        Screens.rightButton(activity).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CustomLocation chosen = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("深圳湾科技生态园", chosen.getAddress());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenCityScopesTheSearch() {
        LocationActivity activity = open();
        activity.findViewById(R.id.tv_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Province must be chosen before city, since the city column depends on it; finishing sets
        // the city label on the screen.
        pick(picker, R.id.rv_province, "浙江省");
        pick(picker, R.id.rv_city, "杭州市");
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("杭州市", text(activity, R.id.tv_address));

        // The search now covers Hangzhou, so the Hangzhou keyword finds two places and the
        // Shenzhen keyword none.
        RecyclerView list = search(activity, "西湖", 2);
        assertEquals("西湖风景区", text(row(list, 0), R.id.tv_tip));
        search(activity, "深圳湾", 0);
    }
}
