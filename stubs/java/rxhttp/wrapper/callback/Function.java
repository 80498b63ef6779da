// Stand-in for RxHttp: a function that may throw, used for the request assembly hook.
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
