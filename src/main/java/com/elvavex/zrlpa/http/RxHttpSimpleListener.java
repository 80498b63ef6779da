/*
 * No-op listener, so callers can override only the callback they need.
 */
package com.elvavex.zrlpa.http;

public class RxHttpSimpleListener implements RxHttpListener {
    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
