/*
 * Stand-in for the app's server: the answer envelope that http/EntityConsumer and the
 * response entities read: {"code":1,"msg":"...","success":true,"data":...}. Code 1 is success;
 * 14004 means "not logged in" (the app then opens login).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Api {
    private Api() {
    }

    public static final int OK = 1;
    public static final int NOT_LOGGED_IN = 14004;
    /** Refusals that the app only shows as a toast. */
    public static final int REFUSED = 14000;

    /** A complete envelope. */
    public static final class Envelope {
        public final int code;
        public final String msg;
        public final boolean success;
        public final Object data;

        public Envelope(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.success = code == OK;
            this.data = data;
        }
    }

    /** Thrown by a handler to answer with a failure envelope. */
    public static final class Fail extends RuntimeException {
        public final int code;
        public final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** Bytes answered as they are (files). */
    public static final class Raw {
        public final byte[] bytes;
        public final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static Envelope ok(Object data) {
        return new Envelope(OK, "操作成功", data);
    }

    public static Envelope ok(String msg, Object data) {
        return new Envelope(OK, msg, data);
    }

    public static Fail fail(String msg) {
        return new Fail(REFUSED, msg);
    }

    public static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    /** Throws a refusal unless the condition holds. */
    public static void require(boolean cond, String msg) {
        if (!cond) throw fail(msg);
    }

    /**
     * One page of a list in the app's paging form: list, total (items), pages, pageNum, pageSize.
     * pageNum starts at 1; a pageSize of 0 or less gives everything on one page.
     */
    public static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int total = all.size();
        if (pageNum < 1) pageNum = 1;
        if (pageSize <= 0) pageSize = Math.max(total, 1);
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min((pageNum - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", total);
        o.addProperty("pages", pages);
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("size", list.size());
        o.addProperty("isLastPage", pageNum >= pages);
        o.addProperty("hasNextPage", pageNum < pages);
        return o;
    }

    /** A page read from the request's pageNum/pageSize (default 1 and 10). */
    public static JsonObject page(List<? extends JsonElement> all, Req q) {
        return page(all, q.num("pageNum", 1), q.num("pageSize", 10));
    }
}
