package com.mm.michat.common.callback;

/**
 * Result of a request: onSuccess with the parsed value, or onFail with the server's errno and
 * content (-1 / -2 and the exception text when the request itself failed).
 */
public interface ReqCallback<T> {
    void onSuccess(T data);

    void onFail(int errno, String msg);
}
