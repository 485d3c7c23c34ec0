/*
 * Each test drives a repository from ApiFactory and records its single outcome, a value or a
 * Throwable, in result through subscriber(). It then waits with ServerRule.await, which also runs
 * the main looper so posted callbacks land. Assertions read what the calls left behind in
 * DataCacheUtils, DatabaseManager or the toast shadow. ServerRule starts a new ApiServer and
 * clears the app's singletons around every test, so nothing carries over between tests.
 */
package com.dradetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.api.OtcApi;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.util2.DeviceIdHelper;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.DataCacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Holds whichever of success or error arrives. The tests wait for it to become non-null.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    private <T> BaseResultSubscriber<T> subscriber() {
        return new BaseResultSubscriber<T>(null) {
            @Override
            protected void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                // The base class's error handling runs before the Throwable is recorded.
                super.onError(e);
                result.set(e);
            }

            // Completion records nothing, so only onSuccess or onError end a wait.
            @Override
            public void onComplete() {
            }
        };
    }

    @Test
    public void loginStoresSessionAndUserInfo() {
        AccountRepository repository = ApiFactory.get(AccountRepository.class);
        repository.login("zhangsan", "abc12345").subscribe(subscriber());
        ServerRule.await(() -> result.get() != null);

        AuthBean auth = (AuthBean) result.get();
        assertNotNull(auth.getToken());
        assertNotNull(auth.getSns_token());
        assertNotNull(auth.getShop_token());
        // Login caches the account under three keys: login_user_name, auth_info and user_info.
        // 1001 and 120.5 are the seeded account's id and balance on the server.
        assertEquals("zhangsan", DataCacheUtils.getInstance().getString("login_user_name"));
        assertNotNull(DataCacheUtils.getInstance().getObject("auth_info", AuthBean.class).getShop_token());
        UserInfoBean user = DataCacheUtils.getInstance().getObject("user_info", UserInfoBean.class);
        assertEquals(1001, user.getUser_id());
        assertEquals(120.5, user.getBalance(), 0.001);
        // getUserInfo reads the cached user back, so this checks the round trip through the cache.
        assertEquals("zhangsan", repository.getUserInfo().getName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        ApiFactory.get(AccountRepository.class).login("zhangsan", "wrong").subscribe(subscriber());
        ServerRule.await(() -> result.get() != null);

        // A rejected password reaches onError, and the server's message appears as the latest
        // toast, word for word.
        assertTrue(result.get() instanceof Throwable);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertsAreStoredAndFoundBySpace() {
        ApiFactory.get(SystemConfigRepository.class).getAdverts().subscribe(subscriber());
        ServerRule.await(() -> result.get() != null);

        // The server returns six adverts. Two of them are in space main:top, and an unknown space
        // yields an empty list, not null.
        assertEquals(6, ((List<?>) result.get()).size());
        List<AdvertListBean> top = DatabaseManager.getInstance().findAdvertsBySpace("main:top");
        assertEquals(2, top.size());
        for (AdvertListBean advert : top) {
            assertEquals("main:top", advert.getSpace_name());
        }
        assertTrue(DatabaseManager.getInstance().findAdvertsBySpace("nowhere").isEmpty());
    }

    @Test
    public void logoutClearsSession() {
        server.login();
        com.dradetix.android.util2.AccountHelper.logout();
        // Both the cached repository from ApiFactory and a freshly built AccountRepository see no
        // auth, so logout cleared the stored session and not only in-memory state.
        assertNull(ApiFactory.get(AccountRepository.class).getAuth());
        assertNull(DataCacheUtils.getInstance().getString("user_info"));
        assertNull(new AccountRepository().getAuth());
    }

    @Test
    public void passwordsTravelOverHttpsInTheRequestBody() {
        // A first login sets up a session for the pay-password and transfer calls below.
        ApiFactory.get(AccountRepository.class).login("zhangsan", "abc12345").subscribe(subscriber());
        ServerRule.await(() -> result.get() != null);
        // the app's requests as it makes them, before the setting points them at the server stand-in
        List<HttpUrl> urls = new CopyOnWriteArrayList<>();
        OkHttpClient.Builder client = ((OkHttpClient) ApiFactory.getRetrofit().callFactory()).newBuilder();
        // Index 0 puts this interceptor ahead of the app's own, which is what lets it see URLs
        // before they are rewritten.
        client.interceptors().add(0, chain -> {
            urls.add(chain.request().url());
            return chain.proceed(chain.request());
        });
        // A separate Retrofit copy, so the one in ApiFactory keeps its original client.
        Retrofit retrofit = ApiFactory.getRetrofit().newBuilder().client(client.build()).build();
        // materialize() turns an error into a Notification, so blockingFirst returns instead of
        // throwing. Only the request itself matters here.
        retrofit.create(ApiService.class).login("zhangsan", "abc12345").materialize().blockingFirst();
        retrofit.create(ApiService.class).setPayPassword("2", "123456", "654321").materialize().blockingFirst();
        retrofit.create(OtcApi.class).submitTransfer("13900000002", "1", "123456").materialize().blockingFirst();

        // Three calls give exactly three recorded requests. Each URL must use https and carry no
        // query string, so the passwords travel in the body.
        assertEquals(3, urls.size());
        for (HttpUrl url : urls) {
            assertTrue(url.toString(), url.isHttps() && url.query() == null);
        }
    }

    @Test
    public void anAllZeroOaidWithoutConsentFallsBackToTheUuid() {
        DataCacheUtils.getInstance().putString("msa_oaid", "00000000-0000-0000-0000-000000000000");
        DataCacheUtils.getInstance().putBoolean("sp_agreed_agreement", false);
        String id = DeviceIdHelper.getDeviceId();
        // With these two settings DeviceIdHelper must return the stored device_uuid. assertNotNull
        // rules out both sides being null.
        assertEquals(DataCacheUtils.getInstance().getString("device_uuid"), id);
        assertNotNull(id);
    }
}
