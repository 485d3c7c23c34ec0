/*
 * View contract for handing Rx subscriptions over through addDisposable.
 */
package com.dradetix.baseproject.view;

import io.reactivex.disposables.Disposable;

/**
 * 持有订阅的界面：订阅在界面销毁时统一清除
 */
public interface BaseView {

    void addDisposable(Disposable disposable);
}
