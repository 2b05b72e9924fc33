// Stand-in for the networking library's request error: it carries the HTTP status of an answer
// that is not 2xx, or the cause of a failure (README).
package com.androidnetworking.error;

public class ANError extends Exception {
    /**
     * The status lives only in the message here; the library's ANError also returns it from
     * getErrorCode().
     */
    public ANError(int code) {
        super("HTTP " + code);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
