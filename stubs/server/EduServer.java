/*
 * Replacement (stand-in) for the app's server, which can't be had: a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers every path the app's api/*Api classes send
 * (user/login?, Album/getAlbumDetail?, Exam/getExamInfo?, Order/setOrder?, ...) with the JSON
 * {"code":200,"msg":"...","data":...} that entity/Result and the callers' beans read.
 *
 * The catalogue (schools, course categories, albums with chapters and videos, exam categories,
 * exams with questions, ads, coupons, the version) comes from seed.json beside this file (on the
 * class path as /server/seed.json). Users, SMS codes, tokens, collections, study lists, orders,
 * error-library entries and feedback start empty and are kept in memory, changed by the requests.
 * SMS codes are written to the log (System.out) instead of being sent. Orders stay unpaid; only a
 * caller of markOrderPaid (a test) can mark one paid. WeChat login always answers that the code
 * is not valid. Beside the app's paths it answers /pay/unifiedorder, a stand-in of WeChat Pay's
 * unified order service that the buy screen calls itself (serveUnifiedOrder); it takes no payment.
 *
 * Start: java -cp gson-2.10.1.jar stubs/server/EduServer.java 8080   (port 0 = a free port)
 * From a test: EduServer server = EduServer.start(0); ... server.getBaseUrl(); ... server.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class EduServer {

    public static final String SEED_RESOURCE = "/server/seed.json";

    static final int OK = 200;
    static final int BAD_PARAM = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 404;
    static final int PHONE_INVALID = 1001;
    /** The code the register screen (presenter/RegisterCallback) reads as "already registered". */
    static final int PHONE_REGISTERED = 4002;
    static final int PHONE_UNKNOWN = 1003;
    static final int CODE_WRONG = 1004;
    static final int CODE_EXPIRED = 1005;
    static final int PASSWORD_WRONG = 1006;
    static final int PASSWORD_LENGTH = 1007;
    static final int WECHAT_CODE_INVALID = 1008;
    static final int COUPON_INVALID = 2001;
    static final int COUPON_EXPIRED = 2002;
    static final int COUPON_NOT_APPLICABLE = 2003;
    static final int ALREADY_BOUGHT = 2004;
    static final int PAY_TYPE_INVALID = 2005;

    /** An SMS code stays valid this long unless it is used first. */
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();

    // In-memory state, changed by requests; guarded by "this".
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, SmsCode> codes = new HashMap<String, SmsCode>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final List<Map<String, Object>> feedback = new ArrayList<Map<String, Object>>();
    private int orderSeq = 0;

    private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();

    // ------------------------------------------------------------------ life cycle

    private EduServer(int port, String seedJson) throws IOException {
        this.seed = gson.fromJson(seedJson, Seed.class);
        this.seed.index();
        registerRoutes();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool();
        this.http.setExecutor(executor);
        this.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        this.http.createContext("/pay/unifiedorder", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveUnifiedOrder(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed from the class path. */
    public static EduServer start(int port) throws IOException {
        return start(port, loadSeed());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the given seed JSON. */
    public static EduServer start(int port, String seedJson) throws IOException {
        EduServer server = new EduServer(port, seedJson);
        server.http.start();
        server.log("server listening on " + server.getBaseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The bound port (useful after start(0)). */
    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ - the value for the app's bigoedu.base_url. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Lines written to the server's log (requests and the SMS codes "sent"). */
    public List<String> getLog() {
        synchronized (log) {
            return new ArrayList<String>(log);
        }
    }

    /** The last SMS code written to the log for this phone, or null. */
    public String lastSmsCode(String phone) {
        String prefix = "SMS code for " + phone + ": ";
        List<String> lines = getLog();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                return lines.get(i).substring(prefix.length()).trim();
            }
        }
        return null;
    }

    /**
     * Marks an unpaid order paid and gives its buyer the goods, as the payment notice would. Only
     * tests call this; nothing in the served protocol does.
     */
    public synchronized boolean markOrderPaid(String orderSn) {
        Order order = orders.get(orderSn);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        User user = users.get(order.phone);
        if (user != null) {
            grant(user, order);
        }
        return true;
    }

    /** The text a printed coupon QR code carries: the code, encoded as util/AesDecryptor reads it. */
    public static String couponQrCode(String coupon) {
        return encryptAddress(coupon);
    }

    /** The number of the last order placed (Order/setOrder), or null. */
    public synchronized String lastOrderSn() {
        String sn = null;
        for (String key : orders.keySet()) {
            sn = key;
        }
        return sn;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seedJson = args.length > 1
                ? new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8)
                : loadSeed();
        EduServer server = start(port, seedJson);
        System.out.println("Set -Dbigoedu.base_url=" + server.getBaseUrl() + " (Ctrl-C stops the server)");
    }

    static String loadSeed() throws IOException {
        InputStream in = EduServer.class.getResourceAsStream(SEED_RESOURCE);
        if (in != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        }
        // Started from the source file (java EduServer.java): read the seed beside it.
        for (String path : new String[]{"stubs/server/seed.json", "server/seed.json", "seed.json"}) {
            File file = new File(path);
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("seed.json not found (class path " + SEED_RESOURCE + " or stubs/server/seed.json)");
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("static/")) {
                serveStatic(exchange, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : getBaseUrl();
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            Call call = new Call(path, params, base, ip);

            Endpoint endpoint = routes.get(path);
            JsonObject body = new JsonObject();
            int status = 200;
            if (endpoint == null) {
                status = 404;
                body.addProperty("code", NOT_FOUND);
                body.addProperty("msg", "接口不存在: " + path);
            } else {
                try {
                    Object data;
                    synchronized (this) {
                        call.user = userOf(params.get("token"));
                        data = endpoint.handle(call);
                    }
                    body.addProperty("code", OK);
                    body.addProperty("msg", call.msg);
                    body.add("data", data == null ? null : gson.toJsonTree(data));
                } catch (ApiError e) {
                    body.addProperty("code", e.code);
                    body.addProperty("msg", e.getMessage());
                }
            }
            log(exchange.getRequestMethod() + " /" + path + " -> " + body.get("code").getAsInt());
            send(exchange, status, "application/json; charset=utf-8", gson.toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error on " + exchange.getRequestURI() + ": " + e);
            JsonObject body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("msg", "服务器错误");
            send(exchange, 500, "application/json; charset=utf-8", gson.toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(urlDecode(key), urlDecode(value));
        }
    }

    /** Decodes once; a value that is not valid URL encoding is kept as it is. */
    static String urlDecode(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private void serveStatic(HttpExchange exchange, String path) throws IOException {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(exchange, 200, "image/png", image(path));
        } else if (path.endsWith(".html")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>" + path.substring(path.lastIndexOf('/') + 1)
                    + "</h3><p>" + seed.defaultSchoolName() + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".apk")) {
            // The new version's package that the version check names (seed "version"): a placeholder file.
            send(exchange, 200, "application/vnd.android.package-archive", ("placeholder package " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A small plain picture, its colour taken from the path, for every cover, icon and logo. */
    private byte[] image(String path) throws IOException {
        synchronized (images) {
            byte[] bytes = images.get(path);
            if (bytes == null) {
                BufferedImage picture = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = picture.createGraphics();
                g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
                g.fillRect(0, 0, 160, 100);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(picture, "png", out);
                bytes = out.toByteArray();
                images.put(path, bytes);
            }
            return bytes;
        }
    }

    // ------------------------------------------------------------------ routes

    interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    private void registerRoutes() {
        // accounts
        routes.put("user/getRegphoneCode", new Endpoint() { public Object handle(Call c) throws ApiError { return getRegPhoneCode(c); } });
        routes.put("user/checkRegPhoneCode", new Endpoint() { public Object handle(Call c) throws ApiError { return checkCode(c, "reg"); } });
        routes.put("user/phoneRegist", new Endpoint() { public Object handle(Call c) throws ApiError { return phoneRegist(c); } });
        routes.put("user/login", new Endpoint() { public Object handle(Call c) throws ApiError { return login(c); } });
        routes.put("user/weChatLogin", new Endpoint() { public Object handle(Call c) throws ApiError { return weChatLogin(c); } });
        routes.put("user/logout", new Endpoint() { public Object handle(Call c) throws ApiError { return logout(c); } });
        routes.put("user/getUserInfo", new Endpoint() { public Object handle(Call c) throws ApiError { return getUserInfo(c); } });
        routes.put("user/punchSign", new Endpoint() { public Object handle(Call c) throws ApiError { return punchSign(c); } });
        routes.put("user/getRestPwdCode", new Endpoint() { public Object handle(Call c) throws ApiError { return getRestPwdCode(c); } });
        routes.put("user/checkRestPwdCode", new Endpoint() { public Object handle(Call c) throws ApiError { return checkCode(c, "reset"); } });
        routes.put("user/doRestPwd", new Endpoint() { public Object handle(Call c) throws ApiError { return doRestPwd(c); } });
        // courses
        routes.put("Album/getAlbumByCate", new Endpoint() { public Object handle(Call c) throws ApiError { return getAlbumByCate(c); } });
        routes.put("Album/getCateList", new Endpoint() { public Object handle(Call c) throws ApiError { return getCateList(c); } });
        routes.put("Album/getIndexCateList", new Endpoint() { public Object handle(Call c) throws ApiError { return getIndexCateList(c); } });
        routes.put("Album/getIndexAlbumList", new Endpoint() { public Object handle(Call c) throws ApiError { return getIndexAlbumList(c); } });
        routes.put("Ad/getAd", new Endpoint() { public Object handle(Call c) throws ApiError { return getAd(c); } });
        routes.put("Album/getAlbumDetail", new Endpoint() { public Object handle(Call c) throws ApiError { return getAlbumDetail(c); } });
        routes.put("Album/getAlbumCatalog", new Endpoint() { public Object handle(Call c) throws ApiError { return getAlbumCatalog(c); } });
        routes.put("Album/getExamLink", new Endpoint() { public Object handle(Call c) throws ApiError { return getExamLink(c); } });
        routes.put("Album/getVideoAddr", new Endpoint() { public Object handle(Call c) throws ApiError { return getVideoAddr(c); } });
        routes.put("Study/getMyStudyAlbum", new Endpoint() { public Object handle(Call c) throws ApiError { return getMyStudyAlbum(c); } });
        routes.put("Study/unStudyAlbum", new Endpoint() { public Object handle(Call c) throws ApiError { return unStudyAlbum(c); } });
        routes.put("Member/myAlbumCollect", new Endpoint() { public Object handle(Call c) throws ApiError { return myAlbumCollect(c); } });
        routes.put("Member/myAlbumBuy", new Endpoint() { public Object handle(Call c) throws ApiError { return myAlbumBuy(c); } });
        routes.put("Collection/collectAlbum", new Endpoint() { public Object handle(Call c) throws ApiError { return collectAlbum(c); } });
        routes.put("Collection/unCollectAlbum", new Endpoint() { public Object handle(Call c) throws ApiError { return unCollectAlbum(c); } });
        // papers
        routes.put("Exam/getExamTopCatList", new Endpoint() { public Object handle(Call c) throws ApiError { return getExamTopCatList(c); } });
        routes.put("Exam/getCategories", new Endpoint() { public Object handle(Call c) throws ApiError { return getCategories(c); } });
        routes.put("Exam/getExamList", new Endpoint() { public Object handle(Call c) throws ApiError { return getExamList(c); } });
        routes.put("Exam/getHotExamList", new Endpoint() { public Object handle(Call c) throws ApiError { return getHotExamList(c); } });
        routes.put("Exam/getHomeExam", new Endpoint() { public Object handle(Call c) throws ApiError { return getHomeExam(c); } });
        routes.put("Exam/getExamDescription", new Endpoint() { public Object handle(Call c) throws ApiError { return getExamDescription(c); } });
        routes.put("Exam/getExamInfo", new Endpoint() { public Object handle(Call c) throws ApiError { return getExamInfo(c); } });
        routes.put("Member/myExamBuy", new Endpoint() { public Object handle(Call c) throws ApiError { return myExamBuy(c); } });
        // error library
        routes.put("ErrorLibrary/addErrorLibrary", new Endpoint() { public Object handle(Call c) throws ApiError { return addErrorLibrary(c); } });
        routes.put("ErrorLibrary/getErrorExamList", new Endpoint() { public Object handle(Call c) throws ApiError { return getErrorExamList(c); } });
        routes.put("ErrorLibrary/getErrorTitles", new Endpoint() { public Object handle(Call c) throws ApiError { return getErrorTitles(c); } });
        // orders, coupons
        routes.put("Coupon/checkCoupon", new Endpoint() { public Object handle(Call c) throws ApiError { return checkCoupon(c); } });
        routes.put("Order/setOrder", new Endpoint() { public Object handle(Call c) throws ApiError { return setOrder(c); } });
        // schools, version, feedback
        routes.put("Search/scanCode", new Endpoint() { public Object handle(Call c) throws ApiError { return scanCode(c); } });
        routes.put("Search/system", new Endpoint() { public Object handle(Call c) throws ApiError { return searchSystem(c); } });
        routes.put("Config/getVersion", new Endpoint() { public Object handle(Call c) throws ApiError { return getVersion(c); } });
        routes.put("", new Endpoint() { public Object handle(Call c) throws ApiError { return feedback(c); } });
    }

    // ------------------------------------------------------------------ accounts

    private Object getRegPhoneCode(Call c) throws ApiError {
        String phone = phone(c);
        if (users.containsKey(phone)) {
            throw new ApiError(PHONE_REGISTERED, "该手机号已注册");
        }
        sendCode("reg", phone);
        c.msg = "验证码已发送";
        return null;
    }

    private Object getRestPwdCode(Call c) throws ApiError {
        String phone = phone(c);
        if (!users.containsKey(phone)) {
            throw new ApiError(PHONE_UNKNOWN, "该手机号未注册");
        }
        sendCode("reset", phone);
        c.msg = "验证码已发送";
        return null;
    }

    private void sendCode(String purpose, String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, new SmsCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        log("SMS code for " + phone + ": " + code);
    }

    /** Checks a code without using it up; the register / reset call that follows uses it. */
    private Object checkCode(Call c, String purpose) throws ApiError {
        String phone = phone(c);
        verifyCode(purpose, phone, c.require("code"), false);
        c.msg = "验证成功";
        return null;
    }

    private void verifyCode(String purpose, String phone, String code, boolean use) throws ApiError {
        SmsCode sms = codes.get(purpose + ":" + phone);
        if (sms == null || sms.used || sms.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(CODE_EXPIRED, "验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code.trim())) {
            throw new ApiError(CODE_WRONG, "验证码错误");
        }
        if (use) {
            sms.used = true;
        }
    }

    private Object phoneRegist(Call c) throws ApiError {
        String phone = phone(c);
        String code = c.require("code");
        String password = password(c);
        if (users.containsKey(phone)) {
            throw new ApiError(PHONE_REGISTERED, "该手机号已注册");
        }
        verifyCode("reg", phone, code, true);
        User user = new User(phone, school(c).sys_code);
        user.salt = randomHex(8);
        user.passwordHash = hash(user.salt, password);
        users.put(phone, user);
        c.msg = "注册成功";
        return session(user, c);
    }

    private Object login(Call c) throws ApiError {
        String phone = phone(c);
        String password = c.require("password");
        User user = users.get(phone);
        if (user == null) {
            throw new ApiError(PHONE_UNKNOWN, "该手机号未注册");
        }
        if (!user.passwordHash.equals(hash(user.salt, password))) {
            throw new ApiError(PASSWORD_WRONG, "密码错误");
        }
        c.msg = "登录成功";
        return session(user, c);
    }

    /** RegistBean: a new token, or status "0" when the user does not belong to the school asked for. */
    private Map<String, Object> session(User user, Call c) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("phone", user.phone);
        String sysCode = school(c).sys_code;
        if (!sysCode.equals(user.sysCode)) {
            bean.put("user_token", "");
            bean.put("user_secret", "");
            bean.put("status", "0");
            c.msg = "无权登录该机构";
            return bean;
        }
        String token = randomHex(16);
        tokens.put(token, user.phone);
        user.secret = randomHex(16);
        bean.put("user_token", token);
        bean.put("user_secret", user.secret);
        bean.put("status", "1");
        return bean;
    }

    private Object weChatLogin(Call c) throws ApiError {
        c.require("code");
        throw new ApiError(WECHAT_CODE_INVALID, "微信登录code无效");
    }

    private Object logout(Call c) {
        String token = c.params.get("token");
        if (token != null) {
            tokens.remove(token);
        }
        c.msg = "已退出登录";
        return null;
    }

    private Object getUserInfo(Call c) throws ApiError {
        User user = c.requireUser();
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("phone", user.phone);
        bean.put("sys_code", user.sysCode);
        bean.put("start_times", String.valueOf(user.signDays.size()));
        bean.put("last_learn_time", user.lastLearnTime == 0 ? "0" : formatTime(user.lastLearnTime));
        return bean;
    }

    private Object punchSign(Call c) throws ApiError {
        User user = c.requireUser();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        c.msg = user.signDays.add(today) ? "签到成功" : "今日已签到";
        user.lastLearnTime = System.currentTimeMillis();
        return null;
    }

    private Object doRestPwd(Call c) throws ApiError {
        String phone = phone(c);
        String code = c.require("code");
        String password = password(c);
        User user = users.get(phone);
        if (user == null) {
            throw new ApiError(PHONE_UNKNOWN, "该手机号未注册");
        }
        verifyCode("reset", phone, code, true);
        user.salt = randomHex(8);
        user.passwordHash = hash(user.salt, password);
        // Every session of the user ends with the old password.
        tokens.values().removeAll(Collections.singleton(phone));
        c.msg = "密码修改成功";
        return null;
    }

    private static String phone(Call c) throws ApiError {
        String phone = c.require("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(PHONE_INVALID, "手机号格式不正确");
        }
        return phone;
    }

    private static String password(Call c) throws ApiError {
        String password = c.require("password");
        if (password.length() < 6 || password.length() > 18) {
            throw new ApiError(PASSWORD_LENGTH, "密码长度应为6-18位");
        }
        return password;
    }

    // ------------------------------------------------------------------ courses

    private Object getAlbumByCate(Call c) {
        String cateId = c.opt("cate_id");
        String free = c.opt("free");
        String isOnline = c.opt("is_online");
        String orderBy = c.opt("order_by");
        // The app URL-encodes the words itself before the form encoding, so decode once more.
        String words = urlDecode(c.opt("words")).trim().toLowerCase(Locale.ROOT);
        Set<String> cates = seed.albumCateWithChildren(cateId);
        List<Album> found = new ArrayList<Album>();
        for (Album album : seed.albums) {
            if (cates != null && !cates.contains(album.cate_id)) {
                continue;
            }
            // free: "1" paid only, "2" free only (the filter panel sends 1 for its paid option)
            if ("1".equals(free) && album.isFree() || "2".equals(free) && !album.isFree()) {
                continue;
            }
            if ("1".equals(isOnline) && !"1".equals(album.online) || "2".equals(isOnline) && !"1".equals(album.offline)) {
                continue;
            }
            if (words.length() > 0 && !album.name.toLowerCase(Locale.ROOT).contains(words)
                    && !album.short_intro.toLowerCase(Locale.ROOT).contains(words)) {
                continue;
            }
            found.add(album);
        }
        if ("1".equals(orderBy)) {
            Collections.sort(found, new Comparator<Album>() {
                public int compare(Album a, Album b) {
                    return Double.compare(price(a.promote_price), price(b.promote_price));
                }
            });
        } else if ("2".equals(orderBy)) {
            Collections.sort(found, new Comparator<Album>() {
                public int compare(Album a, Album b) {
                    return Double.compare(price(b.promote_price), price(a.promote_price));
                }
            });
        } else {
            Collections.sort(found, new Comparator<Album>() {
                public int compare(Album a, Album b) {
                    return b.created.compareTo(a.created);
                }
            });
        }
        List<Object> list = new ArrayList<Object>();
        for (Album album : page(found, c)) {
            list.add(courseItem(album, c));
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("total_rows", String.valueOf(found.size()));
        bean.put("list", list);
        return bean;
    }

    private Object getCateList(Call c) {
        List<Object> list = new ArrayList<Object>();
        for (AlbumCate cate : seed.album_categories) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", cate.id);
            bean.put("title", cate.title);
            bean.put("mo_icon_url", c.url(cate.mo_icon_url));
            List<Object> child = new ArrayList<Object>();
            for (AlbumCate sub : cate.child) {
                Map<String, Object> third = new LinkedHashMap<String, Object>();
                third.put("id", sub.id);
                third.put("title", sub.title);
                child.add(third);
            }
            bean.put("child", child);
            list.add(bean);
        }
        return list;
    }

    private Object getIndexCateList(Call c) {
        int limit = c.intParam("limit", seed.album_categories.size());
        List<Object> list = new ArrayList<Object>();
        for (AlbumCate cate : seed.album_categories) {
            if (list.size() >= limit) {
                break;
            }
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", cate.id);
            bean.put("title", cate.title);
            bean.put("mo_icon_url", c.url(cate.mo_icon_url));
            list.add(bean);
        }
        return list;
    }

    private Object getIndexAlbumList(Call c) {
        List<Object> list = new ArrayList<Object>();
        for (AlbumGroup group : seed.index_album_groups) {
            List<Object> items = new ArrayList<Object>();
            for (String id : group.album_ids) {
                Album album = seed.album(id);
                if (album != null) {
                    items.add(courseItem(album, c));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", group.id);
            bean.put("title", group.title);
            bean.put("list", items);
            list.add(bean);
        }
        return list;
    }

    private Object getAd(Call c) {
        String position = c.opt("position");
        List<Object> list = new ArrayList<Object>();
        for (Ad ad : seed.ads) {
            if (!ad.position.equals(position)) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            // BannerDetailBean's names
            bean.put("banner", c.url(ad.img));
            bean.put("banner_title", ad.desc);
            bean.put("banner_value_type", ad.type);
            bean.put("banner_value", "1".equals(ad.type) ? c.url(ad.value) : ad.value);
            list.add(bean);
        }
        return list;
    }

    private Object getAlbumDetail(Call c) throws ApiError {
        Album album = album(c);
        User user = c.user;
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", album.id);
        bean.put("name", album.name);
        bean.put("mobile_large_cover", c.url(album.mobile_large_cover));
        bean.put("mobile_min_cover", c.url(album.mobile_min_cover));
        bean.put("orign_price", album.orign_price);
        bean.put("promote_price", album.promote_price);
        bean.put("short_intro", album.short_intro);
        bean.put("long_intro", album.long_intro);
        bean.put("online", album.online);
        bean.put("offline", album.offline);
        bean.put("study_count", String.valueOf(studyCount(album)));
        bean.put("user_system_name", seed.school(user != null ? user.sysCode : school(c).sys_code).name);
        bean.put("is_collect", flag(user != null && user.collections.contains(album.id)));
        bean.put("is_buy", flag(user != null && user.boughtAlbums.contains(album.id)));
        bean.put("is_study", flag(user != null && user.studies.containsKey(album.id)));
        List<Video> videos = album.allVideos();
        bean.put("default_video_id", videos.isEmpty() ? "0" : videos.get(0).id);
        return bean;
    }

    private Object getAlbumCatalog(Call c) throws ApiError {
        Album album = album(c);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("is_chapter", album.isChapter() ? "1" : "0");
        List<Object> list = new ArrayList<Object>();
        if (album.isChapter()) {
            for (Chapter chapter : album.chapters) {
                Map<String, Object> ch = new LinkedHashMap<String, Object>();
                ch.put("id", chapter.id);
                ch.put("ch_name", chapter.ch_name);
                List<Object> videos = new ArrayList<Object>();
                for (Video video : chapter.videos) {
                    videos.add(catalogItem(video));
                }
                ch.put("album_list", videos);
                list.add(ch);
            }
        } else {
            for (Video video : album.videos) {
                list.add(catalogItem(video));
            }
        }
        bean.put("list", list);
        return bean;
    }

    private static Map<String, Object> catalogItem(Video video) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("id", video.id);
        item.put("video_title", video.video_title);
        item.put("chapter_number", video.chapter_number);
        return item;
    }

    private Object getExamLink(Call c) throws ApiError {
        Album album = album(c);
        List<Object> list = new ArrayList<Object>();
        for (String id : album.exam_ids) {
            Exam exam = seed.exam(id);
            if (exam != null) {
                list.add(boughtExamItem(exam));
            }
        }
        return list;
    }

    /**
     * VideoUrlBean with the address AES-encrypted as util/AesDecryptor decrypts it. A signed-in
     * user who may watch the album (free or bought) gets it put on the study list.
     */
    private Object getVideoAddr(Call c) throws ApiError {
        Album album = album(c);
        String videoId = c.require("video_id");
        Video video = null;
        for (Video v : album.allVideos()) {
            if (v.id.equals(videoId)) {
                video = v;
            }
        }
        if (video == null) {
            throw new ApiError(NOT_FOUND, "视频不存在");
        }
        User user = c.user;
        if (user != null && (album.isFree() || user.boughtAlbums.contains(album.id))) {
            Study study = user.studies.remove(album.id);
            if (study == null) {
                study = new Study();
            }
            study.videoNum = video.chapter_number;
            study.time = System.currentTimeMillis();
            user.studies.put(album.id, study);
            user.lastLearnTime = study.time;
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", video.id);
        bean.put("video_title", video.video_title);
        bean.put("video_intro", video.video_intro);
        bean.put("video_address", encryptAddress(c.url(video.address)));
        return bean;
    }

    private Object getMyStudyAlbum(Call c) throws ApiError {
        User user = c.requireUser();
        List<String> ids = new ArrayList<String>(user.studies.keySet());
        Collections.reverse(ids);
        List<Object> list = new ArrayList<Object>();
        for (String id : page(ids, c)) {
            Album album = seed.album(id);
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", album.id);
            bean.put("name", album.name);
            bean.put("mobile_min_cover", c.url(album.mobile_min_cover));
            bean.put("study_video_num", user.studies.get(id).videoNum);
            list.add(bean);
        }
        return list;
    }

    private Object unStudyAlbum(Call c) throws ApiError {
        User user = c.requireUser();
        Album album = album(c);
        if (user.studies.remove(album.id) == null) {
            throw new ApiError(NOT_FOUND, "该课程不在学习列表中");
        }
        c.msg = "已移除";
        return null;
    }

    private Object myAlbumCollect(Call c) throws ApiError {
        return newestAlbumCards(c.requireUser().collections, c);
    }

    private Object myAlbumBuy(Call c) throws ApiError {
        return newestAlbumCards(c.requireUser().boughtAlbums, c);
    }

    /** One page of the given albums' cards, the newest added first. */
    private List<Object> newestAlbumCards(Collection<String> albumIds, Call c) {
        List<String> ids = new ArrayList<String>(albumIds);
        Collections.reverse(ids);
        List<Object> list = new ArrayList<Object>();
        for (String id : page(ids, c)) {
            list.add(albumCard(seed.album(id), c));
        }
        return list;
    }

    private Object collectAlbum(Call c) throws ApiError {
        User user = c.requireUser();
        Album album = album(c);
        c.msg = user.collections.add(album.id) ? "收藏成功" : "已收藏";
        return null;
    }

    private Object unCollectAlbum(Call c) throws ApiError {
        User user = c.requireUser();
        Album album = album(c);
        c.msg = user.collections.remove(album.id) ? "已取消收藏" : "未收藏";
        return null;
    }

    private Map<String, Object> courseItem(Album album, Call c) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", album.id);
        bean.put("name", album.name);
        bean.put("mobile_min_cover", c.url(album.mobile_min_cover));
        bean.put("orign_price", album.orign_price);
        bean.put("promote_price", album.promote_price);
        bean.put("online", album.online);
        bean.put("offline", album.offline);
        return bean;
    }

    /** CollectionBean / HasBuyBean. */
    private Map<String, Object> albumCard(Album album, Call c) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", album.id);
        bean.put("name", album.name);
        bean.put("mobile_min_cover", c.url(album.mobile_min_cover));
        bean.put("video_count", String.valueOf(album.allVideos().size()));
        return bean;
    }

    private int studyCount(Album album) {
        int count = Integer.parseInt(album.study_count);
        for (User user : users.values()) {
            if (user.studies.containsKey(album.id)) {
                count++;
            }
        }
        return count;
    }

    private Album album(Call c) throws ApiError {
        Album album = seed.album(c.require("album_id"));
        if (album == null) {
            throw new ApiError(NOT_FOUND, "课程不存在");
        }
        return album;
    }

    // ------------------------------------------------------------------ papers

    private Object getExamTopCatList(Call c) {
        int limit = c.intParam("limit", seed.exam_categories.size());
        List<Object> list = new ArrayList<Object>();
        for (ExamCate cate : seed.exam_categories) {
            if (list.size() >= limit) {
                break;
            }
            list.add(examCateItem(cate, c));
        }
        return list;
    }

    /** PaperClassfyTop: the category and its direct children (empty: the app lists its papers). */
    private Object getCategories(Call c) throws ApiError {
        ExamCate cate = seed.examCate(c.require("cate_id"));
        if (cate == null) {
            throw new ApiError(NOT_FOUND, "分类不存在");
        }
        Map<String, Object> bean = examCateItem(cate, c);
        List<Object> children = new ArrayList<Object>();
        for (ExamCate child : cate.children) {
            children.add(examCateItem(child, c));
        }
        bean.put("children", children);
        return bean;
    }

    private Object getExamList(Call c) throws ApiError {
        ExamCate cate = seed.examCate(c.require("cate_id"));
        if (cate == null) {
            throw new ApiError(NOT_FOUND, "分类不存在");
        }
        Set<String> ids = new LinkedHashSet<String>();
        cate.collectIds(ids);
        List<Exam> found = new ArrayList<Exam>();
        for (Exam exam : seed.exams) {
            if (ids.contains(exam.cate_id)) {
                found.add(exam);
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (Exam exam : page(found, c)) {
            list.add(examItem(exam));
        }
        return list;
    }

    private Object getHotExamList(Call c) {
        List<Object> list = new ArrayList<Object>();
        for (String id : seed.hot_exam_ids) {
            Exam exam = seed.exam(id);
            if (exam == null) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("paper_id", exam.id);
            bean.put("name", exam.name);
            bean.put("cate_name", seed.examCate(exam.cate_id).title);
            bean.put("exam_id", exam.id);
            bean.put("exam_name", exam.name);
            list.add(bean);
        }
        return list;
    }

    /** One group per top category that has papers, with its first papers. */
    private Object getHomeExam(Call c) {
        List<Object> list = new ArrayList<Object>();
        for (ExamCate top : seed.exam_categories) {
            Set<String> ids = new LinkedHashSet<String>();
            top.collectIds(ids);
            List<Object> exams = new ArrayList<Object>();
            for (Exam exam : seed.exams) {
                if (ids.contains(exam.cate_id) && exams.size() < 4) {
                    exams.add(examItem(exam));
                }
            }
            if (exams.isEmpty()) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("cate_name", top.title);
            bean.put("top_id", top.id);
            bean.put("examList", exams);
            list.add(bean);
        }
        return list;
    }

    private Object getExamDescription(Call c) throws ApiError {
        Exam exam = exam(c);
        User user = c.user;
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("exam_id", exam.id);
        bean.put("name", exam.name);
        bean.put("system_name", seed.school(user != null ? user.sysCode : school(c).sys_code).name);
        bean.put("last_score", "0");
        bean.put("description", exam.description);
        bean.put("exam_points", exam.points());
        bean.put("title_count", String.valueOf(exam.titleCount()));
        bean.put("is_buy", flag(exam.isFree() || user != null && user.boughtExams.contains(exam.id)));
        bean.put("org_price", exam.org_price);
        bean.put("discount_price", exam.discount_price);
        // the same under the names bean/PaperDetailBean reads (activity/JumpToPaperActivity)
        bean.put("exam_name", exam.name);
        bean.put("exam_describe", exam.description);
        bean.put("exam_price", exam.discount_price);
        return bean;
    }

    /** PaperBean: the whole paper with its sections, questions, options and answers. */
    private Object getExamInfo(Call c) throws ApiError {
        Exam exam = exam(c);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("name", exam.name);
        bean.put("description", exam.description);
        bean.put("title_count", String.valueOf(exam.titleCount()));
        bean.put("exam_points", exam.points());
        bean.put("exam_total_time", exam.exam_total_time);
        List<Object> sections = new ArrayList<Object>();
        for (Section section : exam.sections) {
            Map<String, Object> s = new LinkedHashMap<String, Object>();
            s.put("id", section.id);
            s.put("name", section.name);
            s.put("title_type_id", section.title_type_id);
            List<Object> questions = new ArrayList<Object>();
            for (Question question : section.questions) {
                questions.add(question(question, exam.id));
            }
            s.put("title", questions);
            sections.add(s);
        }
        bean.put("title_list", sections);
        return bean;
    }

    /** QuestionBean; right_answers holds the ids of the options marked is_right. */
    private Map<String, Object> question(Question q, String examId) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", q.id);
        bean.put("paperId", examId);
        bean.put("title", q.title);
        bean.put("title_type_id", q.title_type_id);
        bean.put("title_type_name", seed.typeName(q.title_type_id));
        bean.put("points", q.points);
        bean.put("answer_analys", q.answer_analys);
        bean.put("options", q.options);
        bean.put("option_count", String.valueOf(q.options.size()));
        bean.put("right_answers", q.rightAnswers());
        List<Object> subs = new ArrayList<Object>();
        for (Question sub : q.subs()) {
            subs.add(question(sub, examId));
        }
        bean.put("sub_title", subs);
        return bean;
    }

    private Object myExamBuy(Call c) throws ApiError {
        User user = c.requireUser();
        List<String> ids = new ArrayList<String>(user.boughtExams);
        Collections.reverse(ids);
        List<Object> list = new ArrayList<Object>();
        for (String id : page(ids, c)) {
            list.add(boughtExamItem(seed.exam(id)));
        }
        return list;
    }

    private Map<String, Object> examCateItem(ExamCate cate, Call c) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", cate.id);
        bean.put("title", cate.title);
        bean.put("cover", c.url(cate.cover));
        return bean;
    }

    /** PaperClassfyDetailBean. */
    private static Map<String, Object> examItem(Exam exam) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", exam.id);
        bean.put("name", exam.name);
        bean.put("org_price", exam.org_price);
        bean.put("discount_price", exam.discount_price);
        return bean;
    }

    /** HasBuyPaperBean. */
    private static Map<String, Object> boughtExamItem(Exam exam) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", exam.id);
        bean.put("name", exam.name);
        bean.put("discount_price", exam.discount_price);
        return bean;
    }

    private Exam exam(Call c) throws ApiError {
        Exam exam = seed.exam(c.require("exam_id"));
        if (exam == null) {
            throw new ApiError(NOT_FOUND, "试卷不存在");
        }
        return exam;
    }

    // ------------------------------------------------------------------ error library

    /** data: JSON list of {title_id, answer_options, sub_title}, URL-encoded by the app. */
    private Object addErrorLibrary(Call c) throws ApiError {
        User user = c.requireUser();
        Exam exam = exam(c);
        String data = urlDecode(c.require("data"));
        List<HandleError> entries;
        try {
            entries = gson.fromJson(data, new TypeToken<List<HandleError>>() {
            }.getType());
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "data 格式错误");
        }
        if (entries == null) {
            throw new ApiError(BAD_PARAM, "data 格式错误");
        }
        ErrorExam errors = user.errors.get(exam.id);
        if (errors == null) {
            errors = new ErrorExam();
            user.errors.put(exam.id, errors);
        }
        String name = urlDecode(c.opt("exam_name"));
        errors.name = name.length() > 0 ? name : exam.name;
        int added = 0;
        for (HandleError entry : entries) {
            if (entry != null && entry.title_id != null && exam.question(entry.title_id) != null) {
                errors.titles.put(entry.title_id, entry);
                added++;
            }
        }
        if (errors.titles.isEmpty()) {
            user.errors.remove(exam.id);
        }
        if (added == 0) {
            throw new ApiError(BAD_PARAM, "没有属于该试卷的题目");
        }
        c.msg = "已加入错题库";
        return null;
    }

    private Object getErrorExamList(Call c) throws ApiError {
        User user = c.requireUser();
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, ErrorExam> entry : user.errors.entrySet()) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("exam_id", entry.getKey());
            bean.put("exam_name", entry.getValue().name);
            bean.put("exam_count", String.valueOf(entry.getValue().titles.size()));
            list.add(bean);
        }
        return list;
    }

    /** ErrorPaperAlbumBean list: each wrong question of the paper with its full text and answers. */
    private Object getErrorTitles(Call c) throws ApiError {
        User user = c.requireUser();
        Exam exam = exam(c);
        List<Object> list = new ArrayList<Object>();
        ErrorExam errors = user.errors.get(exam.id);
        if (errors == null) {
            return list;
        }
        for (String titleId : errors.titles.keySet()) {
            Question q = exam.question(titleId);
            Map<String, Object> info = new LinkedHashMap<String, Object>();
            info.put("title_type_id", q.title_type_id);
            info.put("title_type_name", seed.typeName(q.title_type_id));
            info.put("title", q.title);
            info.put("answer_analys", q.answer_analys);
            info.put("options", q.options);
            info.put("right_answers", q.rightAnswers());
            List<Object> subs = new ArrayList<Object>();
            for (Question sub : q.subs()) {
                Map<String, Object> s = new LinkedHashMap<String, Object>();
                s.put("id", sub.id);
                s.put("title_type_id", sub.title_type_id);
                s.put("title_type_name", seed.typeName(sub.title_type_id));
                s.put("title", sub.title);
                s.put("options", sub.options);
                s.put("right_answers", sub.rightAnswers());
                subs.add(s);
            }
            info.put("sub_title", subs);
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("paperid", exam.id);
            bean.put("title_id", titleId);
            bean.put("info", info);
            bean.put("errorPaperInfoStr", gson.toJson(info));
            list.add(bean);
        }
        return list;
    }

    // ------------------------------------------------------------------ orders, coupons

    private Object checkCoupon(Call c) throws ApiError {
        Goods goods = goods(c.opt("goods_type"), c.require("goods_id"));
        Coupon coupon = coupon(c.require("coupon"), goods);
        double discount = Math.min(price(coupon.discount), goods.price);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("coupon_price", money(discount));
        bean.put("order_price", money(goods.price - discount));
        c.msg = "优惠券可用";
        return bean;
    }

    /**
     * Records an unpaid order and answers its pay information (OrderBean). Nothing here takes
     * money: an order whose price is 0 needs no payment (is_jump_pay "0") and is given at once;
     * any other order stays unpaid until markOrderPaid.
     */
    private Object setOrder(Call c) throws ApiError {
        User user = c.requireUser();
        Goods goods = goods(c.require("goods_type"), c.require("goods_id"));
        if ("album".equals(goods.type) ? user.boughtAlbums.contains(goods.id) : user.boughtExams.contains(goods.id)) {
            throw new ApiError(ALREADY_BOUGHT, "已购买，无需重复购买");
        }
        String payType = c.opt("pay_type");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new ApiError(PAY_TYPE_INVALID, "请选择支付方式");
        }
        String couponCode = c.opt("coupon").trim();
        double price = goods.price;
        if (couponCode.length() > 0) {
            price -= Math.min(price(coupon(couponCode, goods).discount), price);
        }
        Order order = new Order();
        order.sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", ++orderSeq);
        order.phone = user.phone;
        order.goodsType = goods.type;
        order.goodsId = goods.id;
        order.name = goods.name;
        order.price = money(price);
        order.coupon = couponCode;
        order.payType = payType;
        order.buyer = urlDecode(c.opt("user"));
        order.mobile = c.opt("mobile");
        order.created = System.currentTimeMillis();
        orders.put(order.sn, order);
        boolean free = price <= 0;
        if (free) {
            order.paid = true;
            grant(user, order);
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("order_sn", order.sn);
        bean.put("price", order.price);
        bean.put("name", order.name);
        bean.put("order_info", free ? "" : "out_trade_no=\"" + order.sn + "\"&subject=\"" + order.name + "\"&total_fee=\"" + order.price + "\"");
        bean.put("alipay_sign", "");
        bean.put("client_ip", c.ip);
        bean.put("is_jump_pay", free ? "0" : "1");
        c.msg = free ? "订单已完成" : "订单已创建";
        return bean;
    }

    /**
     * Stand-in for WeChat Pay's unified order service (https://api.mch.weixin.qq.com/pay/unifiedorder),
     * which the app's buy screen calls itself, served on /pay/unifiedorder. It takes no payment
     * and checks no signature: for an order with an out_trade_no and a total_fee it answers a
     * prepay id, as the service does before the WeChat app asks the user to pay; otherwise the
     * service's PARAM_ERROR. Both in the service's XML.
     */
    private void serveUnifiedOrder(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> order = new HashMap<String, String>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</\\1>", java.util.regex.Pattern.DOTALL)
                    .matcher(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).replace("<xml>", "").replace("</xml>", ""));
            while (m.find()) {
                order.put(m.group(1), m.group(2));
            }
            Map<String, String> answer = new LinkedHashMap<String, String>();
            answer.put("return_code", "SUCCESS");
            answer.put("return_msg", "OK");
            // Only these two fields are checked in this stub. WeChat Pay's real unified order
            // service also requires appid, mch_id, nonce_str, sign, body, spbill_create_ip,
            // notify_url and trade_type, and it answers an error when one of them is missing or
            // the sign does not match.
            if (order.get("out_trade_no") == null || order.get("out_trade_no").isEmpty()
                    || order.get("total_fee") == null || order.get("total_fee").isEmpty()) {
                answer.put("result_code", "FAIL");
                answer.put("err_code", "PARAM_ERROR");
                answer.put("err_code_des", "out_trade_no and total_fee are required");
            } else {
                // The reply carries no sign field. The real service signs the fields of its reply,
                // so a caller that checks the reply's sign finds nothing to check here.
                answer.put("appid", String.valueOf(order.get("appid")));
                answer.put("mch_id", String.valueOf(order.get("mch_id")));
                answer.put("nonce_str", randomHex(16));
                answer.put("result_code", "SUCCESS");
                // The prepay id is built from out_trade_no, so the same order always gets the same
                // id. The real service issues a prepay id of its own.
                answer.put("prepay_id", "wx" + order.get("out_trade_no"));
                answer.put("trade_type", String.valueOf(order.get("trade_type")));
            }
            StringBuilder xml = new StringBuilder("<xml>");
            for (Map.Entry<String, String> field : answer.entrySet()) {
                xml.append('<').append(field.getKey()).append("><![CDATA[").append(field.getValue()).append("]]></").append(field.getKey()).append('>');
            }
            log("POST /pay/unifiedorder " + order.get("out_trade_no") + " -> " + answer.get("result_code"));
            send(exchange, 200, "text/xml; charset=utf-8", xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void grant(User user, Order order) {
        if ("album".equals(order.goodsType)) {
            user.boughtAlbums.add(order.goodsId);
        } else {
            user.boughtExams.add(order.goodsId);
        }
    }

    /** The goods an order or coupon is for: an album or an exam (their ids don't overlap). */
    private Goods goods(String type, String id) throws ApiError {
        Goods goods = new Goods();
        goods.id = id;
        Album album = "exam".equals(type) ? null : seed.album(id);
        Exam exam = "album".equals(type) ? null : seed.exam(id);
        if (album != null) {
            goods.type = "album";
            goods.name = album.name;
            goods.price = price(album.promote_price);
        } else if (exam != null) {
            goods.type = "exam";
            goods.name = exam.name;
            goods.price = price(exam.discount_price);
        } else {
            throw new ApiError(NOT_FOUND, "商品不存在");
        }
        return goods;
    }

    private Coupon coupon(String code, Goods goods) throws ApiError {
        Coupon coupon = null;
        for (Coupon candidate : seed.coupons) {
            if (candidate.code.equalsIgnoreCase(code.trim())) {
                coupon = candidate;
            }
        }
        if (coupon == null) {
            throw new ApiError(COUPON_INVALID, "优惠券无效");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        if (coupon.expire.compareTo(today) < 0) {
            throw new ApiError(COUPON_EXPIRED, "优惠券已过期");
        }
        if (coupon.goods_type.length() > 0 && !coupon.goods_type.equals(goods.type)
                || coupon.goods_id.length() > 0 && !coupon.goods_id.equals(goods.id)) {
            throw new ApiError(COUPON_NOT_APPLICABLE, "该优惠券不适用于此商品");
        }
        return coupon;
    }

    // ------------------------------------------------------------------ schools, version, feedback

    /** EnterPriseInfo for a scanned school code. */
    private Object scanCode(Call c) throws ApiError {
        String code = c.require("code").trim();
        for (School school : seed.schools) {
            if (school.code.equals(code) || school.sys_code.equals(code)) {
                return schoolItem(school, c);
            }
        }
        throw new ApiError(NOT_FOUND, "无效的机构二维码");
    }

    private Object searchSystem(Call c) {
        String key = urlDecode(c.opt("key")).trim().toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<Object>();
        for (School school : seed.schools) {
            if (school.name.toLowerCase(Locale.ROOT).contains(key) || school.code.toLowerCase(Locale.ROOT).contains(key)) {
                list.add(schoolItem(school, c));
            }
        }
        return list.isEmpty() ? null : list;
    }

    private Map<String, Object> schoolItem(School school, Call c) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", school.id);
        bean.put("code", school.code);
        bean.put("sys_code", school.sys_code);
        bean.put("name", school.name);
        bean.put("logo", c.url(school.logo));
        bean.put("domain", school.domain);
        bean.put("is_system", school.is_system);
        return bean;
    }

    private Object getVersion(Call c) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>(seed.version);
        if (bean.containsKey("download_url")) {
            bean.put("download_url", c.url((String) bean.get("download_url")));
        }
        return bean;
    }

    private Object feedback(Call c) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>(c.params);
        entry.remove("token");
        entry.put("phone", c.user != null ? c.user.phone : "");
        entry.put("time", formatTime(System.currentTimeMillis()));
        feedback.add(entry);
        c.msg = "提交成功";
        return null;
    }

    /** Feedback entries received so far. */
    public synchronized List<Map<String, Object>> getFeedback() {
        return new ArrayList<Map<String, Object>>(feedback);
    }

    // ------------------------------------------------------------------ helpers

    private User userOf(String token) {
        if (token == null || token.length() == 0) {
            return null;
        }
        String phone = tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    private School school(Call c) {
        return seed.school(c.opt("sys_code"));
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = Math.max(1, c.intParam("page_size", 10));
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static double price(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", Math.max(0, value));
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] out = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The protocol's video address encoding, the inverse of util/AesDecryptor: AES/CBC with
     * PKCS#7 (PKCS5Padding in the JDK's naming), the key the SHA-256 of the key string, a zero IV,
     * Base64 text.
     */
    static String encryptAddress(String address) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest("".getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(cipher.doFinal(address.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ request, errors

    /** One request: its path, its parameters (query and form body) and the signed-in user. */
    static final class Call {
        final String path;
        final Map<String, String> params;
        final String base;
        final String ip;
        User user;
        String msg = "成功";

        Call(String path, Map<String, String> params, String base, String ip) {
            this.path = path;
            this.params = params;
            this.base = base;
            this.ip = ip;
        }

        String opt(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        String require(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().length() == 0) {
                throw new ApiError(BAD_PARAM, "缺少参数 " + name);
            }
            return value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(opt(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        User requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }

        /** An absolute address on this server for a seed path such as static/album/1.png. */
        String url(String path) {
            if (path == null || path.length() == 0 || path.startsWith("http://") || path.startsWith("https://")) {
                return path;
            }
            return base + path;
        }
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ in-memory state

    static final class User {
        final String phone;
        final String sysCode;
        String salt;
        String passwordHash;
        String secret;
        long lastLearnTime;
        final Set<String> signDays = new LinkedHashSet<String>();
        final Set<String> collections = new LinkedHashSet<String>();
        final Map<String, Study> studies = new LinkedHashMap<String, Study>();
        final Set<String> boughtAlbums = new LinkedHashSet<String>();
        final Set<String> boughtExams = new LinkedHashSet<String>();
        final Map<String, ErrorExam> errors = new LinkedHashMap<String, ErrorExam>();

        User(String phone, String sysCode) {
            this.phone = phone;
            this.sysCode = sysCode;
        }
    }

    static final class Study {
        String videoNum;
        long time;
    }

    static final class SmsCode {
        final String code;
        final long expiresAt;
        boolean used;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final class Order {
        String sn;
        String phone;
        String goodsType;
        String goodsId;
        String name;
        String price;
        String coupon;
        String payType;
        String buyer;
        String mobile;
        long created;
        boolean paid;
    }

    static final class Goods {
        String type;
        String id;
        String name;
        double price;
    }

    static final class ErrorExam {
        String name;
        final Map<String, HandleError> titles = new LinkedHashMap<String, HandleError>();
    }

    /** One entry of addErrorLibrary's data (the app's HandleErrorBean). */
    static final class HandleError {
        String title_id;
        List<String> answer_options;
        List<HandleError> sub_title;
    }

    // ------------------------------------------------------------------ seed (catalogue)

    static final class Seed {
        List<School> schools = new ArrayList<School>();
        String default_school;
        List<AlbumCate> album_categories = new ArrayList<AlbumCate>();
        List<Album> albums = new ArrayList<Album>();
        List<AlbumGroup> index_album_groups = new ArrayList<AlbumGroup>();
        List<Ad> ads = new ArrayList<Ad>();
        List<ExamCate> exam_categories = new ArrayList<ExamCate>();
        List<Exam> exams = new ArrayList<Exam>();
        List<String> hot_exam_ids = new ArrayList<String>();
        Map<String, String> title_type_names = new HashMap<String, String>();
        List<Coupon> coupons = new ArrayList<Coupon>();
        Map<String, Object> version = new LinkedHashMap<String, Object>();

        private final transient Map<String, Album> albumsById = new HashMap<String, Album>();
        private final transient Map<String, Exam> examsById = new HashMap<String, Exam>();
        private final transient Map<String, ExamCate> examCatesById = new HashMap<String, ExamCate>();

        void index() {
            for (Album album : albums) {
                albumsById.put(album.id, album);
            }
            for (Exam exam : exams) {
                examsById.put(exam.id, exam);
            }
            for (ExamCate cate : exam_categories) {
                cate.index(examCatesById);
            }
        }

        Album album(String id) {
            return albumsById.get(id);
        }

        Exam exam(String id) {
            return examsById.get(id);
        }

        ExamCate examCate(String id) {
            return examCatesById.get(id);
        }

        /** The school with this code; the default school for an empty or unknown code. */
        School school(String sysCode) {
            School fallback = null;
            for (School school : schools) {
                if (school.sys_code.equals(sysCode)) {
                    return school;
                }
                if (school.sys_code.equals(default_school)) {
                    fallback = school;
                }
            }
            return fallback != null ? fallback : schools.get(0);
        }

        String defaultSchoolName() {
            return school(default_school).name;
        }

        /** The category and its children; null (no filter) for an empty or "0" id. */
        Set<String> albumCateWithChildren(String cateId) {
            if (cateId == null || cateId.length() == 0 || "0".equals(cateId)) {
                return null;
            }
            Set<String> ids = new LinkedHashSet<String>();
            ids.add(cateId);
            for (AlbumCate cate : album_categories) {
                if (cate.id.equals(cateId)) {
                    for (AlbumCate sub : cate.child) {
                        ids.add(sub.id);
                    }
                }
            }
            return ids;
        }

        String typeName(String typeId) {
            String name = title_type_names.get(typeId);
            return name == null ? "" : name;
        }
    }

    static final class School {
        String id;
        String code;
        String sys_code;
        String name;
        String logo;
        String domain = "";
        String is_system = "1";
    }

    static final class AlbumCate {
        String id;
        String title;
        String mo_icon_url;
        List<AlbumCate> child = new ArrayList<AlbumCate>();
    }

    static final class AlbumGroup {
        String id;
        String title;
        List<String> album_ids = new ArrayList<String>();
    }

    static final class Album {
        String id;
        String name;
        String cate_id;
        String mobile_large_cover;
        String mobile_min_cover;
        String orign_price;
        String promote_price;
        String short_intro = "";
        String long_intro = "";
        String online = "1";
        String offline = "0";
        String created = "";
        String study_count = "0";
        String is_chapter = "0";
        List<Chapter> chapters = new ArrayList<Chapter>();
        List<Video> videos = new ArrayList<Video>();
        List<String> exam_ids = new ArrayList<String>();

        boolean isChapter() {
            return "1".equals(is_chapter);
        }

        boolean isFree() {
            return price(promote_price) <= 0;
        }

        List<Video> allVideos() {
            if (!isChapter()) {
                return videos;
            }
            List<Video> all = new ArrayList<Video>();
            for (Chapter chapter : chapters) {
                all.addAll(chapter.videos);
            }
            return all;
        }
    }

    static final class Chapter {
        String id;
        String ch_name;
        List<Video> videos = new ArrayList<Video>();
    }

    static final class Video {
        String id;
        String video_title;
        String video_intro = "";
        String chapter_number;
        String address;
    }

    static final class Ad {
        String id;
        String position;
        String img;
        String desc;
        String type;
        String value;
    }

    static final class ExamCate {
        String id;
        String title;
        String cover;
        List<ExamCate> children = new ArrayList<ExamCate>();

        void index(Map<String, ExamCate> into) {
            into.put(id, this);
            for (ExamCate child : children) {
                child.index(into);
            }
        }

        void collectIds(Set<String> into) {
            into.add(id);
            for (ExamCate child : children) {
                child.collectIds(into);
            }
        }
    }

    static final class Exam {
        String id;
        String name;
        String cate_id;
        String description = "";
        String org_price;
        String discount_price;
        String exam_total_time;
        List<Section> sections = new ArrayList<Section>();

        boolean isFree() {
            return price(discount_price) <= 0;
        }

        int titleCount() {
            int count = 0;
            for (Section section : sections) {
                count += section.questions.size();
            }
            return count;
        }

        String points() {
            double total = 0;
            for (Section section : sections) {
                for (Question q : section.questions) {
                    total += price(q.points);
                }
            }
            return total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
        }

        /** A top-level question of this paper, or null. */
        Question question(String id) {
            for (Section section : sections) {
                for (Question q : section.questions) {
                    if (q.id.equals(id)) {
                        return q;
                    }
                }
            }
            return null;
        }
    }

    static final class Section {
        String id;
        String name;
        String title_type_id;
        List<Question> questions = new ArrayList<Question>();
    }

    static final class Question {
        String id;
        String title;
        String title_type_id;
        String points = "0";
        String answer_analys = "";
        List<Option> options = new ArrayList<Option>();
        List<Question> sub_title;

        List<Question> subs() {
            return sub_title == null ? Collections.<Question>emptyList() : sub_title;
        }

        List<String> rightAnswers() {
            List<String> right = new ArrayList<String>();
            for (Option option : options) {
                if ("1".equals(option.is_right)) {
                    right.add(option.id);
                }
            }
            return right;
        }
    }

    static final class Option {
        String id;
        String description;
        String is_right;
        String sort;
    }

    static final class Coupon {
        String code;
        String goods_type = "";
        String goods_id = "";
        String discount;
        String expire = "2099-12-31";
    }
}
