/*
 * Static entry points for the app's HTTP calls through RxHttp. Each method sends the stored user
 * token as the x-access-token header, reads the reply as a string or file, applies a timeout and
 * returns the Disposable for cancel. Results reach callers in one of two ways: an RxHttpListener
 * gets raw text and errors, or an EntityConsumer parses the text itself and receives network
 * errors as fail(-101, message). Methods taking an RxHttpDialogListener wrap the request in its
 * onStart and onEnd hooks. initRxHttpCache and configPublicRequestHeader change process-wide
 * RxHttp settings that affect every later request.
 */
package com.elvavex.zrlpa.http;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.helper.PhoneInfoHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

public class RxHttpConfig {


    /**
     * Serializes object with Gson and posts it as a JSON body, with callbacks on the main thread.
     * Logging and the toast sit inside the listener check, so a null listener makes failures
     * silent.
     */
    public static Disposable post(Object object, String url, RxHttpListener listener) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.postJson(url)
                .addAll(json)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * A null body becomes new Object(), which Gson writes as {}, so the request still carries a
     * JSON object. The consumer is the success callback; transport failures, timeouts included,
     * become fail(-101, ...) and are then logged.
     */
    public static Disposable post(String url, EntityConsumer consumer, Object object) {
        String userToken = UserUtils.getUserToken();
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson(url);
        if (object == null) {
            object = new Object();
        }
        rxHttpJsonParam.addAll(new Gson().toJson(object));
        Disposable disposable = rxHttpJsonParam.addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    consumer.fail(-101, parseException(throwable));
                    Logger.e(throwable, throwable.toString());
                });
        return disposable;
    }

    /**
     * doOnSubscribe calls onStart when the request is subscribed, and doFinally calls onEnd after
     * completion, error or dispose, so a dialog opened in onStart is closed on every outcome.
     */
    public static Disposable post(Object object, String url, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.postJson(url)
                .addAll(json)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    if (null != dialogListener) {
                        dialogListener.onStart();
                    }
                })
                .doFinally(() -> {
                    if (null != dialogListener) {
                        dialogListener.onEnd();
                    }
                })
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * Adds no parameters, so any query must already be part of url.
     */
    public static Disposable get(String url, RxHttpListener listener) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.get(url)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * The consumer parses the reply; errors reach fail(-101, ...), which shows the message unless
     * the consumer was built to skip failure handling.
     */
    public static Disposable get(EntityConsumer consumer, String url) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.get(url)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    consumer.fail(-101, parseException(throwable));
                    Logger.e(throwable, throwable.toString());
                });
        return disposable;
    }

    /**
     * GET with the same dialog hooks as the dialog post: onStart on subscribe, onEnd after
     * completion, error or dispose.
     */
    public static Disposable get(String url, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.get(url)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    if (null != dialogListener) {
                        dialogListener.onStart();
                    }
                })
                .doFinally(() -> {
                    if (null != dialogListener) {
                        dialogListener.onEnd();
                    }
                })
                .subscribe(s -> {
                    if (listener != null) {
                        listener.onSuccess(s);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * Multipart form upload with the file under the part name "file". Errors go to fail(-101, ...)
     * and are also toasted here.
     */
    public static Disposable upload(String url, EntityConsumer consumer, File file) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.postForm(url)
                .addFile("file", file)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    consumer.fail(-101, parseException(throwable));
                    Logger.e(throwable, throwable.toString());
                    ToastUtils.show(parseException(throwable));
                });
        return disposable;
    }

    /**
     * Besides the file part, this upload also sends a folder field with the value 1.
     */
    public static Disposable upload(String url, File file, RxHttpListener listener) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.postForm(url)
                .addFile("file", file)
                .add("folder",1)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * Errors go to the listener and the log only; unlike the other listener methods, no toast is
     * shown.
     */
    public static Disposable requestForPdf(Object object, RxHttpListener listener) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        String userToken = UserUtils.getUserToken();
        // The preview service's address is a stored setting (SPHelper key "pref_pdf_preview_url"); runs and tests point it at this machine.
        Disposable disposable = RxHttp.postJson(SPHelper.getString("pref_pdf_preview_url", "https://files.example/onlinePreview/getRes"))
                .addAll(json)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                    }
                });
        return disposable;
    }

    //上报请求
    public static Disposable postActionReport(Object object) {
        // Fire-and-forget: with no listener and no observeOn, both outcomes are only logged, on
        // whatever thread RxHttp delivers them. The timeout is cut to 3 seconds.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        String userToken;
        userToken = UserUtils.getUserToken();

        Disposable disposable = RxHttp.postJson("/app/bury/point/report")
                .addAll(json)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(3L, TimeUnit.SECONDS)
                .subscribe(s -> Logger.e(s, s.toString()),
                        throwable -> Logger.e(throwable, throwable.toString()));
        return disposable;
    }

    public static Disposable postSync(Object object, String url, RxHttpListener listener) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        String userToken = UserUtils.getUserToken();
        // subscribeOnCurrent keeps the request on the caller's thread, and with no observeOn the
        // listener is also called on that thread.
        Disposable disposable = RxHttp.postJson(url)
                .addAll(json)
                .addHeader("x-access-token", userToken)
                .subscribeOnCurrent()
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * asDownload writes the body to savePath and emits the saved path, which the listener
     * receives. The 10-second timeout runs until that single emission, which comes only after the
     * whole file is written.
     */
    public static Disposable downLoadFile(String url, String savePath, RxHttpListener listener) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.get(url)
                .addHeader("x-access-token", userToken)
                .asDownload(savePath)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) {
                        listener.onSuccess(s);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * Upload with the dialog hooks; like the consumer upload, it sends only the file part and no
     * folder field.
     */
    public static Disposable upload(String url, File file, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        String userToken = UserUtils.getUserToken();
        Disposable disposable = RxHttp.postForm(url)
                .addFile("file", file)
                .addHeader("x-access-token", userToken)
                .asString()
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    if (null != dialogListener) {
                        dialogListener.onStart();
                    }
                })
                .doFinally(() -> {
                    if (null != dialogListener) {
                        dialogListener.onEnd();
                    }
                })
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable);
                        Logger.e(throwable, throwable.toString());
                        ToastUtils.show(parseException(throwable));
                    }
                });
        return disposable;
    }

    /**
     * 取消请求
     * 不是必要步骤，在类生命周期结束的时候停止网络请求防止回调
     *
     * @param disposable 请求disposable
     */
    public static void cancel(Disposable disposable) {
        // The checks let callers pass a Disposable that was never assigned or has already been
        // disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /////////////////////////////////////RxHttp 配置///////////////////////////////////


    public static void initRxHttpCache(Context context) {
        // Cache in the external cache directory, capped at 10 * 1024 * 1024 = 10 MB. The mode
        // requests the network and reads the cache only when that fails, and entries stay valid
        // for 5 * 60 * 1000 ms = 5 minutes.
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 10 * 1024 * 1024L,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, 5 * 60 * 1000L);
    }


    public static void configPublicRequestHeader(final Context context) {
        // Applied to every request's Param before sending. Removing first leaves a single
        // User-Agent holding the device info, instead of adding a second value.
        RxHttp.setOnParamAssembly(new Function<Param, Param>() {
            @Override
            public Param apply(Param param) throws Exception {
                return param.removeAllHeader("User-Agent")
                        .addHeader("User-Agent", PhoneInfoHelper.getPhoneInfo(context));
            }
        });
    }


    /**
     * 异常处理判断
     */
    private static String parseException(Throwable throwable) {
        // Every path returns the same message, so URL errors, unknown hosts, timeouts and all
        // other failures show one text.
        if (throwable instanceof URISyntaxException || throwable instanceof MalformedURLException) {

        } else if (throwable instanceof UnknownHostException) {
            return "网络不可用";
        } else if (throwable instanceof SocketTimeoutException) {

        }
        return "网络不可用";
    }
}
