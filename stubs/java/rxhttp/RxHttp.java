// Stand-in for RxHttp (whose RxHttp class the real library generates): builds a request, sends it
// with OkHttp when the returned RxJava 3 Observable is subscribed (on the io scheduler unless
// subscribeOnCurrent), and emits the answer's text or the saved file's path. Addresses that do not
// start with http are joined to the base address that
// com.elvavex.zrlpa.app.ZalnoZaApplication.getBaseUrl() returns at the time of sending.
package rxhttp;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.Param;

public abstract class RxHttp<R extends RxHttp<R>> {
    private static final String TAG = "RxHttp";
    private static final String BASE_URL_CLASS = "com.elvavex.zrlpa.app.ZalnoZaApplication";
    /**
     * One fixed client with 10-second connect, read and write timeouts serves every request here,
     * whereas the library lets the app hand RxHttp an OkHttpClient of its own.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    protected final Param param;
    private boolean onCurrentThread;
    private long rangeStart = -1;
    private boolean connectLastProgress;

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new Param(url, "GET", Param.Body.NONE));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new Param(url, "POST", Param.Body.FORM));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new Param(url, "POST", Param.Body.JSON));
    }

    /** With true, each request and answer is written to the log. */
    public static void setDebug(boolean debug) {
        RxHttpPlugins.debug = debug;
    }

    public static void setOnParamAssembly(rxhttp.wrapper.callback.Function<Param, Param> onParamAssembly) {
        RxHttpPlugins.setOnParamAssembly(onParamAssembly);
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return self();
    }

    /** Asks for the bytes from startIndex on; a download then appends to the existing file. */
    public R setRangeHeader(long startIndex, boolean connectLastProgress) {
        return setRangeHeader(startIndex, -1, connectLastProgress);
    }

    public R setRangeHeader(long startIndex, long endIndex, boolean connectLastProgress) {
        if (startIndex < 0) startIndex = 0;
        this.rangeStart = startIndex;
        this.connectLastProgress = connectLastProgress;
        param.removeAllHeader("Range").addHeader("Range", "bytes=" + startIndex + "-" + (endIndex < 0 ? "" : endIndex));
        return self();
    }

    /** Sends the request on the subscribing thread instead of the io scheduler. */
    public R subscribeOnCurrent() {
        onCurrentThread = true;
        return self();
    }

    /** Emits the answer's body text; an answer that is not 2xx is an error (HttpStatusCodeException). */
    public Observable<String> asString() {
        return observe(emitter -> {
            Request request = request();
            String cacheKey = request.method() + " " + request.url() + " " + param.bodyText();
            String text;
            try {
                text = bodyText(send(request, emitter));
            } catch (IOException e) {
                // The library also has cache modes that read the cache first or only. Here only
                // REQUEST_NETWORK_FAILED_READ_CACHE has any effect, and only asString uses it.
                // HttpStatusCodeException is an IOException here, so a non-2xx answer also falls
                // back to a cached text when one is still valid.
                String cached = RxHttpPlugins.cacheEnabled() ? RxHttpPlugins.readCache(cacheKey) : null;
                if (cached == null) throw e;
                text = cached;
                log("answered from cache: " + request.url());
            }
            if (RxHttpPlugins.cacheEnabled()) RxHttpPlugins.writeCache(cacheKey, text);
            return text;
        });
    }

    /** Saves the answer's body to destPath and emits that path. */
    public Observable<String> asDownload(String destPath) {
        return observe(emitter -> download(destPath, emitter, null, null));
    }

    /** As asDownload(destPath), reporting progress and then the saved path on the given scheduler. */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer, Scheduler observeOn) {
        return observe(emitter -> download(destPath, emitter, progressConsumer, observeOn)).observeOn(observeOn);
    }

    private interface Work {
        String run(ObservableEmitter<String> emitter) throws Exception;
    }

    private Observable<String> observe(Work work) {
        Observable<String> observable = Observable.create(emitter -> {
            String result;
            try {
                result = work.run(emitter);
            } catch (Throwable t) {
                emitter.tryOnError(t); // dropped quietly once the subscriber has gone (a timeout, a dispose)
                return;
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
        return onCurrentThread ? observable : observable.subscribeOn(Schedulers.io());
    }

    private Request request() throws Exception {
        Param assembled = RxHttpPlugins.assemble(param);
        Request request = assembled.buildRequest(baseUrl(assembled.getUrl()));
        log(request.method() + " " + request.url() + " " + assembled.bodyText());
        return request;
    }

    private static String baseUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return "";
        try {
            Method getter = Class.forName(BASE_URL_CLASS).getMethod("getBaseUrl");
            Object base = getter.invoke(null);
            return base == null ? "" : base.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No base address for " + url + ": " + BASE_URL_CLASS + ".getBaseUrl()", e);
        }
    }

    private Response send(Request request, ObservableEmitter<String> emitter) throws IOException {
        Call call = CLIENT.newCall(request);
        emitter.setCancellable(call::cancel);
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusCodeException(response.code(), "HTTP " + response.code() + " " + response.message() + " from " + request.url());
        }
        return response;
    }

    private String bodyText(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            log("answer " + response.code() + ": " + text);
            return text;
        }
    }

    private String download(String destPath, ObservableEmitter<String> emitter, Consumer<Progress> progressConsumer,
            Scheduler observeOn) throws Exception {
        Response response = send(request(), emitter);
        try (ResponseBody body = response.body()) {
            boolean append = rangeStart > 0 && response.code() == 206;
            long offset = append && connectLastProgress ? rangeStart : 0;
            long length = body.contentLength();
            long total = length < 0 ? -1 : length + offset;
            File dest = new File(destPath);
            File dir = dest.getParentFile();
            if (dir != null && !dir.mkdirs() && !dir.isDirectory()) throw new IOException("Cannot create " + dir);
            long done = offset;
            int lastPercent = -1;
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(dest, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progressConsumer != null && percent != lastPercent) {
                        lastPercent = percent;
                        report(progressConsumer, observeOn, new Progress(percent, done, total));
                    }
                }
            }
            if (progressConsumer != null && lastPercent != 100) report(progressConsumer, observeOn, new Progress(100, done, total < 0 ? done : total));
            log("saved " + done + " bytes to " + destPath);
            return destPath;
        }
    }

    private static void report(Consumer<Progress> consumer, Scheduler scheduler, Progress progress) {
        Runnable call = () -> {
            try {
                consumer.accept(progress);
            } catch (Throwable t) {
                Log.w(TAG, "progress callback failed", t);
            }
        };
        if (scheduler == null) {
            call.run();
        } else {
            scheduler.scheduleDirect(call);
        }
    }

    private static void log(String message) {
        if (RxHttpPlugins.debug) Log.d(TAG, message);
    }
}
