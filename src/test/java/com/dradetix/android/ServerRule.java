/*
 * Wraps every test. before() restarts RxJava's schedulers, clears the app's static singletons by
 * reflection and starts an ApiServer, and after() undoes all three in reverse. Tests log in with
 * login() and wait for asynchronous results with await(). await() also drains the Robolectric main
 * looper so callbacks posted there run.
 */
package com.dradetix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.antvillage.stub.server.ApiServer;
import com.antvillage.stub.server.ServerState;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.DataCacheUtils;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * A fresh API server stand-in for each test, and a fresh process as far as the app's singletons
 * go (Robolectric makes a new Application for each test but keeps static state): the activity
 * stack, the repositories with their session and the preference store start empty.
 */
public final class ServerRule extends ExternalResource {

    /**
     * A new server for each test, assigned in before().
     */
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        // Restarts the RxJava schedulers that the previous test's after() shut down.
        Schedulers.start();
        // Clears state before the server starts, so the test begins empty even if an earlier
        // after() stopped partway.
        resetSingletons();
        server = ApiServer.start();
    }

    @Override
    protected void after() {
        server.stop();
        // the test's requests still in flight end here: they would reach the next test's server
        // with this test's token and log its user out
        Schedulers.shutdown();
        try {
            resetSingletons();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ApiServer server() {
        return server;
    }

    public ServerState state() {
        return server.state();
    }

    /** Logs in as the seed user zhangsan (id 1001) through the app's own repository. */
    public void login() {
        AtomicReference<Object> result = new AtomicReference<>();
        ApiFactory.get(AccountRepository.class).login("zhangsan", "abc12345")
                .subscribe(result::set, result::set);
        await(() -> result.get() != null);
        // If login failed, the message shows the Throwable.
        assertTrue(String.valueOf(result.get()), !(result.get() instanceof Throwable));
    }

    private static void resetSingletons() throws ReflectiveOperationException {
        AppManager manager = AppManager.getInstance();
        manager.setCurrentActivity(null);
        ((List<?>) field(AppManager.class, "activities").get(manager)).clear();
        // Drops the static store so the previous test's preferences can't be reused.
        field(DataCacheUtils.class, "instance").set(null, null);
        ((Map<?, ?>) field(ApiFactory.class, "REPOSITORIES").get(null)).clear();
        // ButterKnife's tap debounce: a test that ends right after a tap leaves it shut.
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
    }

    /**
     * getDeclaredField finds only fields declared on that exact class. A renamed field fails the
     * rule with NoSuchFieldException instead of skipping the reset silently.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // At most 500 rounds of 20 ms sleep, about ten seconds plus idling time. The loop ends
        // early once the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle runs whatever the last round posted. The assert then fails with "timed
        // out" if the condition is still false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
