/*
 * Part of the API server stand-in (see ApiServer): news (lists, search, paging, categories,
 * detail, flash news, 利好/利空 votes), news comments, the team (header and member lists), task
 * groups and their video rewards, growth tasks, customer service, the place search that the
 * AMap search stand-in asks (v3/place/text), and the pictures (files/{id}, a placeholder each).
 * Seeded from stubs/server/data/info.json and info_pois.json; votes, comments and finished tasks
 * are kept in memory.
 *
 * The news endpoints are the app's relative NewsApi paths ("api/v2/news…") and answer without the
 * {code, message, data} envelope, as NewsApi reads them. An object answer still carries
 * "code":"200": the app's ApiInterceptor rewrites every "[]" to "null" in a body it can't read as
 * a successful envelope, and the comment list needs its empty lists. Their errors are HTTP
 * statuses with {"message": …}, which the app's BaseObserver toasts (401 logs out).
 */
package com.antvillage.stub.server;

import com.antvillage.stub.server.ServerState.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class InfoRoutes implements ApiServer.Routes {

    private static final String NEWS = "api/v2/news";
    private static final int DEFAULT_LIMIT = 15;

    private ServerState state;
    private InfoData data;
    private List<Poi> pois = new ArrayList<>();
    /** User ids that voted 利好 / 利空, by news id. */
    private final Map<Long, Set<Long>> lihao = new HashMap<>();
    private final Map<Long, Set<Long>> likong = new HashMap<>();
    /** Names of the tasks each user has finished. */
    private final Map<Long, Set<String>> finishedTasks = new HashMap<>();
    private long nextCommentId;

    @Override
    public void register(ApiServer server) {
        state = server.state();
        data = read("info.json", InfoData.class);
        pois = read("info_pois.json", PoiData.class).pois;
        for (Comment comment : data.comments) {
            nextCommentId = Math.max(nextCommentId, comment.id);
        }
        synchronized (state) {
            for (User member : data.members) {
                if (state.userById(member.user_id) == null) {
                    state.users.add(member);
                }
            }
        }
        server.route(NEWS, this::newsList);
        server.route(NEWS + "/{news}", this::newsDetail);
        server.route(NEWS + "/indexNew", this::newsList);
        server.route(NEWS + "/cates", this::categories);
        server.route(NEWS + "/{news}/lihao", call -> vote(call, lihao));
        server.route(NEWS + "/{news}/likong", call -> vote(call, likong));
        server.route(NEWS + "/{news}/comments", this::postComment);
        server.route(NEWS + "/{news}/comments/list", this::commentList);
        server.route("team/myTeam", this::teamInfo);
        server.route("team/myDirectTeam", this::teamList);
        server.route("task/taskList", this::taskGroups);
        server.route("task/videoReward", this::videoReward);
        server.route("Growth/getGrowth", this::growthTasks);
        server.route("service/info", call -> Reply.ok(data.service));
        server.route("v3/place/text", this::placeSearch);
        server.route("api/v2/files/{id}", this::file);
    }

    /** GET files/{id} (q ignored): a placeholder picture for any id, its colour taken from the id. */
    private Object file(Call call) throws IOException {
        float hue = (call.pathParam("id").hashCode() * 0.618034f) % 1f;
        return Reply.png(Color.HSBtoRGB(hue, 0.45f, 0.85f) & 0xFFFFFF);
    }

    // ---- news

    /**
     * GET news and news/indexNew: cate_id (none: all), recommend=1 (recommended only), key (a
     * word in the title, subject or content), after (ids below it: the cursor of the next page,
     * newest first), limit; page is used when no cursor is given.
     */
    private Object newsList(Call call) {
        long cateId = longParam(call, "cate_id", -1);
        boolean recommended = call.intParam("recommend", 0) == 1;
        String key = call.param("key");
        long after = longParam(call, "after", 0);
        int limit = call.intParam("limit", DEFAULT_LIMIT);
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        int page = Math.max(1, call.intParam("page", 1));
        User user = state.currentUser(call);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            List<News> found = new ArrayList<>();
            for (News news : data.news) {
                if ((cateId < 0 || news.cate_id == cateId)
                        && (!recommended || news.recommend == 1)
                        && (MemberRoutes.empty(key) || news.matches(key.trim()))
                        && (after <= 0 || news.id < after)) {
                    found.add(news);
                }
            }
            found.sort((a, b) -> Long.compare(b.id, a.id));
            int from = after > 0 ? 0 : (int) Math.min(found.size(), (page - 1L) * limit);
            for (News news : found.subList(from, Math.min(found.size(), from + limit))) {
                list.add(newsJson(news, user, false));
            }
        }
        return list;
    }

    /** GET news/{news}: a news item, or a headline of system/aboutUs (type 2), which the app opens as news. */
    private Object newsDetail(Call call) {
        News news = news(call);
        if (news == null) {
            news = headline(call.pathParam("news"));
        }
        if (news == null) {
            return error(404, "资讯不存在");
        }
        synchronized (this) {
            news.hits++;
            Map<String, Object> json = newsJson(news, state.currentUser(call), true);
            json.put("code", Reply.SUCCESS);
            return json;
        }
    }

    /** GET news/cates: my_cates are the categories shown as tabs, more_cates the others. */
    private Object categories(Call call) {
        List<Category> mine = new ArrayList<>();
        List<Category> more = new ArrayList<>();
        for (Category category : data.categories) {
            (data.my_cates.contains(category.id) ? mine : more).add(category);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", Reply.SUCCESS);
        json.put("my_cates", mine);
        json.put("more_cates", more);
        return json;
    }

    /** POST votes for the logged-in user, DELETE takes the vote back; the counts follow. */
    private Object vote(Call call, Map<Long, Set<Long>> votes) {
        User user = state.currentUser(call);
        if (user == null) {
            return error(401, "请先登录");
        }
        News news = news(call);
        if (news == null) {
            return error(404, "资讯不存在");
        }
        synchronized (this) {
            Set<Long> voters = votes.computeIfAbsent(news.id, id -> new HashSet<>());
            boolean bull = votes == lihao;
            if ("DELETE".equals(call.method)) {
                if (!voters.remove(user.user_id)) {
                    return error(422, "还没有投过票");
                }
            } else if (!voters.add(user.user_id)) {
                return error(422, bull ? "已经点过利好了" : "已经点过利空了");
            }
            int change = "DELETE".equals(call.method) ? -1 : 1;
            if (bull) {
                news.digg_count += change;
            } else {
                news.undigg_count += change;
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("code", Reply.SUCCESS);
            json.put("message", "操作成功");
            json.put("digg_count", news.digg_count);
            json.put("undigg_count", news.undigg_count);
            return json;
        }
    }

    private News news(Call call) {
        long id;
        try {
            id = Long.parseLong(call.pathParam("news"));
        } catch (NumberFormatException e) {
            return null;
        }
        for (News news : data.news) {
            if (news.id == id) {
                return news;
            }
        }
        return null;
    }

    private News headline(String id) {
        synchronized (state) {
            for (ServerState.Page page : state.pages) {
                if (page.type == 2 && String.valueOf(page.id).equals(id)) {
                    News news = new News();
                    news.id = page.id;
                    news.title = page.title;
                    news.content = page.content;
                    news.author = page.author;
                    news.created_at = page.created_at;
                    return news;
                }
            }
        }
        return null;
    }

    /** The InfoListBean JSON of a news item, with the user's own votes. */
    private Map<String, Object> newsJson(News news, User user, boolean withContent) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", news.id);
        json.put("title", news.title);
        json.put("subject", news.subject);
        // the list shows the content as the summary when text_content is empty (the flash list)
        json.put("content", news.content);
        json.put("text_content", withContent || news.subject.isEmpty() ? "" : news.subject);
        json.put("from", news.from);
        json.put("author", news.author);
        json.put("hits", news.hits);
        json.put("video", news.video);
        json.put("digg_count", news.digg_count);
        json.put("undigg_count", news.undigg_count);
        json.put("has_lihao", user != null && voted(lihao, news, user));
        json.put("has_likong", user != null && voted(likong, news, user));
        json.put("isTop", news.is_top == 1);
        json.put("is_recommend", news.recommend);
        json.put("comment_count", countComments(news.id));
        json.put("created_at", news.created_at);
        json.put("updated_at", news.created_at);
        if (news.image_id > 0) {
            json.put("image", java.util.Collections.singletonMap("id", news.image_id));
        }
        for (Category category : data.categories) {
            if (category.id == news.cate_id) {
                json.put("category", category);
            }
        }
        return json;
    }

    private static boolean voted(Map<Long, Set<Long>> votes, News news, User user) {
        Set<Long> voters = votes.get(news.id);
        return voters != null && voters.contains(user.user_id);
    }

    // ---- comments

    /**
     * GET news/{news}/comments/list: comment_id names the comment whose thread is listed (all
     * replies below it, at any depth; without it, the news item's own comments); after and limit
     * page it newest first. The pinned replies come in "pinneds" on the first page only.
     */
    private Object commentList(Call call) {
        News news = news(call);
        if (news == null) {
            return error(404, "资讯不存在");
        }
        long root = longParam(call, "comment_id", 0);
        long after = longParam(call, "after", 0);
        int limit = call.intParam("limit", DEFAULT_LIMIT);
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        List<Map<String, Object>> pinneds = new ArrayList<>();
        List<Map<String, Object>> comments = new ArrayList<>();
        synchronized (this) {
            List<Comment> thread = new ArrayList<>();
            for (Comment comment : data.comments) {
                if (comment.news_id == news.id && (root > 0 ? below(comment, root) : comment.comments_follow_id == 0)) {
                    thread.add(comment);
                }
            }
            thread.sort((a, b) -> Long.compare(b.id, a.id));
            for (Comment comment : thread) {
                if (after <= 0 && comment.pinned == 1) {
                    pinneds.add(commentJson(comment));
                }
                if ((after <= 0 || comment.id < after) && comments.size() < limit) {
                    comments.add(commentJson(comment));
                }
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", Reply.SUCCESS);
        json.put("pinneds", pinneds);
        json.put("comments", comments);
        return json;
    }

    /**
     * POST news/{news}/comments: body, comment_mark, comments_follow_id (the comment answered; none
     * for a comment on the news item itself) and reply_user (whom it answers).
     */
    private Object postComment(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return error(401, "请先登录");
        }
        News news = news(call);
        if (news == null) {
            return error(404, "资讯不存在");
        }
        String body = call.param("body");
        if (MemberRoutes.empty(body)) {
            return error(422, "请输入评论内容");
        }
        long followId = longParam(call, "comments_follow_id", 0);
        long replyUser = longParam(call, "reply_user", 0);
        synchronized (this) {
            if (followId > 0) {
                Comment parent = comment(followId);
                if (parent == null || parent.news_id != news.id) {
                    return error(422, "评论不存在");
                }
                if (replyUser == 0) {
                    replyUser = parent.user_id;
                }
            }
            if (replyUser > 0 && state.userById(replyUser) == null) {
                return error(422, "回复的用户不存在");
            }
            Comment comment = new Comment();
            comment.id = ++nextCommentId;
            comment.news_id = news.id;
            comment.user_id = user.user_id;
            comment.body = body.trim();
            comment.comments_follow_id = followId;
            comment.reply_user = replyUser;
            comment.comment_mark = call.param("comment_mark");
            comment.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            data.comments.add(comment);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("code", Reply.SUCCESS);
            json.put("message", "发送成功");
            json.put("comment", commentJson(comment));
            return json;
        }
    }

    private Comment comment(long id) {
        for (Comment comment : data.comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    /** Whether the comment answers root, directly or through other replies. */
    private boolean below(Comment comment, long root) {
        for (Comment c = comment; c != null && c.comments_follow_id > 0; c = comment(c.comments_follow_id)) {
            if (c.comments_follow_id == root) {
                return true;
            }
        }
        return false;
    }

    private List<Comment> replies(Comment root) {
        List<Comment> replies = new ArrayList<>();
        for (Comment comment : data.comments) {
            if (comment.news_id == root.news_id && below(comment, root.id)) {
                replies.add(comment);
            }
        }
        replies.sort((a, b) -> Long.compare(b.id, a.id));
        return replies;
    }

    private int countComments(long newsId) {
        int count = 0;
        synchronized (this) {
            for (Comment comment : data.comments) {
                if (comment.news_id == newsId) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The InfoCommentBean JSON: its author and the one it answers, its reply count and first replies. */
    private Map<String, Object> commentJson(Comment comment) {
        Map<String, Object> json = commentFields(comment);
        List<Comment> replies = replies(comment);
        json.put("reply_num", replies.size());
        List<Map<String, Object>> follow = new ArrayList<>();
        for (Comment reply : replies.subList(0, Math.min(3, replies.size()))) {
            follow.add(commentFields(reply));
        }
        json.put("follow", follow);
        return json;
    }

    private Map<String, Object> commentFields(Comment comment) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", comment.id);
        json.put("user_id", comment.user_id);
        json.put("commentable_id", comment.news_id);
        json.put("comments_follow_id", comment.comments_follow_id);
        json.put("body", comment.body);
        json.put("reply_user", comment.reply_user);
        json.put("target_user", comment.reply_user);
        json.put("pinned", comment.pinned == 1);
        json.put("created_at", comment.created_at);
        json.put("updated_at", comment.created_at);
        json.put("user", shortUser(state.userById(comment.user_id)));
        if (comment.reply_user > 0) {
            json.put("reply", shortUser(state.userById(comment.reply_user)));
        }
        return json;
    }

    private static Map<String, Object> shortUser(User user) {
        if (user == null) {
            return null;
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user.user_id);
        json.put("name", user.name);
        json.put("avatar", user.avatar);
        return json;
    }

    // ---- team

    /** POST team/myTeam: the user, the inviter and the progress towards the next level. */
    private Object teamInfo(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        TeamConfig config = data.team_config;
        List<User> direct = directMembers(user);
        int certified = 0;
        int vips = 0;
        double communityAgree = 0;
        for (User member : direct) {
            certified += extra(member).certified;
            vips += extra(member).vip_name.isEmpty() ? 0 : 1;
            communityAgree += extra(member).agree;
        }
        Extra own = extra(user);
        User inviter = user.inviter_id == 0 ? null : state.userById(user.inviter_id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", user.name);
        info.put("avatar", user.avatar);
        info.put("vip_grade_info", own.vip_name.isEmpty() ? "普通会员" : own.vip_name);
        info.put("certification_info", certificationName(own));
        info.put("inviter_name", inviter == null ? "" : inviter.name);
        info.put("inviter_phone", inviter == null ? "" : inviter.phone);
        info.put("inviter_avatar", inviter == null ? "" : inviter.avatar);
        info.put("inviter_vip_grade", inviter == null || extra(inviter).vip_name.isEmpty() ? "普通会员" : extra(inviter).vip_name);
        info.put("inviter_certification", inviter == null ? "" : certificationName(extra(inviter)));
        info.put("require_vip", config.require_vip);
        info.put("team_count", String.valueOf(teamSize(user)));
        info.put("team_direct", String.valueOf(direct.size()));
        info.put("agree", format(own.agree));
        info.put("next_level", nextLevel(own.vip_name, config));
        info.put("real_name_count", String.valueOf(certified));
        info.put("no_real_name_count", String.valueOf(direct.size() - certified));
        info.put("config_direct", config.config_direct);
        info.put("need_direct", Math.max(0, config.config_direct - direct.size()));
        info.put("config_agree", config.config_agree);
        info.put("need_agree", Math.max(0, config.config_agree - own.agree));
        info.put("config_vip", config.config_vip);
        info.put("need_vip", Math.max(0, config.config_vip - vips));
        info.put("config_community_agree_num", config.config_community_agree_num);
        info.put("community_agree", communityAgree);
        return Reply.ok(info);
    }

    /**
     * POST team/myDirectTeam: the members the user invited; type 1 the certified ones, 2 the
     * others, anything else all of them; keys a part of the name or phone; page and limit.
     */
    private Object teamList(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        int type = call.intParam("type", 0);
        String keys = call.param("keys");
        int page = Math.max(1, call.intParam("page", 1));
        int limit = call.intParam("limit", DEFAULT_LIMIT);
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        List<User> found = new ArrayList<>();
        for (User member : directMembers(user)) {
            int certified = extra(member).certified;
            if ((type == 1 && certified != 1) || (type == 2 && certified == 1)) {
                continue;
            }
            if (!MemberRoutes.empty(keys) && !(contains(member.name, keys.trim()) || contains(member.phone, keys.trim()))) {
                continue;
            }
            found.add(member);
        }
        int from = (int) Math.min(found.size(), (page - 1L) * limit);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User member : found.subList(from, Math.min(found.size(), from + limit))) {
            Extra extra = extra(member);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("avatar", member.avatar);
            json.put("name", member.name);
            json.put("phone", member.phone);
            json.put("vip_name", extra.vip_name);
            json.put("certification_name", certificationName(extra));
            json.put("yz", extra.yz);
            json.put("created_at", extra.created_at);
            json.put("team_count", String.valueOf(teamSize(member)));
            json.put("team_direct", String.valueOf(directMembers(member).size()));
            json.put("agree", format(extra.agree));
            list.add(json);
        }
        return Reply.ok(list);
    }

    private List<User> directMembers(User user) {
        List<User> members = new ArrayList<>();
        synchronized (state) {
            for (User u : state.users) {
                if (u.inviter_id == user.user_id && u.user_id != user.user_id) {
                    members.add(u);
                }
            }
        }
        members.sort((a, b) -> Long.compare(a.user_id, b.user_id));
        return members;
    }

    /** Everyone below the user in the invitation tree. */
    private int teamSize(User user) {
        int size = 0;
        for (User member : directMembers(user)) {
            size += 1 + teamSize(member);
        }
        return size;
    }

    private Extra extra(User user) {
        for (Extra extra : data.member_extras) {
            if (extra.user_id == user.user_id) {
                return extra;
            }
        }
        // a user registered since the server started: not certified, no level yet
        Extra extra = new Extra();
        extra.user_id = user.user_id;
        extra.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        synchronized (this) {
            data.member_extras.add(extra);
        }
        return extra;
    }

    private static String certificationName(Extra extra) {
        return extra.certified == 1 ? "已实名" : "未实名";
    }

    private static String nextLevel(String vip, TeamConfig config) {
        int index = config.levels.indexOf(vip);
        return index + 1 < config.levels.size() ? config.levels.get(index + 1) : "已满级";
    }

    // ---- tasks

    /** POST task/taskList: the tasks by group, each with whether the user has finished it. */
    private Object taskGroups(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        groups.put("point_data", new ArrayList<>());
        groups.put("integral_data", new ArrayList<>());
        groups.put("credit_data", new ArrayList<>());
        synchronized (this) {
            Set<String> finished = finishedTasks.getOrDefault(user.user_id, new HashSet<>());
            for (Task task : data.tasks) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("name", task.name);
                json.put("content", task.content);
                json.put("type", task.type);
                json.put("news_id", task.news_id);
                json.put("android_url", task.android_url);
                json.put("is_accomplish", finished.contains(task.name) ? 1 : 0);
                groups.get(task.group).add(json);
            }
        }
        return Reply.ok(groups);
    }

    /** GET task/videoReward: user_id and extra, the JSON of the task watched; marks it finished. */
    private Object videoReward(Call call) {
        long userId = longParam(call, "user_id", 0);
        User user = state.userById(userId);
        if (user == null) {
            return Reply.fail(MemberRoutes.BAD_REQUEST, "用户不存在");
        }
        String name;
        try {
            JsonObject extra = JsonParser.parseString(call.param("extra")).getAsJsonObject();
            name = extra.get("name").getAsString();
        } catch (RuntimeException e) {
            return Reply.fail(MemberRoutes.BAD_REQUEST, "任务信息错误");
        }
        synchronized (this) {
            for (Task task : data.tasks) {
                if (task.name.equals(name) && task.type != 0 && task.type != 2) {
                    finishedTasks.computeIfAbsent(user.user_id, id -> new HashSet<>()).add(name);
                    return Reply.ok(null, "奖励已发放");
                }
            }
        }
        return Reply.fail(MemberRoutes.REFUSED, "任务不存在");
    }

    /** GET Growth/getGrowth: real name (certified), direct push (enough invitees), ad (a video task done). */
    private Object growthTasks(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        GrowTasks grow = data.grow_tasks;
        Map<String, Object> realName = new LinkedHashMap<>();
        realName.put("name", grow.real_name.name);
        realName.put("info", grow.real_name.info);
        realName.put("is_certification", extra(user).certified);
        realName.put("is_accomplish", extra(user).certified);
        Map<String, Object> directPush = new LinkedHashMap<>();
        directPush.put("name", grow.direct_push.name);
        directPush.put("info", String.format(grow.direct_push.info, grow.direct_push.count));
        directPush.put("is_accomplish", directMembers(user).size() >= grow.direct_push.count ? 1 : 0);
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("name", grow.ad.name);
        ad.put("info", grow.ad.info);
        synchronized (this) {
            ad.put("is_accomplish", finishedTasks.getOrDefault(user.user_id, new HashSet<>()).isEmpty() ? 0 : 1);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("real_name", realName);
        json.put("direct_push", directPush);
        json.put("ad", ad);
        return Reply.ok(json);
    }

    // ---- place search (for the AMap search stand-in)

    /**
     * GET v3/place/text, as AMap's web service: keywords (in the name or address), city (with or
     * without 市), offset and page. Answers {"status":"1","count":…,"pois":[…]}.
     */
    private Object placeSearch(Call call) {
        String keywords = call.param("keywords");
        String city = call.param("city");
        int offset = call.intParam("offset", 20);
        offset = offset <= 0 ? 20 : offset;
        int page = Math.max(1, call.intParam("page", 1));
        Map<String, Object> json = new LinkedHashMap<>();
        // Empty keywords always give status "0" here, whatever else the request carries; AMap's
        // web service accepts keywords or types, so a request with types alone is still answered
        // there.
        if (MemberRoutes.empty(keywords)) {
            json.put("status", "0");
            json.put("info", "INVALID_PARAMS");
            return json;
        }
        List<Poi> found = new ArrayList<>();
        for (Poi poi : pois) {
            // The city is a strict filter here, matched by name alone against cityname or pname,
            // and any citylimit parameter is ignored. AMap's web service also takes a citycode or
            // adcode as the city, and by default (citylimit false) it only prefers that city
            // instead of dropping places elsewhere.
            boolean inCity = MemberRoutes.empty(city) || stripCity(poi.cityname).equals(stripCity(city))
                    || stripCity(poi.pname).equals(stripCity(city));
            if (inCity && (contains(poi.name, keywords.trim()) || contains(poi.address, keywords.trim()))) {
                found.add(poi);
            }
        }
        int from = (int) Math.min(found.size(), (page - 1L) * offset);
        json.put("status", "1");
        json.put("info", "OK");
        json.put("count", String.valueOf(found.size()));
        json.put("pois", new ArrayList<>(found.subList(from, Math.min(found.size(), from + offset))));
        return json;
    }

    private static String stripCity(String name) {
        String trimmed = name == null ? "" : name.trim();
        return trimmed.endsWith("市") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    // ---- helpers

    private static Reply.Status error(int status, String message) {
        return Reply.status(status, java.util.Collections.singletonMap("message", message));
    }

    private static long longParam(Call call, String name, long fallback) {
        String value = call.param(name);
        try {
            return value == null || value.trim().isEmpty() ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** A data file beside the seed file (stubs/server/data/ in the working folder or above it). */
    private static <T> T read(String name, Class<T> type) {
        File file = dataFile(name);
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return ApiServer.GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the data file " + file, e);
        }
    }

    private static File dataFile(String name) {
        String seed = System.getProperty(ServerState.SEED_SETTING);
        if (seed != null) {
            File beside = new File(new File(seed).getAbsoluteFile().getParentFile(), name);
            if (beside.isFile()) {
                return beside;
            }
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/server/data/" + name);
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return new File(dir, "stubs/server/data/" + name);
    }

    // ---- data types (field names are the JSON keys)

    static final class Category {
        long id;
        String name;
    }

    static final class News {
        long id;
        long cate_id;
        String title = "";
        String subject = "";
        String content = "";
        String from = "";
        String author = "";
        long image_id;
        int video;
        int hits;
        int digg_count;
        int undigg_count;
        int recommend;
        int is_top;
        String created_at;

        boolean matches(String key) {
            return contains(title, key) || contains(subject, key) || contains(content, key);
        }
    }

    static final class Comment {
        long id;
        long news_id;
        long user_id;
        String body;
        long comments_follow_id;
        long reply_user;
        int pinned;
        String comment_mark;
        String created_at;
    }

    static final class Extra {
        long user_id;
        int certified;
        String vip_name = "";
        String yz = "0";
        double agree;
        String created_at;
    }

    static final class TeamConfig {
        int config_direct;
        double config_agree;
        int config_vip;
        double config_community_agree_num;
        String require_vip;
        List<String> levels = new ArrayList<>();
    }

    static final class Task {
        String group;
        String name;
        String content;
        int type;
        long news_id;
        String android_url;
    }

    static final class GrowTask {
        String name;
        String info;
        int count;
    }

    static final class GrowTasks {
        GrowTask real_name;
        GrowTask direct_push;
        GrowTask ad;
    }

    static final class Service {
        String service_tel;
        String service_wechat;
    }

    static final class Poi {
        String id;
        String name;
        String address;
        String location;
        String pname;
        String cityname;
        String adname;
    }

    private static final class InfoData {
        List<Category> categories = new ArrayList<>();
        List<Long> my_cates = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<User> members = new ArrayList<>();
        List<Extra> member_extras = new ArrayList<>();
        TeamConfig team_config;
        List<Task> tasks = new ArrayList<>();
        GrowTasks grow_tasks;
        Service service;
    }

    private static final class PoiData {
        List<Poi> pois = new ArrayList<>();
    }
}
