// Stand-in for com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor (Polyv live SDK, not
// served): subscribes a request and hands its answer to the callback. A PolyvRefusal error is a
// refusal (onFailure with its code and message); any other error goes to onError.
package com.easefun.polyv.foundationsdk.net;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvResponseExcutor {

    public static <T> Disposable excuteUndefinData(Observable<T> observable, final PolyvrResponseCallback<T> callback) {
        return observable.subscribe(callback::onSuccess, e -> {
            if (e instanceof PolyvRefusal) {
                PolyvRefusal r = (PolyvRefusal) e;
                callback.onFailure(new PolyvResponseBean<T>(r.code, r.getMessage(), null));
            } else {
                callback.onError(e);
            }
        });
    }

    /** A request that the (stand-in) service refused, with the service's code and message. */
    public static class PolyvRefusal extends Exception {
        public final int code;

        public PolyvRefusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
