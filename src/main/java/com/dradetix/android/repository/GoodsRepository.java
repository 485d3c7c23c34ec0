/*
 * Reads goods categories and goods lists and pays shop orders through the shop API. Each method
 * runs its request on io and delivers the result on the main thread. getGoodsList fetches every
 * goods group at once and keeps only the group chosen by typeId. Failed responses from the list
 * endpoint become ServerCodeErrorException, but payOrder hands back the raw response.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.ShopApi;
import com.dradetix.android.entity.goods.GoodsGroupBean;
import com.dradetix.android.entity.goods.GoodsListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.subscriber.mapper.ListResponseMapper;
import com.dradetix.baseproject.data.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsRepository extends BaseRepository<ShopApi> {
    @Override
    protected Class<ShopApi> getServiceClass() {
        return ShopApi.class;
    }

    public Observable<List<GoodsClassifyBean>> getGoodsClassify() {
        return getApi().getGoodsCategories().map(new ListResponseMapper<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * typeId is not sent to the server; only page and perPage are. Every call downloads all three
     * groups and discards two of them.
     */
    public Observable<List<GoodsListBean>> getGoodsList(int typeId, int page, int perPage) {
        return getApi().getGoodsTypes(page, perPage)
                .map(new Function<BaseResponse<GoodsGroupBean>, List<GoodsListBean>>() {
                    @Override
                    public List<GoodsListBean> apply(@NonNull BaseResponse<GoodsGroupBean> result) throws Exception {
                        if (!result.isSuccess()) {
                            throw new ServerCodeErrorException(result);
                        }
                        // 0 selects recommend, 1 selects special, and any other value, such as 2
                        // or -1, selects hot. If the server leaves out the chosen group, map
                        // returns null, which RxJava 2 turns into a NullPointerException in
                        // onError.
                        if (0 == typeId) {
                            return result.getData().recommend;
                        } else if (1 == typeId) {
                            return result.getData().special;
                        } else {
                            return result.getData().hot;
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No mapping is done here, so the caller must check isSuccess on the emitted response itself.
     */
    public Observable<BaseResponse<Object>> payOrder(String tradeNo, String payType, String payPassword, String goodsNum) {
        return getApi().payShopOrder(tradeNo, payType, payPassword, goodsNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
