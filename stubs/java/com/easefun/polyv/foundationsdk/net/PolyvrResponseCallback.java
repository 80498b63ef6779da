// Stand-in for com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback (Polyv live SDK, not
// served): success, refusal (a PolyvResponseBean with its message) or error.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {

    public abstract void onSuccess(T t);

    public void onFailure(PolyvResponseBean<T> responseBean) {
    }

    public void onError(Throwable e) {
    }
}
