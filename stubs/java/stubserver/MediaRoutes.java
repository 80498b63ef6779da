/*
 * Stand-in for the app's server: what the video cloud and live room SDKs are given.
 * Those SDKs are stand-ins themselves, so the "play auth" handed out here is a plain token that
 * names the lesson, and its play domain is this server's /vod (MediaLiveRoutes serves each
 * lesson's media there by its video id); the
 * download credentials are per-user random strings. Access is checked as for watching.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

final class MediaRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add(new String[]{"/app/course/playAuth/{resourceId}", "/app/course/live/playAuth/{resourceId}"}, q -> {
            JsonObject u = q.user();
            JsonObject l = q.st.get("resources", "resourceId", q.ivar("resourceId"), "课程资源不存在");
            JsonObject c = Catalog.course(q.st, Json.i(l, "courseId"));
            Api.require(Catalog.canStudy(q.st, u, c) || Json.b(l, "auditionFlag"), "请先购买课程");
            return auth(l, c);
        });
        r.add("/app/course/query/vod/sts", q -> {
            JsonObject u = q.user();
            if (!Json.has(u, "stsKeyId")) {
                u.addProperty("stsKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                u.addProperty("stsSecret", UUID.randomUUID().toString().replace("-", ""));
            }
            return Json.obj("accessKeyId", Json.s(u, "stsKeyId"), "accessKeySecret", Json.s(u, "stsSecret"),
                    "securityToken", State.hash(Json.s(u, "stsKeyId") + State.now()),
                    "expiration", OrderRoutes.fmt(java.time.LocalDateTime.now().plusSeconds(Math.max(900, q.num("durationSeconds", 3600)))));
        });
        r.add("/app/course/live/play/url", q -> {
            JsonObject u = q.user();
            JsonObject l = q.st.get("resources", "resourceId", q.num("resourceId", 0), "直播不存在");
            JsonObject c = Catalog.course(q.st, Json.i(l, "courseId"));
            Api.require(Catalog.canStudy(q.st, u, c), "请先购买课程");
            Api.require(LiveRoutes.liveType(l) == -1, "直播尚未结束，暂无回放");
            return Json.s(l, "videoUrl");
        });
    }

    /** AliPlayAuthRespEntity.DataEntity. */
    static JsonObject auth(JsonObject l, JsonObject c) {
        int rid = Json.i(l, "resourceId");
        return Json.obj("playAuth", "stub-auth-" + rid, "playDomain", "{base}vod", "mtsHlsUriToken", "hls-" + rid,
                "videoMeta", Json.obj("videoId", String.valueOf(rid), "title", Json.s(l, "resourceTitle"),
                        "duration", Json.i(l, "duration"), "coverURL", Json.s(c, "coverKey", ""), "status", "Normal",
                        "playURL", Json.s(l, "videoUrl")));
    }
}
