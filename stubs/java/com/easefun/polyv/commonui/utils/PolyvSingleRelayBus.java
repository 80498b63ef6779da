// Stand-in for com.easefun.polyv.commonui.utils.PolyvSingleRelayBus (Polyv live SDK's commonui,
// not served): a bus that hands a new subscriber the last thing posted, then what follows;
// clear() forgets it and starts a new bus.
package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class PolyvSingleRelayBus {
    private static PolyvSingleRelayBus instance = new PolyvSingleRelayBus();
    private final Subject<Object> subject = BehaviorSubject.create().toSerialized();

    public static synchronized PolyvSingleRelayBus get() {
        return instance;
    }

    public static synchronized void clear() {
        instance.subject.onComplete();
        instance = new PolyvSingleRelayBus();
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }
}
