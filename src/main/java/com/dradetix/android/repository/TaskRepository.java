/*
 * Reads and updates tasks through the task API. getTopTasks and getTaskList both request the same
 * grouped task list and shape it differently: the first keeps only point_data, and the second
 * builds up to three typed groups. getTaskPage pages order tasks, while submitTask and
 * submitTaskReward emit raw responses for the caller to check. Every chain subscribes on io and
 * delivers on the main thread.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.TaskApi;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskCommBean;
import com.dradetix.android.entity.task.TaskGroupBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.OrderTaskBean;
import com.dradetix.android.subscriber.mapper.ListResponseMapper;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.data.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskRepository extends BaseRepository<TaskApi> {
    @Override
    protected Class<TaskApi> getServiceClass() {
        return TaskApi.class;
    }

    public Observable<List<TaskListBean>> getTopTasks() {
        return getApi().getTaskList().map(new Function<BaseResponse<TaskGroupBean>, List<TaskListBean>>() {
            @Override
            public List<TaskListBean> apply(@NonNull BaseResponse<TaskGroupBean> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response);
                }
                // Emits an empty list when the data or point_data is missing, so the subscriber
                // never receives null.
                return response.getData() != null && response.getData().point_data != null ? response.getData().point_data : new ArrayList<TaskListBean>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<TaskCommBean>> getTaskList() {
        return getApi().getTaskList().map(new Function<BaseResponse<TaskGroupBean>, List<TaskCommBean>>() {
            @Override
            public List<TaskCommBean> apply(@NonNull BaseResponse<TaskGroupBean> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                }
                List<TaskCommBean> list = new ArrayList<>();

                // Unlike getTopTasks, a null body here causes a NullPointerException that
                // reaches onError.
                List<TaskListBean> videoList = response.getData().point_data;
                // The first group is always added, even when point_data is null or empty. In that
                // case its type keeps the default value and its list may be null, so the result
                // has one to three entries.
                TaskCommBean commBean = new TaskCommBean();
                if (videoList != null && videoList.size() > 0)
                    commBean.type = videoList.get(0).type;
                commBean.list = videoList;
                list.add(commBean);

                List<TaskListBean> pointList = response.getData().integral_data;
                // Each later group is added only when it is non-empty, with its type taken from
                // the first item. For example, empty point_data, two integral items and null
                // credit_data give two groups: an untyped empty one and the integral group.
                if (pointList != null && pointList.size() > 0) {
                    commBean = new TaskCommBean();
                    commBean.type = pointList.get(0).type;
                    commBean.list = pointList;
                    list.add(commBean);
                }

                List<TaskListBean> creditList = response.getData().credit_data;
                if (creditList != null && creditList.size() > 0) {
                    commBean = new TaskCommBean();
                    commBean.type = creditList.get(0).type;
                    commBean.list = creditList;
                    list.add(commBean);
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<OrderTaskBean>> getTaskPage(int orderType, int page, int perPage) {
        // The API takes orderType last, after page and perPage, which is a different order from
        // this method's parameters.
        return getApi().getTaskListPage(page, perPage, orderType)
                .map(new ListResponseMapper<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> submitTask(String taskId) {
        return getApi().updateTaskState(taskId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> submitTaskReward(String taskId) {
        // The user id is read from AccountHelper when this method is called, not when the chain is
        // subscribed, and is sent as a string.
        return getApi().rewardVideoTask(String.valueOf(AccountHelper.getUserId()), taskId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
