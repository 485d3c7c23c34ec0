/*
 * Rewrites requests and responses for the app's HTTP client through the two BaseInterceptor hooks.
 * interceptRequest reads the saved AuthBean from AccountRepository. It stamps every request with
 * client, device, time-based secret and version headers, adds the three auth tokens when logged
 * in, and can redirect the host. interceptResponse parses each body as a BaseResponse and, for
 * failed responses only, rewrites empty JSON arrays to null.
 */
package com.dradetix.android.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util2.DeviceIdHelper;
import com.dradetix.baseproject.net.BaseInterceptor;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.encrypt.EncryptUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiInterceptor implements BaseInterceptor {
    private Gson gson=new Gson();

    public ApiInterceptor(Context context) {
    }

    @NonNull
    @Override
    public Response interceptResponse(@Nullable String bodyString, @NonNull Interceptor.Chain chain, @NonNull Response originalResponse) throws IOException {
        //处理返回[]的情况
        try {
            // If parsing fails, the empty catch returns the original response unchanged. A null
            // body counts as a failure, because Gson returns null for it and isSuccess then
            // throws.
            BaseResponse baseResponse = gson.fromJson(bodyString, BaseResponse.class);
            if (!baseResponse.isSuccess()){
                if (bodyString != null && bodyString.contains("[]")) {
                    // Every occurrence in the body is replaced, so {"data":[]} becomes
                    // {"data":null}; successful responses keep their arrays.
                    bodyString = bodyString.replace("[]", "null");
                    return originalResponse.newBuilder().body(
                            ResponseBody.create(originalResponse.body().contentType(), bodyString)
                    ).build();
                }
            }
        } catch (Exception e) {
        }
        return originalResponse;
    }

    @NonNull
    @Override
    public Request interceptRequest(@NonNull Interceptor.Chain chain, @NonNull Request originalRequest) {
        //request拦截器，处理Authorization等验证
        AuthBean authBean = ApiFactory.get(AccountRepository.class).getAuth();
        // Seconds since the epoch. The same value feeds both the encrypted secret and the time
        // header, so the two match.
        long time = (System.currentTimeMillis() / 1000);
        String temp = "%7#%5*" + "_" + time + "_" + "%7#%5*";
        String secret = "";
        // If encryption throws, the error is printed and the request still goes out with secret at
        // its initial value.
        try {
            secret = EncryptUtils.encrypt(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = time + "";
        token = ActivityNavigator.encode(token);
        // "antvillage.server" (e.g. http://127.0.0.1:41234) points every request at that server
        String server = System.getProperty("antvillage.server");
        // Only scheme, host and port are swapped, so a request for /a?b=1 keeps that path and
        // query on the new server.
        HttpUrl url = server == null ? chain.request().url() : chain.request().url().newBuilder()
                .scheme(HttpUrl.get(server).scheme()).host(HttpUrl.get(server).host()).port(HttpUrl.get(server).port()).build();
        // Without a saved AuthBean the request carries no Authorization, tokenValue or token
        // header. header() replaces any earlier value of the same name.
        if (authBean != null) {
            return chain.request().newBuilder().url(url)
                    .header("Accept", "application/json")
                    .header("Authorization", " Bearer " + authBean.getSns_token())
                    .header("client", "android")
                    .header("deviceId", DeviceIdHelper.getDeviceId())
                    .header("secret", secret)
                    .header("version", "1.0.1.1")
                    .header("time", token)
                    .header("tokenValue", authBean.getShop_token())
                    .header("token", authBean.getToken())
                    .build();
        } else {
            return chain.request().newBuilder().url(url)
                    .header("Accept", "application/json")
                    .header("client", "android")
                    .header("deviceId", DeviceIdHelper.getDeviceId())
                    .header("secret", secret)
                    .header("version", "1.0.1.1")
                    .header("time", token)
                    .build();
        }

    }

}
