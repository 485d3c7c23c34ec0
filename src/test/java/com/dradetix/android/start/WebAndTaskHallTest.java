/*
 * Covers WebActivity and the task hall against the stub server with a logged-in session. The tests
 * cover session headers on built-in pages, the JavaScript bridge, Alipay link interception, the
 * file chooser and task claiming. Pages are opened the way the app opens them: WebActivity.launch
 * queues a start intent, which is popped and built into a real activity. Loaded URLs, headers and
 * registered clients are read from the ShadowWebView, not from a rendered page.
 */
package com.dradetix.android.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.antvillage.stub.server.StartRoutes;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcFuelActivity;
import com.dradetix.android.ui.activity.shop.PayWayActivity;
import com.dradetix.android.ui.activity.task.ShanYouTaskActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.net.api.ApiFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WebAndTaskHallTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void logIn() {
        server.login();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String nextName() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Builds the login screen first and drops the activity it starts, so the next popped intent is
     * the one WebActivity.launch queues. Action 1300 with id 101 leads to the goods detail page
     * checked below.
     */
    private WebActivity goodsPage() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        next();
        WebActivity.launch(1300, "101");
        Intent intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(WebActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.base_web_view));
    }

    /**
     * Invokes the first public method with this name and argument count, then idles the main
     * looper so posted work runs, and fails with the name if none matches. Overloads with the same
     * argument count are not told apart, since getMethods returns methods in no fixed order.
     */
    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(bridge, args);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void launchLoadsThePageUrlWithTheSessionHeaders() {
        ShadowWebView web = web(goodsPage());
        String url = web.getLastLoadedUrl();
        // The URL carries a numeric timestamp query before the hash route. The headers carry the
        // stored token, the shop token and the android platform tag.
        assertTrue(url, url.matches("https://shop\\.test\\.example/shop/\\?timestamp=\\d+/#/goodsDetails\\?goods_id=101"));
        AuthBean auth = ApiFactory.get(AccountRepository.class).getAuth();
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals(auth.getToken(), headers.get("token"));
        assertEquals(auth.getShop_token(), headers.get("shop_token"));
        assertEquals("android", headers.get("odrplatform"));
    }

    @Test
    public void theJsBridgeOpensScreensAndLogsOut() throws Exception {
        WebActivity page = goodsPage();
        Object bridge = web(page).getJavascriptInterface("android");
        // Fund details open for 1 but nothing starts for 9. gotoPay opens PayWayActivity and
        // finishes the page.
        call(bridge, "goFundDetails", 1);
        assertEquals(OtcFuelActivity.class.getName(), nextName());
        call(bridge, "goFundDetails", 9);
        assertNull(next());
        call(bridge, "goHome");
        assertEquals(MainActivity.class.getName(), nextName());
        call(bridge, "gotoPay", "O1", "9.90", "1");
        assertEquals(PayWayActivity.class.getName(), nextName());
        assertTrue(page.isFinishing());

        // An expired login opens the login screen and clears the stored auth info.
        call(bridge, "loginExpire", true);
        assertEquals(LoginActivity.class.getName(), nextName());
        assertFalse(AccountHelper.hasAuthInfo());
    }

    @Test
    public void alipayPagesAreInterceptedAndOthersLoadInPlace() {
        WebActivity page = goodsPage();
        ShadowWebView web = web(page);
        WebView view = page.findViewById(R.id.base_web_view);
        String before = web.getLastLoadedUrl();
        // The client claims an Alipay cashier link: no toast appears and nothing new loads in the
        // web view. An ordinary shop link, by contrast, is loaded in place.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://mclient.alipay.com/cashier/mobilepay.htm?order=1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, web.getLastLoadedUrl());

        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://shop.test.example/shop/#/cart");
        assertEquals("http://shop.test.example/shop/#/cart", web.getLastLoadedUrl());
    }

    @Test
    public void theFileChooserPicksAnImageForThePage() {
        // The three permissions are granted before the page opens. The chooser is then expected to
        // start a GET_CONTENT pick for images with request code 100.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebActivity page = goodsPage();
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // The callback records whatever Uri array the page receives; the file chooser params are
        // null here.
        assertTrue(web(page).getWebChromeClient().onShowFileChooser(page.findViewById(R.id.base_web_view), chosen::set, null));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(100, pick.requestCode);

        Uri image = Uri.parse("content://media/external/images/1");
        // Delivering RESULT_OK with the image as data must hand exactly that one Uri to the
        // callback.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, chosen.get());
    }

    @Test
    public void theTaskHallListsTasksAndAClaimOpensTheMissionOnce() {
        ShanYouTaskActivity hall = Robolectric.buildActivity(ShanYouTaskActivity.class).setup().get();
        Fragment first = hall.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        // The first fragment's list must hold six tasks, and it is measured and laid out by hand
        // so that row 1 exists to click.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 6);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);

        list.getChildAt(1).performClick();
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent mission = next();
        assertEquals(WebActivity.class.getName(), mission.getComponent().getClassName());
        // Claiming row 1 opens the mission page for task T004 and user 1001, and the stub server
        // records the claim. A second click only shows a toast and starts nothing.
        assertTrue(mission.getStringExtra("url").endsWith("mission?task_id=T004&user_id=1001"));
        assertTrue(StartRoutes.of(server.state()).hasClaimed(1001, "T004"));

        list.getChildAt(1).performClick();
        ServerRule.await(() -> "您已领取过该任务".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }

    @Test
    public void everyBuiltInPageThatGetsTheSessionLoadsOverHttps() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        next();
        // Each action code is launched with the same two extra arguments. Every resulting page
        // must send a token header and load over https, and a failing scheme check reports the
        // URL.
        for (int action : new int[]{1050, 1200, 1201, 1202, 1203, 1204, 1205, 1300, 1301, 1302, 1303, 1304, 10000}) {
            WebActivity.launch(action, "21", "茶叶");
            ShadowWebView web = web(Robolectric.buildActivity(WebActivity.class, next()).setup().get());
            assertNotNull(web.getLastAdditionalHttpHeaders().get("token"));
            assertEquals(web.getLastLoadedUrl(), "https", Uri.parse(web.getLastLoadedUrl()).getScheme());
        }
    }
}
