/*
 * Retrofit interface for the OTC wallet and exchange endpoints. Three paged log calls share a
 * page, limit and type signature and return BaseListResponse lists of fund records. Each rate call
 * takes a from_num amount, and its matching exchange call posts the same from_num field together
 * with the pay password. Transfer, growth tasks, the bank list and payout-method management
 * complete the set, each wrapped in BaseResponse.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.otc.BankListBean;
import com.dradetix.android.entity.otc.IncomeWayGroupBean;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.entity.otc.OtcFundRecordBean;
import com.dradetix.android.entity.otc.OtcPointExchangeBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.GrowTaskGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * All paths are absolute, so the base URL has no effect here. Amounts go out as String, so their
 * formatting is set by the caller. In addIncomeWay each FieldMap entry becomes one form field, and
 * Retrofit rejects a null key or value when it builds the request.
 */
public interface OtcApi {

    /**
     * 获取个码换股记录 *
     */
    @FormUrlEncoded
    @POST("https://otc.api.example/log/mySkLog")
    Observable<BaseListResponse<OtcFundRecordBean>> getSkFundLog(@Field("page") int page, @Field("limit") int limit, @Field("type") int type);

    /**
     * 获取账本记录 *
     */
    @FormUrlEncoded
    @POST("https://otc.api.example/log/myFuelLog")
    Observable<BaseListResponse<OtcFundRecordBean>> getFuelFundLog(@Field("page") int page, @Field("limit") int limit, @Field("type") int type);

    /**
     * 获取积分记录 *
     */
    @FormUrlEncoded
    @POST("https://otc.api.example/log/myPointLog")
    Observable<BaseListResponse<OtcFundRecordBean>> getPointFundLog(@Field("page") int page, @Field("limit") int limit, @Field("type") int type);

    /**
     * 获取OTC总账本 *
     */
    @POST("https://otc.api.example/Otc/getUserCurrency")
    Observable<BaseResponse<OtcFundBean>> getUserCurrency();

    /**
     * 获取积分兑换信息 *
     */
    @FormUrlEncoded
    @POST("https://member.api.example/exchange/pointRate")
    Observable<BaseResponse<OtcPointExchangeBean>> getPointRate(@Field("from_num") String point);

    /**
     * 积分兑换 *
     */
    @FormUrlEncoded
    @POST("https://member.api.example/exchange/pointExchange")
    Observable<BaseResponse> exchangePoints(@Field("from_num") String number, @Field("pay_password") String payPassword);

    /**
     * 获取个码转换信息 *
     */
    @FormUrlEncoded
    @POST("https://member.api.example/exchange/skRate")
    Observable<BaseResponse<OtcPointExchangeBean>> getSkRate(@Field("from_num") String point);

    /**
     * 个码兑换 *
     */
    @FormUrlEncoded
    @POST("https://member.api.example/exchange/skExchange")
    Observable<BaseResponse> exchangeSk(@Field("from_num") String number, @Field("pay_password") String payPassword);

    /**
     * 隐形转账 *
     */
    @FormUrlEncoded
    @POST("https://member.api.example/transfer/submit")
    Observable<BaseResponse> submitTransfer(@Field("phone") String phone, @Field("from_num") String number,
                                            @Field("pay_password") String payPassword);

    /**
     * 获取趋势列表
     */
    @GET("https://otc.api.example/Growth/getGrowth")
    Observable<BaseResponse<GrowTaskGroupBean>> getGrowthTasks();

    /**
     * 获取银行列表 *
     */
    @POST("https://otc.api.example/bank/getList")
    Observable<BaseResponse<IncomeWayGroupBean>> getIncomeWayGroups();

    /**
     * 删除银行信息 *
     */
    @FormUrlEncoded
    @POST("https://otc.api.example/bank/delete")
    Observable<BaseResponse> deleteBank(@Field("id") String id, @Field("type") String type);

    /**
     * 添加银行信息 *
     */
    @FormUrlEncoded
    @POST("https://otc.api.example/bank/addInfo")
    Observable<BaseResponse> addIncomeWay(@FieldMap Map<String, Object> params);

    /**
     * 获取银行信息 *
     */
    @POST("https://otc.api.example/bank/banklist")
    Observable<BaseResponse<List<BankListBean>>> getBankList();

}
