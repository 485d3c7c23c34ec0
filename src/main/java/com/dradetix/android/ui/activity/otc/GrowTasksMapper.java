/*
 * An RxJava Function that turns a UserInfoBean into a task list: apply ignores its input and
 * returns the list it was built with.
 */
package com.dradetix.android.ui.activity.otc;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.task.GrowTaskBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

class GrowTasksMapper implements Function<UserInfoBean, List<GrowTaskBean>> {
    final GrowCenterActivity activity;
    final List tasks;

    GrowTasksMapper(GrowCenterActivity activity, List tasks){
        this.activity=activity;
        this.tasks=tasks;
    }
    @Override
    public List<GrowTaskBean> apply(@NonNull UserInfoBean bean) throws Exception {
        // The list passed to the constructor is returned by reference, not as a copy, so the
        // caller and this mapper share it.
        return tasks;
    }
}
