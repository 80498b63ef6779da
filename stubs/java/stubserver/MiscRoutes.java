/*
 * Stand-in for the app's server: smaller account paths: delivery addresses, balance
 * records, certificate applications, promotion ratios, and the report paths (usage events, video
 * monitoring) that the app sends and that are only kept here.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

final class MiscRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/app/receive/address/list", q -> {
            List<JsonObject> rows = q.st.mine("addresses", q.userId());
            rows.sort((a, b) -> Boolean.compare(Json.b(b, "defaultFlag"), Json.b(a, "defaultFlag")));
            return Json.map(rows, a -> Json.copy(a, "userId"));
        });
        r.add("/app/receive/address/addOrUpdate", q -> {
            int uid = q.userId();
            String name = q.str("receiveName"), phone = q.str("receivePhone"), detail = q.str("addressDetail");
            Api.require(name != null && !name.trim().isEmpty(), "请填写收货人");
            Api.require(AccountRoutes.isPhone(phone), "手机号不合法");
            Api.require(detail != null && !detail.trim().isEmpty(), "请填写详细地址");
            Integer id = q.numOrNull("receiveAddressId");
            JsonObject a = id == null || id == 0 ? null : q.st.find("addresses", "receiveAddressId", id);
            if (a == null) {
                Api.require(id == null || id == 0, "地址不存在");
                a = Json.obj("receiveAddressId", q.st.nextId("addresses", "receiveAddressId"), "userId", uid);
                q.st.table("addresses").add(a);
            }
            Api.require(Json.i(a, "userId") == uid, "地址不存在");
            boolean first = q.st.mine("addresses", uid).size() == 1;
            boolean def = q.bool("defaultFlag") || first;
            if (def) for (JsonObject o : q.st.mine("addresses", uid)) o.addProperty("defaultFlag", false);
            Json.merge(a, Json.obj("receiveName", name.trim(), "receivePhone", phone, "areaCode", q.num("areaCode", 0),
                    "areaName", areaName(q), "addressDetail", detail.trim(),
                    "moduleType", q.num("moduleType", 0), "defaultFlag", def), false);
            return null;
        });
        r.add("/app/receive/address/delete/{id}", q -> {
            int uid = q.userId();
            JsonObject a = q.st.get("addresses", "receiveAddressId", q.ivar("id"), "地址不存在");
            Api.require(Json.i(a, "userId") == uid, "地址不存在");
            q.st.table("addresses").remove(a);
            return null;
        });
        r.add("/app/user/balance/query", q -> {
            int uid = q.userId();
            Integer type = q.numOrNull("changeType");
            JsonObject page = Api.page(Json.map(Json.filter(q.st.mine("balanceRecords", uid),
                    x -> type == null || type == 0 || Json.i(x, "changeType") == type), x -> Json.copy(x, "userId")), q);
            page.addProperty("emptyFlag", page.getAsJsonArray("list").size() == 0);
            return page;
        });
        r.add("/app/user/study/certificate/apply", q -> {
            JsonObject u = q.user();
            JsonObject f = Json.copy(q.params);
            f.addProperty("applyId", q.st.nextId("certificateApplies", "applyId"));
            f.addProperty("userId", Json.i(u, "userId"));
            f.addProperty("auditStatus", 1);
            f.addProperty("createTime", State.now());
            q.st.table("certificateApplies").add(f);
            u.addProperty("auditStatus", 1);
            return null;
        });
        r.add("/app/distribution/query/goodsProfitRatio", q -> {
            int type = q.num("goodsType", 0);
            JsonObject ratio = Json.first(q.st.table("profitRatios"), x -> Json.i(x, "goodsType") == type);
            return ratio == null ? Json.obj("goodsType", type, "directRatio", 0, "indirectRatio", 0, "profitUserCount", 0, "remark", "")
                    : Json.copy(ratio);
        });
        r.add("/common/monitoring/getSetting", q -> false);
        r.add(new String[]{"/common/monitoring/video", "/app/bury/point/report"}, q -> {
            JsonObject e = Json.copy(q.params);
            JsonObject u = q.userOrNull();
            e.addProperty("userId", u == null ? 0 : Json.i(u, "userId"));
            e.addProperty("path", q.path);
            e.addProperty("time", State.now());
            q.st.table("reports").add(e);
            return null;
        });
    }

    /** The area's full name: as sent, else from the area code (the app's picker sends only the code). */
    private static String areaName(Req q) {
        if (q.str("areaName") != null) return q.str("areaName");
        JsonObject names = AccountExtraRoutes.seed(q.st).getAsJsonObject("areaNames");
        return Json.s(names, String.valueOf(q.num("areaCode", 0)), "");
    }
}
