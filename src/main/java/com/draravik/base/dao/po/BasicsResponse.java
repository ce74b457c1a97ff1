package com.draravik.base.dao.po;

/**
 * The server's envelope: code 200 is success, msg says what went wrong otherwise.
 */
public class BasicsResponse<T> {
    public static final int SUCCESS = 200;
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
