/*
 * Keeps the server's system configuration, stored adverts and local cache in order, and sends SMS
 * verification codes. The config field is loaded from DataCacheUtils under "system_config" at
 * construction. Each successful fetchSystemConfig replaces the field, writes it back to that
 * cache, and then runs getAdverts before the config is emitted. getAdverts joins advert spaces to
 * adverts by id and replaces the adverts stored in the DatabaseManager box. The chains run on io
 * and deliver on the main thread.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.SystemApi;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.ServiceInfoBean;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.advert.AdvertSpaceListBean;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.subscriber.mapper.DataMapper;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.data.BaseRepository;
import com.dradetix.baseproject.utils.FileCacheUtils;
import com.dradetix.baseproject.utils.DataCacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统配置信息
 */
public class SystemConfigRepository extends BaseRepository<SystemApi> {
    /**
     * Null until a cached copy exists or a fetch succeeds. It is assigned on an io thread inside
     * fetchSystemConfig.
     */
    private SystemConfigBean config;

    public SystemConfigRepository() {
        // The cache is read synchronously on the constructing thread, and the result is null if
        // nothing was stored yet.
        config = DataCacheUtils.getInstance().getObject("system_config", SystemConfigBean.class);
    }

    @Override
    protected Class<SystemApi> getServiceClass() {
        return SystemApi.class;
    }

    /**
     * Empties the app's cache folder on io. It emits whether every file was deleted and completes,
     * and an exception from FileCacheUtils reaches onError.
     */
    public Observable<Boolean> clearCache() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String cacheDir = FileCacheUtils.getCacheDirPath(AppManager.getInstance().getApplication(), true);
                emitter.onNext(FileCacheUtils.clearDir(cacheDir));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as clearCache, but it emits the cache folder's formatted size, e.g. "12.5KB".
     */
    public Observable<String> getCacheSize() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String cacheDir = FileCacheUtils.getCacheDirPath(AppManager.getInstance().getApplication(), true);
                emitter.onNext(FileCacheUtils.getDirSize(cacheDir));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes two requests: advert spaces first, then adverts. If there are no spaces, the second
     * request is skipped, an empty list is emitted and the stored adverts are left as they are.
     */
    public Observable<List<AdvertListBean>> getAdverts() {
        return getApi().getAdvertSpaces().flatMap(new Function<BaseResponse<List<AdvertSpaceListBean>>, ObservableSource<List<AdvertListBean>>>() {
            @Override
            public ObservableSource<List<AdvertListBean>> apply(@NonNull BaseResponse<List<AdvertSpaceListBean>> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                }
                if (response.getData() == null || response.getData().size() <= 0) {
                    return Observable.just(new ArrayList<AdvertListBean>());
                }

                // Maps each space id to its space name. If an id appears twice, the later entry
                // wins.
                Map<Long, String> idSpaceMap = new HashMap<>();
                List<Long> ids = new ArrayList<>();
                for (AdvertSpaceListBean item : response.getData()) {
                    ids.add(item.id);
                    idSpaceMap.put(item.id, item.space);
                }
                return getApi().getAdverts("0")
                        .map(new Function<BaseResponse<List<AdvertListBean>>, List<AdvertListBean>>() {
                            @Override
                            public List<AdvertListBean> apply(@NonNull BaseResponse<List<AdvertListBean>> response) throws Exception {
                                if (!response.isSuccess()) {
                                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                                }
                                // The stored adverts are only replaced when the server returns at
                                // least one advert.
                                if (response.getData() == null || response.getData().size() <= 0) {
                                    return new ArrayList<>();
                                }

                                List<AdvertListBean> list = response.getData();
                                for (AdvertListBean advert : list) {
                                    // An advert whose space_id matches no space gets a null space
                                    // name.
                                    advert.setSpace_name(idSpaceMap.get(advert.getSpace_id()));
                                }
                                // Clearing the box before the put leaves it holding exactly this
                                // list. Both steps run on the io thread inside map.
                                DatabaseManager.getInstance().advertBox().removeAll();
                                DatabaseManager.getInstance().advertBox().put(list);
                                return list;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AndroidVersionBean> getAndroidVersion() {
        return getApi().getAppVersion(1, "android").map(new Function<BaseResponse<AndroidVersionBean>, AndroidVersionBean>() {
            @Override
            public AndroidVersionBean apply(@NonNull BaseResponse<AndroidVersionBean> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                }
                // If the data is null, RxJava 2 rejects the null from map and the subscriber gets
                // a NullPointerException.
                return response.getData();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the current field at once. When it is null, the call starts a background fetch and
     * still returns null, and a later call sees the value once the fetch has stored it. Each call
     * made while the field is null starts another fetch.
     */
    public SystemConfigBean getCachedSystemConfig() {
        if (config == null) {
            fetchSystemConfig().subscribe(new BaseResultSubscriber<SystemConfigBean>(null) {
                @Override
                protected void onSuccess(SystemConfigBean data) {

                }
            });
        }
        return config;
    }

    public Observable<SystemConfigBean> fetchSystemConfig() {
        // retry(2) sits before map, so only errors from the request itself are retried, giving up
        // to three attempts in all. A failure code throws inside map and is not retried.
        return getApi().getSystemConfig().retry(2).map(new Function<BaseResponse<SystemConfigBean>, SystemConfigBean>() {
            @Override
            public SystemConfigBean apply(@NonNull BaseResponse<SystemConfigBean> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                }
                // The field and the cache are updated before getAdverts runs. If the advert
                // refresh then fails, the new config stays saved even though the subscriber gets
                // an error.
                config = response.getData();
                DataCacheUtils.getInstance().putObject("system_config", config);
                return config;
            }
        }).flatMap(new Function<SystemConfigBean, ObservableSource<SystemConfigBean>>() {
            @Override
            public ObservableSource<SystemConfigBean> apply(@NonNull SystemConfigBean systemConfigBean) throws Exception {
                // refresh the adverts, then hand on the config itself
                return getAdverts().map(adverts -> systemConfigBean);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<SimpleData>> sendRegisterSms(String phone, String geetestValue) {
        // Differs from sendLoginSms only in the last argument, 2 instead of 1. The raw response is
        // emitted, so the caller checks success.
        return getApi().sendVerifyCode(phone, null, geetestValue, 2).map(new Function<BaseResponse<SimpleData>, BaseResponse<SimpleData>>() {
            @Override
            public BaseResponse<SimpleData> apply(@NonNull BaseResponse<SimpleData> baseResponse) throws Exception {
                if (baseResponse.isSuccess()) {
                    // Only a successful response overwrites the value stored under "sms_remark",
                    // and it replaces any earlier one.
                    DataCacheUtils.getInstance().putString("sms_remark", baseResponse.getData().getData());
                }
                return baseResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<SimpleData>> sendLoginSms(String phone, String geekParamJson) {
        return getApi().sendVerifyCode(phone, null, geekParamJson, 1).map(new Function<BaseResponse<SimpleData>, BaseResponse<SimpleData>>() {
            @Override
            public BaseResponse<SimpleData> apply(@NonNull BaseResponse<SimpleData> baseResponse) throws Exception {
                if (baseResponse.isSuccess()) {
                    DataCacheUtils.getInstance().putString("sms_remark", baseResponse.getData().getData());
                }
                return baseResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For SystemConfigSaver. The adverts are stored by getAdverts and the config has no advert
     * field, so the config is kept as it is.
     */
    static void fillSystemConfig(SystemConfigBean config, List adverts) {
    }

    public Observable<ServiceInfoBean> getServiceInfo() {
        return getApi().getServiceInfo()
                .map(new DataMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
