// Stand-in for RxHttp: how requests use the response cache set with RxHttpPlugins.setCache.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Network only; nothing is cached. */
    ONLY_NETWORK,
    /** Network first; the cached answer is used when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
