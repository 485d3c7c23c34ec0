/*
 * Opens in-app web pages chosen by a numeric action code. launch maps the action and its params to
 * a page address, inserts a timestamp query before the hash route, and starts this activity with
 * "url" and "action" extras. getAction reads that action back, defaulting to 10000, and it decides
 * the request headers and whether the page title is used. Every navigation is first offered to a
 * payment interceptor, file-chooser requests are served by the image picker, and a JavaScript
 * bridge lets the page navigate, log out or close the screen.
 */
package com.dradetix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.dradetix.android.cache.UserLocation;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.wallet.RechargeActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcFuelActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcPointActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcSKActivity;
import com.dradetix.android.ui.activity.shop.PayWayActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.base.activity.BaseWebActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.util.LanguageUtils;
import com.dradetix.baseproject.utils.ToastUtils;

import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebActivity extends BaseWebActivity {

    /**
     * Callback held from onShowFileChooser until onActivityResult delivers the picked image or an
     * empty array.
     */
    private ValueCallback fileCallback;

    /**
     * Starts from whatever activity AppManager reports as current and does nothing if there is
     * none. Actions 8000, 10001 and 1300 read params[0], and 1302 reads both params[0] and
     * params[1], so callers must pass them. An unknown action leaves the url empty and only shows
     * a toast.
     */
    public static void launch(int action, String... params) {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        Intent i = new Intent(activity, WebActivity.class);
        String url = "";
        switch (action) {
            //余额
            case 1050:
                url = "https://otc.test.example/otc/#/balance";
                break;

            case 8000:
                url = params[0];
                break;

            case 10000:
                url = "https://debugtbs.qq.com";
                break;
            case 10001:
                url = params[0];
                break;
            case 1200:
                url = "https://otc.test.example/otc/#/MyCredit";
                break;
            case 1201:
                url = "https://otc.test.example/otc/#/SharingDegree";
                break;
            case 1202:
                url = "https://otc.test.example/otc/#/MySource";
                break;
            case 1203:
                url = "https://otc.test.example/otc/#/origin";
                break;
            case 1204:
                url = "https://otc.test.example/otc/#/cardDetailsPendding";
                break;
            case 1205:
                url = "https://otc.test.example/otc/#/cardDetailsFail";
                break;
            case 1300://商品详情（1个参数：商品id）
                url = "https://shop.test.example/shop/#/goodsDetails?goods_id=" + params[0];
                break;
            case 1301://搜索页面
                url= "https://shop.test.example/shop/#/search";
                break;
            case 1302://搜索结果页面 （2个参数：params[0]:类别id，params[1]:搜索内容）
                // The search text in params[1] is encoded for use in the query, while the category
                // id in params[0] is inserted as is.
                url = String.format(Locale.getDefault(),"%s%s?ConnectText_main=%s&category_id=%s", "https://shop.test.example/shop/#/", "searchstorepage", Uri.encode(params[1]), params[0]);
                break;
            case 1303://购物车
                url= "https://shop.test.example/shop/#/cart";
                break;
            case 1304://订单管理
                url= "https://shop.test.example/shop/#/orders";
                break;
        }

        Timber.d("******************" + url + "******************");

        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("网络链接为空");
            return;
        }else{
            //url格式化：在"#"之前插入时间戳
            int length = 0;
            // The timestamp goes just after "shop/" or "otc/", before the "#". A path ending
            // "shop/#/cart" becomes "shop/?timestamp=T/#/cart", with T the current milliseconds
            // and length 5 covering "shop/". Addresses containing neither marker are left
            // unchanged.
            int index = url.indexOf("shop/#");
            if(-1 == index){
                index = url.indexOf("otc/#");
                if(-1 != index) length = 4;
            }else{
                length = 5;
            }
            if(-1 != index){
                index += length;
                url = url.substring(0, index) + "?timestamp=" + System.currentTimeMillis() + "/" + url.substring(index);
            }
            Timber.d("******************format:" + url +"******************");

            i.putExtra("url", url);
            i.putExtra("action", action);
            activity.startActivity(i);
        }
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    protected Map<String, String> getHeaders() {

        // Action 10001, and any start without a url extra, loads with no extra headers.
        if(getAction() == 10001 || TextUtils.isEmpty(getIntent().getStringExtra("url"))){
            return null;
        }

        // Language defaults to "cn" and becomes "en" only when the language type is 2.
        String language = "cn";
        if(LanguageUtils.getLanguageType() != 1 && LanguageUtils.getLanguageType() == 2){
            language = "en";
        }

        Map<String, String> map = new HashMap<>();
        map.put("language", language);
        map.put("odrplatform", "android");
        // The three tokens are sent only when an auth object is present; otherwise the page gets
        // just language and platform.
        AuthBean auth = ApiFactory.create(AccountRepository.class).getAuth();
        if(auth != null){
            map.put("token", auth.getToken());
            map.put("sns_token",auth.getSns_token());
            map.put("shop_token",auth.getShop_token());
        }

        // Every action except 8000 also sends the cached coordinates, lat from element 0 and lng
        // from element 1 of getLatLng, plus the city.
        if(getAction() != 8000){
            String[] location = UserLocation.getInstance().getLatLng();
            String city = UserLocation.getInstance().getCity();
            map.put("lat", location[0]);
            map.put("lng", location[1]);
            map.put("city", city);
        }

        return map;
    }

    @Override
    protected Object createJsBridge() {
        return new WebJsBridge(this);
    }

    @Override
    public String getUrl() {
        // The "url" extra set by launch takes priority; a start by URI falls back to that URI's
        // "url" query parameter, and the result may still be null.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        return url;
    }

    @Override
    protected WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 加载完毕后进度条消失
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //网页标题
                if (shouldUseWebTitle() && TextUtils.isEmpty(WebActivity.this.getTitleText())) {
                    // Reached only for action 10001 and only when getTitleText is empty, so a
                    // fixed title is never overwritten by the page's title.
                    titleBar.setTitleText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept for onActivityResult; returning true tells the WebView the
                // chooser is handled here, so that callback must be answered there.
                fileCallback = filePathCallback;
                ImageHelper.pickImage(WebActivity.this, null);
                return true;
            }
        };
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Every URL is offered to PayTask first. The method always returns true, so the
                // WebView never loads on its own and this code loads URLs the interceptor does not
                // take.
                PayTask task = new PayTask(WebActivity.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // Only result code "9000" shows the success toast and closes an open
                        // RechargeActivity; the return URL below is loaded whatever the code.
                        if ("9000".equals(result.getResultCode())) {
                            // The toast and the activity lookup are posted to the UI thread rather
                            // than run on the payment callback's thread.
                            WebActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("支付成功！");
                                    RechargeActivity activity = (RechargeActivity) AppManager.getInstance().findActivity(RechargeActivity.class);
                                    if (activity != null) {
                                        activity.close();
                                    }
                                }
                            });
                        }

                        Timber.d("******resultCode:" + result.getResultCode() + "_resultUrl:" + result.getReturnUrl());
                        final String resultUrl = result.getReturnUrl();
                        if (!TextUtils.isEmpty(resultUrl)) {
                            WebActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(resultUrl);
                                }
                            });
                        }
                    }
                });

                if (!isIntercepted) {
                    webView.loadUrl(url);
                }
                return true;
            }
        };
    }

    @Override
    protected boolean shouldUseWebTitle() {
        return getAction() == 10001;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, and only the first picked image is passed on. A cancel
        // or empty pick sends an empty array so the page's chooser still completes.
        if (requestCode == 100) {
            List<Uri> imageUris = ImageHelper.getSelectedImageUris(requestCode, resultCode, data);
            if (imageUris != null && imageUris.size() > 0) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(new Uri[]{imageUris.get(0)});
                }
            } else {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(new Uri[]{});
                }
            }
        }
    }

    public int getAction(){
        // Without an "action" extra, such as a start by URI, the default 10000 applies: headers
        // are sent and the web title is not used.
        return getIntent().getIntExtra("action", 10000);
    }

    private class WebJsBridge {

        protected Activity activity;

        public WebJsBridge(Activity activity) {
            this.activity = activity;
        }

        /**
         * 按类型跳转至对应的资金页面
         */
        @JavascriptInterface
        public void goFundDetails(final int type) {
            Class cls;
            switch (type) {
                // Type 0, 1 and 2 open OtcPointActivity, OtcFuelActivity and OtcSKActivity; any
                // other value returns without navigating.
                case 0:
                    cls = OtcPointActivity.class;
                    break;
                case 1:
                    cls = OtcFuelActivity.class;
                    break;
                case 2:
                    cls = OtcSKActivity.class;
                    break;
                default:
                    return;
            }
            ActivityNavigator.startActivity(cls);
        }

        @JavascriptInterface
        public void loginExpire(boolean res) {
            AccountHelper.logout();
        }

        @JavascriptInterface
        public void chat(final long userId, final String nickname) {
        }

        @JavascriptInterface
        public void finish() {
            activity.finish();
        }

        /**
         * 跳转至商城支付页面
         */
        @JavascriptInterface
        public void gotoPay(final String odrNo, final String amount, final String orderType) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The 2 and the empty last argument are fixed for every page call. The
                    // finish() that follows is the bridge's own method, so this web activity
                    // closes once the payment screen is started.
                    PayWayActivity.start(activity, 2, odrNo, amount, orderType, "");
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void gologin(String data) {
           AccountHelper.logout();
        }

        @JavascriptInterface
        public void goback() {
            // goback and back behave the same: each posts a back press to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void back() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void goHome(){
            ActivityNavigator.startActivity(MainActivity.class);
        }
    }
}
