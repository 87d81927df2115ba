package com.pelvitec.kernel.exception;

/**
 * Failure of a device request: a code (e.g. 7 device disconnected, 8602 response parse error, -2
 * bad file) and a message, or the exception that broke the request.
 */
public class ResponseException extends Exception {

    /**
     * Code used when no code is given.
     */
    public static final int UNKNOWN = -1;

    private final int code;

    public ResponseException() {
        super();
        this.code = UNKNOWN;
    }

    public ResponseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * Wraps cause; a wrapped ResponseException keeps its code.
     */
    public ResponseException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = cause instanceof ResponseException ? ((ResponseException) cause).getCode() : UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ResponseException{code=" + code + ", msg=" + getMessage() + "}";
    }
}
