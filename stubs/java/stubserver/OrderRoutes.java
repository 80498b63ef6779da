/*
 * Stand-in for the app's server: orders, payment requests and exchange codes. Payment
 * never completes here: the WeChat/Alipay requests answer with a pay request that the payment
 * stand-ins leave unpaid, their result checks say "not paid", and balance payment needs a balance
 * that only payment could top up. An order completes only when it costs nothing (free goods), and
 * an exchange code (seed "exchangeCodes") grants its goods. Table "orders":
 * {orderId, userId, orderStatus, orderStage, orderType, paymentType, totalPrice, couponPrice,
 * actualPayPrice, userCouponIdList, itemList, operateList, createTime, payEndTime}.
 * orderStatus/orderStage as CourseOrderDetailActivity reads them: 10/10 unpaid, 0/91 cancelled,
 * 20/20 paid, 20/50 refund under review, 0/92 refunded.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class OrderRoutes implements Routes {

    static final int PAY_MINUTES = 30;

    @Override
    public void register(Router r) {
        r.add("/app/course/goods/detail", q -> {
            q.user();
            Goods.Item g = Goods.of(q.st, q.num("goodsType", 0), q.num("goodsId", 0));
            Api.require(g != null, "商品不存在");
            return Json.obj("goodsId", g.goodsId, "goodsType", g.goodsType, "goodsName", g.name, "productPrice", g.price,
                    "posterKey", Json.s(g.row, "coverKey", Json.s(g.row, "posterKey", Json.s(g.row, "pictureKey", ""))),
                    "expireTime", "", "contractHtml", "");
        });
        r.add("/app/order/create", this::create);
        r.add("/app/order/query", this::list);
        r.add("/app/order/cancel", q -> {
            JsonObject o = mine(q, q.str("orderId"));
            Api.require(Json.i(o, "orderStatus") == 10, "订单状态已变更，无法取消");
            close(q.st, o, 91, "用户取消");
            return null;
        });
        r.add("/app/order/pay/wx", q -> {
            JsonObject o = payable(q, q.str("orderId"));
            o.addProperty("orderStage", 10);
            String nonce = Long.toHexString(System.nanoTime());
            JsonObject pay = Json.obj("partnerid", "stub-partner", "prepayid", "wx" + Json.s(o, "orderId"), "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "packageX", "Sign=WXPay", "sign", State.hash(Json.s(o, "orderId") + nonce).substring(0, 32));
            return Json.obj("orderId", Json.s(o, "orderId"), "payData", pay);
        });
        r.add("/app/order/pay/ali", q -> {
            JsonObject o = payable(q, q.str("orderId"));
            // AliPayResponseBean.recordId is a number: the order's sequence number
            int record = Json.i(o, "seq");
            o.addProperty("tradeRecordId", String.valueOf(record));
            return Json.obj("orderId", Json.s(o, "orderId"), "recordId", record,
                    "result", "app_id=stub&biz_content={\"out_trade_no\":\"" + Json.s(o, "orderId") + "\",\"total_amount\":\""
                            + Json.d(o, "actualPayPrice") + "\"}&method=alipay.trade.app.pay");
        });
        r.add("/common/pay/ali/result/{recordId}", q -> {
            JsonObject o = Json.first(q.st.table("orders"), x -> q.var("recordId").equals(Json.s(x, "tradeRecordId")));
            return o != null && Json.i(o, "orderStatus") == 20;
        });
        r.add("/app/order/pay/balance/{orderId}", q -> {
            JsonObject u = q.user();
            JsonObject o = payable(q, q.var("orderId"));
            double price = Json.d(o, "actualPayPrice");
            Api.require(Json.d(u, "balance") >= price, "余额不足");
            double before = Json.d(u, "balance");
            u.addProperty("balance", Math.round((before - price) * 100) / 100.0);
            q.st.table("balanceRecords").add(Json.obj("recordId", q.st.nextId("balanceRecords", "recordId"), "userId", Json.i(u, "userId"),
                    "changeType", 2, "changeAmount", price, "beforeAmount", before, "afterAmount", Json.d(u, "balance"),
                    "businessId", Json.s(o, "orderId"), "createTime", State.now()));
            o.addProperty("paymentType", 8);
            complete(q.st, o);
            return null;
        });
        r.add("/app/order/refund/apply", q -> {
            JsonObject o = mine(q, q.str("orderId"));
            Api.require(Json.i(o, "orderStatus") == 20 && Json.i(o, "orderStage") == 20, "该订单不能申请退款");
            Api.require(Json.d(o, "actualPayPrice") > 0, "免费订单不支持退款");
            o.addProperty("orderStage", 50);
            operate(o, 30, q.str("remark", "refundReason", "reason"));
            return null;
        });
        r.add("/app/order/refund/cancel", q -> {
            JsonObject o = mine(q, q.str("orderId"));
            Api.require(Json.i(o, "orderStage") == 50, "没有审核中的退款");
            o.addProperty("orderStage", 20);
            operate(o, 34, "撤销退款");
            return null;
        });
        r.add("/app/order/{orderId}", q -> view(q.st, mine(q, q.var("orderId"))));
        r.add("/app/exchange/fetch/{code}", this::exchange);
        r.add(new String[]{"/app/exchange/record/query", "/app/exchange/record/new/query"}, q -> {
            JsonObject u = q.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : q.st.table("exchangeCodes")) {
                if (Json.i(c, "usedBy") != Json.i(u, "userId")) continue;
                Goods.Item g = Goods.of(q.st, Json.i(c, "productType"), Json.i(c, "goodsId"));
                out.add(Json.obj("goodsId", Json.i(c, "goodsId"), "goodsType", Json.i(c, "productType"),
                        "goodsName", g == null ? Json.s(c, "productName") : g.name, "createTime", Json.s(c, "usedTime"),
                        "buyFlag", g != null && Catalog.owns(q.st, u, g.kind, g.goodsId),
                        "majorName", g == null ? "" : Catalog.majorName(q.st, Json.i(g.row, "majorId"))));
            }
            return q.path.contains("/new/") ? out : byKind(q.st, u);
        });
        r.add("/app/exchange/product/query", q -> {
            JsonObject c = Json.first(q.st.table("exchangeProducts"), x -> Json.i(x, "productId") == q.num("productId", 0));
            Api.require(c != null, "商品不存在");
            return Json.copy(c);
        });
    }

    /** ExchangeRecordResponseEntity.DataBean: the exchanged goods grouped by kind, with the exchange time. */
    private static JsonObject byKind(State st, JsonObject u) {
        JsonArray classes = new JsonArray(), courses = new JsonArray(), papers = new JsonArray(), libraries = new JsonArray();
        for (JsonObject c : st.table("exchangeCodes")) {
            if (Json.i(c, "usedBy") != Json.i(u, "userId")) continue;
            Goods.Item g = Goods.of(st, Json.i(c, "productType"), Json.i(c, "goodsId"));
            if (g == null) continue;
            JsonObject v;
            switch (g.kind) {
                case "class": v = Catalog.classView(st, g.row, u); classes.add(v); break;
                case "course": v = Catalog.courseView(st, g.row, u); courses.add(v); break;
                case "paper": v = Json.copy(g.row); papers.add(v); break;
                case "library":
                    v = Json.copy(g.row);
                    v.addProperty("unitNum", Json.filter(st.table("libraryUnits"), x -> Json.i(x, "libraryId") == g.goodsId).size());
                    libraries.add(v);
                    break;
                default: continue;
            }
            v.addProperty("createTime", Json.s(c, "usedTime"));
            v.addProperty("buyFlag", Catalog.owns(st, u, g.kind, g.goodsId));
        }
        return Json.obj("courseClassAppVOList", classes, "courseAppVOList", courses, "examinationAppVOList", papers,
                "libraryAppVOList", libraries);
    }

    static String fmt(LocalDateTime t) {
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject mine(Req q, String orderId) {
        JsonObject u = q.user();
        JsonObject o = Json.first(q.st.table("orders"), x -> Json.s(x, "orderId").equals(orderId));
        Api.require(o != null && Json.i(o, "userId") == Json.i(u, "userId"), "订单不存在");
        expire(q.st, o);
        return o;
    }

    private JsonObject payable(Req q, String orderId) {
        JsonObject o = mine(q, orderId);
        Api.require(Json.i(o, "orderStatus") == 10, "订单已关闭或已支付");
        return o;
    }

    /** An unpaid order past its pay time closes (its coupons come back). */
    static void expire(State st, JsonObject o) {
        if (Json.i(o, "orderStatus") == 10 && Json.s(o, "payEndTime", "9").compareTo(State.now()) < 0) close(st, o, 91, "超时未支付");
    }

    static void close(State st, JsonObject o, int stage, String why) {
        o.addProperty("orderStatus", 0);
        o.addProperty("orderStage", stage);
        for (int id : Json.ints(o, "userCouponIdList")) {
            JsonObject uc = st.find("userCoupons", "userCouponId", id);
            if (uc != null && Json.s(o, "orderId").equals(Json.s(uc, "orderId"))) {
                uc.addProperty("status", 0);
                uc.remove("orderId");
            }
        }
        operate(o, 91, why);
    }

    static void operate(JsonObject o, int type, String extra) {
        if (!o.has("operateList")) o.add("operateList", new JsonArray());
        JsonArray ops = o.getAsJsonArray("operateList");
        JsonArray n = new JsonArray();
        n.add(Json.obj("operateType", type, "extraData", extra == null ? "" : extra, "createTime", State.now()));
        n.addAll(ops);
        o.add("operateList", n);
    }

    /** Grants the goods of a settled order. */
    static void complete(State st, JsonObject o) {
        o.addProperty("orderStatus", 20);
        o.addProperty("orderStage", 20);
        o.addProperty("payTime", State.now());
        for (JsonElement e : Json.a(o, "itemList")) {
            JsonObject it = e.getAsJsonObject();
            Goods.Item g = Goods.of(st, Json.i(it, "goodsType"), Json.i(it, "goodsId"));
            if (g != null) Catalog.grant(st, Json.i(o, "userId"), g.kind, g.goodsId, "order");
        }
        operate(o, 20, "支付完成");
    }

    /** Creates an order from itemList (or one goodsId) and held coupons; free orders settle at once. */
    private Object create(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonElement e : Json.a(q.params, "itemList")) wanted.add(e.getAsJsonObject());
        if (wanted.isEmpty() && q.has("goodsId")) {
            wanted.add(Json.obj("goodsType", q.num("goodsType", 3), "goodsId", q.num("goodsId", 0), "count", 1));
        }
        Api.require(!wanted.isEmpty(), "请选择商品");
        JsonArray items = new JsonArray();
        double total = 0;
        List<Goods.Item> goods = new ArrayList<>();
        for (JsonObject w : wanted) {
            Goods.Item g = Goods.of(st, Json.i(w, "goodsType"), Json.i(w, "goodsId"));
            Api.require(g != null, "商品不存在");
            Api.require(!Catalog.owns(st, u, g.kind, g.goodsId), "您已购买过「" + g.name + "」");
            int count = Math.max(1, Json.i(w, "count", 1));
            double sum = g.price * count;
            total += sum;
            goods.add(g);
            items.add(Json.obj("goodsType", g.goodsType, "goodsId", g.goodsId, "goodsName", g.name, "count", count,
                    "goodsDesc", Json.s(g.row, "courseIntro", Json.s(g.row, "classIntro", Json.s(g.row, "planBrief", ""))),
                    "goodsPrice", g.price, "actualTotalSalePrice", sum,
                    "coverKey", Json.s(g.row, "coverKey", Json.s(g.row, "posterKey", ""))));
        }
        double pay = total;
        JsonArray used = new JsonArray();
        for (int id : Json.ints(q.params, "userCouponIdList")) {
            JsonObject uc = st.find("userCoupons", "userCouponId", id);
            Api.require(uc != null && Json.i(uc, "userId") == uid && Json.i(uc, "status") == 0
                    && !CouponRoutes.expired(CouponRoutes.coupon(st, uc)), "优惠券不可用");
            final double amount = pay;
            Api.require(goods.stream().anyMatch(g -> CouponRoutes.fits(st, uc, g, amount)), "优惠券不适用于该商品");
            pay = CouponRoutes.apply(st, uc, pay);
            used.add(id);
        }
        LocalDateTime now = LocalDateTime.now();
        int seq = st.nextId("orders", "seq");
        String orderId = "O" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", seq);
        JsonObject o = Json.obj("orderId", orderId, "seq", seq, "userId", uid,
                "orderStatus", 10, "orderStage", 10, "orderType", goods.get(0).goodsType, "orderTransactionType", 1,
                "paymentType", 0, "buyChannelType", 1, "totalPrice", total, "couponPrice", Math.round((total - pay) * 100) / 100.0,
                "actualPayPrice", pay, "balanceAmount", 0, "actualRefundAmount", 0, "buyerRemark", q.str("buyerRemark"),
                "userCouponIdList", used, "itemList", items, "createTime", fmt(now), "payEndTime", fmt(now.plusMinutes(PAY_MINUTES)),
                "applyRefundEndTime", fmt(now.plusDays(7)));
        o.add("operateList", new JsonArray());
        operate(o, 10, "创建订单");
        st.table("orders").add(o);
        for (JsonElement e : used) {
            JsonObject uc = st.find("userCoupons", "userCouponId", e.getAsInt());
            uc.addProperty("status", 1);
            uc.addProperty("orderId", orderId);
            uc.addProperty("useTime", State.now());
        }
        if (pay <= 0) complete(st, o);
        return Json.obj("orderId", orderId, "orderStatus", Json.i(o, "orderStatus"), "orderStage", Json.i(o, "orderStage"),
                "actualPayPrice", pay);
    }

    static JsonObject view(State st, JsonObject o) {
        JsonObject v = Json.copy(o, "seq", "userId");
        JsonArray items = Json.a(o, "itemList");
        JsonObject first = items.size() > 0 ? items.get(0).getAsJsonObject().deepCopy() : null;
        if (first != null) first.addProperty("coverPic", Json.s(first, "coverKey", ""));
        v.add("orderItem", first);
        return v;
    }

    /** A page of the user's orders, newest first, filtered by orderStatus/orderStage/orderType/searchWord. */
    private Object list(Req q) {
        JsonObject u = q.user();
        Integer status = q.numOrNull("orderStatus"), stage = q.numOrNull("orderStage"), type = q.numOrNull("orderType");
        String word = q.str("searchWord");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : q.st.mine("orders", Json.i(u, "userId"))) {
            expire(q.st, o);
            if (status != null && Json.i(o, "orderStatus") != status) continue;
            if (stage != null && Json.i(o, "orderStage") != stage) continue;
            if (type != null && Json.i(o, "orderType") != type) continue;
            if (word != null && !word.isEmpty() && !Json.a(o, "itemList").toString().contains(word) && !Json.s(o, "orderId").contains(word)) continue;
            out.add(view(q.st, o));
        }
        out.sort((a, b) -> Json.s(b, "createTime").compareTo(Json.s(a, "createTime")));
        return Api.page(out, q);
    }

    /** Redeems an exchange code once: its goods become the user's. */
    private Object exchange(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        String code = q.var("code").trim();
        JsonObject c = Json.first(st.table("exchangeCodes"), x -> Json.s(x, "code").equalsIgnoreCase(code));
        Api.require(c != null, "兑换码无效");
        Api.require(!Json.has(c, "usedBy"), "兑换码已被使用");
        Api.require(Json.s(c, "expireDate", "9999").compareTo(State.today()) >= 0, "兑换码已过期");
        Goods.Item g = Goods.of(st, Json.i(c, "productType"), Json.i(c, "goodsId"));
        Api.require(g != null, "兑换商品已下架");
        Catalog.grant(st, Json.i(u, "userId"), g.kind, g.goodsId, "exchange");
        c.addProperty("usedBy", Json.i(u, "userId"));
        c.addProperty("usedTime", State.now());
        return Json.obj("productId", Json.i(c, "productId"), "productName", g.name, "productType", g.goodsType,
                "goodsId", g.goodsId, "expireDate", Json.s(c, "expireDate"));
    }
}
