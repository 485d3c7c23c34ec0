/*
 * Part of the API server stand-in (see ApiServer): its in-memory state, seeded from
 * stubs/server/data/seed.json and changed by the requests. Field names are the JSON keys the app
 * reads, so the objects are written as they are.
 */
package com.antvillage.stub.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServerState {

    /** A system property that names another seed file. */
    public static final String SEED_SETTING = "antvillage.seed";
    private static final String SEED_PATH = "stubs/server/data/seed.json";
    private static final SecureRandom RANDOM = new SecureRandom();

    public Config config;
    public Version version;
    public final List<User> users = new ArrayList<>();
    public final List<AdSpace> spaces = new ArrayList<>();
    public final List<Advert> adverts = new ArrayList<>();
    /** The pages of system/aboutUs, each with its type (1 about us, 2 headlines, 3 privacy, 4 agreement). */
    public final List<Page> pages = new ArrayList<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, Sms> smsByPhone = new HashMap<>();
    /** Access tokens (auth/login) and platform tokens (auth/loginApp) to user ids. */
    public final Map<String, Long> accessTokens = new HashMap<>();
    public final Map<String, Long> snsTokens = new HashMap<>();
    public final Map<String, Long> shopTokens = new HashMap<>();

    static ServerState seeded() {
        File file = seedFile();
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Seed seed = ApiServer.GSON.fromJson(in, Seed.class);
            ServerState state = new ServerState();
            state.config = seed.config;
            state.version = seed.version;
            state.users.addAll(seed.users);
            state.spaces.addAll(seed.spaces);
            state.adverts.addAll(seed.adverts);
            state.pages.addAll(seed.pages);
            return state;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file " + file, e);
        }
    }

    /** The file named by {@link #SEED_SETTING}, else stubs/server/data/seed.json in the working folder or above it. */
    private static File seedFile() {
        String named = System.getProperty(SEED_SETTING);
        if (named != null) {
            return new File(named);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File candidate = new File(d, SEED_PATH);
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return new File(dir, SEED_PATH);
    }

    /** A random hex string of the given number of bytes. */
    public static String randomToken(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    // ---- users and sessions

    public synchronized User userById(long id) {
        for (User user : users) {
            if (user.user_id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose phone or name is the given login. */
    public synchronized User userByLogin(String login) {
        User user = userByPhone(login);
        if (user != null) {
            return user;
        }
        for (User u : users) {
            if (u.name != null && u.name.equals(login)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByCode(String userCode) {
        for (User user : users) {
            if (user.user_code != null && user.user_code.equalsIgnoreCase(userCode)) {
                return user;
            }
        }
        return null;
    }

    /** Adds a user with the next free id and its own invite code. */
    public synchronized User addUser(User user) {
        long max = 1000;
        for (User u : users) {
            max = Math.max(max, u.user_id);
        }
        user.user_id = max + 1;
        user.user_code = "AV" + user.user_id;
        users.add(user);
        return user;
    }

    /** Issues a new access token for the user. */
    public synchronized String login(User user) {
        String token = randomToken(16);
        accessTokens.put(token, user.user_id);
        return token;
    }

    /** Issues a new token of platform "sns" or "shop" for the user. */
    public synchronized String loginPlatform(User user, String platform) {
        String token = randomToken(16);
        ("sns".equals(platform) ? snsTokens : shopTokens).put(token, user.user_id);
        return token;
    }

    /**
     * The logged-in user of a request: the access token in header "token", else the sns token in
     * "Authorization: Bearer …", else the shop token in "tokenValue"; null if none is known.
     */
    public synchronized User currentUser(Call call) {
        Long id = accessTokens.get(trim(call.header("token")));
        if (id == null) {
            String bearer = trim(call.header("Authorization"));
            if (bearer != null && bearer.startsWith("Bearer ")) {
                id = snsTokens.get(bearer.substring("Bearer ".length()).trim());
            }
        }
        if (id == null) {
            id = shopTokens.get(trim(call.header("tokenValue")));
        }
        return id == null ? null : userById(id);
    }

    private static String trim(String value) {
        return value == null ? null : value.trim();
    }

    // ---- SMS codes

    /** Keeps a new random 6-digit code and mark for the phone and prints the code to System.out. */
    public synchronized Sms sendSms(String phone, int type) {
        Sms sms = new Sms();
        sms.phone = phone;
        sms.type = type;
        sms.code = randomDigits(6);
        sms.mark = randomToken(8);
        smsByPhone.put(phone, sms);
        // Nothing is sent to the phone: the code reaches only this printout, so whoever runs the
        // server reads it here. A real SMS service would deliver it as a text message.
        System.out.println("[api-server] SMS code for " + phone + " (type " + type + "): " + sms.code);
        return sms;
    }

    public synchronized String lastSmsCode(String phone) {
        Sms sms = smsByPhone.get(phone);
        return sms == null ? null : sms.code;
    }

    public synchronized String lastSmsMark(String phone) {
        Sms sms = smsByPhone.get(phone);
        return sms == null ? null : sms.mark;
    }

    /**
     * Whether code is the last one sent to phone (and mark, when given, its mark); a matching code
     * is used up.
     */
    public synchronized boolean useSmsCode(String phone, String code, String mark) {
        Sms sms = smsByPhone.get(phone);
        if (sms == null || !sms.code.equals(code) || (mark != null && !mark.isEmpty() && !mark.equals(sms.mark))) {
            return false;
        }
        smsByPhone.remove(phone);
        return true;
    }

    // ---- data types (field names are the JSON keys)

    public static final class User {
        public long user_id;
        public String name;
        public String phone;
        public String password;
        public String pay_password;
        public String user_code;
        public long inviter_id;
        public String avatar = "";
        public String bio = "";
        public int sex;
        public String location = "";
        public double balance;
        public double frozen_balance;
        public double integral_balance;
        public String credit = "0";
    }

    public static final class Sms {
        public String phone;
        public int type;
        public String code;
        public String mark;
    }

    public static final class Config {
        public boolean auto_ad_click;
        public int auto_ad_click_pr;
        public String im_helper_user;
        public boolean cashes_switch;
        public boolean recharge_switch;
        public boolean sim_verify;
        public int limit;
    }

    public static final class Version {
        public int id;
        public String type;
        public String description;
        public String version;
        public String link;
        public int version_code;
        public int is_forced;
        public String updated_at;
        public String created_at;
    }

    public static final class AdSpace {
        public long id;
        public String space_value;
    }

    public static final class Advert {
        public long id;
        public long space_id;
        public String title;
        public String type;
        public String image;
        public String url;
    }

    public static final class Page {
        public long id;
        public int type;
        public String title;
        public String content;
        public String author;
        public String created_at;
    }

    private static final class Seed {
        Config config;
        Version version;
        List<User> users = new ArrayList<>();
        List<AdSpace> spaces = new ArrayList<>();
        List<Advert> adverts = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
    }
}
