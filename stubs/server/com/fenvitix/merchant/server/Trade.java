// Stand-in for the merchant backend (which can't be had): goods, orders, shipping, refunds, offers, tracking; buyer actions.
package com.fenvitix.merchant.server;

import com.fenvitix.merchant.server.MerchantServer.Req;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Predicate;

import static com.fenvitix.merchant.server.MerchantServer.fail;
import static com.fenvitix.merchant.server.MerchantServer.map;
import static com.fenvitix.merchant.server.Model.notEmpty;
import static com.fenvitix.merchant.server.Model.r2;

final class Trade {
    private static final Set<Integer> OPEN = Set.of(0, 1, 2, 5, 7, 8);
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private final MerchantServer s;
    private final Model m;

    Trade(MerchantServer s) { this.s = s; this.m = s.m; }

    private static void require(String v, String msg) { if (!notEmpty(v)) throw fail(msg); }

    private static String firstUrl(String urls) { return urls == null ? null : urls.split(",")[0].trim(); }

    JsonObject item(Model.Goods g) {
        JsonObject x = s.gson.toJsonTree(g).getAsJsonObject();
        x.remove("deleted");
        x.addProperty("deliveryMethodStr", Model.methodNames(g.deliveryMethod));
        x.addProperty("classify", g.classifyId);
        x.addProperty("classifyDesc", Model.classifyDesc(g.classifyId));
        x.addProperty("approver", g.state == 0 ? null : 1);
        x.addProperty("shopStoreUrl", firstUrl(m.shopById(g.shopId).storeUrl));
        return x;
    }

    private Model.Goods ownGoods(Req r, Integer id) {
        Model.Goods g = id == null ? null : m.goods.get(id);
        if (g == null || g.deleted || g.shopId != r.me.shopId) throw fail("商品不存在");
        return g;
    }

    private List<Object> goodsList(Predicate<Model.Goods> p, Integer priceSort) {
        List<Model.Goods> all = new ArrayList<>();
        for (Model.Goods g : m.goods.values()) if (!g.deleted && p.test(g)) all.add(g);
        Collections.reverse(all);
        if (priceSort != null && (priceSort == 1 || priceSort == 2))
            all.sort(priceSort == 1 ? Comparator.comparingDouble(g -> g.price) : Comparator.comparingDouble((Model.Goods g) -> g.price).reversed());
        List<Object> out = new ArrayList<>();
        for (Model.Goods g : all) out.add(item(g));
        return out;
    }

    /** type 1 on sale (approved, listed; sold ones show as sold), 2 sold, 3 delisted, 4 in review or rejected. */
    Object myGoods(Req r) {
        int shopId = r.me.shopId, type = r.qi("type") == null ? 1 : r.qi("type");
        String text = r.q("searchContent");
        Integer isNew = r.qi("isNew"), launch = r.qi("isLaunch");
        return MerchantServer.page(goodsList(g -> g.shopId == shopId
                && (type == 1 ? g.state == 1 && g.isLaunch == 1 : type == 2 ? g.isSell == 1 : type == 3 ? g.state == 1 && g.isLaunch == 2
                : type != 4 || g.state != 1)
                && (!notEmpty(text) || g.goodsName.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT)))
                && (isNew == null || g.numberNew == isNew) && (launch == null || g.isLaunch == launch), r.qi("priceSort")), r.qi("pageNum"), r.qi("pageSize"));
    }

    Object recommend(Req r) {
        return MerchantServer.page(goodsList(g -> g.state == 1 && g.isLaunch == 1 && g.isSell == 0, null), r.qi("pageNum"), r.qi("pageSize"));
    }

    Object verify(Model.Shop sh, Integer id) {
        boolean editing = id != null && m.goods.values().stream().anyMatch(g -> g.shopId == sh.shopId && !g.deleted && (g.goodsId == id || g.approveId == id));
        boolean limit = !sh.certified && !"1".equals(sh.joinSign) && !editing && m.liveGoods(sh) >= Model.GOODS_LIMIT;
        return map("limitStatus", limit, "auth", Model.auth(sh), "authStatus", sh.certified || "0".equals(sh.certStatus),
                "storeStatus", Model.storeComplete(sh));
    }

    /** New goods, or a resubmission of an existing one when approveId or goodsId names it; either way it goes to review. */
    Object addGoods(Req r) {
        Model.Shop sh = r.me;
        Integer approveId = r.i("approveId"), goodsId = r.i("goodsId");
        Model.Goods g = null;
        for (Model.Goods x : m.goods.values())
            if (x.shopId == sh.shopId && !x.deleted && (approveId != null && approveId > 0 && x.approveId == approveId
                    || (approveId == null || approveId <= 0) && goodsId != null && goodsId > 0 && x.goodsId == goodsId)) g = x;
        if (g == null && (approveId != null && approveId > 0 || goodsId != null && goodsId > 0)) throw fail("商品不存在");
        if (g == null && !sh.certified && !"1".equals(sh.joinSign)) {
            if (!Model.storeComplete(sh)) throw fail("请先完善店铺信息");
            if (m.liveGoods(sh) >= Model.GOODS_LIMIT) throw fail("店铺未认证，最多发布" + Model.GOODS_LIMIT + "件商品，请先认证");
        }
        require(r.s("goodsName"), "请输入商品描述");
        Double price = r.d("price");
        if (price == null || r2(price) <= 0) throw fail("价格需大于0");
        require(r.s("parameter"), "请输入商品规格");
        Integer numberNew = r.i("numberNew");
        if (numberNew == null || Arrays.stream(Model.CONDITION_VALUES).noneMatch(v -> v == numberNew)) throw fail("请选择新旧程度");
        StringJoiner codes = new StringJoiner(",");
        for (String c : (r.s("deliveryMethod") == null ? "" : r.s("deliveryMethod")).split(","))
            if (c.trim().matches("[1-4]") && !codes.toString().contains(c.trim())) codes.add(c.trim());
        if (codes.length() == 0) throw fail("请选择发货方式");
        Integer classifyId = r.i("classifyId");
        if (classifyId == null || Model.classifyDesc(classifyId) == null) throw fail("请选择分类");
        require(r.s("lordUrl"), "请至少上传1张主图");
        require(r.s("detailUrl"), "请至少上传1张详情图");
        Integer stock = r.i("stock");
        if (stock == null || stock < 1) throw fail("请输入数量");
        require(r.s("address"), "请选择商品位置");
        if (g == null) {
            g = new Model.Goods();
            g.goodsId = m.nextGoods++; g.approveId = m.nextApprove++; g.shopId = sh.shopId; g.createTime = Model.now();
            m.goods.put(g.goodsId, g);
        }
        g.goodsName = r.s("goodsName").trim(); g.price = Math.min(r2(price), 999999999.99); g.parameter = r.s("parameter").trim();
        g.numberNew = numberNew; g.deliveryMethod = codes.toString(); g.classifyId = classifyId; g.lordUrl = r.s("lordUrl");
        // without watermark URLs (as an edit sends), each main image keeps the watermark made at its upload
        g.lordWatermarkUrl = notEmpty(r.s("lordWatermarkUrl")) ? r.s("lordWatermarkUrl") : watermarks(g.lordUrl);
        g.detailUrl = r.s("detailUrl"); g.videoUrl = r.s("videoUrl");
        g.stock = stock; g.isSell = 0; g.address = r.s("address").trim();
        if (g.lng == null || notEmpty(r.s("lng"))) { g.lng = r.s("lng"); g.lat = r.s("lat"); } // an edit without coordinates keeps them
        g.state = 0; g.reason = null; g.updateTime = Model.now();
        return map("goodsId", g.goodsId, "approveId", g.approveId);
    }

    private String watermarks(String urls) {
        StringJoiner out = new StringJoiner(",");
        for (String url : urls.split(",")) {
            Model.Upload u = s.api.byUrl(url);
            out.add(u != null && u.watermark != null ? u.watermark : url.trim());
        }
        return out.toString();
    }

    Model.Goods seed(Model.Shop sh, String name, double price, int stock, String methods, boolean approved) {
        Model.Upload u = new Model.Upload();
        u.id = "f" + m.nextFile++ + m.hex(6); u.name = "goods.png"; u.contentType = "image/png"; u.bytes = PIXEL; u.type = "goodsLordImgs";
        m.files.put(u.id, u);
        Model.Goods g = new Model.Goods();
        g.goodsId = m.nextGoods++; g.approveId = m.nextApprove++; g.shopId = sh.shopId; g.createTime = g.updateTime = Model.now();
        g.goodsName = name; g.price = price; g.stock = stock; g.deliveryMethod = methods.replace(" ", ""); g.parameter = "常规"; g.numberNew = 9;
        g.classifyId = 111; g.lordUrl = g.lordWatermarkUrl = g.detailUrl = s.fileUrl(u);
        g.address = sh.storeAddress == null ? "湖北省武汉市洪山区" : sh.storeAddress; g.state = approved ? 1 : 0;
        m.goods.put(g.goodsId, g);
        return g;
    }

    void review(int goodsId, boolean ok, String reason) {
        Model.Goods g = m.goods.get(goodsId);
        if (g == null || g.deleted || g.state != 0) throw new IllegalStateException("goods " + goodsId + " is not in review");
        g.state = ok ? 1 : 2; g.reason = ok ? null : reason; g.updateTime = Model.now();
    }

    Object detail(Req r) {
        Model.Goods g = m.goods.get(r.p(0));
        if (g == null || g.deleted) throw fail("商品不存在或已删除");
        Model.Shop sh = m.shopById(g.shopId);
        JsonObject out = item(g);
        out.addProperty("shopName", sh.storeName);
        out.addProperty("storeName", sh.storeName);
        out.addProperty("avatar", sh.avatar);
        out.addProperty("shopRemark", sh.remark);
        return out;
    }

    Object setLaunch(Req r) {
        Model.Goods g = ownGoods(r, r.i("goodsId"));
        Integer launch = r.i("isLaunch");
        if (launch == null || launch != 1 && launch != 2) throw fail("参数错误");
        if (g.state != 1) throw fail("商品审核通过后才能上下架");
        if (launch == 1 && (g.isSell == 1 || g.stock < 1)) throw fail("商品已售出，无法上架");
        g.isLaunch = launch; g.updateTime = Model.now();
        return true;
    }

    Object deleteGoods(Req r) {
        Model.Goods g = ownGoods(r, r.p(0));
        if (m.orders.values().stream().anyMatch(o -> o.goodsId == g.goodsId && OPEN.contains(o.orderStatus))) throw fail("该商品有未完成的订单，暂不能删除");
        g.deleted = true;
        return true;
    }

    Object offerList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Model.Offer o : m.offers.values()) {
            Model.Goods g = m.goods.get(o.goodsId);
            if (o.shopId != r.me.shopId || g.deleted) continue;
            Model.Buyer b = buyer(o.buyerId);
            out.add(0, map("bargainingId", o.bargainingId, "bargainingPrice", o.bargainingPrice, "buyerId", b.buyerId, "imId", b.imId,
                    "buyerName", b.name, "avatar", b.avatar, "goodsId", g.goodsId, "goodsName", g.goodsName, "lordUrl", g.lordUrl,
                    "numberNew", g.numberNew, "deliveryMethod", g.deliveryMethod, "deliveryMethodStr", Model.methodNames(g.deliveryMethod)));
        }
        return MerchantServer.page(out, r.qi("pageNum"), r.qi("pageSize"));
    }

    Object updateOffer(Req r) {
        Integer id = r.i("bargainingId");
        Model.Offer o = id == null ? null : m.offers.get(id);
        if (o == null || o.shopId != r.me.shopId) throw fail("议价记录不存在");
        Double price = r.d("bargainingPrice");
        if (price == null || r2(price) <= 0) throw fail("议价价格需大于0");
        o.bargainingPrice = Math.min(r2(price), 999999999.99);
        return true;
    }

    Model.Offer makeOffer(int goodsId, String buyerName, double price) {
        Model.Goods g = m.goods.get(goodsId);
        if (g == null || g.deleted || g.state != 1) throw new IllegalStateException("goods " + goodsId + " is not on sale");
        Model.Offer o = new Model.Offer();
        o.bargainingId = m.nextOffer++; o.goodsId = goodsId; o.shopId = g.shopId; o.buyerId = buyerFor(buyerName).buyerId;
        o.offerPrice = o.bargainingPrice = r2(price); o.createTime = Model.now();
        m.offers.put(o.bargainingId, o);
        return o;
    }

    private Model.Buyer buyer(int id) {
        for (Model.Buyer b : m.buyers.values()) if (b.buyerId == id) return b;
        throw new IllegalStateException("no buyer " + id);
    }

    private Model.Buyer buyerFor(String name) {
        return m.buyers.computeIfAbsent(name, n -> {
            Model.Buyer b = new Model.Buyer();
            b.buyerId = m.nextBuyer++; b.name = n; b.phone = "139" + String.format("%08d", b.buyerId); b.imId = "11_" + b.phone;
            b.avatar = ""; b.location = "湖北省武汉市洪山区"; b.address = "光谷大道" + b.buyerId % 100 + "号";
            return b;
        });
    }

    Model.Order order(int id) {
        Model.Order o = m.orders.get(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        return o;
    }

    Model.Order own(Req r) {
        Integer id = r.i("orderId");
        Model.Order o = id == null ? null : m.orders.get(id);
        if (o == null || o.deleted || o.shopId != r.me.shopId) throw fail("订单不存在");
        return o;
    }

    private static void status(Model.Order o, Integer... allowed) {
        if (!Arrays.asList(allowed).contains(o.orderStatus)) throw fail("当前订单状态不支持该操作");
    }

    JsonObject orderDetail(Model.Order o) {
        Model.Buyer b = buyer(o.buyerId);
        JsonObject x = s.gson.toJsonTree(o).getAsJsonObject();
        for (String k : new String[]{"out", "ret", "deleted"}) x.remove(k);
        x.addProperty("orderStatusName", Model.STATUS[o.orderStatus]);
        x.addProperty("numberNewName", Model.conditionName(o.numberNew));
        x.addProperty("deliveryMethodName", Model.METHODS[o.deliveryMethod]);
        x.addProperty("nickName", b.name);
        x.addProperty("avatar", b.avatar);
        x.addProperty("imId", b.imId);
        x.addProperty("storeAddress", m.shopById(o.shopId).storeAddress);
        return x;
    }

    /** status: 0 or none all, 1 trading (0, 1, 2), 2 refund and after-sale (5 to 8), any other value that exact order status. */
    Object orderList(Req r) {
        Integer st = r.qi("status");
        List<Object> out = new ArrayList<>();
        for (Model.Order o : m.orders.values()) {
            if (o.shopId != r.me.shopId || o.deleted) continue;
            if (st == null || st == 0 || st == 1 && o.orderStatus <= 2 || st == 2 && o.orderStatus >= 5 && o.orderStatus <= 8
                    || st > 2 && o.orderStatus == st) out.add(0, orderDetail(o));
        }
        return MerchantServer.page(out, r.qi("pageNum"), r.qi("pageSize"));
    }

    private void restock(Model.Order o) {
        Model.Goods g = m.goods.get(o.goodsId);
        g.stock++; g.isSell = 0;
    }

    Object cancel(Req r) {
        Model.Order o = own(r);
        status(o, 0, 1);
        Integer reasonId = r.i("reasonId");
        String reason = null;
        for (Object[] x : Model.REASONS.get(0)) if (x[0].equals(reasonId)) reason = (String) x[1];
        if (reason == null) throw fail("请选择取消原因");
        if (o.orderStatus == 1) s.api.unpend(r.me, o.orderId);
        o.preOrderStatus = o.orderStatus; o.orderStatus = 4; o.cancelTime = Model.now(); o.reasonId = reasonId; o.reason = reason;
        restock(o);
        return true;
    }

    private static String company(String no) {
        String u = no.toUpperCase(Locale.ROOT);
        for (String[] p : new String[][]{{"SF", "顺丰速运"}, {"JD", "京东快递"}, {"YT", "圆通速递"}, {"ZTO", "中通快递"}, {"STO", "申通快递"},
                {"YD", "韵达快递"}, {"JT", "极兔速递"}, {"E", "EMS"}}) if (u.startsWith(p[0])) return p[1];
        return "快递";
    }

    private Model.Ship freight(Object in) {
        Model.Ship sp = s.gson.fromJson(s.gson.toJsonTree(in), Model.Ship.class);
        require(sp.logisticsUserName, "姓名不能为空");
        require(sp.logisticsPhone, "电话不能为空");
        if (!sp.logisticsPhone.matches("1[3-9]\\d{9}")) throw fail("请输入正确的手机号");
        require(sp.logisticsLicensePlate, "车牌号不能为空");
        require(sp.logisticsOrderUrl, "请上传订单照片");
        require(sp.logisticsCarUrl, "请上传物流车照片");
        sp.logisticsName = "物流"; sp.time = Model.now();
        return sp;
    }

    private static Model.Ship express(String no) {
        require(no, "请输入快递单号");
        if (!no.trim().matches("[A-Za-z0-9]{6,30}")) throw fail("快递单号格式不正确");
        Model.Ship sp = new Model.Ship();
        sp.logisticsNo = no.trim(); sp.logisticsName = company(sp.logisticsNo); sp.time = Model.now();
        return sp;
    }

    Object deliver(Req r) {
        Model.Order o = own(r);
        status(o, 1);
        if (o.deliveryMethod == 4) {
            if (o.pickUpStatus == 0) throw fail("请先填写自提信息");
            require(r.s("pickUpDeliveryUrl"), "请上传提货凭证");
            o.pickUpDeliveryUrl = r.s("pickUpDeliveryUrl");
        } else if (o.deliveryMethod == 3) {
            o.out = freight(r.json());
        } else o.out = express(r.s("logisticsNo"));
        o.orderStatus = 2; o.deliveryTime = Model.now();
        return true;
    }

    Object savePickup(Req r) {
        Model.Order o = own(r);
        if (o.deliveryMethod != 4) throw fail("该订单不是自提订单");
        status(o, 1);
        require(r.s("pickUpAddress"), "请选择自提地点");
        require(r.s("pickUpTime"), "请选择自提时间");
        require(r.s("pickUpPhone"), "请输入联系方式");
        if (r.s("pickUpPhone").trim().length() != 11) throw fail("请正确输入联系方式");
        o.pickUpAddress = r.s("pickUpAddress").trim(); o.pickUpTime = r.s("pickUpTime").trim(); o.pickUpPhone = r.s("pickUpPhone").trim();
        o.houseNo = r.s("houseNo"); o.pickUpStatus = 1;
        return true;
    }

    private void refunded(Model.Order o) {
        if (o.preOrderStatus == 1 || o.preOrderStatus == 2) s.api.unpend(m.shopById(o.shopId), o.orderId);
        o.orderStatus = 6; o.refundTime = Model.now(); o.refundNo = "TK" + Model.stamp() + o.orderId;
        restock(o);
    }

    Object refundOperate(Req r) {
        Model.Order o = own(r);
        status(o, 5);
        Integer op = r.i("operationStatus");
        if (op == null || op != 1 && op != 2) throw fail("参数错误");
        o.applyRefundAudit = op;
        if (op == 2) o.orderStatus = o.preOrderStatus;
        else if ("2".equals(o.applyRefundDictCode)) o.orderStatus = 8;
        else refunded(o);
        return true;
    }

    Object confirmReturn(Req r) {
        Model.Order o = own(r);
        status(o, 7);
        refunded(o);
        return true;
    }

    Object deleteOrder(Req r) {
        Model.Order o = own(r);
        if (!Set.of(3, 4, 6, 9).contains(o.orderStatus)) throw fail("订单未完成，暂不能删除");
        o.deleted = true;
        return true;
    }

    /** Tracking of the outgoing shipment, or of the buyer's return once there is one; the stages follow from the send time. */
    Object logistics(Req r) {
        Model.Order o = own(r);
        boolean back = o.ret != null && (o.orderStatus == 7 || o.orderStatus == 6);
        Model.Ship sp = back ? o.ret : o.out;
        if (sp == null) throw fail("暂无物流信息");
        String store = m.shopById(o.shopId).storeAddress, buyerAt = o.location + o.address;
        String from = back ? buyerAt : store, to = back ? (o.refundShopAddress != null ? o.refundShopAddress : store) : buyerAt;
        String signed = back ? (o.orderStatus == 6 ? o.refundTime : null) : (o.orderStatus == 3 ? o.dealTime : null);
        LocalDateTime t0 = LocalDateTime.parse(sp.time, Model.FMT), end = signed != null ? LocalDateTime.parse(signed, Model.FMT) : LocalDateTime.now();
        List<Object[]> stages = new ArrayList<>(List.of(new Object[]{t0, "已揽收", from, "【" + from + "】" + sp.logisticsName + "已揽收"},
                new Object[]{t0.plusHours(3), "运输中", from, "快件已从【" + from + "】发出，正发往【" + to + "】"},
                new Object[]{t0.plusHours(18), "运输中", to, "快件已到达【" + to + "】"}, new Object[]{t0.plusHours(22), "派送中", to, "快件正在派送中"}));
        if (signed != null) stages.add(new Object[]{end, "已签收", to, "快件已签收，感谢使用" + sp.logisticsName});
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] st : stages)
            if (!((LocalDateTime) st[0]).isAfter(end))
                list.add(0, map("location", st[1], "status", st[1], "areaName", st[2], "context", st[3], "logisticsTime", ((LocalDateTime) st[0]).format(Model.FMT)));
        JsonObject x = s.gson.toJsonTree(sp).getAsJsonObject();
        x.addProperty("goodsImg", firstUrl(o.lordUrl));
        x.addProperty("currentStatus", (String) list.get(0).get("status"));
        x.addProperty("currentAddress", (String) list.get(0).get("areaName"));
        x.add("logisticsList", s.gson.toJsonTree(list));
        return x;
    }

    Model.Order placeOrder(int goodsId, String buyerName, int method, boolean pay) {
        Model.Goods g = m.goods.get(goodsId);
        if (g == null || g.deleted || g.state != 1 || g.isLaunch != 1 || g.stock < 1) throw new IllegalStateException("goods " + goodsId + " cannot be bought");
        if (!Arrays.asList(g.deliveryMethod.split(",")).contains(String.valueOf(method))) throw new IllegalArgumentException("goods has no delivery method " + method);
        Model.Buyer b = buyerFor(buyerName);
        Model.Order o = new Model.Order();
        o.orderId = m.nextOrder++; o.orderNo = "DD" + Model.stamp() + o.orderId; o.shopId = g.shopId; o.goodsId = g.goodsId; o.buyerId = b.buyerId;
        o.goodsName = g.goodsName; o.lordUrl = g.lordUrl; o.numberNew = g.numberNew; o.deliveryMethod = method; o.actualPrice = g.price;
        for (Model.Offer x : m.offers.values()) if (x.goodsId == goodsId && x.buyerId == b.buyerId) o.actualPrice = x.bargainingPrice;
        o.location = b.location; o.address = b.address; o.createTime = Model.now();
        m.orders.put(o.orderId, o);
        if (--g.stock == 0) g.isSell = 1;
        m.shopById(g.shopId).lastActivity = System.currentTimeMillis();
        if (pay) pay(o);
        return o;
    }

    private static void need(Model.Order o, int... allowed) {
        for (int a : allowed) if (o.orderStatus == a) return;
        throw new IllegalStateException("order " + o.orderId + " is in status " + o.orderStatus);
    }

    void pay(Model.Order o) {
        need(o, 0);
        o.orderStatus = 1; o.paymentTime = Model.now();
        s.api.pending(m.shopById(o.shopId), o.actualPrice, buyer(o.buyerId).name, buyer(o.buyerId).avatar, o.goodsName, o.orderNo, o.orderId);
    }

    void buyerCancel(Model.Order o) {
        need(o, 0, 1);
        if (o.orderStatus == 1) s.api.unpend(m.shopById(o.shopId), o.orderId);
        o.preOrderStatus = o.orderStatus; o.orderStatus = 9; o.cancelTime = Model.now();
        restock(o);
    }

    void buyerConfirm(Model.Order o) {
        need(o, 2);
        Model.Shop sh = m.shopById(o.shopId);
        s.api.unpend(sh, o.orderId);
        s.api.income(sh, o.actualPrice, buyer(o.buyerId).name, o.goodsName, o.orderNo, o.orderId);
        o.orderStatus = 3; o.dealTime = Model.now();
    }

    void requestRefund(Model.Order o, boolean withReturn, String reason, String desc, String urls) {
        need(o, 1, 2);
        o.preOrderStatus = o.orderStatus; o.orderStatus = 5; o.applyRefundDictCode = withReturn ? "2" : "1"; o.applyRefundAudit = 0;
        o.reason = reason; o.applyRefundDesc = desc; o.applyRefundUrl = urls; o.applyRefundTime = Model.now();
    }

    void returnGoods(Model.Order o, String code, Map<String, String> in) {
        need(o, 8);
        switch (code) {
            case "1": o.ret = express(in.get("logisticsNo")); break;
            case "2": o.ret = freight(in); break;
            case "3": o.refundShopAddress = in.getOrDefault("refundShopAddress", m.shopById(o.shopId).storeAddress); break;
            case "4": o.refundLogisticsOrderUrl = in.get("refundLogisticsOrderUrl"); o.refundDesc = in.get("refundDesc"); break;
            default: throw new IllegalArgumentException("refundDictCode must be 1 to 4");
        }
        o.refundDictCode = code; o.orderStatus = 7;
    }
}
