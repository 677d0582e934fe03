package unnamed;

import java.io.IOException;

/** A LubeLogger failure whose message is shown to the user; statusCode is the HTTP status, if any. */
public final class ApiException extends IOException {
    public final Integer statusCode;

    public ApiException(String message) {
        this(message, null);
    }

    public ApiException(String message, Integer statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
