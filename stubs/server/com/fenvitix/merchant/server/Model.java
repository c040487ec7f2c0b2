// Stand-in for the merchant backend (which can't be had): its in-memory records (handed to tests as copies) and fixed data.
package com.fenvitix.merchant.server;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class Model {
    public static final class Shop {
        public int userId, shopId, pwdFails, logout = 1;
        public String phone, nickName, avatar, remark, createTime, imUser, imPassword, imToken;
        public String storeName, storeAddress;
        public String certStatus, certReason, ownerName, idCard, businessLicenseUrl, storeUrl, identityPositive,
                identityAgainst, invitationCode, certTime, reviewTime;
        public Integer certType;
        public boolean certified, locked;
        public String password, joinSign = "0";
        public double balance, inward;
        public long lastActivity;
    }

    public static final class Goods {
        public int goodsId, approveId, shopId, numberNew, classifyId, stock, state, isLaunch = 1, isSell, browseNum, collectNum;
        public double price;
        public String goodsName, parameter, deliveryMethod, lordUrl, lordWatermarkUrl, detailUrl, videoUrl, address, lng, lat,
                reason, createTime, updateTime;
        public boolean deleted;
    }

    public static final class Ship {
        public String logisticsNo, logisticsName, logisticsUserName, logisticsPhone, logisticsLicensePlate, logisticsOrderUrl, logisticsCarUrl, time;
    }

    public static final class Order {
        public int orderId, shopId, goodsId, buyerId, deliveryMethod, orderStatus, preOrderStatus, pickUpStatus, numberNew;
        public Integer applyRefundAudit, reasonId;
        public double actualPrice;
        public String orderNo, goodsName, lordUrl, location, address, houseNo, createTime, paymentTime, deliveryTime, dealTime,
                cancelTime, applyRefundTime, refundTime, reason, applyRefundDictCode, applyRefundDesc, applyRefundUrl, refundNo,
                refundDictCode, refundShopAddress, refundLogisticsOrderUrl, refundDesc, pickUpAddress, pickUpPhone, pickUpTime,
                pickUpDeliveryUrl;
        public Ship out, ret;
        public boolean deleted;
    }

    public static final class BankCard { public int bankId, shopId; public String card, name, accountHolder, phone, type, createTime; }

    public static final class Address { public int receiptId, buyerId; public String name, phone, location, address, isDefault; }

    /** kind 1: balance change (remark 到账 or 提现); kind 3: receipt still pending for a paid order. */
    public static final class Record {
        public int recordId, shopId, userId, kind, orderId;
        public long payType;
        public double amount, befAmount, aftAmount, fee;
        public String remark, goodsName, orderNo, thOrderNo, payerName, avatar, descript, payTypeDes, createTime;
    }

    public static final class Offer { public int bargainingId, goodsId, shopId, buyerId; public double offerPrice, bargainingPrice; public String createTime; }

    public static final class Buyer { public int buyerId; public String name, phone, avatar, imId, location, address; }

    static final class Upload { String id, name, type, contentType, watermark; byte[] bytes; }

    static final class Sms { String code; long time; }

    static final class Session { int userId; long expires; }

    static final int GOODS_LIMIT = 3, PWD_TRIES = 5;
    static final String CUSTOMER_IM = "22_10000000000";
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Random rnd = new SecureRandom();

    Map<Integer, Shop> shops;
    Map<String, Session> sessions;
    Map<String, String> phoneTokens;
    Map<String, Sms> sms;
    Map<Integer, Goods> goods;
    Map<Integer, Order> orders;
    Map<Integer, BankCard> cards;
    Map<Integer, Address> addresses;
    Map<Integer, Record> records;
    Map<Integer, Offer> offers;
    Map<String, Buyer> buyers;
    Map<String, Upload> files;
    Map<Integer, List<String[]>> history;
    int nextUser, nextGoods, nextApprove, nextOrder, nextCard, nextAddress, nextRecord, nextOffer, nextBuyer, nextFile, nextAi;

    Model() { clear(); }

    void clear() {
        shops = new LinkedHashMap<>(); sessions = new HashMap<>(); phoneTokens = new HashMap<>(); sms = new HashMap<>();
        goods = new LinkedHashMap<>(); orders = new LinkedHashMap<>(); cards = new LinkedHashMap<>();
        addresses = new LinkedHashMap<>(); records = new LinkedHashMap<>(); offers = new LinkedHashMap<>();
        buyers = new LinkedHashMap<>(); files = new HashMap<>(); history = new HashMap<>();
        nextUser = 1; nextGoods = 1001; nextApprove = 5001; nextOrder = 20001; nextCard = 301; nextAddress = 401;
        nextRecord = 601; nextOffer = 701; nextBuyer = 9001; nextFile = 1; nextAi = 1;
    }

    static String now() { return LocalDateTime.now().format(FMT); }

    static String stamp() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")); }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Character.forDigit(rnd.nextInt(16), 16));
        return b.toString();
    }

    Shop shopByPhone(String phone) {
        for (Shop s : shops.values()) if (s.phone.equals(phone)) return s;
        return null;
    }

    Shop shopById(int shopId) {
        for (Shop s : shops.values()) if (s.shopId == shopId) return s;
        return null;
    }

    static boolean storeComplete(Shop s) { return notEmpty(s.storeName) && notEmpty(s.storeAddress); }

    /** StoreAuthStatusResponse.auth: "1" certified, "0" in review, "3" shop info incomplete, "2" not certified or rejected. */
    static String auth(Shop s) {
        if (s.certified) return "1";
        if ("0".equals(s.certStatus)) return "0";
        return storeComplete(s) ? "2" : "3";
    }

    /** getAuthData / getInfo: "0" in review, "1" certified, "2" rejected, "3" never certified. */
    static String authData(Shop s) {
        if ("0".equals(s.certStatus)) return "0";
        if ("2".equals(s.certStatus)) return "2";
        return s.certified ? "1" : "3";
    }

    long liveGoods(Shop s) { return goods.values().stream().filter(g -> g.shopId == s.shopId && !g.deleted).count(); }

    static boolean notEmpty(String v) { return v != null && !v.trim().isEmpty(); }

    static final String[] METHODS = {"", "快递(包邮)", "快递(到付)", "物流", "自提"};
    static final String[] STATUS = {"待付款", "待发货", "已发货", "已完成", "已取消", "申请退款", "已退款", "退货中", "待用户退货", "已取消"};
    static final int[] CONDITION_VALUES = {99, 95, 9, 85, 8, 7, 6, 5, 0};

    static String conditionName(int v) {
        switch (v) {
            case 0: return "尾货";
            case 85: case 95: case 99: return v + "新";
            default: return v >= 5 && v <= 9 ? v + "成新" : "";
        }
    }

    static String methodNames(String codes) {
        StringJoiner j = new StringJoiner("、");
        if (codes != null) for (String c : codes.split(",")) {
            c = c.trim();
            if (c.matches("[1-4]")) j.add(METHODS[Integer.parseInt(c)]);
        }
        return j.toString();
    }

    static final Map<Integer, List<Object[]>> REASONS = Map.of(
            0, List.of(new Object[]{1, "商品已售罄"}, new Object[]{2, "无法按时发货"}, new Object[]{3, "买家要求取消"},
                    new Object[]{4, "商品信息填写错误"}, new Object[]{5, "其他原因"}));

    /** Category tree: {id, name, children...}; ids of level n have n digits. */
    static final Object[][] TREE = {
            {1, "数码产品", new Object[][]{{11, "手机", new Object[][]{{111, "苹果"}, {112, "华为"}}}, {12, "电脑", new Object[][]{{121, "笔记本"}, {122, "台式机"}}}}},
            {2, "服饰鞋包", new Object[][]{{21, "女装", new Object[][]{{211, "连衣裙"}, {212, "外套"}}}, {22, "箱包", new Object[][]{{221, "双肩包"}, {222, "手提包"}}}}},
            {3, "家居图书", new Object[][]{{31, "家具", new Object[][]{{311, "桌椅"}, {312, "收纳柜"}}}, {32, "图书", new Object[][]{{321, "小说"}, {322, "教材"}}}}}};

    static List<Map<String, Object>> tree(Object[][] nodes, int pid, int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        int sort = 1;
        for (Object[] n : nodes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("classifyId", n[0]); m.put("classifyName", n[1]); m.put("pid", pid); m.put("classifyType", level); m.put("sortBy", sort++);
            m.put("children", n.length > 2 ? tree((Object[][]) n[2], (Integer) n[0], level + 1) : List.of());
            out.add(m);
        }
        return out;
    }

    /** "数码产品/手机/苹果" for a category id, or null when the id is not in the tree. */
    static String classifyDesc(int id) { return find(TREE, id, ""); }

    private static String find(Object[][] nodes, int id, String path) {
        for (Object[] n : nodes) {
            String p = path.isEmpty() ? (String) n[1] : path + "/" + n[1];
            if ((Integer) n[0] == id) return p;
            if (n.length > 2) { String r = find((Object[][]) n[2], id, p); if (r != null) return r; }
        }
        return null;
    }
}
