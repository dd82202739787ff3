/*
 * Central entry for network calls: create returns a dynamic proxy for a Retrofit interface, and
 * each call through it fetches a cached service built from the current baseUrl. One shared OkHttp
 * client applies fixed timeouts and adds the sessionId header. retrofit() rebuilds the Retrofit
 * instance and clears the service cache whenever the slash-normalized baseUrl changes. Both
 * methods are synchronized on the class, so the instance and the cache change together. Callbacks
 * are delivered on the main thread through a Handler-backed executor.
 */
package com.library.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口。baseUrl 不带结尾的 "/"，在应用启动时设置；hostH5 为网页地址；
 * sessionId 不为空时作为请求头 "sessionId" 随每个请求发送。
 */
public class Http {

    public static String baseUrl = "";
    public static String hostH5 = "";
    public static String sessionId = "";

    private static Retrofit sRetrofit;
    private static String sRetrofitUrl;
    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The header is read per request, so changing Http.sessionId affects the next
                    // call without rebuilding the client. An empty value sends no header.
                    if (!TextUtils.isEmpty(sessionId)) {
                        request = request.newBuilder().header("sessionId", sessionId).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }

    /**
     * 按当前 baseUrl 取 Retrofit，baseUrl 变化后重新创建
     */
    private static synchronized Retrofit retrofit() {
        // Retrofit needs a base URL ending in "/", so a base ending in "/api" becomes ".../api/".
        // The normalized form is what gets compared and stored.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        if (sRetrofit == null || !url.equals(sRetrofitUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create(JsonUtil.gson()))
                    // 回调总在主线程
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
            sRetrofitUrl = url;
            // Services created by the old instance still point at the old base URL, so the cache
            // is dropped with it.
            sServices.clear();
        }
        return sRetrofit;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T service(Class<T> api) {
        Retrofit retrofit = retrofit();
        Object service = sServices.get(api);
        if (service == null) {
            service = retrofit.create(api);
            sServices.put(api, service);
        }
        return (T) service;
    }

    /**
     * 创建接口。实际的 Retrofit 服务在每次调用时按当时的 baseUrl 取得，
     * 所以可以在设置 baseUrl 之前创建。
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are answered on the proxy itself by identity,
                // rather than being forwarded to the Retrofit service.
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    } else if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    } else if ("toString".equals(method.getName())) {
                        return api.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                    return method.invoke(this, args);
                }
                try {
                    return method.invoke(service(api), args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper, so callers see the exception the service
                    // method itself threw.
                    throw e.getCause();
                }
            }
        });
    }
}
