/*
 * Part of the API server stand-in (see ApiServer): the endpoints of the main screen's tabs that
 * MemberRoutes doesn't serve — the shop's goods groups and category tree, and the claimable order
 * tasks (task2/*; the reward tasks, task/taskList and task/videoReward, are InfoRoutes'). Seeded
 * from stubs/server/data/start.json; claims change the state.
 */
package com.antvillage.stub.server;

import com.antvillage.stub.server.ServerState.User;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class StartRoutes implements ApiServer.Routes {

    private static final String SEED_NAME = "start.json";
    /** The module of each running server, so a test can read what it holds. */
    private static final Map<ServerState, StartRoutes> BY_STATE = Collections.synchronizedMap(new WeakHashMap<>());

    private ServerState state;
    private Seed seed;
    /** Ids of the order tasks each user has claimed. */
    private final Map<Long, Set<String>> claimed = new HashMap<>();

    /** The module serving the given state, or null before the server registered it. */
    public static StartRoutes of(ServerState state) {
        return BY_STATE.get(state);
    }

    @Override
    public void register(ApiServer server) {
        state = server.state();
        seed = readSeed();
        BY_STATE.put(state, this);
        server.route("api.php/Goods/goodsTypeList", this::goodsGroups);
        server.route("api.php/index/catList", call -> Reply.ok(Collections.singletonMap("list", seed.categories)));
        server.route("task2/taskList", this::orderTasks);
        server.route("task2/taskState", this::claimTask);
    }

    // ---- what a test may read

    public synchronized boolean hasClaimed(long userId, String taskId) {
        Set<String> ids = claimed.get(userId);
        return ids != null && ids.contains(taskId);
    }

    /** Places left of an order task, or -1 if there is no such task. */
    public synchronized int stockOf(String taskId) {
        OrderTask task = orderTask(taskId);
        return task == null ? -1 : task.stock;
    }

    // ---- goods

    /** One page of each of the three groups: data {recommend, special, hot}. */
    private Object goodsGroups(Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int pageSize = Math.max(1, call.intParam("page_size", 15));
        Map<String, List<Goods>> groups = new LinkedHashMap<>();
        for (String group : new String[]{"recommend", "special", "hot"}) {
            List<Goods> all = new ArrayList<>();
            for (Goods goods : seed.goods) {
                if (group.equals(goods.group)) {
                    all.add(goods);
                }
            }
            groups.put(group, page(all, page, pageSize));
        }
        return Reply.ok(groups);
    }

    // ---- order tasks

    /** One page of the order tasks of a type (0: the recommended ones): data {"list": [...]}. */
    private Object orderTasks(Call call) {
        if (state.currentUser(call) == null) {
            return MemberRoutes.notLoggedIn();
        }
        int page = Math.max(1, call.intParam("page", 1));
        int limit = Math.max(1, call.intParam("limit", 15));
        int orderType = call.intParam("order_type", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (this) {
            for (OrderTask task : seed.order_tasks) {
                if (orderType == 0 ? task.recommend : task.order_type == orderType) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("taskId", task.taskId);
                    item.put("taskTitle", task.taskTitle);
                    item.put("taskTypeStr", task.taskTypeStr);
                    item.put("rewardPrice", task.rewardPrice);
                    item.put("stock", task.stock);
                    all.add(item);
                }
            }
        }
        return Reply.ok(Collections.singletonMap("list", page(all, page, limit)));
    }

    /** Claims an order task for the caller: one place less, once per user. */
    private Object claimTask(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        String taskId = call.param("task_id");
        if (MemberRoutes.empty(taskId)) {
            return Reply.fail(MemberRoutes.BAD_REQUEST, "缺少任务编号");
        }
        synchronized (this) {
            OrderTask task = orderTask(taskId.trim());
            if (task == null) {
                return Reply.fail("404", "任务不存在");
            }
            Set<String> mine = claimed.computeIfAbsent(user.user_id, id -> new HashSet<>());
            if (mine.contains(task.taskId)) {
                return Reply.fail(MemberRoutes.REFUSED, "您已领取过该任务");
            }
            if (task.stock <= 0) {
                return Reply.fail(MemberRoutes.REFUSED, "任务已被领完");
            }
            task.stock--;
            mine.add(task.taskId);
        }
        return Reply.ok(null, "领取成功");
    }

    private OrderTask orderTask(String taskId) {
        for (OrderTask task : seed.order_tasks) {
            if (task.taskId.equals(taskId)) {
                return task;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = (int) Math.min(all.size(), (page - 1L) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    // ---- seed

    /** start.json beside the seed file named by ServerState.SEED_SETTING, else under stubs/server/data. */
    private static Seed readSeed() {
        File file = null;
        String named = System.getProperty(ServerState.SEED_SETTING);
        if (named != null) {
            File beside = new File(new File(named).getAbsoluteFile().getParentFile(), SEED_NAME);
            if (beside.isFile()) {
                file = beside;
            }
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); file == null && d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/server/data/" + SEED_NAME);
            if (candidate.isFile()) {
                file = candidate;
            }
        }
        if (file == null) {
            throw new IllegalStateException("cannot find stubs/server/data/" + SEED_NAME);
        }
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return ApiServer.GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file " + file, e);
        }
    }

    /** Field names are the JSON keys the app reads. */
    static final class Goods {
        String group;
        String goods_id;
        String goods_name;
        String display_price;
        String market_price;
        String contribution_num;
        String pic_cover_mid;
    }

    static final class Category {
        String category_id;
        String pid;
        String short_name;
        String category_name;
        String category_pic;
        List<Category> child_list;
    }

    static final class OrderTask {
        String taskId;
        String taskTitle;
        String taskTypeStr;
        String rewardPrice;
        int order_type;
        boolean recommend;
        int stock;
    }

    private static final class Seed {
        List<Goods> goods = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<OrderTask> order_tasks = new ArrayList<>();
    }
}
