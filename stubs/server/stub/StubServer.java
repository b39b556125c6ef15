/*
 * Stand-in for the app's HTTP JSON server (the real one can't be had), for tests and the start
 * command. It serves every path the app calls from an in-memory store seeded from stubdata.json:
 * it checks passwords and tokens, creates users, binds payment accounts, deducts points and
 * creates exchange records, pages and sums income, and changes hosted accounts. Hosting itself
 * (phones running the accounts) is not rebuilt: the store records the state change plainly.
 * Replies are {"code":"200","content":...}, refusals another code with a "msg".
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

public class StubServer {
    public static final int DEFAULT_PORT = 8089;
    private static final String API = "/product/api/client/";
    private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The store: users, hosted, banners, cards, exchanges, income, transactions, behaviours, config, customerService, promotion. */
    public final Map<String, Object> data;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Function<Map<String, Object>, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private long newAccounts;
    private final HttpServer http;

    /** Starts on loopback; port 0 takes a free one. */
    public StubServer(int port) throws IOException {
        data = seed();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private Map<String, Object> seed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata.json")) {
            Map<String, Object> seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {}.getType());
            // income is seeded as days before today, so that today's income exists
            for (Map<String, Object> income : list(seed, "income")) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, -num(income, "daysAgo").intValue());
                income.put("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + income.remove("time"));
            }
            return seed;
        }
    }

    // ---- the paths ----

    private void routes() {
        open("login", req -> {
            Map<String, Object> user = find(list(data, "users"), "username", req.get("username"));
            if (user == null || !user.get("password").equals(req.get("password"))) {
                throw new Refusal("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, num(user, "id").longValue());
            Map<String, Object> content = pick(user, "id", "name", "avatar", "points", "formal_user");
            content.put("token", token);
            return content;
        });
        open("register", req -> {
            if (str(req, "phone").isEmpty() || str(req, "password").isEmpty()) {
                throw new Refusal("请输入手机号和密码");
            }
            if (find(list(data, "users"), "username", req.get("phone")) != null) {
                throw new Refusal("该手机号已注册");
            }
            long id = list(data, "users").stream().mapToLong(u -> num(u, "id").longValue()).max().orElse(1000) + 1;
            Map<String, Object> user = new LinkedHashMap<>();
            user.putAll(Map.of("id", id, "username", req.get("phone"), "password", req.get("password"), "name", req.get("phone"),
                    "avatar", "1", "points", 0L, "formal_user", 1L, "invitationCode", "YQ" + id, "balance", 0.0));
            for (String key : new String[]{"alipay", "alipayName", "bankCard", "accountBank", "ownerName"}) {
                user.put(key, "");
            }
            list(data, "users").add(user);
            return Map.of();
        });
        open("changePassword", req -> {
            Map<String, Object> user = find(list(data, "users"), "username", req.get("phone"));
            if (user == null || str(req, "password").isEmpty()) {
                throw new Refusal("该手机号未注册");
            }
            user.put("password", req.get("password"));
            return Map.of();
        });
        open("behaviorAdd", req -> {
            list(data, "behaviours").add(pick(req, "userId", "type", "behaviorId", "num", "seconds"));
            return Map.of();
        });
        user("getUserInfo", (user, req) -> pick(user, "id", "name", "avatar", "invitationCode"));
        user("getUserPoints", (user, req) -> pick(user, "points"));
        user("todayRevenue", (user, req) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            double sum = mine(user, "income").stream().filter(i -> str(i, "date").startsWith(today))
                    .mapToDouble(i -> num(i, "amount").doubleValue()).sum();
            return Map.of("hostTaskMoney", money(sum));
        });
        user("withdrawalSwitch", (user, req) -> pick(config(), "bankSwitch", "alipaySwitch", "integralWithdraw", "channelWithdraw"));
        user("withdrawalConfiguration", (user, req) -> pick(config(), "dailyExchange", "exchangeMaintenanceInfo", "withdrawalMaintenanceInfo"));
        user("customerService", (user, req) -> {
            Map<String, Object> service = new LinkedHashMap<>(map(data, "customerService"));
            service.put("pictureUrl", url() + service.get("pictureUrl"));
            service.put("url", url() + "/kefu");
            service.remove("page");
            return service;
        });
        user("whetherHosting", (user, req) -> {
            int hosting = mine(user, "hosted").stream().anyMatch(h -> num(h, "status").intValue() == 1) ? 1 : 0;
            return Map.of("hosting", hosting, "description", ((List<?>) config().get("hostingDescriptions")).get(hosting));
        });
        user("promptWithdrawal", (user, req) -> Map.of("prompt", bound(user) ? 0 : 1));
        user("videoCopyConfiguration", (user, req) -> config().get("videoCopy"));
        user("promotion", (user, req) -> data.get("promotion"));
        // ---- payment accounts, withdrawal, transactions ----
        user("getBankCardOrAlipay", (user, req) -> pick(user, "accountBank", "alipay", "alipayName", "bankCard", "ownerName"));
        user("modifyUserData", (user, req) -> {
            if (num(req, "type").intValue() == 1) {
                user.put("alipay", req.get("userData"));
                user.put("alipayName", req.get("alipayName"));
            } else {
                user.put("bankCard", req.get("userData"));
                user.put("accountBank", req.get("accountBank"));
                user.put("ownerName", req.get("ownerName"));
            }
            return Map.of();
        });
        user("withdrawal", (user, req) -> {
            if (num(config(), "channelWithdraw").intValue() == 1) {
                throw new Refusal(str(config(), "withdrawalMaintenanceInfo").isEmpty() ? "维护中" : str(config(), "withdrawalMaintenanceInfo"));
            }
            if (!bound(user)) {
                throw new Refusal("请绑定银行卡或者支付宝");
            }
            double amount;
            try {
                amount = Double.parseDouble(str(req, "amount"));
            } catch (NumberFormatException e) {
                throw new Refusal("请输入正确的金额");
            }
            if (amount < num(config(), "minWithdrawal").doubleValue()) {
                throw new Refusal("最低提现" + money(num(config(), "minWithdrawal").doubleValue()) + "元");
            }
            if (amount > num(user, "balance").doubleValue()) {
                throw new Refusal("余额不足");
            }
            user.put("balance", num(user, "balance").doubleValue() - amount);
            String to = str(user, "bankCard").isEmpty() ? "支付宝" : "银行卡";
            addTransaction(user, "提现到" + to, "-" + money(amount) + "元");
            return Map.of("balance", money(num(user, "balance").doubleValue()));
        });
        user("billDetails", (user, req) -> newestFirst(mine(user, "transactions"), "createTime"));
        // ---- the hall ----
        user("bannerList", (user, req) -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> banner : list(data, "banners")) {
                banners.add(Map.of("path", url() + banner.get("path"), "linkUrl", banner.get("linkUrl")));
            }
            return banners;
        });
        user("hostingList", (user, req) -> {
            List<Map<String, Object>> hostlist = new ArrayList<>();
            for (Map<String, Object> hosted : mine(user, "hosted")) {
                Map<String, Object> account = pick(hosted, "cid", "deviceid", "nickname", "status");
                account.put("avatar", url() + hosted.get("avatar"));
                hostlist.add(account);
            }
            return Map.of("hostlist", hostlist);
        });
        user("wechatRevenueStatistics", (user, req) -> {
            Map<String, Object> revenue = new LinkedHashMap<>();
            for (Map<String, Object> hosted : mine(user, "hosted")) {
                revenue.put(str(hosted, "cid"), money(mine(user, "income").stream().filter(i -> i.get("account").equals(hosted.get("nickname")))
                        .mapToDouble(i -> num(i, "amount").doubleValue()).sum()));
            }
            return revenue;
        });
        user("hostingDelete", (user, req) -> {
            list(data, "hosted").remove(hosted(user, req));
            return Map.of();
        });
        user("hostingOffline", (user, req) -> {
            hosted(user, req).put("status", 0L);
            return Map.of();
        });
        user("hostingHangup", (user, req) -> {
            hosted(user, req).put("status", 1L);
            return Map.of();
        });
        user("hostDevice", (user, req) -> {
            if (str(req, "deviceid").isEmpty()) {
                long n = ++newAccounts;
                Map<String, Object> account = new LinkedHashMap<>(Map.of("userId", user.get("id"), "cid", "wxnew" + n, "deviceid", "devnew" + n,
                        "nickname", "新账号" + n, "avatar", "/img/avatar.png", "status", 1L));
                list(data, "hosted").add(account);
                return pick(account, "cid", "deviceid");
            }
            Map<String, Object> account = find(mine(user, "hosted"), "deviceid", req.get("deviceid"));
            if (account == null) {
                throw new Refusal("账号不存在");
            }
            account.put("status", 1L);
            return pick(account, "cid", "deviceid");
        });
        // ---- points shop and exchange records ----
        user("camiloInventory", (user, req) -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : list(data, "cards")) {
                Map<String, Object> item = pick(card, "id", "name", "points", "stock");
                item.put("image", url() + card.get("image"));
                cards.add(item);
            }
            return cards;
        });
        user("exchange", (user, req) -> {
            if (num(config(), "integralWithdraw").intValue() == 1) {
                throw new Refusal(str(config(), "exchangeMaintenanceInfo").isEmpty() ? "维护中" : str(config(), "exchangeMaintenanceInfo"));
            }
            Map<String, Object> card = find(list(data, "cards"), "id", req.get("cardId"));
            if (card == null || num(card, "stock").intValue() <= 0) {
                throw new Refusal("库存不足");
            }
            if (num(user, "points").longValue() < num(card, "points").longValue()) {
                throw new Refusal("积分不足");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (mine(user, "exchanges").stream().filter(e -> str(e, "createTime").startsWith(today)).count()
                    >= num(config(), "dailyExchange").longValue()) {
                throw new Refusal("今日兑换次数已用完");
            }
            user.put("points", num(user, "points").longValue() - num(card, "points").longValue());
            card.put("stock", num(card, "stock").longValue() - 1);
            Map<String, Object> record = new LinkedHashMap<>(Map.of("userId", user.get("id"), "orderId", "DH" + System.currentTimeMillis() + random.nextInt(10),
                    "name", card.get("name"), "createTime", now(), "cardAmount", card.get("cardAmount"),
                    "cardNumber", String.valueOf(1000000000L + random.nextInt(1000000000)), "cardPassword", "", "status", 1L));
            list(data, "exchanges").add(record);
            addTransaction(user, "兑换" + card.get("name"), "-" + card.get("points") + "积分");
            return pick(user, "points");
        });
        user("exchangeList", (user, req) -> newestFirst(mine(user, "exchanges"), "createTime"));
        // ---- income ----
        user("myIncome", (user, req) -> {
            List<Map<String, Object>> income = newestFirst(mine(user, "income"), "date");
            int size = num(req, "size").intValue();
            int from = Math.min(income.size(), (num(req, "page").intValue() - 1) * size);
            return income.subList(from, Math.min(income.size(), from + size));
        });
        user("personalIncomeDetails", (user, req) -> mine(user, "income"));
    }

    // ---- the plumbing ----

    private void open(String path, Function<Map<String, Object>, Object> route) {
        routes.put(API + path, route);
    }

    /** A path for a logged-in user: userId and token must match a login. */
    private void user(String path, UserRoute route) {
        open(path, req -> {
            Long id = tokens.get(str(req, "token"));
            if (id == null || !String.valueOf(id).equals(str(req, "userId"))) {
                throw new Refusal("401", "请重新登录");
            }
            return route.apply(find(list(data, "users"), "id", id), req);
        });
    }

    private interface UserRoute {
        Object apply(Map<String, Object> user, Map<String, Object> req);
    }

    private static class Refusal extends RuntimeException {
        final String code;

        Refusal(String msg) {
            this("400", msg);
        }

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        InputStream file = path.startsWith("/img/") ? StubServer.class.getResourceAsStream(path) : null;
        if (file != null) {
            body = file.readAllBytes();
            type = "image/png";
        } else if (path.equals("/kefu")) {
            body = str(map(data, "customerService"), "page").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Function<Map<String, Object>, Object> route = routes.get(path);
                if (route == null) {
                    throw new Refusal("404", "no such path: " + path);
                }
                Map<String, Object> req = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
                Object content = route.apply(req == null ? new HashMap<>() : req);
                reply.put("code", "200");
                reply.put("content", content);
            } catch (Refusal refusal) {
                reply.put("code", refusal.code);
                reply.put("msg", refusal.getMessage());
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> from, String key) {
        return (List<Map<String, Object>>) from.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> from, String key) {
        return (Map<String, Object>) from.get(key);
    }

    private Map<String, Object> config() {
        return map(data, "config");
    }

    private static Number num(Map<String, Object> from, String key) {
        Object value = from.get(key);
        return value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
    }

    private static String str(Map<String, Object> from, String key) {
        Object value = from.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The row whose key has this value, compared as text. */
    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (row.get(key) != null && String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) {
            picked.put(key, from.get(key));
        }
        return picked;
    }

    private List<Map<String, Object>> mine(Map<String, Object> user, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : list(data, key)) {
            if (num(row, "userId").longValue() == num(user, "id").longValue()) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> str(row, key)).reversed());
        return rows;
    }

    private Map<String, Object> hosted(Map<String, Object> user, Map<String, Object> req) {
        Map<String, Object> account = find(mine(user, "hosted"), "cid", req.get("cid"));
        if (account == null) {
            throw new Refusal("账号不存在");
        }
        return account;
    }

    private boolean bound(Map<String, Object> user) {
        return !str(user, "bankCard").isEmpty() || !str(user, "alipay").isEmpty();
    }

    private void addTransaction(Map<String, Object> user, String title, String amount) {
        list(data, "transactions").add(new LinkedHashMap<>(Map.of("userId", user.get("id"), "title", title, "amount", amount, "createTime", now())));
    }
}
