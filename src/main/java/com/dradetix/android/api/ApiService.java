package com.dradetix.android.api;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.InviteShareInfo;
import com.dradetix.android.entity.account.LoginPlatformResponse;
import com.dradetix.android.entity.account.OtcTeamInfoBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.account.UserTeamInfoBean;
import com.dradetix.android.entity.account.wallet.BillListBean;
import com.dradetix.android.entity.account.wallet.ConsumeListBean;
import com.dradetix.android.entity.account.wallet.ConsumeTypeListBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

  /**
   * 手机注册
   */
  @FormUrlEncoded
  @POST("https://member-api.example/User/register")
  Observable<BaseResponse> register(@Field("phone") String phone,
      @Field("email") String email,
      @Field("name") String name,
      @Field("password") String password,
      @Field("pay_password") String paypassword,
      @Field("verifiable_type") String verifiable_type,
      @Field("verifiable_code") String verifiable_code,
      @Field("user_code") String user_code,
      @Field("sms_mark") String sms_mark);

  /**
   * 账号登录
   */
  @FormUrlEncoded
  @POST("https://member-api.example/auth/login")
  Observable<BaseResponse<AuthBean>> login(@Field("login") String login_account,
      @Field("password") String pwd);

  /**
   * 用户登陆平台请求验证
   */
  @FormUrlEncoded
  @POST("https://member-api.example/auth/loginApp")
  Observable<BaseResponse<LoginPlatformResponse>> loginByPlatform(
      @Field("platform") String platform);

  /**
   * 忘记密码
   */
  @FormUrlEncoded
  @POST("https://member-api.example/UserPassMake/retrieve")
  Observable<BaseResponse> retrievePassword(@Field("phone") String phone,
      @Field("email") String email,
      @Field("verifiable_code") String verifiable_code,
      @Field("verifiable_type") String verifiable_type,
      @Field("password") String password,
      @Field("sms_mark") String sms_mark);

  /**
   * 重置密码
   */
  @POST("https://member-api.example/UserPassMake/resetPass")
  Observable<BaseResponse> resetPass(@Body Map<String, String> params);

  /**
   * 重置支付密码
   */
  @FormUrlEncoded
  @POST("https://member-api.example/UserPassMake/resetPayPassWord")
  Observable<BaseResponse> resetPayPassword(@Field("code") String code,
      @Field("pay_password") String password,
      @Field("sms_mark") String smsid);

  /**
   * 修改用户资料
   */
  @FormUrlEncoded
  @POST("https://member-api.example/User/updateUserInfo")
  Observable<BaseResponse> updateUserInfo(@FieldMap Map<String, Object> params);

  /**
   * 设置支付密码
   */
  @FormUrlEncoded
  @POST("https://member-api.example/UserPassMake/setPayPassword")
  Observable<BaseResponse> setPayPassword(@Field("type") String type,
      @Field("old_pay_password") String oldPayPassword,
      @Field("password") String password);

  /**
   * 获取用户信息
   */
  @POST("https://member-api.example/user/userinfo")
  Observable<BaseResponse<UserInfoBean>> getUserInfo();

  /**
   * 获取充值流水记录
   */
  @POST("https://member-api.example/consume/consume")
  Observable<BaseListResponse<ConsumeTypeListBean>> getConsumeList(@Query("page") int page,
      @Query("pageSize") int pageSize,
      @Query("type") int type);

  /**
   * 获取钱包流水
   */
  @POST("https://member-api.example/wallet/balance")
  Observable<BaseListResponse<BillListBean>> getWalletBalance(@Query("page") int page,
      @Query("pageSize") int pageSize,
      @Query("type") int type);

  /**
   * 获取安票交易流水记录
   */
  @POST("https://member-api.example/detail/detail")
  Observable<BaseListResponse<ConsumeListBean>> getDetailList(@Query("type") int type,
      @Query("page") int page,
      @Query("limit") int limit);

  /**
   * 更新头像
   */
  @FormUrlEncoded
  @POST("https://member-api.example/user/avatar")
  Observable<BaseResponse> updateAvatar(@Field("avatar") String avatar);

  /**
   * 提现
   */
  @FormUrlEncoded
  @POST("https://member-api.example/exchange/cashout")
  Observable<BaseResponse> cashOut(@Field("value") String value, @Field("type") String type,
      @Field("account_id") String account_id);

  /**
   * 交易商我的直推人
   */
  @POST("https://otc-api.example/team/myDirectTeam")
  Observable<BaseResponse<List<UserTeamInfoBean>>> getOtcDirectTeam(@Query("type") int type,
      @Query("page") int page,
      @Query("limit") int limit,
      @Query("keys") String keys);

  /**
   * 交易商我的团队数据
   */
  @POST("https://otc-api.example/team/myTeam")
  Observable<BaseResponse<OtcTeamInfoBean>> getOtcTeam();

  /**
   * 获取用户推广信息
   */
  @POST("https://member-api.example/UserCode/getUserCodeData")
  Observable<BaseResponse<InviteShareInfo>> getUserCodeData(@Query("share_from") String share_from,
      @Query("share_id") String share_id);
}
