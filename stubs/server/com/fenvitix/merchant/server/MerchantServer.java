// Stand-in for the merchant backend, which can't be had: a local HTTP server (JDK httpserver + Gson) with in-memory state.
// It serves the app's ApiService under http://127.0.0.1:PORT/ and http://127.0.0.1:PORT/system/, answers HTTP 200 with the
// {"code","msg","data"} envelope (401 = missing/stale token, 444 = withdrawal password locked), and gives tests plain
// methods that act as buyers and as the review desk.
package com.fenvitix.merchant.server;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;

public final class MerchantServer {
    static final int ROOT = 1, SYS = 2, BOTH = 3;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Model m = new Model();
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Api api = new Api(this);
    private final Trade trade = new Trade(this);

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route { String method; String[] segs; int bases; boolean auth; Handler h; }

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError fail(String msg) { return new ApiError(500, msg); }

    static final class Part { String name, filename, contentType; byte[] data; String text() { return new String(data, StandardCharsets.UTF_8); } }

    static final class Req {
        String method, contentType; Headers headers; byte[] body; Map<String, String> query = new HashMap<>();
        List<String> params = new ArrayList<>(); List<Part> parts; JsonObject json; Model.Shop me;

        JsonObject json() {
            if (json == null) {
                String t = new String(body, StandardCharsets.UTF_8).trim();
                try { json = t.isEmpty() ? new JsonObject() : JsonParser.parseString(t).getAsJsonObject(); }
                catch (RuntimeException e) { throw new ApiError(400, "请求参数格式错误"); }
            }
            return json;
        }

        String s(String k) {
            JsonElement e = json().get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Integer i(String k) { return num(s(k), k) == null ? null : num(s(k), k).intValue(); }
        Double d(String k) { return num(s(k), k); }
        String q(String k) { return query.get(k); }
        Integer qi(String k) { Double v = num(q(k), k); return v == null ? null : v.intValue(); }

        int p(int idx) {
            try { return Integer.parseInt(params.get(idx)); } catch (NumberFormatException e) { throw new ApiError(400, "请求参数错误"); }
        }

        String part(String name) {
            if (parts != null) for (Part p : parts) if (name.equals(p.name) && p.filename == null) return p.text().trim();
            return null;
        }

        private static Double num(String v, String k) {
            if (v == null || v.trim().isEmpty()) return null;
            try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new ApiError(400, "参数" + k + "格式错误"); }
        }
    }

    private MerchantServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "merchant-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        routes();
    }

    public static MerchantServer start() {
        try { MerchantServer s = new MerchantServer(); s.http.start(); return s; }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public synchronized void reset() { m.clear(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    private void routes() {
        add("POST", "auth/login", ROOT, false, api::login);
        add("POST", "file/uploadOss", BOTH, true, api::upload);
        add("POST", "file/recognizeAllText", BOTH, true, api::ocr);
        add("POST", "pub/sms/send/message", SYS, false, api::sendSms);
        post("ai/generate", api::ai);
        pubGet("dict/data/type/{}", api::dict);
        pubGet("pub/goods/classify/treeList", r -> Model.tree(Model.TREE, 0, 1));
        pubGet("pub/cancelReason/list", api::reasons);
        post("im/metadata/getPropertiesBatch", api::imProfiles);
        get("shop/auth/getShopInfo", r -> api.shopInfo(r.me));
        post("shop/auth/auth", api::shopAuth);
        get("shop/auth/getAuthData", r -> Model.authData(r.me));
        get("shop/auth/getInfo", r -> Model.authData(r.me));
        get("shop/auth/getAuthInfo", api::authInfo);
        get("shop/auth/getData", r -> trade.verify(r.me, null));
        post("shop/auth/updateUser", api::updateUser);
        post("shop/auth/setPassword", api::setPassword);
        get("shop/auth/validate", r -> api.checkPassword(r.me, r.q("password")));
        get("shop/bank/getList", r -> api.cards(r.me));
        post("shop/bank/add", api::addCard);
        post("shop/bank/unbind", api::unbindCard);
        get("pub/balanceRecord/record", api::balanceRecords);
        post("pub/balanceRecord/withdraw", api::withdraw);
        get("buyer/receipt/address/list", api::addressList);
        post("buyer/receipt/address/add", r -> api.saveAddress(r, false));
        post("buyer/receipt/address/upd", r -> api.saveAddress(r, true));
        post("buyer/receipt/address/del/{}", api::deleteAddress);
        post("buyer/receipt/address/set/isDefault/{}", api::defaultAddress);
        post("pub/historyLog/add", api::historyAdd);
        post("pub/historyLog/list", api::historyList);
        post("pub/historyLog/del", r -> { m.history.remove(r.me.userId); return true; });
        get("user/verify", api::userVerify);
        post("user/remove", api::userRemove);
        pubGet("shop/goods/info/getRecommendList", trade::recommend);
        get("shop/goods/info/myGoods", trade::myGoods);
        post("shop/goods/info/add", trade::addGoods);
        post("shop/goods/info/detail/{}", trade::detail);
        post("shop/goods/info/set/isLaunch", trade::setLaunch);
        post("shop/goods/info/del/{}", trade::deleteGoods);
        get("shop/goods/info/verify", r -> trade.verify(r.me, null));
        get("shop/goods/info/verify/{}", r -> trade.verify(r.me, r.p(0)));
        get("shop/goods/bargaining/list", trade::offerList);
        post("shop/goods/bargaining/upd", trade::updateOffer);
        get("shop/order/info/orderList", trade::orderList);
        post("shop/order/info/orderDetail", r -> trade.orderDetail(trade.own(r)));
        post("shop/order/info/orderCancel", trade::cancel);
        post("shop/order/info/orderDelivery", trade::deliver);
        post("shop/order/info/saveOrderPickUpInfo", trade::savePickup);
        post("shop/order/info/refundOperate", trade::refundOperate);
        post("shop/order/info/confirmReceipt", trade::confirmReturn);
        post("shop/order/info/orderDel", trade::deleteOrder);
        post("shop/order/info/orderLogisticsDetail", trade::logistics);
    }

    private void get(String path, Handler h) { add("GET", path, SYS, true, h); }

    private void post(String path, Handler h) { add("POST", path, SYS, true, h); }

    private void pubGet(String path, Handler h) { add("GET", path, SYS, false, h); }

    private void add(String method, String path, int bases, boolean auth, Handler h) {
        Route r = new Route();
        r.method = method; r.segs = path.split("/"); r.bases = bases; r.auth = auth; r.h = h;
        routes.add(r);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.headers = ex.getRequestHeaders();
            r.contentType = r.headers.getFirst("Content-Type");
            r.body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath().substring(1);
            if (path.startsWith("files/") && "GET".equals(r.method)) { serveFile(ex, path); return; }
            int base = ROOT;
            if (path.startsWith("system/")) { base = SYS; path = path.substring(7); }
            String[] segs = path.split("/");
            Route route = null;
            for (Route c : routes) if (c.method.equals(r.method) && (c.bases & base) != 0 && match(c.segs, segs, r.params)) { route = c; break; }
            if (route == null) { send(ex, 404, envelope(404, "接口不存在", null)); return; }
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
            if (r.contentType != null && r.contentType.startsWith("multipart/")) r.parts = multipart(r.body, r.contentType);
            Object out;
            try {
                synchronized (this) {
                    if (route.auth) r.me = auth(r.headers.getFirst("Authorization"));
                    Object data = route.h.handle(r);
                    out = envelope(200, "操作成功", data);
                }
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                out = envelope(500, "服务器内部错误: " + e, null);
            }
            send(ex, 200, out);
        } finally {
            ex.close();
        }
    }

    private static boolean match(String[] pat, String[] segs, List<String> params) {
        if (pat.length != segs.length) return false;
        List<String> got = new ArrayList<>();
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].equals("{}")) got.add(dec(segs[i]));
            else if (!pat[i].equals(segs[i])) return false;
        }
        params.clear(); params.addAll(got);
        return true;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Map<String, Object> envelope(int code, String msg, Object data) { return map("code", code, "msg", msg, "data", data); }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] b = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Model.Upload u;
        synchronized (this) { u = m.files.get(path.split("/")[1]); }
        if (u == null) { send(ex, 404, envelope(404, "文件不存在", null)); return; }
        ex.getResponseHeaders().set("Content-Type", u.contentType);
        ex.sendResponseHeaders(200, u.bytes.length);
        ex.getResponseBody().write(u.bytes);
    }

    private Model.Shop auth(String header) {
        if (header == null || header.isBlank()) throw new ApiError(401, "请先登录");
        String t = header.trim();
        if (t.startsWith("Bearer ")) t = t.substring(7).trim();
        Model.Session s = m.sessions.get(t);
        Model.Shop shop = s == null ? null : m.shops.get(s.userId);
        if (shop == null || s.expires < System.currentTimeMillis()) throw new ApiError(401, "登录已过期，请重新登录");
        return shop;
    }

    static List<Part> multipart(byte[] body, String contentType) {
        String b = contentType.replaceAll(".*boundary=", "").replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, crlf2, start);
            if (next < 0 || head < 0 || head > next) break;
            Part p = new Part();
            for (String line : new String(body, start, head - start, StandardCharsets.UTF_8).split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-type:")) p.contentType = line.substring(13).trim();
                if (low.startsWith("content-disposition:")) { p.name = attr(line, "name"); p.filename = attr(line, "filename"); }
            }
            p.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] n, int from) {
        outer:
        for (int i = from; i <= a.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, Object> page(List<?> all, Integer pageNum, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 20 : pageSize, cur = pageNum == null || pageNum < 1 ? 1 : pageNum;
        int from = Math.min(all.size(), (cur - 1) * size), to = Math.min(all.size(), from + size);
        return map("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size, "current", cur,
                "pages", (all.size() + size - 1) / size);
    }

    Model.Shop userFor(String phone) {
        Model.Shop s = m.shopByPhone(phone);
        if (s != null) return s;
        s = new Model.Shop();
        s.userId = m.nextUser++; s.shopId = 100 + s.userId; s.phone = phone; s.createTime = Model.now();
        s.nickName = "商家" + phone.substring(phone.length() - 4); s.imUser = "22_" + phone; s.imPassword = m.hex(12); s.imToken = m.hex(32);
        m.shops.put(s.userId, s);
        return s;
    }

    Map<String, Object> session(Model.Shop s) {
        String token = m.hex(40);
        Model.Session ses = new Model.Session();
        ses.userId = s.userId; ses.expires = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        m.sessions.put(token, ses);
        return map("access_token", token, "expires_in", 30 * 24 * 3600, "im_token", s.imToken,
                "im_nickname", s.storeName != null ? s.storeName : s.nickName, "im_username", s.imUser, "im_password", s.imPassword,
                "im_customer", Model.CUSTOMER_IM, "im_customer_avatarurl", "", "im_customer_nickname", "官方客服",
                "username", s.phone, "user_id", s.userId, "auth_status", Model.authData(s));
    }

    String fileUrl(Model.Upload u) { return baseUrl() + "files/" + u.id + "/" + URLEncoder.encode(u.name, StandardCharsets.UTF_8); }

    @SuppressWarnings("unchecked")
    private <T> T copy(T o) { return o == null ? null : (T) gson.fromJson(gson.toJson(o), o.getClass()); }

    private <T> List<T> copies(Collection<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (p.test(t)) out.add(copy(t));
        return out;
    }

    private Model.Shop shopOf(String phone) {
        Model.Shop s = m.shopByPhone(phone);
        if (s == null) throw new IllegalArgumentException("no merchant with phone " + phone);
        return s;
    }

    // ---- test side: SMS, login, tokens ----

    public synchronized String smsCode(String phone) { Model.Sms c = m.sms.get(phone); return c == null ? null : c.code; }

    /** Registers the merchant if needed and logs in: LoginResponse JSON with a fresh access_token. */
    public synchronized String loginJson(String phone) { return gson.toJson(session(userFor(phone))); }

    /** A one-tap login token that auth/login (phoneToken) resolves to this phone. */
    public synchronized String phoneToken(String phone) { String t = "otk" + m.hex(24); m.phoneTokens.put(t, phone); return t; }

    /** Makes every token of the merchant stale, so its next call gets code 401. */
    public synchronized void expireTokens(String phone) {
        int id = shopOf(phone).userId;
        for (Model.Session s : m.sessions.values()) if (s.userId == id) s.expires = 0;
    }

    // ---- test side: merchant set-up and the review desk ----

    public synchronized void completeStore(String phone, String storeName, String storeAddress) {
        Model.Shop s = userFor(phone); s.storeName = storeName; s.storeAddress = storeAddress;
    }

    /** Marks the shop certified at once (as if a certification had been submitted and approved). */
    public synchronized void certify(String phone, String ownerName, String idCard) {
        Model.Shop s = userFor(phone);
        s.ownerName = ownerName; s.idCard = idCard; s.certType = 1; s.certStatus = "1"; s.certified = true;
        s.certTime = s.reviewTime = Model.now();
    }

    /** A certification sent in and waiting for the review desk. */
    public synchronized void submitCertification(String phone) { Model.Shop s = userFor(phone); s.certType = 1; s.certStatus = "0"; s.certTime = Model.now(); }

    public synchronized void approveShop(String phone) { api.review(shopOf(phone), true, null); }

    public synchronized void rejectShop(String phone, String reason) { api.review(shopOf(phone), false, reason); }

    /** joinSign "1": a joined merchant, who publishes without the certification gate. */
    public synchronized void setJoined(String phone, boolean joined) { shopOf(phone).joinSign = joined ? "1" : "0"; }

    public synchronized void setWithdrawPassword(String phone, String password) { shopOf(phone).password = password; }

    /** As after too many wrong withdrawal passwords: the shop must re-certify (getShopInfo sign "2"). */
    public synchronized void lockWithdrawPassword(String phone) { shopOf(phone).locked = true; }

    public synchronized void addBalance(String phone, double amount, String payerName) {
        api.income(shopOf(phone), amount, payerName, null, null, 0);
    }

    /** Binds a bank card directly; hoursAgo backdates its bound time (the app allows withdrawals 24 h after binding). */
    public synchronized int addBankCard(String phone, String card, String bankName, String holder, String cardPhone, int hoursAgo) {
        return api.bind(shopOf(phone), card, bankName, holder, cardPhone, LocalDateTime.now().minusHours(hoursAgo).format(Model.FMT)).bankId;
    }

    public synchronized int addGoods(String phone, String name, double price, int stock, String deliveryMethod, boolean approved) {
        return trade.seed(userFor(phone), name, price, stock, deliveryMethod, approved).goodsId;
    }

    public synchronized void approveGoods(int goodsId) { trade.review(goodsId, true, null); }

    public synchronized void rejectGoods(int goodsId, String reason) { trade.review(goodsId, false, reason); }

    /** The goods' place on the map, as a publish with a picked location leaves it. */
    public synchronized void locateGoods(int goodsId, String lng, String lat) { m.goods.get(goodsId).lng = lng; m.goods.get(goodsId).lat = lat; }

    /** The merchant took the goods off sale (isLaunch 2), as the app's delist does. */
    public synchronized void delistGoods(int goodsId) { m.goods.get(goodsId).isLaunch = 2; }

    // ---- test side: buyers ----

    /** A buyer orders one piece (at the buyer's offer price if one exists); pay=true pays it at once. Returns the orderId. */
    public synchronized int placeOrder(int goodsId, String buyerName, int deliveryMethod, boolean pay) {
        return trade.placeOrder(goodsId, buyerName, deliveryMethod, pay).orderId;
    }

    public synchronized void payOrder(int orderId) { trade.pay(trade.order(orderId)); }

    public synchronized void buyerCancel(int orderId) { trade.buyerCancel(trade.order(orderId)); }

    public synchronized void buyerConfirmReceipt(int orderId) { trade.buyerConfirm(trade.order(orderId)); }

    /** The buyer asks for a refund (returnGoods=true: return and refund, applyRefundDictCode "2"). */
    public synchronized void requestRefund(int orderId, boolean returnGoods, String reason, String desc, String imageUrls) {
        trade.requestRefund(trade.order(orderId), returnGoods, reason, desc, imageUrls);
    }

    /** Status 8 to 7. refundDictCode "1" express, "2" freight, "3" home delivery, "4" other; info holds the ExpressDetailsResponse / ProductDetailsResponse fields. */
    public synchronized void returnGoods(int orderId, String refundDictCode, Map<String, String> info) {
        trade.returnGoods(trade.order(orderId), refundDictCode, info == null ? Map.of() : info);
    }

    public synchronized int makeOffer(int goodsId, String buyerName, double price) { return trade.makeOffer(goodsId, buyerName, price).bargainingId; }

    // ---- test side: reading stored state (copies) ----

    public synchronized Model.Shop shop(String phone) { return copy(m.shopByPhone(phone)); }

    public synchronized Model.Goods goods(int goodsId) { return copy(m.goods.get(goodsId)); }

    public synchronized List<Model.Goods> goodsOf(String phone) { int id = shopOf(phone).shopId; return copies(m.goods.values(), g -> g.shopId == id); }

    public synchronized Model.Order order(int orderId) { return copy(m.orders.get(orderId)); }

    public synchronized List<Model.Order> ordersOf(String phone) { int id = shopOf(phone).shopId; return copies(m.orders.values(), o -> o.shopId == id); }

    public synchronized List<Model.BankCard> bankCards(String phone) { int id = shopOf(phone).shopId; return copies(m.cards.values(), c -> c.shopId == id); }

    public synchronized List<Model.Address> addresses(String phone) { int id = shopOf(phone).userId; return copies(m.addresses.values(), a -> a.buyerId == id); }

    public synchronized List<Model.Record> balanceRecords(String phone) { int id = shopOf(phone).shopId; return copies(m.records.values(), r -> r.shopId == id); }

    public synchronized List<Model.Offer> offers(String phone) { int id = shopOf(phone).shopId; return copies(m.offers.values(), o -> o.shopId == id); }

    public synchronized List<String> historyLogs(String phone) {
        List<String> out = new ArrayList<>();
        for (String[] h : m.history.getOrDefault(shopOf(phone).userId, List.of())) out.add(h[0]);
        return out;
    }

    public synchronized byte[] file(String url) {
        String rest = url.startsWith(baseUrl()) ? url.substring(baseUrl().length()) : url;
        Model.Upload u = rest.startsWith("files/") ? m.files.get(rest.split("/")[1]) : null;
        return u == null ? null : u.bytes.clone();
    }
}
