/*
 * Checks that the pay result from the Alipay SDK, which arrives off the main thread, reloads the
 * web page only by way of the main looper. A shadow replaces PayTask.payInterceptorWithUrl so the
 * callback runs on a worker thread, carrying the return_url of the intercepted cashier link. The
 * test then asserts that the web view is unchanged until the main looper is idled.
 */
package com.dradetix.android.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Its own shadow gives it a sandbox of its own, so the pom runs it in a JVM of its own: ObjectBox's
 * native library loads once a JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alipay.sdk.app", shadows = PayResultPageTest.WorkerThreadPayTask.class)
public class PayResultPageTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** As the real Alipay SDK does: the H5 pay result comes on a worker thread, with the return page. */
    @Implements(PayTask.class)
    public static class WorkerThreadPayTask {
        /**
         * Reads return_url from the intercepted link and reports it with result code 6001. The
         * callback runs on a new thread that is joined, so by the time this returns true the
         * callback has finished, but anything it posted to the main looper has not yet run.
         */
        @Implementation
        public boolean payInterceptorWithUrl(String h5Url, boolean isShowPayLoading, H5PayCallback callback)
                throws InterruptedException {
            H5PayResultModel result = new H5PayResultModel();
            result.setResultCode("6001");
            result.setReturnUrl(Uri.parse(h5Url).getQueryParameter("return_url"));
            Thread worker = new Thread(() -> callback.onPayResult(result));
            worker.start();
            worker.join();
            return true;
        }
    }

    @Test
    public void thePayResultPageLoadsOnTheMainThread() {
        server.login();
        // Building the login screen starts another activity; popping that intent leaves the queue
        // empty for the WebActivity launch.
        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity.launch(1300, "101");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.base_web_view));
        String before = web.getLastLoadedUrl();
        // The return URL is encoded into the cashier link, so getQueryParameter in the shadow
        // decodes it back intact.
        web.getWebViewClient().shouldOverrideUrlLoading(page.findViewById(R.id.base_web_view),
                "https://mclient.alipay.com/cashier/mobilepay.htm?return_url=" + Uri.encode("https://shop.test.example/shop/#/orders"));
        // Nothing loads synchronously, which shows the result handling posts to the main thread;
        // idling then loads the return page.
        assertEquals(before, web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://shop.test.example/shop/#/orders", web.getLastLoadedUrl());
    }
}
