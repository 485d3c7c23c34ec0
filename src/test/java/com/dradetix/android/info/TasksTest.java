/*
 * Exercises the task list, the grow center and the task header against the server run by
 * ServerRule. openTasks builds the task list and waits for its three group rows; each group row
 * holds a nested RecyclerView, and tile reaches a tile in it by calling row twice. The tests log
 * in, read progress labels and done states, tap tiles or buttons and check the next started
 * intent. One test records a reward through the task repository first, so both screens then show
 * that task as done.
 */
package com.dradetix.android.info;

import static com.dradetix.android.info.Screens.row;
import static com.dradetix.android.info.Screens.rows;
import static com.dradetix.android.info.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.ui.activity.account.InviteActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.activity.otc.GrowCenterActivity;
import com.dradetix.android.ui.activity.otc.RewardVideoActivity;
import com.dradetix.android.ui.activity.otc.TaskListActivity;
import com.dradetix.android.ui.header.TaskHeaderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Consumes the next started intent; when nothing was started, getNextStartedActivity returns
     * null and this fails with a NullPointerException.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static RecyclerView openTasks() {
        TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three rows are the three task groups, so the wait ends once the group response has been
        // bound.
        ServerRule.await(() -> rows(list) == 3);
        return list;
    }

    private static View tile(RecyclerView list, int group, int position) {
        // The outer row call lays out the task list and returns the group's item view; the inner
        // call lays out that group's nested rv the same way before picking the tile.
        return row(row(list, group).findViewById(R.id.rv), position);
    }

    @Test
    public void taskGroupsShowProgressAndTilesOpenTheirTargets() {
        server.login();
        RecyclerView list = openTasks();
        // The list's context is the hosting activity, whose shadow records the intents the tiles
        // start.
        Activity activity = (Activity) list.getContext();
        assertEquals("视频广告任务", text(row(list, 0), R.id.tv_title));
        // For a fresh login the groups count 3, 4 and 1 tasks with none done.
        assertEquals("当前进度 0/3", text(row(list, 0), R.id.tv_more));
        assertEquals("积分任务", text(row(list, 1), R.id.tv_title));
        assertEquals("当前进度 0/4", text(row(list, 1), R.id.tv_more));
        assertEquals("成长值任务", text(row(list, 2), R.id.tv_title));
        assertEquals("当前进度 0/1", text(row(list, 2), R.id.tv_more));
        assertEquals("0/1", text(tile(list, 0, 0), R.id.tv_progress));

        tile(list, 0, 0).performClick();
        assertEquals(RewardVideoActivity.class.getName(), started(activity));
        // Tile 2 of the second group opens news item 118 by a long "id" extra, while tile 3 starts
        // an external ACTION_VIEW download instead of an in-app screen.
        tile(list, 1, 2).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(118L, news.getLongExtra("id", 0));
        tile(list, 1, 3).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://apps.example/download/partner.apk", download.getDataString());
    }

    @Test
    public void growCenterShowsDoneStatesAndOpensEachTask() {
        server.login();
        GrowCenterActivity activity = Robolectric.buildActivity(GrowCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        ServerRule.await(() -> rows(list) == 3);

        assertEquals("80", text(activity, R.id.tv_credit));
        assertEquals("实名认证", text(row(list, 0), R.id.tv_title));
        assertEquals("已完成", text(row(list, 0), R.id.tv_action));
        // A task already done shows the done label and its action view is disabled.
        assertFalse(row(list, 0).findViewById(R.id.tv_action).isEnabled());
        assertEquals("邀请好友", text(row(list, 1), R.id.tv_title));
        assertEquals("已完成", text(row(list, 1), R.id.tv_action));
        assertEquals("观看广告", text(row(list, 2), R.id.tv_title));
        assertEquals("去完成", text(row(list, 2), R.id.tv_action));

        row(list, 1).findViewById(R.id.tv_action).performClick();
        assertEquals(InviteActivity.class.getName(), started(activity));
        row(list, 2).findViewById(R.id.tv_action).performClick();
        assertEquals(TaskListActivity.class.getName(), started(activity));
        // The right title bar button opens a web page; the intent's URI is also the assert
        // message, so a failure shows it.
        Screens.rightButton(activity).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.toUri(0), web.toUri(0).contains("MyCredit"));
    }

    @Test
    public void watchedVideoTaskCountsAsDone() {
        server.login();
        AtomicReference<Object> reward = new AtomicReference<>();
        // Both onNext and onError fill the reference, so the wait ends whether the reward request
        // succeeds or fails, and the assertions below show the outcome.
        ServiceLocator.getTaskRepository().submitTaskReward("{\"name\":\"观看视频领燃料\"}").subscribe(reward::set, reward::set);
        ServerRule.await(() -> reward.get() != null);

        RecyclerView list = openTasks();
        // One watched video moves the first group to 1 of 3 and marks its first tile done; the
        // grow center's third row then shows done as well.
        assertEquals("当前进度 1/3", text(row(list, 0), R.id.tv_more));
        assertEquals("已完成", text(tile(list, 0, 0), R.id.tv_progress));
        GrowCenterActivity grow = Robolectric.buildActivity(GrowCenterActivity.class).setup().get();
        RecyclerView growList = grow.findViewById(R.id.rv);
        ServerRule.await(() -> rows(growList) == 3);
        assertEquals("已完成", text(row(growList, 2), R.id.tv_action));
    }

    @Test
    public void growCenterClosesWhenItCannotLoad() {
        server.login();
        synchronized (server.state()) {
            // Clearing all three token stores on the server while the app keeps its session makes
            // the grow center's requests fail, and the test waits for the activity to finish.
            server.state().accessTokens.clear();
            server.state().snsTokens.clear();
            server.state().shopTokens.clear();
        }
        GrowCenterActivity activity = Robolectric.buildActivity(GrowCenterActivity.class).setup().get();
        ServerRule.await(activity::isFinishing);
    }

    @Test
    public void taskHeaderOpensTaskListAndPages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskHeaderView header = new TaskHeaderView(host);
        // The header's clicks start activities from host, whose shadow records them.
        header.findViewById(R.id.fl_task).performClick();
        assertEquals(TaskListActivity.class.getName(), started(host));
        header.findViewById(R.id.ll_group).performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().toUri(0).contains("MyCredit"));
        header.findViewById(R.id.tv_gse).performClick();
        // Robolectric has no such app installed, so this button shows a toast instead of starting
        // anything.
        assertEquals("未安装该APP", ShadowToast.getTextOfLatestToast());
    }
}
