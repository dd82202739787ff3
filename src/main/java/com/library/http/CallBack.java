/*
 * Adapts Retrofit's callback to the JsonResult envelope. A parsed body with code 200 goes to
 * success with its data, and any other code goes to fail with the server's code and message. A
 * null body, a transport failure or a parse failure goes to fail with NETWORK_ERROR.
 */
package com.library.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口回调：code 200 调 success(data)，其他 code 调 fail(code, message)，网络或解析失败调 fail(-1, ...)。
 * Http 把回调交给主线程。
 */
public abstract class CallBack<T> implements Callback<JsonResult<T>> {

    public static final int SUCCESS = 200;
    public static final int NETWORK_ERROR = -1;

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> result = response.body();
        if (result == null) {
            // HTTP 错误或空响应
            fail(NETWORK_ERROR, response.code() > 0 && !response.isSuccessful()
                    ? "网络错误(" + response.code() + ")" : "网络错误");
            return;
        }
        if (result.code == SUCCESS) {
            success(result.data);
        } else {
            fail(result.code, result.message);
        }
    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        // A cancelled call reports nothing, so cancelling a request never reaches fail.
        if (call != null && call.isCanceled()) {
            return;
        }
        String msg = t == null ? null : t.getMessage();
        fail(NETWORK_ERROR, msg == null || msg.length() == 0 ? "网络错误" : msg);
    }
}
