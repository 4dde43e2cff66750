// Stand-in for RxHttp's cache mode (the library is not served by any registry).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network; read the cache only when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
