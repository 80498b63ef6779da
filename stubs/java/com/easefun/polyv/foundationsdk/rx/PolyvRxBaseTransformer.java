// Stand-in for com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer (Polyv live SDK, not
// served): passes the items on unchanged (the stand-in's bus already delivers on the poster's
// thread, the main thread).
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PolyvRxBaseTransformer<T, R> implements ObservableTransformer<T, R> {

    @SuppressWarnings("unchecked")
    @Override
    public ObservableSource<R> apply(Observable<T> upstream) {
        return upstream.map(t -> (R) t);
    }
}
