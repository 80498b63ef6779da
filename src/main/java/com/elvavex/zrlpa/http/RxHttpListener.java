/*
 * Receives a request's raw response text or its error from RxHttpConfig.
 */
package com.elvavex.zrlpa.http;

public interface RxHttpListener {
    void onSuccess(String data);

    void onError(Throwable throwable);
}
