// Stand-in for RxHttp: process-wide settings of the requests: the assembly hook that every request
// passes through before it is sent, the response cache, and debug logging.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

public class RxHttpPlugins {
    private static Function<Param, Param> onParamAssembly;
    private static File cacheDir;
    private static long cacheMaxSize;
    private static long cacheValidTime = Long.MAX_VALUE;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    static boolean debug;

    private RxHttpPlugins() {
    }

    /** Every request's param goes through this function just before it is sent. */
    static void setOnParamAssembly(Function<Param, Param> onParamAssembly) {
        RxHttpPlugins.onParamAssembly = onParamAssembly;
    }

    /**
     * Caches string answers in dir (at most maxSize bytes) and uses them as mode says while they
     * are younger than cacheValidTime milliseconds.
     */
    public static void setCache(File dir, long maxSize, CacheMode mode, long cacheValidTime) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
        RxHttpPlugins.cacheValidTime = cacheValidTime;
    }

    static Param assemble(Param param) throws Exception {
        Function<Param, Param> hook = onParamAssembly;
        return hook == null ? param : hook.apply(param);
    }

    static boolean cacheEnabled() {
        return cacheDir != null && cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
    }

    /** The cached answer for the key, or null when there is none that is still valid. */
    static synchronized String readCache(String key) {
        File file = cacheFile(key);
        if (!file.isFile() || System.currentTimeMillis() - file.lastModified() > cacheValidTime) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores an answer, then drops the oldest entries while the cache is over its size. */
    static synchronized void writeCache(String key, String value) {
        try {
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) return;
            Files.write(cacheFile(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
            File[] entries = cacheDir.listFiles();
            if (entries == null) return;
            Arrays.sort(entries, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File f : entries) total += f.length();
            for (int i = 0; i < entries.length && total > cacheMaxSize; i++) {
                total -= entries[i].length();
                entries[i].delete();
            }
        } catch (IOException ignored) {
            // a cache that cannot be written is only a cache miss later
        }
    }

    private static File cacheFile(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
