/*
 * Part of the API server stand-in (see ApiServer): the wallet. Each user's balance, frozen balance
 * and points are the users' own fields in ServerState; fuel, MY, payment accounts, recharge and
 * shop orders and the ledgers behind every bill list are kept here, seeded from
 * stubs/server/data/wallet.json. Rates and fees are applied, transfers move fuel between users,
 * the pay password is checked, and a withdrawal moves the amount from balance to frozen.
 */
package com.antvillage.stub.server;

import com.antvillage.stub.server.ServerState.User;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class WalletRoutes implements ApiServer.Routes {

    private static final String SEED_PATH = "stubs/server/data/wallet.json";
    private static final Map<ServerState, WalletRoutes> BY_STATE = Collections.synchronizedMap(new WeakHashMap<>());

    static final String BAD_REQUEST = MemberRoutes.BAD_REQUEST;
    static final String REFUSED = MemberRoutes.REFUSED;

    private ServerState state;
    public Rates rates;
    /** Fuel and MY of each user id; a user without an entry has none. */
    public final Map<Long, Wallet> wallets = new LinkedHashMap<>();
    public final List<Bank> banks = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();
    /** Every movement, oldest first; the bill lists show them newest first. */
    public final List<Entry> entries = new ArrayList<>();
    private long nextId = 100;

    /** The wallet module of a running server's state (for tests), or null. */
    public static WalletRoutes of(ServerState state) {
        return BY_STATE.get(state);
    }

    @Override
    public void register(ApiServer server) {
        state = server.state();
        seed();
        BY_STATE.put(state, this);
        server.route("Otc/getUserCurrency", this::currency);
        server.route("log/myPointLog", call -> fundLog(call, "point"));
        server.route("log/myFuelLog", call -> fundLog(call, "fuel"));
        server.route("log/mySkLog", call -> fundLog(call, "sk"));
        server.route("wallet/balance", this::balanceBills);
        server.route("consume/consume", this::pointBills);
        server.route("detail/detail", this::details);
        server.route("exchange/pointRate", call -> rate(call, rates.point_rate, 0, 0));
        server.route("exchange/skRate", call -> rate(call, rates.sk_rate, rates.sk_fee_ratio, rates.sk_fuel_rate));
        server.route("exchange/pointExchange", this::pointExchange);
        server.route("exchange/skExchange", this::skExchange);
        server.route("transfer/submit", this::transfer);
        server.route("exchange/cashout", this::cashout);
        server.route("bank/getList", this::accountList);
        server.route("bank/addInfo", this::addAccount);
        server.route("bank/delete", this::deleteAccount);
        server.route("bank/banklist", call -> Reply.ok(banks));
        server.route("package/rechargeOrder", this::rechargeOrder);
        server.route("api/payment/payment", this::payment);
        server.route("api.php/pay/payOrder", this::payOrder);
    }

    // ---- reading

    public synchronized Wallet wallet(long userId) {
        Wallet wallet = wallets.get(userId);
        if (wallet == null) {
            wallet = new Wallet();
            wallet.user_id = userId;
            wallets.put(userId, wallet);
        }
        return wallet;
    }

    private Object currency(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        synchronized (this) {
            Wallet wallet = wallet(user.user_id);
            Map<String, Object> sk = new LinkedHashMap<>();
            sk.put("num", text(wallet.sk_num));
            sk.put("frozen_num", text(wallet.sk_frozen_num));
            sk.put("total_num", text(wallet.sk_num + wallet.sk_frozen_num));
            Map<String, Object> fund = new LinkedHashMap<>();
            fund.put("balance", text(user.balance));
            fund.put("point", text(user.integral_balance));
            fund.put("point_freeze", "0");
            fund.put("point_mortgage", "0");
            fund.put("credit", user.credit);
            fund.put("fuel", text(wallet.fuel));
            fund.put("fuel_freeze", text(wallet.fuel_freeze));
            fund.put("total_fuel", text(wallet.fuel + wallet.fuel_freeze));
            fund.put("sk", sk);
            fund.put("is_real_name", 0);
            return Reply.ok(fund);
        }
    }

    /** The entries of one user and kind, newest first; way -1 (or 0) all, 1 income, 2 expense. */
    private synchronized List<Entry> ledger(long userId, String kind, int way) {
        List<Entry> list = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.user_id == userId && entry.kind.equals(kind)
                    && (way != 1 || entry.income) && (way != 2 || !entry.income)) {
                list.add(entry);
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        int from = (int) Math.min(all.size(), (page - 1L) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Reply list(List<?> rows) {
        return Reply.ok(Collections.singletonMap("list", rows));
    }

    /** OtcFundRecordBean rows: content, number, create_time, sign, uint. */
    private Object fundLog(Call call, String kind) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        String unit = "point".equals(kind) ? "积分" : "fuel".equals(kind) ? "燃料" : "MY";
        List<Object> rows = new ArrayList<>();
        for (Entry entry : page(ledger(user.user_id, kind, call.intParam("type", -1)),
                call.intParam("page", 1), call.intParam("limit", 10))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", entry.content);
            row.put("number", text(entry.number));
            row.put("create_time", entry.time);
            row.put("sign", entry.income ? "+" : "-");
            row.put("uint", unit);
            rows.add(row);
        }
        return list(rows);
    }

    /** BillListBean rows of the balance: content, state, create_time (seconds), number, number_type. */
    private Object balanceBills(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        for (Entry entry : page(ledger(user.user_id, "balance", call.intParam("type", 0)),
                call.intParam("page", 1), call.intParam("pageSize", 10))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", entry.content);
            row.put("state", 1);
            row.put("create_time", seconds(entry.time));
            row.put("number", text(entry.number));
            row.put("number_type", entry.income ? 1 : 2);
            rows.add(row);
        }
        return list(rows);
    }

    /** ConsumeTypeListBean rows of the points: id, content, number, number_type, create_time (seconds). */
    private Object pointBills(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        for (Entry entry : page(ledger(user.user_id, "point", call.intParam("type", 0)),
                call.intParam("page", 1), call.intParam("pageSize", 10))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(entry.id));
            row.put("content", entry.content);
            row.put("number", entry.number);
            row.put("number_type", entry.income ? 1 : 2);
            row.put("create_time", seconds(entry.time));
            rows.add(row);
        }
        return list(rows);
    }

    /** ConsumeListBean rows of the balance: id, amount (signed), created_at, subject, pay_type. */
    private Object details(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        for (Entry entry : page(ledger(user.user_id, "balance", call.intParam("type", -1)),
                call.intParam("page", 1), call.intParam("limit", 15))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(entry.id));
            row.put("amount", (entry.income ? "+" : "-") + money(entry.number));
            row.put("created_at", entry.time);
            row.put("subject", entry.content);
            row.put("pay_type", entry.pay_type == null ? "" : entry.pay_type);
            rows.add(row);
        }
        return list(rows);
    }

    // ---- exchanges and transfer

    /** OtcPointExchangeBean: rate, fee_ratio (percent), fuel_rate; the same for any from_num. */
    private Object rate(Call call, double rate, double feeRatio, double fuelRate) {
        if (state.currentUser(call) == null) {
            return MemberRoutes.notLoggedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rate", rate);
        data.put("fee_ratio", feeRatio);
        data.put("fuel_rate", fuelRate);
        return Reply.ok(data);
    }

    /** The pay password check: null when it matches, else the refusal. */
    private static Reply checkPayPassword(User user, String password) {
        if (MemberRoutes.empty(password)) {
            return Reply.fail(BAD_REQUEST, "请输入支付密码");
        }
        if (!password.equals(user.pay_password)) {
            return Reply.fail(REFUSED, "支付密码错误");
        }
        return null;
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** MY to points: from_num MY become from_num × point_rate points. */
    private Object pointExchange(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        BigDecimal num = amount(String.valueOf(call.param("from_num")));
        if (num == null) {
            return Reply.fail(BAD_REQUEST, "请输入兑换MY数量");
        }
        Reply refused = checkPayPassword(user, call.param("pay_password"));
        if (refused != null) {
            return refused;
        }
        synchronized (state) {
            synchronized (this) {
                Wallet wallet = wallet(user.user_id);
                if (num.compareTo(BigDecimal.valueOf(wallet.sk_num)) > 0) {
                    return Reply.fail(REFUSED, "可兑换MY不足");
                }
                double points = num.multiply(BigDecimal.valueOf(rates.point_rate)).doubleValue();
                wallet.sk_num = sub(wallet.sk_num, num.doubleValue());
                user.integral_balance = add(user.integral_balance, points);
                record(user.user_id, "sk", "兑换积分", num.doubleValue(), false, null);
                record(user.user_id, "point", "MY兑换积分", points, true, null);
            }
        }
        return Reply.ok(null, "兑换成功");
    }

    /**
     * Points to MY: from_num points become from_num × sk_rate MY; the fee (sk_fee_ratio percent
     * of from_num) is paid in points and from_num × sk_fuel_rate fuel is used up.
     */
    private Object skExchange(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        BigDecimal num = amount(String.valueOf(call.param("from_num")));
        if (num == null) {
            return Reply.fail(BAD_REQUEST, "请输入兑换积分数量");
        }
        Reply refused = checkPayPassword(user, call.param("pay_password"));
        if (refused != null) {
            return refused;
        }
        double fee = num.multiply(BigDecimal.valueOf(rates.sk_fee_ratio)).divide(BigDecimal.valueOf(100)).doubleValue();
        double fuel = num.multiply(BigDecimal.valueOf(rates.sk_fuel_rate)).doubleValue();
        double gain = num.multiply(BigDecimal.valueOf(rates.sk_rate)).doubleValue();
        synchronized (state) {
            synchronized (this) {
                Wallet wallet = wallet(user.user_id);
                if (BigDecimal.valueOf(user.integral_balance).compareTo(num.add(BigDecimal.valueOf(fee))) < 0) {
                    return Reply.fail(REFUSED, "积分不足（含服务费" + text(fee) + "积分）");
                }
                if (BigDecimal.valueOf(wallet.fuel).compareTo(BigDecimal.valueOf(fuel)) < 0) {
                    return Reply.fail(REFUSED, "燃料不足，需要" + text(fuel) + "燃料");
                }
                user.integral_balance = sub(user.integral_balance, num.doubleValue() + fee);
                wallet.fuel = sub(wallet.fuel, fuel);
                wallet.sk_num = add(wallet.sk_num, gain);
                record(user.user_id, "point", "兑换MY", num.doubleValue(), false, null);
                if (fee > 0) {
                    record(user.user_id, "point", "兑换MY服务费", fee, false, null);
                }
                if (fuel > 0) {
                    record(user.user_id, "fuel", "兑换MY消耗燃料", fuel, false, null);
                }
                record(user.user_id, "sk", "积分兑换MY", gain, true, null);
            }
        }
        return Reply.ok(null, "兑换成功");
    }

    /** Fuel from the caller to the user with the given phone. */
    private Object transfer(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        String phone = call.param("phone");
        if (MemberRoutes.empty(phone)) {
            return Reply.fail(BAD_REQUEST, "请输入对方手机号");
        }
        BigDecimal num = amount(String.valueOf(call.param("from_num")));
        if (num == null) {
            return Reply.fail(BAD_REQUEST, "转账金额必须大于0");
        }
        Reply refused = checkPayPassword(user, call.param("pay_password"));
        if (refused != null) {
            return refused;
        }
        User to = state.userByPhone(phone.trim());
        if (to == null) {
            return Reply.fail(REFUSED, "对方账号不存在");
        }
        if (to.user_id == user.user_id) {
            return Reply.fail(REFUSED, "不能转账给自己");
        }
        synchronized (this) {
            Wallet from = wallet(user.user_id);
            if (num.compareTo(BigDecimal.valueOf(from.fuel)) > 0) {
                return Reply.fail(REFUSED, "燃料不足，可转" + text(from.fuel) + "燃料");
            }
            Wallet target = wallet(to.user_id);
            from.fuel = sub(from.fuel, num.doubleValue());
            target.fuel = add(target.fuel, num.doubleValue());
            record(user.user_id, "fuel", "转给" + to.phone, num.doubleValue(), false, null);
            record(to.user_id, "fuel", "来自" + user.phone + "的转账", num.doubleValue(), true, null);
        }
        return Reply.ok(null, "转账成功");
    }

    // ---- withdraw and payment accounts

    /** Moves value from balance to frozen until the withdrawal is paid out. */
    private Object cashout(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        BigDecimal value = amount(String.valueOf(call.param("value")));
        if (value == null) {
            return Reply.fail(BAD_REQUEST, "提现金额必须大于0");
        }
        Account account = account(user.user_id, call.param("account_id"), call.param("type"));
        if (account == null) {
            return Reply.fail(BAD_REQUEST, "请选择提现账户");
        }
        double amount = value.setScale(2, RoundingMode.DOWN).doubleValue();
        synchronized (state) {
            if (BigDecimal.valueOf(amount).compareTo(BigDecimal.valueOf(user.balance)) > 0) {
                return Reply.fail(REFUSED, "余额不足，可提现余额为" + money(user.balance) + "元");
            }
            user.balance = sub(user.balance, amount);
            user.frozen_balance = add(user.frozen_balance, amount);
        }
        String tail = account.account.length() > 4 ? account.account.substring(account.account.length() - 4) : account.account;
        record(user.user_id, "balance", "提现到" + accountName(account) + "(尾号" + tail + ")", amount, false, typeText(account.type));
        return Reply.ok(null, "提现申请已提交，请等待审核");
    }

    private synchronized Account account(long userId, String id, String type) {
        for (Account account : accounts) {
            if (account.user_id == userId && account.id.equals(id) && (type == null || account.type.equals(type))) {
                return account;
            }
        }
        return null;
    }

    private synchronized Bank bank(String id) {
        for (Bank bank : banks) {
            if (bank.id.equals(id)) {
                return bank;
            }
        }
        return null;
    }

    private String accountName(Account account) {
        Bank bank = "bank".equals(account.type) ? bank(account.bank_id) : null;
        return bank != null ? bank.name : typeText(account.type);
    }

    private static String typeText(String type) {
        return "wechat".equals(type) ? "微信" : "alipay".equals(type) ? "支付宝" : "银行卡";
    }

    /** IncomeWayGroupBean: {wechat[], alipay[], bank[]} of IncomeWayListBean. */
    private Object accountList(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        groups.put("wechat", new ArrayList<>());
        groups.put("alipay", new ArrayList<>());
        groups.put("bank", new ArrayList<>());
        synchronized (this) {
            for (Account account : accounts) {
                if (account.user_id != user.user_id) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", account.id);
                row.put("truename", account.truename);
                row.put("status", account.status);
                if ("bank".equals(account.type)) {
                    Bank bank = bank(account.bank_id);
                    row.put("bankcard", account.account);
                    row.put("name", bank == null ? null : bank.name);
                    row.put("bankname", bank == null ? null : bank.name);
                    row.put("bankadd", account.bankadd);
                } else {
                    row.put(account.type, account.account);
                    row.put(account.type + "_pic", account.pic);
                    row.put("url", account.pic);
                }
                groups.get(account.type).add(row);
            }
        }
        return Reply.ok(groups);
    }

    /** type wechat|alipay|bank, truename, account, pwd (the pay password), then pic or bank_id + bankadd. */
    private Object addAccount(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        String type = call.param("type");
        if (!"wechat".equals(type) && !"alipay".equals(type) && !"bank".equals(type)) {
            return Reply.fail(BAD_REQUEST, "不支持的收款方式");
        }
        String name = call.param("truename");
        String number = call.param("account");
        boolean bankCard = "bank".equals(type);
        if (MemberRoutes.empty(name) || MemberRoutes.empty(number) || MemberRoutes.empty(call.param("pwd"))
                || (bankCard ? MemberRoutes.empty(call.param("bankadd")) : MemberRoutes.empty(call.param("pic")))) {
            return Reply.fail(BAD_REQUEST, "请填写完整的信息！");
        }
        if (bankCard && bank(call.param("bank_id")) == null) {
            return Reply.fail(BAD_REQUEST, "请选择银行");
        }
        Reply refused = checkPayPassword(user, call.param("pwd"));
        if (refused != null) {
            return refused;
        }
        synchronized (this) {
            for (Account account : accounts) {
                if (account.user_id == user.user_id && account.type.equals(type) && account.account.equals(number.trim())) {
                    return Reply.fail(REFUSED, "该账户已添加");
                }
            }
            Account account = new Account();
            account.id = String.valueOf(++nextId);
            account.user_id = user.user_id;
            account.type = type;
            account.truename = name.trim();
            account.account = number.trim();
            account.pic = bankCard ? null : call.param("pic");
            account.bank_id = bankCard ? call.param("bank_id") : null;
            account.bankadd = bankCard ? call.param("bankadd").trim() : null;
            account.status = 1;
            accounts.add(account);
        }
        return Reply.ok(null, "添加成功");
    }

    private Object deleteAccount(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        synchronized (this) {
            Account account = account(user.user_id, String.valueOf(call.param("id")), call.param("type"));
            if (account == null) {
                return Reply.fail(REFUSED, "收款方式不存在");
            }
            accounts.remove(account);
        }
        return Reply.ok(null, "删除成功");
    }

    // ---- recharge and paying orders

    /** A new unpaid recharge order; data {"order_id": out_trade_no}. */
    private Object rechargeOrder(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        BigDecimal value = amount(String.valueOf(call.param("amount")));
        if (value == null) {
            return Reply.fail(BAD_REQUEST, "充值金额必须大于0");
        }
        if (!"alipay".equals(call.param("pay_type"))) {
            return Reply.fail(BAD_REQUEST, "暂时只支持支付宝支付");
        }
        Recharge recharge = new Recharge();
        synchronized (this) {
            recharge.out_trade_no = "RC" + System.currentTimeMillis() + (++nextId);
            recharge.user_id = user.user_id;
            recharge.amount = value.setScale(2, RoundingMode.DOWN).doubleValue();
            recharge.pay_type = "alipay";
            recharges.add(recharge);
        }
        return Reply.ok(Collections.singletonMap("order_id", recharge.out_trade_no), "下单成功");
    }

    /**
     * Starts paying a recharge order: data is the URL of its Alipay H5 (wap pay) page, which the
     * app opens in its web page; the order stays unpaid until Alipay reports it paid.
     */
    private Object payment(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        String no = call.param("out_trade_no");
        Recharge recharge = null;
        synchronized (this) {
            for (Recharge r : recharges) {
                if (r.user_id == user.user_id && r.out_trade_no.equals(no)) {
                    recharge = r;
                }
            }
        }
        if (recharge == null) {
            return Reply.fail(REFUSED, "订单不存在");
        }
        if (recharge.paid) {
            return Reply.fail(REFUSED, "订单已支付");
        }
        if (!"alipay".equals(call.param("pay_type"))) {
            return Reply.fail(BAD_REQUEST, "暂时只支持支付宝支付");
        }
        // The URL holds only out_trade_no and total_amount. There is no app_id, biz_content or
        // sign, so the real Alipay gateway would refuse it, unlike a server that builds and signs
        // a wap pay request.
        return Reply.ok("https://openapi.alipay.com/gateway.do?method=alipay.trade.wap.pay&out_trade_no="
                + recharge.out_trade_no + "&total_amount=" + money(recharge.amount));
    }

    /**
     * Pays a shop order: balance_pay checks the pay password and the balance and charges it;
     * alipay_pay answers the order string for the Alipay SDK, wechat_pay the WeChat pay request.
     */
    private Object payOrder(Call call) {
        User user = state.currentUser(call);
        if (user == null) {
            return MemberRoutes.notLoggedIn();
        }
        String no = call.param("out_trade_no");
        Order order = null;
        synchronized (this) {
            for (Order o : orders) {
                if (o.user_id == user.user_id && o.out_trade_no.equals(no)) {
                    order = o;
                }
            }
        }
        if (order == null) {
            return Reply.fail(REFUSED, "订单不存在");
        }
        if (order.paid) {
            return Reply.fail(REFUSED, "订单已支付");
        }
        String payType = call.param("pay_type");
        if ("balance_pay".equals(payType)) {
            Reply refused = checkPayPassword(user, call.param("pay_password"));
            if (refused != null) {
                return refused;
            }
            synchronized (state) {
                if (BigDecimal.valueOf(order.amount).compareTo(BigDecimal.valueOf(user.balance)) > 0) {
                    return Reply.fail(REFUSED, "余额不足");
                }
                user.balance = sub(user.balance, order.amount);
                order.paid = true;
                order.pay_type = payType;
            }
            record(user.user_id, "balance", order.subject, order.amount, false, "余额");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("out_trade_no", order.out_trade_no);
            data.put("pay_status", 1);
            return Reply.ok(data, "支付成功");
        }
        if ("alipay_pay".equals(payType)) {
            // The sign is random hex, not an RSA signature over the other parameters, and the
            // app_id is fixed. The Alipay SDK accepts a real order string only when both are
            // genuine, so it will not complete a payment from this one.
            return Reply.ok("app_id=2020060100000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&out_trade_no=" + order.out_trade_no + "&total_amount=" + money(order.amount)
                    + "&subject=" + order.subject + "&sign=" + ServerState.randomToken(16));
        }
        if ("wechat_pay".equals(payType)) {
            // The prepayid is random, not one WeChat Pay issued for the order. The sign is random
            // uppercase hex, not a signature computed over these fields. The WeChat SDK's pay
            // request therefore cannot succeed with this data, unlike the answer of a real payment
            // backend.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("partnerid", "1900000109");
            data.put("prepayid", "wx" + ServerState.randomToken(12));
            data.put("package", "Sign=WXPay");
            data.put("noncestr", ServerState.randomToken(8));
            data.put("timestamp", System.currentTimeMillis() / 1000);
            data.put("sign", ServerState.randomToken(16).toUpperCase(Locale.ROOT));
            return Reply.ok(data);
        }
        return Reply.fail(BAD_REQUEST, "不支持的支付方式");
    }

    // ---- helpers

    private synchronized void record(long userId, String kind, String content, double number, boolean income, String payType) {
        Entry entry = new Entry();
        entry.id = ++nextId;
        entry.user_id = userId;
        entry.kind = kind;
        entry.content = content;
        entry.number = number;
        entry.income = income;
        entry.pay_type = payType;
        entry.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        entries.add(entry);
    }

    private static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    private static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    /** A number without trailing zeros, e.g. 120.5 → "120.5", 20.0 → "20". */
    static String text(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    private void seed() {
        File file = seedFile();
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Seed seed = ApiServer.GSON.fromJson(in, Seed.class);
            rates = seed.rates;
            for (Wallet wallet : seed.wallets) {
                wallets.put(wallet.user_id, wallet);
            }
            banks.addAll(seed.banks);
            accounts.addAll(seed.accounts);
            orders.addAll(seed.orders);
            for (Entry entry : seed.entries) {
                entry.id = ++nextId;
                entries.add(entry);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file " + file, e);
        }
    }

    /** wallet.json beside the seed file named by ServerState.SEED_SETTING, else in the working folder or above it. */
    private static File seedFile() {
        String named = System.getProperty(ServerState.SEED_SETTING);
        if (named != null) {
            File beside = new File(new File(named).getAbsoluteFile().getParentFile(), "wallet.json");
            if (beside.isFile()) {
                return beside;
            }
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

    // ---- data types

    public static final class Rates {
        /** Points per MY (MY → points). */
        public double point_rate;
        /** MY per point (points → MY). */
        public double sk_rate;
        /** The points → MY fee, percent of the points exchanged, paid in points. */
        public double sk_fee_ratio;
        /** Fuel used up per point exchanged to MY. */
        public double sk_fuel_rate;
    }

    public static final class Wallet {
        public long user_id;
        public double fuel;
        public double fuel_freeze;
        public double sk_num;
        public double sk_frozen_num;
    }

    public static final class Bank {
        public String id;
        public String name;
        public String logo;
    }

    public static final class Account {
        public String id;
        public long user_id;
        /** wechat, alipay or bank. */
        public String type;
        public String truename;
        public String account;
        public String pic;
        public String bank_id;
        public String bankadd;
        public int status;
    }

    public static final class Order {
        public String out_trade_no;
        public long user_id;
        public double amount;
        public String subject;
        public boolean paid;
        public String pay_type;
    }

    public static final class Recharge {
        public String out_trade_no;
        public long user_id;
        public double amount;
        public String pay_type;
        public boolean paid;
    }

    public static final class Entry {
        public long id;
        public long user_id;
        /** balance, point, fuel or sk. */
        public String kind;
        public String content;
        public double number;
        public boolean income;
        public String pay_type;
        public String time;
    }

    private static final class Seed {
        Rates rates = new Rates();
        List<Wallet> wallets = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
    }
}
