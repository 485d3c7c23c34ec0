/*
 * Handles the registration SMS request's outcome: on error it keeps the base error handling and
 * re-enables the send button held by its SendCodeListener, and on success it starts
 * AccountHelper's countdown on that same button.
 */
package com.dradetix.android.ui.activity.account;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.view.BaseView;

class SendCodeObserver extends BaseResultSubscriber<BaseResponse<SimpleData>> {
    final SendCodeListener listener;

    SendCodeObserver(SendCodeListener listener, BaseView show) {
        super(show);
        this.listener = listener;
    }


    @Override
    public void onError(Throwable t) {
        // The base handler runs before the button is re-enabled, so it still reports the failure
        // first.
        super.onError(t);
        listener.view.setEnabled(true);
    }

    @Override
    protected void onSuccess(BaseResponse<SimpleData> t) {
        AccountHelper.startCountdown(listener.view, listener.activity);
    }
}
