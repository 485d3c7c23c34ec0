/*
 * Subscribes to a reward request with progress handling. Only onSuccess is overridden: once the
 * request succeeds, it opens the web screen with code 10001 and a mission URL built from the
 * stored task id. Every other callback is inherited from ProgressSubscriber.
 */
package com.dradetix.android.ui.widget;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ListHost;

class TaskRewardSubscriber extends ProgressSubscriber<BaseResponse> {
    private final String taskId;

    TaskRewardSubscriber(BaseView baseView, ListHost listHost, String taskId) {
        super(baseView, listHost);
        this.taskId = taskId;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        WebActivity.launch(10001, AccountHelper.buildMissionUrl(taskId));
    }
}
