// Stand-in for rxhttp.wrapper.exception.HttpStatusCodeException (RxHttp, whose classes are not
// served): an answer that is not 2xx; as in the library, getLocalizedMessage() gives its status code.
package rxhttp.wrapper.exception;

import java.io.IOException;

public final class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
