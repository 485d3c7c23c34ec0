/*
 * Part of the API server stand-in (see ApiServer): accounts, SMS codes, system config, app
 * version, adverts and the about-us pages, over ServerState.
 */
package com.antvillage.stub.server;

import com.antvillage.stub.server.ServerState.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on the ApiServer for the app version, config, advert spaces and adverts,
 * password login, platform tokens, user info, registration, SMS codes and about-us pages, all over
 * the ServerState taken in register, so register must run before any handler is called. The
 * advert, registration and about-us handlers work on state while holding its lock. Failures are
 * Reply.fail with code 400 for missing or unsupported input, 401 when no user is logged in and 422
 * for refused requests. About-us paging raises page and pageSize below 1 to 1, and a page past the
 * end gives an empty list.
 */
public final class MemberRoutes implements ApiServer.Routes {

    static final String BAD_REQUEST = "400";
    static final String UNAUTHORIZED = "401";
    static final String REFUSED = "422";

    private ServerState state;

    @Override
    public void register(ApiServer server) {
        state = server.state();
        server.route("apk/getNewVersions", this::version);
        server.route("Bootstrappers/show", call -> Reply.ok(state.config));
        server.route("ad/posList", call -> Reply.ok(state.spaces));
        server.route("ad/adList", this::adverts);
        server.route("auth/login", this::login);
        server.route("auth/loginApp", this::loginApp);
        server.route("user/userinfo", this::userInfo);
        server.route("User/register", this::register);
        server.route("UserPassMake/sendCode", this::sendCode);
        server.route("system/aboutUs", this::aboutUs);
    }

    /** The logged-in user of the call, or null. */
    User currentUser(Call call) {
        return state.currentUser(call);
    }

    static Reply notLoggedIn() {
        return Reply.fail(UNAUTHORIZED, "请先登录");
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The UserInfoBean JSON of a user. */
    static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", user.user_id);
        info.put("name", user.name);
        info.put("avatar", user.avatar);
        info.put("bio", user.bio);
        info.put("sex", user.sex);
        info.put("location", user.location);
        info.put("balance", user.balance);
        info.put("frozen_balance", user.frozen_balance);
        info.put("integral_balance", user.integral_balance);
        info.put("credit", user.credit);
        return info;
    }

    private Object version(Call call) {
        String type = call.param("type");
        if (!empty(type) && !type.equals(state.version.type)) {
            return Reply.fail(BAD_REQUEST, "不支持的平台");
        }
        return Reply.ok(state.version);
    }

    /** pos_id "0" (or none) means all adverts, else a comma-separated list of space ids. */
    private Object adverts(Call call) {
        String posIds = call.param("pos_id");
        List<ServerState.Advert> list = new ArrayList<>();
        synchronized (state) {
            for (ServerState.Advert advert : state.adverts) {
                if (empty(posIds) || "0".equals(posIds.trim())
                        || ("," + posIds.replace(" ", "") + ",").contains("," + advert.space_id + ",")) {
                    list.add(advert);
                }
            }
        }
        return Reply.ok(list);
    }

    private Object login(Call call) {
        String login = call.param("login");
        String password = call.param("password");
        if (empty(login) || empty(password)) {
            return Reply.fail(BAD_REQUEST, "请输入完整的信息");
        }
        User user = state.userByLogin(login.trim());
        if (user == null || !password.equals(user.password)) {
            return Reply.fail(REFUSED, "用户名或密码错误");
        }
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("access_token", state.login(user));
        auth.put("user_id", user.user_id);
        auth.put("user_code", user.user_code);
        auth.put("user", userInfo(user));
        return Reply.ok(auth, "登录成功");
    }

    private Object loginApp(Call call) {
        User user = currentUser(call);
        if (user == null) {
            return notLoggedIn();
        }
        String platform = call.param("platform");
        if (!"sns".equals(platform) && !"shop".equals(platform)) {
            return Reply.fail(BAD_REQUEST, "不支持的平台");
        }
        return Reply.ok(Collections.singletonMap("token", state.loginPlatform(user, platform)));
    }

    private Object userInfo(Call call) {
        User user = currentUser(call);
        return user == null ? notLoggedIn() : Reply.ok(userInfo(user));
    }

    private Object register(Call call) {
        String phone = call.param("phone");
        String name = call.param("name");
        String password = call.param("password");
        String payPassword = call.param("pay_password");
        String code = call.param("verifiable_code");
        String inviteCode = call.param("user_code");
        if (empty(phone) || empty(name) || empty(password) || empty(payPassword) || empty(code)) {
            return Reply.fail(BAD_REQUEST, "请填写完整的信息");
        }
        synchronized (state) {
            if (state.userByPhone(phone) != null) {
                return Reply.fail(REFUSED, "该手机号已注册");
            }
            User inviter = empty(inviteCode) ? null : state.userByCode(inviteCode.trim());
            if (!empty(inviteCode) && inviter == null) {
                return Reply.fail(REFUSED, "邀请码不存在");
            }
            if (!state.useSmsCode(phone, code.trim(), call.param("sms_mark"))) {
                return Reply.fail(REFUSED, "验证码错误");
            }
            User user = new User();
            user.phone = phone;
            user.name = name;
            user.password = password;
            user.pay_password = payPassword;
            user.inviter_id = inviter == null ? 0 : inviter.user_id;
            state.addUser(user);
        }
        return Reply.ok(null, "注册成功");
    }

    /** Sends a code; data is a SimpleData object, which reads the mark from key "sms_mark". */
    private Object sendCode(Call call) {
        if (!AccountRoutes.captchaPassed(call.param("validate"))) {
            return Reply.fail(REFUSED, "请先完成验证");
        }
        String phone = call.param("phone");
        if (empty(phone)) {
            return Reply.fail(BAD_REQUEST, "请输入手机号");
        }
        if (!phone.trim().matches("1\\d{10}")) {
            return Reply.fail(REFUSED, "手机号格式不正确");
        }
        ServerState.Sms sms = state.sendSms(phone.trim(), call.intParam("type", 1));
        return Reply.ok(Collections.singletonMap("sms_mark", sms.mark), "验证码已发送");
    }

    /** The pages of one type, paged from page 1: data {"list": [...]}. */
    private Object aboutUs(Call call) {
        int type = call.intParam("type", 1);
        int page = Math.max(1, call.intParam("page", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        List<ServerState.Page> ofType = new ArrayList<>();
        synchronized (state) {
            for (ServerState.Page item : state.pages) {
                if (item.type == type) {
                    ofType.add(item);
                }
            }
        }
        int from = (int) Math.min(ofType.size(), (page - 1L) * pageSize);
        int to = Math.min(ofType.size(), from + pageSize);
        return Reply.ok(Collections.singletonMap("list", new ArrayList<>(ofType.subList(from, to))));
    }
}
