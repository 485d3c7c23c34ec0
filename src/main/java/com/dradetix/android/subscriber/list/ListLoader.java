/*
 * Connects a list presenter to an Rx request. loadData subscribes the Observable from
 * createObservable to an observer that passes the list to onDataLoaded or the error to
 * onRequestError, carrying the reset flag to both. Errors first go through BaseObserver's toast
 * and 401 logout.
 */
package com.dradetix.android.subscriber.list;

import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

/**
 * <pre>
 *     desc   : 列表Loader
 * </pre>
 */

public abstract class ListLoader<T> extends RecyclerListPresenter<T> {
    @Override
    public void loadData(boolean reset) {
        createObservable(reset)
                .subscribe(createObserver(reset));
    }

    protected Observer<List<T>> createObserver(boolean reset) {
        // host is passed as the BaseView that collects the subscription's Disposable.
        return new BaseResultSubscriber<List<T>>(host) {
            @Override
            protected void onSuccess(List<T> list) {
                onDataLoaded(list, reset);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onRequestError(e, reset);
            }
        };
    }

    /**
     * 返回可观察的被观察者
     *
     * @return 返回要执行的请求
     */
    protected abstract Observable<List<T>> createObservable(boolean reset);
}
