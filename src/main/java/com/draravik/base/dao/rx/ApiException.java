package com.draravik.base.dao.rx;

/**
 * A failure the server answered with its own code and message.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
