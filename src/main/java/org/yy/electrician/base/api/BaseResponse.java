package org.yy.electrician.base.api;

/**
 * The server's envelope for every response: code 0 is success, anything else an error with msg.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;
}
