/*
 * Stand-in for the app's server: coupons. Seed "coupons" are the kinds
 * {couponId, couponName, couponType (1 reduce, 2 exchange), conditionType (1 none, 2 order amount
 * at least conditionValue), conditionValue, reducePrice, exchangePrice, useStartTime, useEndTime,
 * remark, goodsTypes (empty: any), majorIds (empty: any)}; "userCoupons" {userCouponId, userId,
 * couponId, status (0 unused, 1 used), orderId, useTime} are what users hold.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CouponRoutes implements Routes {

    static final int TYPE_REDUCE = 1, TYPE_EXCHANGE = 2;

    @Override
    public void register(Router r) {
        r.add("/app/coupon/user/enabled/query", q -> Api.page(usable(q.st, q.userId(), null), q));
        r.add("/app/coupon/user/used/query", q -> Api.page(Json.map(Json.filter(q.st.mine("userCoupons", q.userId()),
                uc -> Json.i(uc, "status") == 1), uc -> view(q.st, uc)), q));
        r.add("/app/coupon/user/expired/query", q -> Api.page(Json.map(Json.filter(q.st.mine("userCoupons", q.userId()),
                uc -> Json.i(uc, "status") == 0 && expired(coupon(q.st, uc))), uc -> view(q.st, uc)), q));
        r.add("/app/coupon/user/goods/query", q -> {
            int uid = q.userId();
            Goods.Item g = Goods.of(q.st, q.num("goodsType", 0), q.num("goodsId", 0));
            JsonArray ok = new JsonArray(), not = new JsonArray();
            for (JsonObject uc : usable(q.st, uid, null)) {
                (g != null && fits(q.st, uc, g, g.price) ? ok : not).add(uc);
            }
            return Json.obj("availableList", ok, "unavailableList", not);
        });
    }

    static JsonObject coupon(State st, JsonObject uc) {
        return st.find("coupons", "couponId", Json.i(uc, "couponId"));
    }

    static boolean expired(JsonObject c) {
        return c == null || Json.s(c, "useEndTime", "9999").compareTo(State.now()) < 0;
    }

    /** A held coupon with its kind's fields (CouponResponseEntity.ListBean / AvailableListBean). */
    static JsonObject view(State st, JsonObject uc) {
        JsonObject c = coupon(st, uc);
        JsonObject v = c == null ? new JsonObject() : Json.copy(c);
        Json.merge(v, uc, false);
        return v;
    }

    /** Unused, current coupons of a user (all kinds of goods when g is null). */
    static List<JsonObject> usable(State st, int uid, Goods.Item g) {
        List<JsonObject> out = new ArrayList<>();
        String now = State.now();
        for (JsonObject uc : st.mine("userCoupons", uid)) {
            JsonObject c = coupon(st, uc);
            if (c == null || Json.i(uc, "status") != 0 || expired(c)
                    || Json.s(c, "useStartTime", "").compareTo(now) > 0) continue;
            if (g != null && !fits(st, uc, g, g.price)) continue;
            out.add(view(st, uc));
        }
        return out;
    }

    /** Whether a held coupon applies to goods at an order amount. */
    static boolean fits(State st, JsonObject uc, Goods.Item g, double amount) {
        JsonObject c = coupon(st, uc);
        if (c == null) return false;
        List<Integer> types = Json.ints(c, "goodsTypes");
        if (!types.isEmpty() && !types.contains(g.goodsType)) return false;
        List<Integer> majors = Json.ints(c, "majorIds");
        if (!majors.isEmpty() && !majors.contains(Json.i(g.row, "majorId"))) return false;
        return Json.i(c, "conditionType") != 2 || amount >= Json.d(c, "conditionValue");
    }

    /** The price after a coupon (never below 0). */
    static double apply(State st, JsonObject uc, double amount) {
        JsonObject c = coupon(st, uc);
        double off = Json.i(c, "couponType") == TYPE_EXCHANGE ? amount - Json.d(c, "exchangePrice") : Json.d(c, "reducePrice");
        return Math.max(0, Math.round((amount - Math.max(0, off)) * 100) / 100.0);
    }
}
