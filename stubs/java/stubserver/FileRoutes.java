/*
 * Stand-in for the app's server (issue 5): files. Handouts and the media file are served from
 * stubs/data/files (/files/NAME); uploads (avatar, feedback, question pictures, certificates) are
 * kept in memory and served back at /files/upload/KEY.
 */
package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

final class FileRoutes implements Routes {

    /** The address (with the {base} placeholder) under which an uploaded key is served. */
    static String url(String key) {
        return "{base}files/upload/" + key;
    }

    @Override
    public void register(Router r) {
        r.add("/files/upload/{key}", q -> {
            Req.Upload u = q.st.uploads.get(q.var("key"));
            if (u == null) throw new Api.Fail(404, "文件不存在");
            return new Api.Raw(u.bytes, u.contentType == null ? "application/octet-stream" : u.contentType);
        });
        r.add("/files/{name}", q -> {
            String name = q.var("name");
            Path p = q.st.dataDir.resolve("files").resolve(name).normalize();
            if (name.contains("..") || !Files.isRegularFile(p)) throw new Api.Fail(404, "文件不存在");
            return new Api.Raw(Files.readAllBytes(p), type(name));
        });
        // the digits name the upload kind (Urls.FileUpload: 16 user question, 18 redress, 99 feedback)
        r.add(new String[]{"/common/file/upload", "/common/file/upload16", "/common/file/upload18",
                "/common/file/upload99"}, q -> {
            q.user();
            Req.Upload f = q.files.get("file");
            if (f == null && !q.files.isEmpty()) f = q.files.values().iterator().next();
            Api.require(f != null && f.bytes.length > 0, "请选择文件");
            String name = f.fileName == null ? "file" : f.fileName;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String key = UUID.randomUUID().toString().replace("-", "") + ext;
            q.st.uploads.put(key, new Req.Upload(f.field, name, f.contentType == null ? type(name) : f.contentType, f.bytes));
            return Json.obj("fileKey", key, "fileUrl", url(key), "fileName", name, "fileSize", f.bytes.length);
        });
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }
}
