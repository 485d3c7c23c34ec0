/*
 * Retrofit interface for shop endpoints: a paged goods-type list, paying a shop order by trade
 * number, pay type, pay password and quantity, and the goods category list.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.goods.GoodsGroupBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsClassifyBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The category list is a GET wrapped in BaseListResponse, while the other two are form-encoded
 * POSTs wrapped in BaseResponse. payShopOrder types its data as Object, so no typed payload is
 * parsed.
 */
public interface ShopApi {

    /**
     * 购商家物品列表 *
     */
    @FormUrlEncoded
    @POST("https://shop.api.example/api.php/Goods/goodsTypeList")
    Observable<BaseResponse<GoodsGroupBean>> getGoodsTypes(@Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 标准支付订单接口 *
     */
    @FormUrlEncoded
    @POST("https://shop.api.example/api.php/pay/payOrder")
    Observable<BaseResponse<Object>> payShopOrder(@Field("out_trade_no") String tradeNo, @Field("pay_type") String payType,
                                                  @Field("pay_password") String payPassword, @Field("num") String goodsNum);

    /**
     * 获取商品分类 *
     */
    @GET("https://shop.api.example/api.php/index/catList")
    Observable<BaseListResponse<GoodsClassifyBean>> getGoodsCategories();
}
