/*
 * Tests the team screen, whose RecyclerView has a header at position 0 with member counts,
 * progress dials, tabs and a search box, followed by one row per member. openTeam opens the
 * activity, keeps the header and list in fields and waits for the tabs and a short settle time;
 * awaitMembers counts rows including the header. Tests then check header values, paging, tab
 * switches, search and dial intents.
 */
package com.dradetix.android.info;

import static com.dradetix.android.info.Screens.row;
import static com.dradetix.android.info.Screens.rows;
import static com.dradetix.android.info.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.ui.activity.otc.MyTeamActivity;
import com.dradetix.android.ui.widget.view.CircleProgressView;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Set by openTeam, which each test must call before reading these fields.
     */
    private MyTeamActivity activity;
    private View header;
    private RecyclerView list;

    private void openTeam() {
        activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // The header is taken once; row lays out the list first so position 0 has a bound holder.
        header = row(list, 0);
        ServerRule.await(() -> ((TabLayout) header.findViewById(R.id.tab_layout)).getTabCount() == 2);
        // The first list request (sent before the tabs exist) and the tab's own refresh race:
        // let both answers land before the test drives the list.
        long settled = System.currentTimeMillis() + 300;
        // System.currentTimeMillis advances in real time while await polls, and settled is fixed
        // before the lambda captures it.
        ServerRule.await(() -> System.currentTimeMillis() > settled);
    }

    private void awaitMembers(int count) {
        // One extra row for the header, so awaitMembers(0) means only the header is left.
        ServerRule.await(() -> rows(list) == count + 1);
    }

    @Test
    public void teamShowsHeaderTabsPagesAndDialsAMember() {
        server.login();
        openTeam();
        assertEquals("zhangsan", text(header, R.id.tv_nick));
        assertEquals("21", text(header, R.id.tv_team_count));
        assertEquals("19", text(header, R.id.tv_direct_count));
        assertEquals("6.5", text(header, R.id.tv_agree_count));
        assertEquals("距离下一步：VIP3", text(header, R.id.tv_next_level));
        // The test data gives 6.5 of a target that is 13.5 away, 20 in all, and the agree dial
        // shows 32, since 6.5 / 20 = 0.325.
        assertEquals("差\n13.5", text(header, R.id.tv_agree_need));
        assertEquals(32, ((CircleProgressView) header.findViewById(R.id.progress_agree)).getProgress());
        assertEquals(100, ((CircleProgressView) header.findViewById(R.id.progress_direct)).getProgress());
        TabLayout tabs = header.findViewById(R.id.tab_layout);
        // The tab counts 17 and 2 add up to the 19 direct members shown above.
        assertEquals("亲友实名(17)", tabs.getTabAt(0).getText().toString());
        assertEquals("亲友未实名(2)", tabs.getTabAt(1).getText().toString());

        // 15 rows come first and pullUp brings all 17; after switching tabs and back, the list
        // starts again from the first page of 15 instead of keeping 17.
        awaitMembers(15);
        Screens.pullUp(list);
        awaitMembers(17);
        tabs.getTabAt(1).select();
        awaitMembers(2);
        tabs.getTabAt(0).select();
        awaitMembers(15);

        View first = row(list, 1);
        assertEquals("王小红", text(first, R.id.tv_name));
        // The row shows a masked phone, while the dial intent carries the full number.
        assertEquals("TEL:139****1000", text(first, R.id.tv_phone));
        first.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001000", dial.getDataString());
    }

    @Test
    public void searchFindsMembersAndClearingShowsAllAgain() {
        server.login();
        openTeam();
        awaitMembers(15);
        SearchView search = header.findViewById(R.id.search_view);

        // Passing false only changes the text, so no request is sent and the list still has 16
        // rows, 15 members plus the header.
        search.setQuery("王", false);
        assertEquals(16, rows(list));
        search.setQuery("王", true);
        awaitMembers(1);
        assertEquals("王小红", text(row(list, 1), R.id.tv_name));
        // A number with no match leaves only the header, which stays visible.
        search.setQuery("13900001017", true);
        awaitMembers(0);
        assertTrue(header.isShown());
        // Emptying the text, even without submitting, brings the full first page back.
        search.setQuery("", false);
        awaitMembers(15);
    }

    @Test
    public void memberWithoutTeamSeesInviterAndCanCallThem() {
        AtomicReference<Object> login = new AtomicReference<>();
        // Logs in as another user through the account repository; both callbacks fill the
        // reference, so the wait ends on success or failure.
        ApiFactory.get(AccountRepository.class).login("lisi", "lisi8888").subscribe(login::set, login::set);
        ServerRule.await(() -> login.get() != null);
        openTeam();

        assertEquals("lisi", text(header, R.id.tv_nick));
        assertEquals("13800000001", text(header, R.id.tv_nick_invite));
        assertEquals("VIP2", text(header, R.id.tv_level_invite));
        // With no direct members the dial reads 0 and the header says 10 more are needed.
        assertEquals("差\n10人", text(header, R.id.tv_direct_need));
        assertEquals(0, ((CircleProgressView) header.findViewById(R.id.progress_direct)).getProgress());
        assertEquals("亲友实名(0)", ((TabLayout) header.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        awaitMembers(0);

        header.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13800000001", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
