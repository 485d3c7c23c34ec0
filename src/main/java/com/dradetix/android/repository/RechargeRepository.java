/*
 * Builds the recharge flow on the PaymentApi that the base repository creates from
 * getServiceClass. rechargeByAlipay chains order creation into payment, so a caller subscribes
 * once and gets one result.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.PaymentApi;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.data.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Recharges the wallet through Alipay with PaymentApi.
 */
public class RechargeRepository extends BaseRepository<PaymentApi> {
    @Override
    protected Class<PaymentApi> getServiceClass() {
        return PaymentApi.class;
    }

    /**
     * This takes two requests. The first creates a recharge order for amount, and the second pays
     * the returned order number. A failed first step is emitted as that response, not as an error,
     * so callers must check isSuccess on the result.
     */
    public Observable<BaseResponse> rechargeByAlipay(String amount) {
        // Both calls use the same pay type. subscribeOn runs the requests on the io scheduler and
        // observeOn delivers results on the main thread, so subscribers may update views. Network
        // failures still arrive through onError.
        return getApi().createRechargeOrder("alipay", amount)
                .flatMap(new Function<BaseResponse<SimpleData>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull BaseResponse<SimpleData> result) throws Exception {
                        if (result.isSuccess()) {
                            // The order number is the data string inside the SimpleData payload;
                            // the second argument is passed as null.
                            return getApi().submitPayment(result.getData().getData(), null, "alipay");
                        } else {
                            return Observable.just(result);
                        }
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
