/*
 * Wraps CertificationApi calls in Rx streams that run on the io scheduler and deliver on the
 * Android main thread. Most calls unwrap BaseResponse, returning data on success and otherwise
 * throwing ServerCodeErrorException so failures reach onError. submitCertification first uploads
 * every picture through FileUploadRepository and writes the results into the bean with
 * CertificationFilesMapper. Only then does it serialize the bean and post it.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.CertificationApi;
import com.dradetix.android.entity.account.CertificationListBean;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.data.BaseRepository;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CertificationRepository extends BaseRepository<CertificationApi> {

    @Override
    protected Class<CertificationApi> getServiceClass() {
        return CertificationApi.class;
    }

    /**
     * 获取认证列表
     */
    public Observable<List<CertificationListBean>> getCertificationList() {
        // A failed response becomes a ServerCodeErrorException built from the whole response, so
        // subscribers see onError instead of null data.
        return getService().getCertificationList()
                .map(new Function<BaseResponse<List<CertificationListBean>>, List<CertificationListBean>>() {
                    @Override
                    public List<CertificationListBean> apply(@NonNull BaseResponse<List<CertificationListBean>> response) throws Exception {
                        if (response.isSuccess())
                            return response.getData();
                        throw new ServerCodeErrorException(response);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交认证
     */
    public Observable<BaseResponse> submitCertification(SendCertificationBean bean) {
        // getPicList must not be null. Each path becomes its own upload Observable, kept in
        // picture order.
        List<String> pictures = bean.getPicList();
        List<Observable<String>> uploads = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            uploads.add(ApiFactory.get(FileUploadRepository.class).uploadFile(pictures.get(i)));
        }
        // zip of no sources completes without a value, so an empty list maps an empty result instead
        return (uploads.isEmpty() ? Observable.just(new Object[0]).map(new CertificationFilesMapper(bean))
                : Observable.zip(uploads, new CertificationFilesMapper(bean)))
                .flatMap(mapped -> {
                    // The JSON is built inside flatMap, after the mapper has set files, so the
                    // upload results are in the body. zip waits for every upload, and a single
                    // upload error skips the submit and goes to onError.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    timber.log.Timber.d(new Gson().toJson(bean));
                    // isUpdate chooses the update endpoint over the first-time submit. Both return
                    // the raw BaseResponse without a success check.
                    if (bean.isUpdate()) {
                        return getService().updateCertification(body).subscribeOn(Schedulers.io());
                    } else
                        return getService().submitCertification(body).subscribeOn(Schedulers.io());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 人脸识别信息
     */
    public Observable<FaceVerifyInfo> getFaceVerifyInfo(String bizId) {
        return getService().verifyLiveness(bizId).map(new Function<BaseResponse<FaceVerifyInfo>, FaceVerifyInfo>() {
            @Override
            public FaceVerifyInfo apply(BaseResponse<FaceVerifyInfo> response) throws Exception {
                if (response.isSuccess()) {
                    return response.getData();
                } else {
                    // Unlike the other methods, this builds the exception from code and message
                    // instead of passing the response.
                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 姓名身份证号认证
     */
    public Observable<NameIDNumberVerifyInfo> verifyNameIdNumber(String name, String idnumber) {
        // Name and ID number go to the verify call as given. Success yields data, otherwise a
        // ServerCodeErrorException.
        return getService().verifyIdNumber(name, idnumber)
                .map(new Function<BaseResponse<NameIDNumberVerifyInfo>, NameIDNumberVerifyInfo>() {
                    @Override
                    public NameIDNumberVerifyInfo apply(@NonNull BaseResponse<NameIDNumberVerifyInfo> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        }
                        throw new ServerCodeErrorException(response);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
