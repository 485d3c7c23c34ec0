/*
 * Drives the main screen under Robolectric against the stub server held by ServerRule. Each test
 * logs in, fetches the system config, builds MainActivity and drains the main looper before
 * touching any view. Tabs are switched by clicking children of the bottom navigation bar, and the
 * shown fragment is then looked up in the fragment manager. Screen launches are checked by popping
 * started intents from the application shadow, one next() per click that starts something. Lists
 * are measured and laid out by hand, because RecyclerView children do not exist until a layout
 * pass runs.
 */
package com.dradetix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.account.wallet.OtcWalletActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.activity.otc.RewardVideoActivity;
import com.dradetix.android.ui.activity.task.ShanYouTaskActivity;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.MineFragment;
import com.dradetix.android.ui.fragment.WelfareFragment;
import com.dradetix.android.ui.fragment.goods.GoodsClassifyFragment;
import com.dradetix.android.ui.fragment.goods.GoodsListFragment;
import com.dradetix.android.ui.fragment.task.TaskListFragment;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    @Before
    public void logInAndOpenMain() {
        // Runs before openMain so the config fetch and every screen built afterwards see a
        // logged-in session.
        server.login();
        openMain();
    }

    private void openMain() {
        // The subscriber stores either the result or the error in the same reference, so the await
        // below ends on success or failure alike; MainActivity is only built after that.
        AtomicReference<Object> config = new AtomicReference<>();
        ApiFactory.get(SystemConfigRepository.class).fetchSystemConfig().subscribe(config::set, config::set);
        ServerRule.await(() -> config.get() != null);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the work those steps posted.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest started intent, or null if none is queued. Because it removes the intent, a
     * second call for the same click would find nothing.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * performClick runs the listener at once, but anything it posts to the main looper only runs
     * on idle. Idling here means started activities and UI changes are in place before the caller
     * checks them.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forces an exact 720 by 3000 pixel measure and layout so a RecyclerView creates and places
     * its children; on an unlaid list getChildAt gives null. Returns the same view so calls can be
     * chained.
     */
    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 3000);
        return view;
    }

    /**
     * Sends a four-event vertical swipe at x 300, spaced 50 ms apart: down, a move a quarter of
     * the way, a move to the end, and up there. For drag(v, 1000, 400) the ys are 1000, 850, 400,
     * 400, an upward swipe; for drag(v, 100, 700) they are 100, 250, 700, 700, a downward pull.
     */
    private static void drag(View view, float fromY, float toY) {
        float[] ys = {fromY, fromY + (toY - fromY) / 4, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, i * 50L, actions[i], 300, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets the refresh layout's posted callbacks, and any load they start, run before the
        // caller begins waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the navigation child at the given position and returns the first attached fragment of
     * the given type, failing with the type's simple name if there is none. It does not check that
     * the fragment it finds is the visible one.
     */
    private <F extends Fragment> F tab(int position, Class<F> type) {
        click(((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(position));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int tabColor(ViewGroup navigation, int position) {
        // Assumes each navigation item is a ViewGroup whose second child is the label TextView;
        // that label's current text color marks the active tab.
        return ((TextView) ((ViewGroup) navigation.getChildAt(position)).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void theBottomBarStartsOnHomeAndSwitchesTabs() {
        ViewGroup navigation = main.findViewById(R.id.navigation);
        // The bar has five items, the home label starts in the active color, and HomeFragment is
        // first in the manager.
        assertEquals(5, navigation.getChildCount());
        int active = main.getResources().getColor(R.color.tab_active_text_color);
        assertEquals(active, tabColor(navigation, 0));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        MineFragment mine = tab(4, MineFragment.class);
        assertEquals(active, tabColor(navigation, 4));
        assertTrue(active != tabColor(navigation, 0));
        // Switching hides the home fragment rather than removing it, so it stays at index 0 but is
        // no longer visible.
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertTrue(mine.isVisible());
    }

    @Test
    public void homeShowsBannerTickerAndGoodsAndOpensTheirPages() {
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The stub server's adverts give the banner two real pages. The ViewPager2's first child
        // is its internal RecyclerView, which is laid out so that page 0 can be clicked.
        assertEquals(2, banner.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(laidOut(pages).getChildAt(0));
        assertTrue(next().getStringExtra("url").contains("#/newcomer"));

        TextView ticker = (TextView) ((TextSwitcher) main.findViewById(R.id.text_switcher)).getCurrentView();
        // The ticker text arrives from the network, so the test waits for the expected headline
        // before clicking it.
        ServerRule.await(() -> "平台正式上线".contentEquals(ticker.getText()));
        click(main.findViewById(R.id.text_switcher));
        assertEquals(InfoDetailsActivity.class.getName(), next().getComponent().getClassName());
        click(main.findViewById(R.id.fl_search));
        assertTrue(next().getStringExtra("url").endsWith("#/search"));
        click(main.findViewById(R.id.iv_cart));
        assertTrue(next().getStringExtra("url").endsWith("#/cart"));

        // The goods list is the first child fragment of the home fragment, and the stub server
        // fills it with 15 items at first.
        GoodsListFragment goods = (GoodsListFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView list = goods.getView().findViewById(R.id.recyclerView);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 15);
        click(laidOut(list).getChildAt(0));
        Intent page = next();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The first goods row opens WebActivity on the detail route for goods 101.
        assertTrue(page.getStringExtra("url").endsWith("#/goodsDetails?goods_id=101"));

        View refresh = laidOut(goods.getView().findViewById(R.id.refresh_layout));
        // Swiping up loads the next page, taking the list from 15 to 18 items; pulling down
        // afterwards refreshes it back to the first 15.
        drag(refresh, 1000, 400);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 18);
        drag(refresh, 100, 700);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void aHeadlineTapShowsThatHeadline() {
        TextView ticker = (TextView) ((TextSwitcher) main.findViewById(R.id.text_switcher)).getCurrentView();
        ServerRule.await(() -> "平台正式上线".contentEquals(ticker.getText()));
        click(main.findViewById(R.id.text_switcher));
        // The intent from the ticker click is built into a fresh InfoDetailsActivity, to check
        // that it loads the same headline as its title.
        InfoDetailsActivity details = Robolectric.buildActivity(InfoDetailsActivity.class, next()).setup().get();
        TextView title = details.findViewById(R.id.tv_info_title);
        ServerRule.await(() -> "平台正式上线".contentEquals(title.getText()));
    }

    @Test
    public void bannerLinksToPartnerHostsFollowTheirRules() {
        // Edits the stub server's advert links and then reopens main, so the banner is rebuilt
        // from the new links instead of the ones loaded in setup.
        server.state().adverts.get(0).url = "http://prod.rrhn.com/game?from=app";
        server.state().adverts.get(1).url = "http://sdkh5.gouzixsw.com/list";
        openMain();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(laidOut(pages).getChildAt(0));
        // The first link must keep its own query, with the user id 1001, the platform and a device
        // info parameter appended after it.
        assertTrue(next().getStringExtra("url").startsWith("http://prod.rrhn.com/game?from=app&mediumUid=1001&device=android&deviceInfo="));
        // Jumps to item 2 without animation. After relayout, page child 0 is expected to hold the
        // second advert, whose link opens the task hall instead of a web page.
        banner.setCurrentItem(2, false);
        click(laidOut(pages).getChildAt(0));
        assertEquals(ShanYouTaskActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void categoriesShowTheChildrenOfTheChosenParent() {
        GoodsClassifyFragment categories = tab(1, GoodsClassifyFragment.class);
        RecyclerView parents = categories.getView().findViewById(R.id.rv_parent);
        RecyclerView children = categories.getView().findViewById(R.id.recyclerView);
        // Waits for four parent categories. The first parent is preselected, so its title and
        // three children show before any click.
        ServerRule.await(() -> parents.getAdapter().getItemCount() == 4);
        TextView title = categories.getView().findViewById(R.id.tv_title);
        assertEquals("食品生鲜", title.getText().toString());
        assertEquals(3, children.getAdapter().getItemCount());

        // Choosing the second parent swaps in its title and a two-item child list; a child then
        // opens a web page for category 21.
        click(laidOut(parents).getChildAt(1));
        assertEquals("家居日用", title.getText().toString());
        assertEquals(2, children.getAdapter().getItemCount());
        click(laidOut(children).getChildAt(0));
        assertTrue(next().getStringExtra("url").contains("category_id=21"));
    }

    @Test
    public void welfareShowsItsTwoBanners() {
        WelfareFragment welfare = tab(2, WelfareFragment.class);
        // Each welfare banner holds one real advert from the stub server.
        assertEquals(1, ((Banner<?, ?>) welfare.getView().findViewById(R.id.banner1)).getRealCount());
        assertEquals(1, ((Banner<?, ?>) welfare.getView().findViewById(R.id.banner2)).getRealCount());
    }

    @Test
    public void everyHeaderTilePlaysTheRewardVideoAndIsCredited() {
        TaskListFragment tasks = tab(3, TaskListFragment.class);
        RecyclerView list = tasks.getView().findViewById(R.id.recyclerView);
        // Waits until the task list has a header row and that header's tile list has adapter
        // items. Because laidOut sits inside the condition, layout is run again on every check.
        ServerRule.await(() -> laidOut(list).getChildCount() > 0
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_fuel)).getAdapter().getItemCount() > 0);
        View header = list.getChildAt(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.banner1).getVisibility());
        RecyclerView tiles = laidOut((RecyclerView) header.findViewById(R.id.rv_fuel));
        // For each tile, the click must start RewardVideoActivity. The video screen is built from
        // that intent, and the main clock runs 40 seconds until the screen finishes. The server
        // must then report that top task as accomplished before the next tile is tried.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            click(tiles.getChildAt(i));
            Intent video = next();
            assertEquals(RewardVideoActivity.class.getName(), video.getComponent().getClassName());

            RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class, video).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
            ServerRule.await(activity::isFinishing);
            // Copied into an effectively final local so the lambda can capture it.
            int tile = i;
            ServerRule.await(() -> taskDone(tile));
        }
    }

    /**
     * Asks the task repository for the top tasks afresh on every call, waits for the list, and
     * reads the accomplished flag of the entry at index tile. An index past the end of the list
     * throws.
     */
    private boolean taskDone(int tile) {
        AtomicReference<List<TaskListBean>> top = new AtomicReference<>();
        ServiceLocator.getTaskRepository().getTopTasks().subscribe(top::set);
        ServerRule.await(() -> top.get() != null);
        return top.get().get(tile).is_accomplish == 1;
    }

    @Test
    public void mineShowsTheProfileOpensItsEntriesAndLogsOut() {
        tab(4, MineFragment.class);
        TextView name = main.findViewById(R.id.tv_name);
        ServerRule.await(() -> "zhangsan".contentEquals(name.getText()));
        // The profile fills in from the server: the name first, then the credit score label.
        assertEquals("信用分：80", ((TextView) main.findViewById(R.id.tv_grow_up)).getText().toString());

        click(main.findViewById(R.id.cb_wallet));
        assertEquals(OtcWalletActivity.class.getName(), next().getComponent().getClassName());
        click(main.findViewById(R.id.tv_grow_up));
        assertTrue(next().getStringExtra("url").endsWith("#/MyCredit"));
        // Logging out opens the login screen and clears the stored auth info.
        click(main.findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(AccountHelper.hasAuthInfo());
    }
}
