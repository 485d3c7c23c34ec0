/*
 * Retrofit interface declaring the identity-verification endpoints as RxJava Observables, each
 * wrapped in a BaseResponse envelope. Callers read the certificate list, run a liveness check by
 * business id or a name and ID-number check, and submit or update a certification with a request
 * body they build themselves.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.account.CertificationListBean;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path is an absolute URL, so the Retrofit base URL does not apply to these calls. The two
 * form-encoded methods send their arguments as form fields, while store and update send the given
 * RequestBody as is.
 */
public interface CertificationApi {

    /**
     * 获取证件信息
     */
    @POST("https://member.api.example/Certification/certificateManagement")
    Observable<BaseResponse<List<CertificationListBean>>> getCertificationList();

    /**
     * 实人认证
     */
    @FormUrlEncoded
    @POST("https://member.api.example/ThirdVerification/liveness")
    Observable<BaseResponse<FaceVerifyInfo>> verifyLiveness(@Field("BizId") String bizId);

    /**
     * 姓名身份证认证
     *
     * @param name     用户名
     * @param idNumber 身份证号
     */
    @FormUrlEncoded
    @POST("https://member.api.example/ThirdVerification/idnumber")
    Observable<BaseResponse<NameIDNumberVerifyInfo>> verifyIdNumber(@Field("name") String name, @Field("idnumber") String idNumber);

    /**
     * 录入
     */
    @POST("https://member.api.example/UserCertification/store")
    Observable<BaseResponse> submitCertification(@Body RequestBody body);

    /**
     * 修改
     */
    @POST("https://member.api.example/UserCertification/update")
    Observable<BaseResponse> updateCertification(@Body RequestBody body);

}
