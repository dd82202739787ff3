package com.library.http;

/**
 * 接口统一返回格式 {"code": 200, "message": "...", "data": ...}
 */
public class JsonResult<T> {
    public int code;
    public String message;
    public T data;
}
