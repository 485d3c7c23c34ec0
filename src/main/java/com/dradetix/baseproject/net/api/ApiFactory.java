/*
 * Builds one Retrofit, with Gson and RxJava2 support, on an OkHttp client that routes calls
 * through an optional DataFactory, and caches one repository per class, made by reflection. init
 * must run before getRetrofit is used, since repositories read the Retrofit when they first create
 * their service.
 */
package com.dradetix.baseproject.net.api;

import com.dradetix.baseproject.data.DataFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 仓库工厂：每个仓库类只创建一个实例；仓库的网络服务都由同一个 Retrofit 创建
 */
public class ApiFactory {

    private static final Map<Class<?>, Object> REPOSITORIES = new HashMap<>();
    private static Retrofit retrofit;

    /**
     * @param baseUrl     相对路径接口的根地址，以 "/" 结尾
     * @param dataFactory 每个请求与响应经过的拦截钩子，可为 null
     */
    public static void init(String baseUrl, DataFactory dataFactory) {
        // Allows 15 seconds to connect and 30 to read each response.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (dataFactory != null) {
            builder.addInterceptor(chain -> {
                Request request = dataFactory.interceptRequest(chain, chain.request());
                Response response = chain.proceed(request);
                // peekBody copies the whole body, up to Long.MAX_VALUE bytes, into memory, so the
                // hook gets the text while the original response stays readable.
                String body = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
                return dataFactory.interceptResponse(body, chain, response);
            });
        }
        // Each init call replaces the Retrofit; Retrofit rejects a baseUrl whose path does not end
        // in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <R> R get(Class<R> cls) {
        Object repository = REPOSITORIES.get(cls);
        if (repository == null) {
            try {
                // Needs a no-argument constructor it can reach; otherwise the failure is rethrown
                // as IllegalStateException.
                repository = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
            REPOSITORIES.put(cls, repository);
        }
        return (R) repository;
    }

    public static <R> R create(Class<R> cls) {
        // Returns the same cached instance as get.
        return get(cls);
    }

    public static <R> R getService(Class<R> cls) {
        return get(cls);
    }
}
