// Stand-in for RxHttp's error of a non-2xx answer (the library is not served by any registry).
package rxhttp.wrapper.exception;

import java.io.IOException;

public final class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String result;

    public HttpStatusCodeException(int statusCode, String message, String result) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The body of the answer. */
    public String getResult() {
        return result;
    }
}
