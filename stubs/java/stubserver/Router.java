/*
 * Stand-in for the app's server: the path table. See StubServer for how to add routes.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Path patterns: literal segments, "{name}" for one segment (read with q.var/q.ivar), and a last
 * segment "**" for the rest of the path (read with q.var("**")). Slashes are normalised, so
 * "/app/x/" and "/app/x" are one path. The method is not part of the match: the app sends each
 * path with one method. A literal segment beats a variable; a pattern registered twice is logged and the second ignored.
 */
public final class Router {

    /** Returns the data of a success envelope, an {@link Api.Envelope}, or {@link Api.Raw} bytes; throws {@link Api.Fail} to refuse. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    static final class Route {
        final String pattern;
        final String[] segs;
        final Handler handler;
        final String owner;

        Route(String pattern, Handler handler, String owner) {
            this.pattern = pattern;
            this.segs = split(pattern);
            this.handler = handler;
            this.owner = owner;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    String owner = "";

    /** Adds a path (any method). */
    public Router add(String pattern, Handler h) {
        String norm = "/" + String.join("/", split(pattern));
        for (Route r : routes) {
            if (r.pattern.equals(norm)) {
                StubServer.log("WARNING: path " + norm + " registered twice (" + r.owner + ", " + owner
                        + "); the one of " + owner + " is ignored");
                return this;
            }
        }
        routes.add(new Route(norm, h, owner));
        return this;
    }

    /** Adds several paths for one handler. */
    public Router add(String[] patterns, Handler h) {
        for (String p : patterns) add(p, h);
        return this;
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    /** Finds the best route for a path, filling vars; null when none matches. */
    Route match(String path, Map<String, String> vars) {
        String[] segs = split(path);
        Route best = null;
        int bestScore = -1;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            Map<String, String> v = new HashMap<>();
            int score = score(r.segs, segs, v);
            if (score > bestScore) {
                best = r;
                bestScore = score;
                bestVars = v;
            }
        }
        if (best != null) vars.putAll(bestVars);
        return best;
    }

    private static int score(String[] pat, String[] segs, Map<String, String> vars) {
        int score = 0;
        for (int i = 0; i < pat.length; i++) {
            String p = pat[i];
            if (p.equals("**") && i == pat.length - 1) {
                StringBuilder rest = new StringBuilder();
                for (int j = i; j < segs.length; j++) rest.append(j > i ? "/" : "").append(segs[j]);
                vars.put("**", rest.toString());
                return score * 4;
            }
            if (i >= segs.length) return -1;
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), segs[i]);
                score += 1;
            } else if (p.equals(segs[i])) {
                score += 2;
            } else {
                return -1;
            }
        }
        return pat.length == segs.length ? score * 4 + 1 : -1;
    }

    List<String> patterns() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) out.add(r.pattern + "  [" + r.owner + "]");
        return out;
    }
}
