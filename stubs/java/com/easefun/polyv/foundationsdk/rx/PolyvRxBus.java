// Stand-in for com.easefun.polyv.foundationsdk.rx.PolyvRxBus (Polyv live SDK, not served): one
// in-process event bus (RxJava 2); subscribers receive what is posted after they subscribe.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class PolyvRxBus {
    private static final PolyvRxBus INSTANCE = new PolyvRxBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static PolyvRxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }
}
