// Stand-in for the merchant backend (which can't be had): login, shop, certification, password, cards, money, files, OCR, AI.
package com.fenvitix.merchant.server;

import com.fenvitix.merchant.server.MerchantServer.ApiError;
import com.fenvitix.merchant.server.MerchantServer.Part;
import com.fenvitix.merchant.server.MerchantServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.fenvitix.merchant.server.MerchantServer.fail;
import static com.fenvitix.merchant.server.MerchantServer.map;
import static com.fenvitix.merchant.server.Model.notEmpty;
import static com.fenvitix.merchant.server.Model.r2;

final class Api {
    private final MerchantServer s;
    private final Model m;

    Api(MerchantServer s) { this.s = s; this.m = s.m; }

    private static void require(String v, String msg) { if (!notEmpty(v)) throw fail(msg); }

    Object sendSms(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        Model.Sms c = new Model.Sms();
        c.code = String.format("%06d", m.rnd.nextInt(1_000_000)); c.time = System.currentTimeMillis();
        m.sms.put(phone, c);
        return true;
    }

    private void checkSms(String phone, String code) {
        Model.Sms c = m.sms.get(phone);
        if (c == null) throw fail("请先获取验证码");
        if (System.currentTimeMillis() - c.time > 5 * 60_000) { m.sms.remove(phone); throw fail("验证码已过期，请重新获取"); }
        if (!c.code.equals(code == null ? null : code.trim())) throw fail("验证码错误");
        m.sms.remove(phone);
    }

    Object login(Req r) {
        String phone, token = r.s("phoneToken");
        if (notEmpty(token)) {
            phone = m.phoneTokens.remove(token);
            Matcher mt = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)").matcher(token);
            if (phone == null && mt.find()) phone = mt.group();
            if (phone == null) throw fail("一键登录失败，请使用验证码登录");
        } else {
            phone = r.s("username");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            require(r.s("verifyCode"), "请输入验证码");
            checkSms(phone, r.s("verifyCode"));
        }
        return s.session(s.userFor(phone));
    }

    private Map<String, Object> authMap(Model.Shop sh) {
        return map("authId", sh.shopId, "shopId", sh.shopId, "shopName", sh.ownerName, "phone", sh.phone, "storeName", sh.storeName,
                "idCard", sh.idCard, "password", notEmpty(sh.password) ? "******" : null, "type", sh.certType, "reason", sh.certReason,
                "storeAddress", sh.storeAddress, "identityPositive", sh.identityPositive, "identityAgainst", sh.identityAgainst,
                "businessLicenseUrl", sh.businessLicenseUrl, "storeUrl", sh.storeUrl, "delFlag", "0", "status", sh.certStatus,
                "balance", r2(sh.balance), "createTime", sh.createTime, "updateTime", sh.reviewTime, "remark", sh.remark, "reviewTime", sh.reviewTime);
    }

    Object authInfo(Req r) { return authMap(r.me); }

    Map<String, Object> shopInfo(Model.Shop sh) {
        String today = Model.now().substring(0, 10);
        double todayAmount = 0;
        for (Model.Record x : m.records.values())
            if (x.shopId == sh.shopId && x.kind == 1 && "到账".equals(x.remark) && x.createTime.startsWith(today)) todayAmount += x.amount;
        return map("avatar", sh.avatar, "userName", sh.phone, "nickName", sh.nickName, "password", notEmpty(sh.password) ? "******" : null,
                "remark", sh.remark, "shopInfo", authMap(sh), "todayAmount", r2(todayAmount), "balance", r2(sh.balance),
                "inwardAmount", r2(sh.inward), "sign", sh.locked ? "2" : "1", "joinSign", sh.joinSign, "logout", sh.logout, "bankList", cards(sh));
    }

    /** A request with idCard is a certification (shopName = the owner's name); one without it sets the store name and address. */
    Object shopAuth(Req r) {
        Model.Shop sh = r.me;
        String idCard = r.s("idCard"), addr = r.s("storeAddress");
        boolean cert = notEmpty(idCard);
        String store = notEmpty(r.s("storeName")) ? r.s("storeName") : cert ? null : r.s("shopName");
        if (cert) {
            require(r.s("shopName"), "请输入姓名");
            if (!idCard.trim().matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
            require(r.s("businessLicenseUrl"), "请上传营业执照");
            require(r.s("storeUrl"), "请上传店铺照片");
            if ("0".equals(sh.certStatus)) throw fail("认证信息审核中，请勿重复提交");
        } else {
            require(store, "请输入店铺名称");
            require(addr, "请输入店铺地址");
        }
        if (notEmpty(store)) sh.storeName = store.trim();
        if (notEmpty(addr)) sh.storeAddress = addr.trim();
        if (cert) {
            sh.ownerName = r.s("shopName").trim(); sh.idCard = idCard.trim().toUpperCase(Locale.ROOT);
            sh.businessLicenseUrl = r.s("businessLicenseUrl"); sh.storeUrl = r.s("storeUrl");
            sh.identityPositive = r.s("identityPositive"); sh.identityAgainst = r.s("identityAgainst");
            sh.invitationCode = r.s("invitationCode"); sh.certType = r.i("type") == null ? 1 : r.i("type");
            sh.certStatus = "0"; sh.certReason = null; sh.certTime = Model.now();
        }
        return true;
    }

    void review(Model.Shop sh, boolean ok, String reason) {
        if (!"0".equals(sh.certStatus)) throw new IllegalStateException("no certification in review for " + sh.phone);
        sh.reviewTime = Model.now();
        if (!ok) { sh.certStatus = "2"; sh.certReason = reason; return; }
        sh.certStatus = "1"; sh.certified = true;
        if (Integer.valueOf(2).equals(sh.certType)) { sh.password = null; sh.pwdFails = 0; sh.locked = false; }
    }

    Object updateUser(Req r) {
        Model.Shop sh = r.me;
        String nick = r.s("nickName"), avatar = r.s("avatar"), remark = r.s("remark");
        if (nick == null && avatar == null && remark == null) throw fail("没有需要修改的内容");
        if (nick != null && (nick.trim().length() < 2 || nick.trim().length() > 24)) throw fail("昵称长度需为2-24个字符");
        if (remark != null) {
            if (!Model.storeComplete(sh)) throw fail("请先完善店铺资料，再来设置简介");
            require(remark, "店铺介绍不能为空");
            if (remark.length() > 100) throw fail("简介不能超过100个字符");
        }
        if (nick != null) sh.nickName = nick.trim();
        if (avatar != null) sh.avatar = avatar;
        if (remark != null) sh.remark = remark;
        return true;
    }

    Object setPassword(Req r) {
        Model.Shop sh = r.me;
        if (sh.locked) throw new ApiError(444, "提现密码已锁定，请重新认证后再设置");
        String first = r.s("firstPassword");
        if (first == null || !first.matches("\\d{6}")) throw fail("提现密码须为6位数字");
        if (!first.equals(r.s("secondPassword"))) throw fail("两次输入的密码不一致");
        sh.password = first; sh.pwdFails = 0;
        return true;
    }

    Object checkPassword(Model.Shop sh, String pwd) {
        if (sh.locked) throw new ApiError(444, "提现密码错误次数过多，已被锁定，请重新认证");
        if (!notEmpty(sh.password)) throw fail("请先设置提现密码");
        if (!sh.password.equals(pwd)) {
            if (++sh.pwdFails >= Model.PWD_TRIES) { sh.locked = true; throw new ApiError(444, "提现密码错误次数过多，已被锁定，请重新认证"); }
            throw fail("提现密码错误，还可尝试" + (Model.PWD_TRIES - sh.pwdFails) + "次");
        }
        sh.pwdFails = 0;
        return true;
    }

    List<Model.BankCard> cards(Model.Shop sh) {
        List<Model.BankCard> out = new ArrayList<>();
        for (Model.BankCard c : m.cards.values()) if (c.shopId == sh.shopId) out.add(c);
        return out;
    }

    Model.BankCard bind(Model.Shop sh, String card, String bank, String holder, String phone, String time) {
        Model.BankCard c = new Model.BankCard();
        c.bankId = m.nextCard++; c.shopId = sh.shopId; c.card = card; c.name = bank; c.accountHolder = holder; c.phone = phone;
        c.type = "借记卡"; c.createTime = time;
        m.cards.put(c.bankId, c);
        return c;
    }

    Object addCard(Req r) {
        Model.Shop sh = r.me;
        if (!sh.certified) throw fail("店铺未认证通过，请先进行认证");
        String card = r.s("card") == null ? "" : r.s("card").replaceAll("[\\s-]", ""), phone = r.s("phone");
        if (!card.matches("\\d{16,19}")) throw fail("银行卡号格式不正确");
        require(r.s("name"), "请输入开户行");
        require(r.s("accountHolder"), "请输入开户人");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw fail("手机号格式不正确");
        require(r.s("code"), "请输入验证码");
        for (Model.BankCard c : m.cards.values()) if (c.shopId == sh.shopId && c.card.equals(card)) throw fail("该银行卡已绑定");
        checkPassword(sh, r.s("password"));
        checkSms(phone, r.s("code"));
        return map("bankId", bind(sh, card, r.s("name").trim(), r.s("accountHolder").trim(), phone, Model.now()).bankId);
    }

    Object unbindCard(Req r) {
        Model.Shop sh = r.me;
        Integer id = r.i("bankId");
        Model.BankCard c = id == null ? null : m.cards.get(id);
        if (c == null || c.shopId != sh.shopId) throw fail("银行卡不存在");
        require(r.s("code"), "请输入验证码");
        checkPassword(sh, r.s("firstPassword"));
        checkSms(c.phone, r.s("code"));
        m.cards.remove(c.bankId);
        return true;
    }

    private Model.Record record(Model.Shop sh, int kind, double amount, String remark) {
        Model.Record x = new Model.Record();
        x.recordId = m.nextRecord++; x.shopId = sh.shopId; x.userId = sh.userId; x.kind = kind; x.amount = r2(amount);
        x.remark = remark; x.createTime = Model.now();
        m.records.put(x.recordId, x);
        sh.lastActivity = System.currentTimeMillis();
        return x;
    }

    Model.Record pending(Model.Shop sh, double amount, String payer, String avatar, String goodsName, String orderNo, int orderId) {
        Model.Record x = record(sh, 3, amount, "到账");
        x.payerName = payer; x.avatar = avatar; x.goodsName = goodsName; x.orderNo = orderNo; x.orderId = orderId;
        x.descript = "待收款"; x.payType = 1; x.payTypeDes = "微信支付"; x.befAmount = x.aftAmount = r2(sh.balance);
        sh.inward = r2(sh.inward + amount);
        return x;
    }

    void unpend(Model.Shop sh, int orderId) {
        m.records.values().removeIf(x -> x.kind == 3 && x.orderId == orderId && x.shopId == sh.shopId);
        double sum = 0;
        for (Model.Record x : m.records.values()) if (x.kind == 3 && x.shopId == sh.shopId) sum += x.amount;
        sh.inward = r2(sum);
        sh.lastActivity = System.currentTimeMillis();
    }

    Model.Record income(Model.Shop sh, double amount, String payer, String goodsName, String orderNo, int orderId) {
        Model.Record x = record(sh, 1, amount, "到账");
        x.befAmount = r2(sh.balance); sh.balance = r2(sh.balance + amount); x.aftAmount = sh.balance;
        x.payerName = payer; x.goodsName = goodsName; x.orderNo = orderNo; x.orderId = orderId;
        x.thOrderNo = "TH" + Model.stamp() + x.recordId; x.descript = "收款成功"; x.payType = 1; x.payTypeDes = "微信支付";
        return x;
    }

    Object balanceRecords(Req r) {
        Integer type = r.qi("type");
        String month = r.q("createTime"), today = Model.now().substring(0, 10);
        List<Model.Record> out = new ArrayList<>();
        for (Model.Record x : m.records.values()) {
            if (x.shopId != r.me.shopId || notEmpty(month) && !x.createTime.startsWith(month.trim())) continue;
            boolean ok = type != null && type == 3 ? x.kind == 3
                    : type != null && type == 2 ? x.kind == 1 && "到账".equals(x.remark) && x.createTime.startsWith(today) : x.kind == 1;
            if (ok) out.add(x);
        }
        Collections.reverse(out);
        return MerchantServer.page(out, r.qi("pageNum"), r.qi("pageSize"));
    }

    Object withdraw(Req r) {
        Model.Shop sh = r.me;
        if (!sh.certified) throw fail("店铺未认证通过，暂不能提现");
        if (sh.locked) throw new ApiError(444, "提现密码错误次数过多，已被锁定，请重新认证");
        Double amount = r.d("amount");
        if (amount == null || r2(amount) <= 0) throw fail("请输入有效的提现金额");
        Integer bankId = r.i("bankId");
        Model.BankCard c = bankId == null ? null : m.cards.get(bankId);
        if (c == null || c.shopId != sh.shopId) throw fail("请先选择银行卡");
        checkPassword(sh, r.s("password"));
        double a = r2(amount);
        if (a > sh.balance) throw fail("提现金额超过可用余额");
        Model.Record x = record(sh, 1, -a, "提现");
        x.fee = r2(a * 0.01); x.befAmount = r2(sh.balance); sh.balance = r2(sh.balance - a); x.aftAmount = sh.balance;
        x.payerName = c.name + "(" + c.card.substring(c.card.length() - 4) + ")"; x.orderNo = "TX" + Model.stamp() + x.recordId;
        x.thOrderNo = x.orderNo; x.descript = "提现成功"; x.payType = 3; x.payTypeDes = "银行卡";
        return map("recordId", x.recordId);
    }

    private Model.Address ownAddress(Req r, Integer id) {
        Model.Address a = id == null ? null : m.addresses.get(id);
        if (a == null || a.buyerId != r.me.userId) throw fail("地址不存在");
        return a;
    }

    Object addressList(Req r) {
        List<Model.Address> out = new ArrayList<>();
        for (Model.Address a : m.addresses.values()) if (a.buyerId == r.me.userId) out.add(a);
        out.sort(Comparator.comparing(a -> !"1".equals(a.isDefault)));
        return out;
    }

    Object saveAddress(Req r, boolean update) {
        require(r.s("name"), "请输入姓名");
        require(r.s("phone"), "请输入手机号");
        if (!r.s("phone").trim().matches("1\\d{10}")) throw fail("手机号格式不正确");
        require(r.s("location"), "请选择所在地区");
        require(r.s("address"), "请输入详细地址");
        Model.Address a;
        if (update) a = ownAddress(r, r.i("receiptId"));
        else {
            a = new Model.Address();
            a.receiptId = m.nextAddress++; a.buyerId = r.me.userId;
            a.isDefault = m.addresses.values().stream().anyMatch(x -> x.buyerId == a.buyerId) ? "0" : "1";
            m.addresses.put(a.receiptId, a);
        }
        a.name = r.s("name").trim(); a.phone = r.s("phone").trim(); a.location = r.s("location").trim(); a.address = r.s("address").trim();
        return map("receiptId", a.receiptId);
    }

    Object deleteAddress(Req r) {
        Model.Address a = ownAddress(r, r.p(0));
        m.addresses.remove(a.receiptId);
        if ("1".equals(a.isDefault))
            m.addresses.values().stream().filter(x -> x.buyerId == a.buyerId).findFirst().ifPresent(x -> x.isDefault = "1");
        return true;
    }

    Object defaultAddress(Req r) {
        Model.Address a = ownAddress(r, r.p(0));
        for (Model.Address x : m.addresses.values()) if (x.buyerId == a.buyerId) x.isDefault = x == a ? "1" : "0";
        return true;
    }

    Object historyAdd(Req r) {
        String text = r.s("searchContent");
        require(text, "请输入搜索内容");
        String type = String.valueOf(r.i("searchType") == null ? 0 : r.i("searchType"));
        List<String[]> list = m.history.computeIfAbsent(r.me.userId, k -> new ArrayList<>());
        list.removeIf(h -> h[0].equals(text.trim()) && h[1].equals(type));
        list.add(0, new String[]{text.trim(), type, Model.now()});
        while (list.size() > 20) list.remove(list.size() - 1);
        return true;
    }

    Object historyList(Req r) {
        Integer type = r.i("searchType");
        List<String> out = new ArrayList<>();
        for (String[] h : m.history.getOrDefault(r.me.userId, List.of())) if (type == null || h[1].equals(String.valueOf(type))) out.add(h[0]);
        return out;
    }

    private Map<String, Object> cancelCheck(Model.Shop sh) {
        boolean orders = m.orders.values().stream().noneMatch(o -> o.shopId == sh.shopId && !o.deleted && Set.of(0, 1, 2, 5, 7, 8).contains(o.orderStatus));
        boolean money = sh.balance < 0.005 && sh.inward < 0.005;
        long days = sh.lastActivity == 0 ? 30 : (System.currentTimeMillis() - sh.lastActivity) / (24 * 3600_000L);
        return map("order", orders, "balance", money, "30Day", orders && money && days >= 30, "day", (int) Math.max(0, 30 - days),
                "joinSign", sh.joinSign, "identitySign", sh.certified ? "1" : "2".equals(sh.certStatus) ? "0" : null);
    }

    Object userVerify(Req r) { return cancelCheck(r.me); }

    Object userRemove(Req r) {
        Model.Shop sh = r.me;
        if (sh.logout != 1) throw fail("注销申请审核中，请勿重复提交");
        Map<String, Object> c = cancelCheck(sh);
        if (!(Boolean) c.get("30Day")) throw fail("账号暂不满足注销条件");
        if (sh.certified && (!sh.ownerName.equals(trim(r.s("name"))) || !sh.idCard.equalsIgnoreCase(trim(r.s("idCard")))))
            throw fail("姓名或身份证号与认证信息不一致");
        sh.logout = 2;
        return true;
    }

    private static String trim(String v) { return v == null ? "" : v.trim(); }

    Object dict(Req r) {
        List<Object> out = new ArrayList<>();
        if ("number_new".equals(r.params.get(0)))
            for (int v : Model.CONDITION_VALUES) out.add(map("dictLabel", Model.conditionName(v), "dictValue", String.valueOf(v)));
        return out;
    }

    Object reasons(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object[] x : Model.REASONS.getOrDefault(r.qi("type") == null ? 0 : r.qi("type"), List.of())) out.add(map("reasonId", x[0], "reason", x[1]));
        return out;
    }

    /** param: IM user ids, comma separated or a JSON array; answers {data: id -> {nickname, avatarurl}} for the ids known. */
    Object imProfiles(Req r) {
        String param = r.s("param");
        require(param, "参数错误");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String id : param.replaceAll("[\\[\\]\"]", "").split("[,;\\s]+")) {
            if (id.isEmpty()) continue;
            if (id.equals(Model.CUSTOMER_IM)) out.put(id, map("nickname", "官方客服", "avatarurl", ""));
            for (Model.Shop x : m.shops.values())
                if (x.imUser.equals(id)) out.put(id, map("nickname", x.storeName != null ? x.storeName : x.nickName, "avatarurl", x.avatar == null ? "" : x.avatar));
            for (Model.Buyer b : m.buyers.values()) if (b.imId.equals(id)) out.put(id, map("nickname", b.name, "avatarurl", b.avatar));
        }
        return map("data", out);
    }

    private Model.Upload store(String name, String contentType, byte[] bytes, String type) {
        Model.Upload u = new Model.Upload();
        u.id = "f" + m.nextFile++ + m.hex(6); u.name = name == null || name.isEmpty() ? "file" : name.replaceAll("[/\\\\]", "_");
        u.contentType = contentType; u.bytes = bytes; u.type = type;
        m.files.put(u.id, u);
        return u;
    }

    Model.Upload byUrl(String url) {
        int i = url == null ? -1 : url.indexOf("files/");
        return i < 0 ? null : m.files.get(url.substring(i + 6).split("[/?,]")[0]);
    }

    Object upload(Req r) {
        String type = r.part("type");
        List<String> urls = new ArrayList<>(), marks = new ArrayList<>(), failed = new ArrayList<>();
        int total = 0;
        for (Part p : r.parts == null ? List.<Part>of() : r.parts) {
            if (p.filename == null) continue;
            total++;
            if (p.data.length == 0) { failed.add(p.filename); continue; }
            String ct = URLConnection.guessContentTypeFromName(p.filename);
            if (ct == null && p.contentType != null && !p.contentType.contains("*")) ct = p.contentType;
            Model.Upload u = store(p.filename, ct == null ? "application/octet-stream" : ct, p.data, type);
            urls.add(s.fileUrl(u));
            byte[] marked = watermark(p.data, p.filename.toLowerCase(Locale.ROOT).endsWith(".png") ? "png" : "jpg");
            u.watermark = marked == null ? s.fileUrl(u) : s.fileUrl(store("wm_" + u.name, u.contentType, marked, type));
            marks.add(u.watermark);
        }
        if (total == 0) throw fail("请选择要上传的文件");
        return map("failedCount", failed.size(), "failedFiles", failed, "successfulCount", urls.size(), "successUrl", urls,
                "successWatermarkCount", marks.size(), "successWatermarkUrl", marks, "totalFiles", total, "type", type);
    }

    private static BufferedImage image(byte[] data) {
        try { return ImageIO.read(new ByteArrayInputStream(data)); } catch (Throwable t) { return null; }
    }

    /** Copy of the image with a translucent band along its bottom edge, or null when the bytes are no image. */
    private static byte[] watermark(byte[] data, String format) {
        try {
            BufferedImage src = image(data);
            if (src == null) return null;
            BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.drawImage(src, 0, 0, null);
            g.setColor(new Color(255, 255, 255, 140));
            int h = Math.max(1, img.getHeight() / 8);
            g.fillRect(0, img.getHeight() - h, img.getWidth(), h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return ImageIO.write(img, format, out) ? out.toByteArray() : null;
        } catch (Throwable t) {
            return null;
        }
    }

    private static String first(String text, String regex) {
        Matcher mt = Pattern.compile(regex).matcher(text);
        return mt.find() ? mt.group(mt.groupCount() > 0 ? 1 : 0) : null;
    }

    /** Reads the text the picture carries (plain text, a JPEG comment or PNG text chunk) and picks the card fields out of it. */
    Object ocr(Req r) {
        String type = r.part("type"), url = r.part("url");
        require(type, "请选择识别类型");
        require(url, "请上传需要识别的图片");
        Model.Upload u = byUrl(url);
        String text = u == null ? "" : new String(u.bytes, StandardCharsets.UTF_8);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", first(text, "(?:姓名|持卡人|户名)[:：\\s]*([\\u4e00-\\u9fa5·]{2,10})"));
        String id = first(text, "(?<![0-9])([1-9]\\d{16}[\\dXx])(?![0-9])");
        if ("IdCard".equalsIgnoreCase(type)) {
            d.put("idNumber", id);
        } else {
            String card = first(text.replace(id == null ? "\u0000" : id, ""), "(?<![0-9])((?:\\d[ -]?){15,18}\\d)(?![0-9])");
            card = card == null ? null : card.replaceAll("[ -]", "");
            String bank = first(text, "([\\u4e00-\\u9fa5]{2,8}银行)");
            d.put("cardNumber", card);
            d.put("bankName", bank);
            d.put("cardType", card == null ? null : text.contains("信用卡") ? "信用卡" : "借记卡");
        }
        return List.of(map("type", type, "kvInfo", map("data", d)));
    }

    private static String colorName(BufferedImage img) {
        long rs = 0, gs = 0, bs = 0, n = 0;
        int stepX = Math.max(1, img.getWidth() / 32), stepY = Math.max(1, img.getHeight() / 32);
        for (int y = 0; y < img.getHeight(); y += stepY)
            for (int x = 0; x < img.getWidth(); x += stepX) { int p = img.getRGB(x, y); rs += p >> 16 & 255; gs += p >> 8 & 255; bs += p & 255; n++; }
        float[] hsb = Color.RGBtoHSB((int) (rs / n), (int) (gs / n), (int) (bs / n), null);
        if (hsb[2] < 0.2f) return "黑";
        if (hsb[1] < 0.15f) return hsb[2] > 0.8f ? "白" : "灰";
        float h = hsb[0];
        return h < 0.05f || h >= 0.92f ? "红" : h < 0.11f ? "橙" : h < 0.19f ? "黄" : h < 0.45f ? "绿" : h < 0.55f ? "青" : h < 0.72f ? "蓝" : "紫";
    }

    /** Writes a second-hand listing text from the images and the prompt it is sent (its colour, count and length asked for). */
    Object ai(Req r) {
        List<String> images = new ArrayList<>();
        StringBuilder prompt = new StringBuilder();
        JsonElement in = r.json().get("input");
        if (in != null && in.isJsonArray()) for (JsonElement e : in.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (o.has("image_url") && o.get("image_url").isJsonObject() && o.getAsJsonObject("image_url").has("url"))
                images.add(o.getAsJsonObject("image_url").get("url").getAsString());
            if (o.has("text")) prompt.append(o.get("text").getAsString());
        }
        if (images.isEmpty()) throw fail("请先上传主图");
        String color = null;
        for (String url : images) {
            Model.Upload u = byUrl(url);
            BufferedImage img = u == null ? null : image(u.bytes);
            if (img != null) { try { color = colorName(img); } catch (Throwable ignored) { } break; }
        }
        String want = first(prompt.toString(), "(\\d+)字");
        int target = want == null ? 50 : Integer.parseInt(want);
        List<String> parts = new ArrayList<>(List.of(color == null ? "闲置好物转让" : "闲置" + color + "色好物转让",
                "实拍" + images.size() + "张图，所见即所得", "成色如图所示，功能完好无拆修", "细节清晰可见，支持当面验货",
                "诚心出售，价格可小刀", "喜欢的朋友欢迎咨询", "同城可自提，异地包装仔细发货", "有任何问题可以随时留言"));
        StringBuilder text = new StringBuilder(parts.remove(0));
        while (!parts.isEmpty() && text.length() + parts.get(0).length() < target + 8) text.append("，").append(parts.remove(0));
        String content = text.append("。").toString();
        int promptTokens = prompt.length() + 85 * images.size();
        return map("id", "chatcmpl-" + m.nextAi++, "object", "chat.completion", "created", System.currentTimeMillis() / 1000,
                "model", "listing-writer", "serviceTier", "default",
                "choices", List.of(map("index", 0, "message", map("role", "assistant", "content", content), "finish_reason", "stop")),
                "usage", map("prompt_tokens", promptTokens, "completion_tokens", content.length(), "total_tokens", promptTokens + content.length()));
    }
}
