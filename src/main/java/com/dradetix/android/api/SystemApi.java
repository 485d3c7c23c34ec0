/*
 * Retrofit interface for app-wide data: bootstrap config, customer service info, sending a
 * verification code, advert positions and adverts, and the latest app version. Every call uses an
 * absolute URL and returns a BaseResponse envelope.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.ServiceInfoBean;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.advert.AdvertSpaceListBean;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * sendVerifyCode posts both phone and email, an image code and an int code type as form fields.
 * getAdverts takes all position ids as one query string. getAppVersion sends the version code as a
 * boxed Integer, which Retrofit leaves out of the query when it is null.
 */
public interface SystemApi {

    /**
     * 获取引导配置项
     */
    @POST("https://member.api.example/Bootstrappers/show")
    Observable<BaseResponse<SystemConfigBean>> getSystemConfig();

    /**
     * 获取客服配置数据
     */
    @POST("https://member.api.example/service/info")
    Observable<BaseResponse<ServiceInfoBean>> getServiceInfo();

    /**
     * 获取发送验证码
     */
    @FormUrlEncoded
    @POST("https://member.api.example/UserPassMake/sendCode")
    Observable<BaseResponse<SimpleData>> sendVerifyCode(@Field("phone") String phone, @Field("email") String email,
                                                        @Field("validate") String imageCode, @Field("type") int codeType);

    /**
     * 获取广告位数据 *
     */
    @GET("https://ad.api.example/ad/posList")
    Observable<BaseResponse<List<AdvertSpaceListBean>>> getAdvertSpaces();

    /**
     * 获取广告数据 *
     */
    @GET("https://ad.api.example/ad/adList")
    Observable<BaseResponse<List<AdvertListBean>>> getAdverts(@Query("pos_id") String posIds);

    /**
     * 获取更新信息
     */
    @GET("https://member.api.example/apk/getNewVersions")
    Observable<BaseResponse<AndroidVersionBean>> getAppVersion(@Query("version_code") Integer versionCode, @Query("type") String type);

}
