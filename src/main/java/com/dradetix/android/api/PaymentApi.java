/*
 * Two calls that complete a recharge. createRechargeOrder posts the pay type and amount and
 * returns a SimpleData. submitPayment then posts an out_trade_no with the pay password and pay
 * type. Both use absolute URLs and form fields.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentApi {

    /**
     * 提交充值订单 *
     */
    @FormUrlEncoded
    @POST("https://package.api.example/package/rechargeOrder")
    Observable<BaseResponse<SimpleData>> createRechargeOrder(@Field("pay_type") String payType, @Field("amount") String amount);

    /**
     * 完成充值 *
     */
    @FormUrlEncoded
    @POST("https://payment.api.example/api/payment/payment")
    Observable<BaseResponse> submitPayment(@Field("out_trade_no") String number, @Field("pay_password") String payPassword,
                                           @Field("pay_type") String payType);

}
