/*
 * Stand-in for the app's server: files. Handouts and the media file are served from
 * stubs/data/files (/files/NAME); uploads (avatar, feedback, question pictures, certificates) are
 * kept in memory and served back at /files/upload/KEY. The handout preview service
 * (/onlinePreview/getRes, the app's setting pref_pdf_preview_url) answers a range of a handout's
 * pages as image addresses (/files/NAME/N.png), each page drawn from the PDF by pdfbox.
 */
package stubserver;

import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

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
        r.add("/files/{name}", q -> new Api.Raw(Files.readAllBytes(file(q.st, q.var("name"))), type(q.var("name"))));
        // PdfReqEntity {pageNum (from 1), pageSize, url} -> PdfResponseEntity data {data: {total, list}};
        // a range past the last page answers an empty body, which the app reads as "no more".
        r.add("/onlinePreview/getRes", q -> {
            int size = q.num("pageSize", 10);
            int from = (q.num("pageNum", 1) - 1) * size;
            String name = name(q.str("url"));
            try (PDDocument pdf = Loader.loadPDF(file(q.st, name).toFile())) {
                int total = pdf.getNumberOfPages();
                if (size < 1 || from < 0 || from >= total) return new Api.Raw(new byte[0], "application/json");
                JsonArray list = new JsonArray();
                for (int i = from; i < Math.min(total, from + size); i++) list.add("{base}files/" + name + "/" + (i + 1) + ".png");
                return Json.obj("data", Json.obj("total", total, "list", list));
            }
        });
        r.add("/files/{name}/{page}", q -> {
            try (PDDocument pdf = Loader.loadPDF(file(q.st, q.var("name")).toFile())) {
                int page = Integer.parseInt(q.var("page").replace(".png", "")) - 1;
                if (page < 0 || page >= pdf.getNumberOfPages()) throw new Api.Fail(404, "页面不存在");
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new PDFRenderer(pdf).renderImage(page), "png", png);
                return new Api.Raw(png.toByteArray(), "image/png");
            }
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

    /** A file of stubs/data/files by its name. */
    static Path file(State st, String name) {
        Path p = st.dataDir.resolve("files").resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(p)) throw new Api.Fail(404, "文件不存在");
        return p;
    }

    /** The size, in megabytes as the app reads a fileSize, of the file that a "{base}files/NAME" address names. */
    static double megabytes(State st, String url) {
        return file(st, name(url)).toFile().length() / 1048576.0;
    }

    /** The file name in an address of this server's files ("{base}files/NAME" or "http://.../files/NAME"). */
    private static String name(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf("files/") + 6);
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
