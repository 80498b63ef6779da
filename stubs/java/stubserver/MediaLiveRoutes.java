/*
 * Stand-in for the app's server: the media part's paths that the other route classes
 * leave out. The lesson media the video cloud would serve (GET /vod/{videoId}, the play domain's
 * address for a vid: a small MP4 whose movie header carries the lesson's length, all that the
 * player stand-in reads), the products recommended with a live lesson, the products a teacher
 * pushed into a live room, and likes sent in a live room. The live service's like counts and
 * reward messages (LiveTools, under the "pref_live_api" setting) answer in its own envelope
 * {"code":200,"status":"success","message":"","data":...} (http/PolyvBaseBean). Seed:
 * stubs/data/media.json (liveMsgs); tables used: resources, courses, classes, lecturers, purchases,
 * liveLikes, liveRewards.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class MediaLiveRoutes implements Routes {

    private JsonArray liveMsgs;

    @Override
    public void register(Router r) {
        r.add("/vod/{videoId}", q -> {
            JsonObject l = q.st.get("resources", "resourceId", q.ivar("videoId"), "视频不存在");
            return new Api.Raw(mp4(Json.i(l, "duration")), "video/mp4");
        });
        r.add("/app/index/live/recommend/{resourceId}", this::recommend);
        r.add("/common/liveMsg/{id}", q -> {
            JsonObject msg = null;
            for (JsonElement e : liveMsgs(q.st)) {
                if (Json.i(e.getAsJsonObject(), "liveMsgId") == q.ivar("id")) msg = e.getAsJsonObject();
            }
            Api.require(msg != null, "推送消息不存在");
            Goods.Item g = Goods.of(q.st, Json.i(msg, "goodsType"), Json.i(msg, "goodsId"));
            Api.require(g != null, "推送商品不存在");
            return Json.obj("msgType", Json.i(msg, "msgType"), "data", pushed(q.st, g, q.userOrNull()));
        });
        r.add("/live/{channelId}/like", q -> {
            int times = Math.max(0, q.num("times", 0));
            String channel = q.var("channelId");
            q.st.table("liveLikes").add(Json.obj("channelId", channel, "viewerId", q.str("viewerId"), "times", times, "createTime", State.now()));
            return likes(q.st, channel);
        });
        r.add("/live/v2/channels/live-likes", q -> {
            JsonArray out = new JsonArray();
            for (String channel : q.str("channelIds").split(",")) out.add(Json.obj("channelId", channel, "likes", likes(q.st, channel)));
            return polyv(out);
        });
        r.add("/live/v3/channel/chat/send-reward-msg", q -> {
            JsonObject msg = Json.obj("channelId", q.str("channelId"), "viewerId", q.str("viewerId"), "nickname", q.str("nickname"),
                    "avatar", q.str("avatar"), "donateType", q.str("donateType"), "content", q.str("content"),
                    "goodImage", q.str("goodImage"), "createTime", State.now());
            q.st.table("liveRewards").add(msg);
            return polyv(msg);
        });
    }

    /** The likes sent in a channel. */
    private static int likes(State st, String channel) {
        int total = 0;
        for (JsonObject x : st.table("liveLikes")) if (channel.equals(Json.s(x, "channelId", ""))) total += Json.i(x, "times");
        return total;
    }

    /** A success answer in the live service's envelope. */
    private static Api.Raw polyv(JsonElement data) {
        JsonObject env = Json.obj("code", 200, "status", "success", "message", "", "data", data);
        return new Api.Raw(Json.GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /** A file in MP4 form with only the movie header: its length in milliseconds is durationSec * 1000. */
    static byte[] mp4(int durationSec) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", ascii("isom"), u32(0x200), ascii("isom"), ascii("mp41"));
        byte[] mvhd = concat(u32(0), u32(0), u32(0), u32(1000), u32(durationSec * 1000L), u32(0x00010000),
                new byte[]{1, 0}, new byte[10],
                u32(0x00010000), u32(0), u32(0), u32(0), u32(0x00010000), u32(0), u32(0), u32(0), u32(0x40000000),
                new byte[24], u32(2));
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd);
        box(out, "moov", moov.toByteArray());
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[]... parts) {
        byte[] body = concat(parts);
        out.write(u32(8 + body.length), 0, 4);
        out.write(ascii(type), 0, 4);
        out.write(body, 0, body.length);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) b.write(p, 0, p.length);
        return b.toByteArray();
    }

    private static byte[] u32(long v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * SearchLivePushResponseEntity.DataEntity list: the course the live lesson belongs to, the
     * classes that hold it, and the other courses of its major. productType: 1 video course,
     * 2 live course, 3 class.
     */
    private Object recommend(Req q) {
        State st = q.st;
        JsonObject u = q.userOrNull();
        JsonObject l = st.get("resources", "resourceId", q.ivar("resourceId"), "课程资源不存在");
        JsonObject own = Catalog.course(st, Json.i(l, "courseId"));
        JsonArray out = new JsonArray();
        if (own == null) return out;
        out.add(product(st, own, u));
        for (JsonObject cls : st.table("classes")) {
            boolean holds = false;
            for (int cid : Json.ints(cls, "courseIds")) holds |= cid == Json.i(own, "courseId");
            if (!holds) continue;
            JsonObject v = Json.obj("productId", Json.i(cls, "courseClassId"), "productType", 3, "productName", Json.s(cls, "className", ""),
                    "price", Json.d(cls, "classPrice"), "crossPrice", Json.d(cls, "crossPrice"), "saleType", Json.i(cls, "saleType", Catalog.SALE_PAID),
                    "buyFlag", Catalog.owns(st, u, "class", Json.i(cls, "courseClassId")), "beginTime", Json.s(cls, "beginTime", ""),
                    "outlineYear", Json.i(cls, "outlineYear"), "courseNum", Json.ints(cls, "courseIds").size(), "buyNum", Json.i(cls, "buyNum"),
                    "pictureUrl", Json.s(cls, "posterKey", ""), "classCourseType", Json.i(cls, "classCourseType"));
            out.add(v);
        }
        for (JsonObject c : st.table("courses")) {
            if (c == own || Json.i(c, "majorId") != Json.i(own, "majorId")) continue;
            out.add(product(st, c, u));
        }
        return out;
    }

    private static JsonObject product(State st, JsonObject c, JsonObject u) {
        int id = Json.i(c, "courseId");
        return Json.obj("productId", id, "productType", Json.i(c, "courseAttributeType") == 2 ? 2 : 1,
                "productName", Json.s(c, "courseName", ""), "price", Json.d(c, "coursePrice"), "crossPrice", Json.d(c, "crossPrice"),
                "saleType", Json.i(c, "saleType", Catalog.SALE_PAID), "buyFlag", Catalog.owns(st, u, "course", id),
                "beginTime", Json.s(c, "beginTime", ""), "outlineYear", Json.i(c, "outlineYear"), "lessonNum", Catalog.lessonNum(st, c),
                "buyNum", Json.i(c, "buyNum"), "pictureUrl", Json.s(c, "coverKey", ""), "classCourseType", Json.i(c, "classCourseType"));
    }

    /** PushCourseClassBean: belongType 1 video course, 2 live course, 3 class, 4 exam paper, 5 question library. */
    private static JsonObject pushed(State st, Goods.Item g, JsonObject u) {
        int belong = g.goodsType == 6 ? 4 : g.goodsType == 7 ? 5 : g.goodsType;
        JsonArray lecturers = g.kind.equals("class") ? Catalog.classLecturers(st, g.row) : Catalog.lecturers(st, g.row);
        JsonArray vo = new JsonArray();
        for (JsonElement e : lecturers) {
            JsonObject x = e.getAsJsonObject();
            vo.add(Json.obj("lecturerId", Json.i(x, "lecturerId"), "lecturerName", Json.s(x, "lecturerName", ""),
                    "lecturerHeadPic", Json.s(x, "lecturerHeadPic", "")));
        }
        JsonObject first = vo.size() > 0 ? vo.get(0).getAsJsonObject() : new JsonObject();
        return Json.obj("saleType", g.saleType, "belongType", belong, "outlineYear", Json.i(g.row, "outlineYear"),
                "productId", g.goodsId, "productName", g.name, "productPrice", g.price, "crossPrice", Json.d(g.row, "crossPrice"),
                "recordNum", Json.i(g.row, "viewNum"), "productPicUrl", Json.s(g.row, "coverKey", Json.s(g.row, "posterKey", "")),
                "boughtNum", Json.i(g.row, "buyNum"), "productDesc", Json.s(g.row, "description", Json.s(g.row, "classIntro", "")),
                "lecturerVOList", vo, "lecturerName", Json.s(first, "lecturerName", ""), "lecturerHeadPic", Json.s(first, "lecturerHeadPic", ""),
                "buyFlag", Catalog.owns(st, u, g.kind, g.goodsId), "beginTime", Json.s(g.row, "beginTime", ""),
                "lessonNum", g.kind.equals("course") ? Catalog.lessonNum(st, g.row) : 0, "classCourseType", Json.i(g.row, "classCourseType"));
    }

    private synchronized JsonArray liveMsgs(State st) {
        if (liveMsgs == null) {
            try {
                String text = new String(Files.readAllBytes(st.dataDir.resolve("media.json")), StandardCharsets.UTF_8);
                liveMsgs = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("liveMsgs");
            } catch (Exception e) {
                throw new IllegalStateException("stubs/data/media.json", e);
            }
        }
        return liveMsgs;
    }
}
