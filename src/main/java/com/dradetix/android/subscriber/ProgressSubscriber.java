/*
 * Shows the loading view with a fixed message once the subscription has been registered, and hides
 * it on completion or error. Both steps are skipped when loadingView is null.
 */
package com.dradetix.android.subscriber;

import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ListHost;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 显示和隐藏加载框
 * </pre>
 */

public abstract class ProgressSubscriber<T> extends BaseResultSubscriber<T> {

    private ListHost loadingView;

    public ProgressSubscriber(BaseView view, ListHost loadingView) {
        super(view);
        this.loadingView = loadingView;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // BaseObserver returns early on a 401 but still returns normally, so the loading view is
        // hidden after a logout too.
        super.onError(e);
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (loadingView != null) {
            loadingView.showLoading("请稍后...", false);
        }
    }
}
