// Stands in for the app's own backend server (server_url in src/main/res/values/config.xml): an HTTP server on
// localhost holding one user's state in memory. It answers every path the app and the game call in the QdResponse
// envelope {status, msg, data, result} (status 200 = success), computing each answer from its state and the request,
// and serves the pages (/page/..) and pictures (/img/..) its answers link to. Test class path only.
package host;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    public static final int OK = 200;
    public static final int FAIL = 400;
    /** The port of server_url (src/main/res/values/config.xml: http://localhost:18080/); keep the two alike. */
    public static final int PORT = 18080;
    /** The captcha id the server hands out with every step that asks for the captcha. */
    public static final String CAPTCHA_ID = "captcha-withdraw";
    /** Sign-in payout of each of the 7 days; the sign-in withdraw ids are 101..107. */
    public static final double[] SIGN_MONEY = {0.3, 0.5, 0.6, 0.8, 1, 1.5, 5};
    private static final double NUSER_RED = 0.88, ONLINE_RED = 0.1, START_RED = 0.05, CRUSH_RED = 0.2, RTA_RED = 0.5;

    /** A withdraw option: a rule of the grid, a quick task (games to play) or the limit-time task (videos). */
    private record Option(int id, double money, int videos, boolean big, boolean phone, boolean captcha, int payType,
                          String type, int games, String title) {
    }

    private static final List<Option> RULES = Arrays.asList(
            new Option(1, 0.3, 1, false, false, false, 2, "normal", 0, "提现0.30元"),
            new Option(2, 1, 2, false, false, false, 1, "normal", 0, "提现1.00元"),
            new Option(3, 5, 3, false, false, true, 2, "normal", 0, "提现5.00元"),
            new Option(4, 20, 3, true, true, true, 2, "big", 0, "大额提现20.00元"));
    private static final List<Option> TASKS = Arrays.asList(
            new Option(11, 0.3, 0, false, false, false, 2, "jstx", 1, "完成1局游戏"),
            new Option(12, 0.5, 0, false, false, false, 2, "jstx", 5, "完成5局游戏"));
    private static final Option LIMIT = new Option(21, 0.5, 3, false, false, false, 2, "xsjl", 0, "限时提现");
    /** The ad position of the limit-time task's reward videos. */
    private static final int LIMIT_AD = 20011;
    private static final long LIMIT_MILLIS = 30 * 60_000L, ONLINE_RED_MILLIS = 5 * 60_000L;

    private static BackendServer running;

    // The state; reset() puts back the initial user.
    /** Status /App/config answers: 200, or 11003 (answered once), 11005, 11006, 11007. */
    public int configStatus;
    /** Message of a config error; null gives a default text per code ("" makes 11005 exit at once). */
    public String configMsg;
    public String uid, uname, phone;
    public double balance;
    public boolean bindWx, bindZfb, realNameDone, phoneVerified, signTip, rtaTarget, forceUpdate;
    /** Which of the 7 sign-in days are signed, and today's index (0..6). */
    public final boolean[] signed = new boolean[7];
    public int today;
    public int serverVersionCode;
    public String serverVersionName;
    /** Reward videos watched for the limit-time task (the ad network's reward callback counts them). */
    public int limitVideos;
    public int gamesPlayed;
    /** Best game score per uid, for the ranking. */
    public final Map<String, Integer> scores = new LinkedHashMap<>();
    /** Config switches /App/config answers as they are (plus is_show_real: 1 asks until real-name auth is done). */
    public JsonObject switches;
    /** Withdraw records, newest first. */
    public final List<JsonObject> records = new ArrayList<>();
    /** Paths asked, in order. */
    public final List<String> paths = new CopyOnWriteArrayList<>(); // the tests read it while requests come in

    private boolean captchaPassed, nuserRedTaken, rtaRewarded, limitDone;
    private int captchaErrors;
    private long limitEnds, onlineRedAt;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> usedTokens = new HashSet<>();
    private final Set<Integer> tasksDone = new HashSet<>();
    private final Map<String, Double> redPackets = new LinkedHashMap<>();
    private final Set<String> doubled = new HashSet<>();

    private final HttpServer http;
    private final String base;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();

    /** Starts the server on server_url's port of localhost; a second start in this JVM returns the running one. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(PORT);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    private BackendServer(int port) throws IOException {
        reset();
        base = "http://localhost:" + port + "/";
        routes.put("/App/config", this::config);
        routes.put("/App/checkVersion", f -> {
            if (serverVersionCode <= num(f, "version_code")) return null;
            return obj("version", serverVersionCode, "version_name", serverVersionName,
                    "download_url", base + "download/app-" + serverVersionName + ".apk",
                    "update_desc", "新版本 " + serverVersionName, "is_force", forceUpdate ? 1 : 0);
        });
        routes.put("/Users/realNameAuth", f -> {
            if (text(f, "real_name").trim().isEmpty()) throw fail("name is empty");
            if (!text(f, "id_card").matches("\\d{17}[\\dXx]")) throw fail("invalid ID number");
            realNameDone = true;
            return null;
        });
        routes.put("/Users/phoneAuth", f -> {
            String token = text(f, "token");
            if (token.isEmpty() || text(f, "access_token").isEmpty() || !usedTokens.add(token)) throw fail("phone auth failed");
            phoneVerified = true;
            return obj("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        });
        routes.put("/Users/sendSmsCode", f -> {
            String to = text(f, "phone");
            if (!to.matches("1\\d{10}")) throw fail("invalid phone number");
            smsCodes.put(to, String.format(Locale.US, "%06d", random.nextInt(1_000_000)));
            return null;
        });
        routes.put("/Users/verifySmsCode", f -> {
            String to = text(f, "phone"), code = text(f, "code");
            if (code.isEmpty() || !code.equals(smsCodes.get(to))) throw fail("wrong code");
            smsCodes.remove(to);
            phone = to;
            phoneVerified = true;
            return null;
        });
        routes.put("/Users/captchaVerify", f -> {
            String id = text(f, "captcha_id"), validate = text(f, "validate");
            if (!CAPTCHA_ID.equals(id) || !validate.startsWith(id + ":") || validate.length() == id.length() + 1) {
                throw fail("captcha check failed");
            }
            captchaPassed = true;
            return obj("captcha_id", id);
        });
        routes.put("/Users/captchaError", f -> {
            boolean out = ++captchaErrors >= 3;
            return obj("is_captcha_verify_out", out, "captcha_verify_out_text", out ? "验证失败次数过多，请明天再试" : "验证失败，请重试");
        });
        routes.put("/Sign/signInList", f -> signInList());
        routes.put("/Sign/recordSignTip", f -> {
            signTip = true;
            return null;
        });
        routes.put("/Sign/signInWithdraw", this::signInWithdraw);
        routes.put("/Withdraw/pageInfo", f -> pageInfo());
        routes.put("/Withdraw/submit", this::submit);
        routes.put("/Withdraw/record", f -> obj("uname", uname, "uid", uid, "list", records));
        routes.put("/AliPay/userAuth", f -> {
            if (text(f, "auth_code").isEmpty()) throw fail("Alipay authorisation failed");
            bindZfb = true;
            return obj("bind_zfb", true);
        });
        routes.put("/WeChat/userAuth", f -> {
            String code = text(f, "code");
            if (code.isEmpty() || !usedTokens.add(code)) throw fail("WeChat authorisation failed");
            bindWx = true;
            return obj("openid", "o" + Integer.toHexString(("wx" + uid).hashCode()));
        });
        routes.put("/game/xxlranking", f -> ranking());
        routes.put("/game/xxlrecord", f -> {
            int score = num(f, "score");
            if (score < 0) throw fail("bad score");
            gamesPlayed++;
            scores.merge(uid, score, Math::max);
            return obj("score", score, "best_score", scores.get(uid), "games", gamesPlayed);
        });
        routes.put("/Game/xxlinfo", f -> obj("money", money(balance), "best_score", scores.getOrDefault(uid, 0),
                "games", gamesPlayed, "online_red_cd", Math.max(0, (onlineRedAt - System.currentTimeMillis()) / 1000),
                "nuser_red", !nuserRedTaken));
        routes.put("/Hongbao/lqzxhb", f -> {
            long now = System.currentTimeMillis();
            if (now < onlineRedAt) throw fail("online red packet not ready");
            onlineRedAt = now + ONLINE_RED_MILLIS;
            return red(ONLINE_RED);
        });
        routes.put("/Hongbao/lqkjhb", f -> red(START_RED));
        routes.put("/game/xxlgetxchb", f -> red(CRUSH_RED * (num(f, "is_double") == 1 ? 2 : 1)));
        routes.put("/game/xxlgetxchbmoney", f -> {
            double missing = round(RULES.get(0).money() - balance);
            if (missing <= 0) throw fail("balance already enough to withdraw");
            return red(missing);
        });
        routes.put("/Users/nuserRed", f -> {
            if (nuserRedTaken) throw fail("new-user red packet already claimed");
            nuserRedTaken = true;
            return red(NUSER_RED * (num(f, "is_fanbei") == 1 ? 2 : 1));
        });
        routes.put("/Users/redDouble", f -> {
            String did = text(f, "did");
            Double amount = redPackets.get(did);
            if (amount == null) throw fail("no such red packet");
            if (!doubled.add(did)) throw fail("red packet already doubled");
            balance = round(balance + amount);
            return obj("did", did, "money", money(amount), "total", money(balance));
        });
        routes.put("/Users/clearUser", f -> {
            scores.remove(uid);
            gamesPlayed = 0;
            return null;
        });
        routes.put("/AliPay/isRtaTarget", f -> obj("is_rta_target", rtaTarget));
        routes.put("/AliPay/rtaReward", f -> {
            if (!rtaTarget) throw fail("not an RTA target");
            if (rtaRewarded) throw fail("RTA reward already given");
            rtaRewarded = true;
            return red(RTA_RED);
        });
        routes.put("/Ad/rewardCallback", f -> { // the ad network reports a rewarded view
            if (!uid.equals(text(f, "user_id"))) throw fail("unknown user");
            if (num(f, "position") == LIMIT_AD && !limitDone) limitVideos++;
            return null;
        });
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Puts the state back to the initial user. */
    public synchronized void reset() {
        configStatus = OK;
        configMsg = null;
        uid = "10001";
        uname = "玩家" + uid;
        phone = "13800001234";
        balance = 10;
        bindWx = bindZfb = realNameDone = phoneVerified = signTip = forceUpdate = false;
        rtaTarget = true;
        Arrays.fill(signed, false);
        today = 0;
        serverVersionCode = 2;
        serverVersionName = "1.1.0";
        limitVideos = gamesPlayed = captchaErrors = 0;
        captchaPassed = nuserRedTaken = rtaRewarded = limitDone = false;
        limitEnds = System.currentTimeMillis() + LIMIT_MILLIS;
        onlineRedAt = 0;
        scores.clear();
        scores.putAll(Map.of("20001", 3200, "20002", 2100, "20003", 900));
        switches = obj("storeKpSwitch", true, "xxlKpSwitch", true, "is_show_real", 0, "is_show_zfb_sign_in", false,
                "is_show_wechat_sign_in", false, "toolSwitch", 0, "adXxlSwitch", 1, "dialog_bottom_ad_switch", true,
                "notify_withdraw_status", 1, "game_cp_gbqdtc", 1);
        for (Collection<?> c : List.of(records, paths, usedTokens, tasksDone, doubled)) c.clear();
        smsCodes.clear();
        redPackets.clear();
    }

    /** The SMS code last sent to this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- the answers

    private Object config(Map<String, String> f) {
        if (configStatus != OK) {
            int status = configStatus;
            if (status == 11003) configStatus = OK; // the account is registered anew on the reload
            throw new Fail(status, configMsg != null ? configMsg : status == 11003 ? "登录已失效，请重新登录"
                    : status == 11005 ? "账号已注销" : status == 11006 ? "账号已被封禁" : "设备异常，无法使用");
        }
        JsonObject c = switches.deepCopy();
        c.addProperty("is_show_real", switches.get("is_show_real").getAsInt() == 1 && !realNameDone ? 1 : 0);
        c.addProperty("conceal_url", base + "page/privacy");
        c.addProperty("protocol_url", base + "page/agreement");
        c.addProperty("kfUrl", base + "page/service");
        c.addProperty("has_update", serverVersionCode > (f.containsKey("version") ? num(f, "version") : 0) ? 1 : 0);
        c.addProperty("notify_withdraw_max_money", money(RULES.get(RULES.size() - 1).money()));
        c.add("userData", obj("uid", uid, "uname", uname, "pic", base + "img/avatar.png", "bind_wx", bindWx,
                "old", gamesPlayed > 0 || !records.isEmpty(), "nuserRed", !nuserRedTaken, "nuser_red_num", money(NUSER_RED),
                "nuser_red_double_switch", 1, "nuser_red_double_time", 3, "nuser_red_cp", 1, "nuser_red_double_num", 2,
                "nuser_red_zjlq_time", 3, "nuser_red_group", 1, "money", money(balance)));
        return c;
    }

    private Object signInList() {
        JsonArray days = new JsonArray();
        boolean all = true;
        for (int i = 0; i < 7; i++) {
            all &= signed[i];
            String status = i > today ? "待解锁" : signed[i] ? "已提现" : i < today ? "已过期" : "待提现";
            days.add(obj("is_today", i == today, "is_signed", signed[i] ? 1 : 0, "jlsp_num", 1, "is_verify_phone", !phoneVerified,
                    "is_verify_captcha", true, "captcha_id", CAPTCHA_ID, "verify_mode", "MODE_INTELLIGENT_NO_SENSE",
                    "money", SIGN_MONEY[i], "type", "sign", "withdraw_id", 101 + i, "day", i + 1, "status", status,
                    "jiaobiao", "最高" + money(SIGN_MONEY[i]) + "元"));
        }
        return obj("signed_finish", all, "bind_zfb", bindZfb, "game_cp_gbqdtc", switches.get("game_cp_gbqdtc"),
                "des", "连续签到7天，每天都能提现", "is_sign_tip", signTip, "daily_gold", days);
    }

    /** prepay "1" checks the day (the amount to be paid); "2" pays it out after the captcha and marks the day signed. */
    private Object signInWithdraw(Map<String, String> f) {
        if (num(f, "withdraw_id") != 101 + today) throw fail("not today's sign-in");
        if (signed[today]) throw fail("already signed today");
        checkBound(num(f, "pay_type"));
        if (!phoneVerified) throw fail("phone not verified");
        double amount = SIGN_MONEY[today];
        if ("2".equals(f.get("prepay"))) {
            if (!captchaPassed) throw fail("captcha not verified");
            captchaPassed = false;
            signed[today] = true;
            addRecord("签到提现", amount, true);
        }
        return obj("money", money(amount));
    }

    private Object pageInfo() {
        long now = System.currentTimeMillis();
        if (!limitDone && now >= limitEnds) { // the round ran out: a new one starts
            limitEnds = now + LIMIT_MILLIS;
            limitVideos = 0;
        }
        JsonArray rules = new JsonArray(), tasks = new JsonArray();
        RULES.forEach(o -> rules.add(rule(o)));
        TASKS.forEach(o -> tasks.add(rule(o)));
        JsonObject limit = limitDone ? null : obj("title", LIMIT.title(),
                "desc", "观看" + LIMIT.videos() + "个视频即可提现" + money(LIMIT.money()) + "元",
                "user_video_num", Math.min(limitVideos, LIMIT.videos()), "total_video_num", LIMIT.videos(),
                "djs", (limitEnds - now) / 1000, "icon", base + "img/xsjl.png", "can_tx", limitVideos >= LIMIT.videos(),
                "tixian", tixian(LIMIT), "is_first_ali", !bindZfb);
        return obj("withdraw_rules", rules, "jstx_data", obj("list", tasks), "xsjl_data", limit, "money", money(balance),
                "bind_wx", bindWx, "bind_zfb", bindZfb, "waiter_url", base + "page/service",
                "big_success_desc", "提现已提交，小额即时到账，大额审核后1-3个工作日到账", "big_success_btn", "我知道了",
                "txguize_text", "1. 余额满" + money(RULES.get(0).money()) + "元即可提现；\n2. 大额提现需验证手机号并人工审核。",
                "yzsm", "大额提现需先完成手机号认证与安全验证");
    }

    private JsonObject rule(Option o) {
        boolean task = o.games() > 0;
        int status = tasksDone.contains(o.id()) ? 2 : gamesPlayed >= o.games() ? 1 : 0;
        return obj("can_tx", balance >= o.money(), "icon", base + "img/rule" + o.id() + ".png", "jlsp_num", o.videos(),
                "money_text", money(o.money()) + "元", "title", o.title(), "is_big", o.big(), "money_not_enough_tips", "余额不足",
                "tixian", tixian(o), "money", o.money(), "djs", 0, "desc", "", "tx_status", task ? status : 0,
                "total_video_num", o.games(), "user_video_num", Math.min(gamesPlayed, o.games()), "default_pay_type", o.payType());
    }

    private JsonObject tixian(Option o) {
        return obj("bind_wx", bindWx, "bind_zfb", bindZfb, "captcha_id", CAPTCHA_ID, "is_verify_captcha", o.captcha(),
                "is_verify_phone", o.phone() && !phoneVerified, "money", o.money(), "type", o.type(),
                "verify_mode", o.big() ? "MODE_CAPTCHA" : "MODE_INTELLIGENT_NO_SENSE", "withdraw_id", o.id(), "pay_type", o.payType());
    }

    private Object submit(Map<String, String> f) {
        int id = num(f, "withdraw_id");
        Option o = id == LIMIT.id() ? LIMIT : null;
        for (Option r : RULES) if (r.id() == id) o = r;
        for (Option r : TASKS) if (r.id() == id) o = r;
        if (o == null) throw fail("no such withdraw option");
        if (Math.abs(dbl(f, "money") - o.money()) > 0.001) throw fail("amount does not match the option");
        if (balance < o.money() - 0.001) throw fail("balance too low");
        checkBound(num(f, "pay_type"));
        if (o.phone() && !phoneVerified) throw fail("phone not verified");
        if (o.captcha() && !captchaPassed) throw fail("captcha not verified");
        if (tasksDone.contains(o.id()) || o == LIMIT && limitDone) throw fail("already withdrawn");
        if (gamesPlayed < o.games() || limitVideos < (o == LIMIT ? o.videos() : 0)) throw fail("task not finished");
        if (o.captcha()) captchaPassed = false;
        if (o.games() > 0) tasksDone.add(o.id());
        if (o == LIMIT) limitDone = true;
        balance = round(balance - o.money());
        addRecord(o.title(), o.money(), !o.big());
        return obj("money", money(o.money()), "dialog_type", 0);
    }

    private void checkBound(int payType) {
        if (payType == 1 && !bindWx) throw fail("WeChat not bound");
        if (payType == 2 && !bindZfb) throw fail("Alipay not bound");
        if (payType != 1 && payType != 2) throw fail("bad pay_type");
    }

    private void addRecord(String scene, double amount, boolean paid) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        records.add(0, obj("withdraw_scene", scene, "create_time", now, "pay_time", paid ? now : "", "money", money(amount),
                "status", paid ? "已到账" : "审核中", "remark", paid ? "" : "大额提现审核中，请耐心等待", "pay_status", paid ? 1 : 0));
    }

    private Object ranking() {
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        int mine = 0;
        for (int i = 0; i < sorted.size(); i++) {
            String who = sorted.get(i).getKey();
            if (who.equals(uid)) mine = i + 1;
            list.add(obj("rank", i + 1, "uid", who, "uname", who.equals(uid) ? uname : "玩家" + who,
                    "pic", base + "img/avatar" + who + ".png", "score", sorted.get(i).getValue()));
        }
        return obj("list", list, "my_rank", mine, "my_score", scores.getOrDefault(uid, 0));
    }

    /** A red packet added to the balance; its did can be doubled once through /Users/redDouble. */
    private Object red(double amount) {
        amount = round(amount);
        String did = "r" + (redPackets.size() + 1);
        redPackets.put(did, amount);
        balance = round(balance + amount);
        return obj("did", did, "money", money(amount), "total", money(balance));
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        paths.add(path);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.startsWith("/img/")) {
            type = "image/png";
            body = png(path);
        } else if (path.startsWith("/page/")) {
            type = "text/html; charset=utf-8";
            body = ("<html><head><title>" + path.substring(6) + "</title></head><body></body></html>").getBytes(UTF_8);
        } else {
            Function<Map<String, String>, Object> route = routes.get(path);
            int status = OK;
            String msg = "ok";
            Object data = null;
            if (route == null) {
                code = status = 404;
                msg = "no such path: " + path;
            } else {
                Map<String, String> form = form(ex);
                synchronized (this) {
                    try {
                        data = route.apply(form);
                    } catch (Fail e) {
                        status = e.status;
                        msg = e.getMessage();
                    } catch (RuntimeException e) {
                        code = status = 500;
                        msg = String.valueOf(e);
                    }
                }
            }
            body = gson.toJson(obj("status", status, "msg", msg, "data", data, "result", null)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String text = (query == null ? "" : query) + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return form;
    }

    /** A plain solid square whose colour follows the picture's name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- small helpers

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static String text(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(text(f, key).trim());
        } catch (NumberFormatException e) {
            throw fail("bad " + key);
        }
    }

    private static double dbl(Map<String, String> f, String key) {
        try {
            return Double.parseDouble(text(f, key).trim());
        } catch (NumberFormatException e) {
            throw fail("bad " + key);
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
