/*
 * Manages payout accounts (WeChat, Alipay and bank), fund records, point and Sk exchange rates,
 * transfers, exchanges and growth tasks through the OTC API. Most reads map the response and throw
 * ServerCodeErrorException on a failure code, while the write calls emit the raw BaseResponse.
 * Adding a WeChat or Alipay account first uploads its image through FileUploadRepository and sends
 * the returned object name as "pic". Every chain subscribes on io and delivers on the main thread.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.OtcApi;
import com.dradetix.android.entity.otc.AddIncomeWayReq;
import com.dradetix.android.entity.otc.BankListBean;
import com.dradetix.android.entity.otc.IncomeWayGroupBean;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.entity.otc.OtcFundRecordBean;
import com.dradetix.android.entity.otc.OtcPointExchangeBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.GrowTaskBean;
import com.dradetix.android.entity.task.GrowTaskGroupBean;
import com.dradetix.android.subscriber.mapper.DataMapper;
import com.dradetix.android.subscriber.mapper.ListResponseMapper;
import com.dradetix.baseproject.data.BaseRepository;
import com.dradetix.baseproject.net.api.ApiFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeWayRepository extends BaseRepository<OtcApi> {
    @Override
    protected Class<OtcApi> getServiceClass() {
        return OtcApi.class;
    }

    /**
     * The result is flattened into one list, tagged and ordered as WeChat (type 0), then Alipay
     * (1), then bank (2). Passing bank as true keeps only the bank entries.
     */
    public Observable<List<IncomeWayListBean>> getIncomeWays(boolean bank) {
        return getApi().getIncomeWayGroups()
                .map(new Function<BaseResponse<IncomeWayGroupBean>, List<IncomeWayListBean>>() {
                    @Override
                    public List<IncomeWayListBean> apply(@NonNull BaseResponse<IncomeWayGroupBean> result) throws Exception {
                        if(!result.isSuccess()){
                            throw new ServerCodeErrorException(result.getCode(), result.getMessage());
                        }
                        List<IncomeWayListBean> list = new ArrayList<>();
                        if(result.isSuccess()){
                            IncomeWayGroupBean data = result.getData();
                            if(!bank && data.wechat != null) {
                                for (IncomeWayListBean bean : data.wechat) {
                                    // The beans from the response are tagged in place, so the same
                                    // objects carry the type afterwards.
                                    bean.setType(0);
                                    list.add(bean);
                                }
                            }
                            if(!bank && data.alipay != null) {
                                for (IncomeWayListBean bean : data.alipay) {
                                    bean.setType(1);
                                    list.add(bean);
                                }
                            }
                            // Bank entries are added whatever the flag, so a response with one
                            // WeChat and two bank accounts yields three items for false and two
                            // for true.
                            if(data.bank != null) {
                                for (IncomeWayListBean bean : data.bank) {
                                    bean.setType(2);
                                    list.add(bean);
                                }
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> deleteIncomeWay(IncomeWayListBean incomeWayListBean) {
        // The same delete endpoint serves every account type, and the account kind comes from
        // getTypeTextEn.
        return getApi().deleteBank(incomeWayListBean.id, incomeWayListBean.getTypeTextEn())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // type 0, 1 and anything else each read a different record endpoint
    public Observable<List<OtcFundRecordBean>> getFundRecords(int type, int page, int perPage, int way) {
        // way is passed unchanged to whichever endpoint is chosen. For example, type 5 reads the
        // Sk log.
        return (type == 0 ? getApi().getPointFundLog(page, perPage, way)
                : type == 1 ? getApi().getFuelFundLog(page, perPage, way)
                : getApi().getSkFundLog(page, perPage, way))
                .map(new ListResponseMapper<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<BankListBean>>> getBankList(){
        return getApi().getBankList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The form map is created for each call and captured by the flatMap below, which adds "pic" to
     * it later on an io thread once the upload completes.
     */
    public Observable<BaseResponse> addIncomeWay(AddIncomeWayReq req) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", channelName(req.type));
        map.put("truename", req.realName);
        map.put("account", req.account);
        map.put("pwd", req.password);
        Observable<BaseResponse> observable;
        if(req.type == 0 || 1 == req.type){
            // uploadFile is called while the chain is being built, so the file's hash is computed
            // on the calling thread. The upload itself waits for subscription and runs on io.
            observable = ApiFactory.get(FileUploadRepository.class).uploadFile(req.image)
                    .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(@NonNull String s) throws Exception {
                            map.put("pic", s);
                            return getApi().addIncomeWay(map);
                        }
                    });
        }else{
            // This branch serves type 2 and any unknown type. For type 3, "type" is sent as an
            // empty string along with the bank fields and no image.
            map.put("bank_id", req.bank_id);
            map.put("bankadd", req.bankadd);
            observable = getApi().addIncomeWay(map);
        }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unknown types map to an empty string instead of failing.
     */
    private String channelName(int type) {
        if (type == 0) {
            return "wechat";
        } else if (1 == type) {
            return "alipay";
        } else if (2 == type) {
            return "bank";
        } else {
            return "";
        }
    }

    /**
     * Emits up to three tasks in a fixed order: real name, then direct push, then ad. Any that the
     * response lacks are skipped, so the list may be empty.
     */
    public Observable<List<GrowTaskBean>> getGrowTasks(){
        return getApi().getGrowthTasks().map(new Function<BaseResponse<GrowTaskGroupBean>, List<GrowTaskBean>>() {
            @Override
            public List<GrowTaskBean> apply(@NonNull BaseResponse<GrowTaskGroupBean> result) throws Exception {
                if (!result.isSuccess()) {
                    throw new ServerCodeErrorException(result);
                }
                GrowTaskGroupBean data = result.getData();
                List<GrowTaskBean> list = new ArrayList<>();
                if(data.getRealNameData() != null){
                    list.add(data.getRealNameData());
                }
                if(data.getDirectPushData() != null){
                    list.add(data.getDirectPushData());
                }
                if(data.getAdData() != null){
                    list.add(data.getAdData());
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OtcPointExchangeBean> getPointExchange(String amount){
        // amount is forwarded as text without any parsing here.
        return getApi().getPointRate(amount).map(new DataMapper<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OtcPointExchangeBean> getSkExchange(String amount){
        return getApi().getSkRate(amount).map(new DataMapper<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<OtcFundBean> getFundInfo(){
        return getApi().getUserCurrency().map(new DataMapper<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The raw response is emitted, so success must be checked by the caller. The same holds for
     * both exchange methods below.
     */
    public Observable<BaseResponse> transfer(String phone, String amount, String payPassword){
        return getApi().submitTransfer(phone, amount, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> exchangePoint(String amount, String payPassword){
        return getApi().exchangePoints(amount, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> exchangeSk(String amount, String payPassword){
        return getApi().exchangeSk(amount, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
