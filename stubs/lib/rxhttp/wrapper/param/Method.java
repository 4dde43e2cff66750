// Stand-in for RxHttp's request method (the library is not served by any registry).
package rxhttp.wrapper.param;

public enum Method {
    GET, POST, PUT, DELETE;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}
