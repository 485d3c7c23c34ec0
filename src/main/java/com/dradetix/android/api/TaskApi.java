/*
 * Retrofit interface for task endpoints: a paged order-task list, marking a task done by id, an
 * unpaged task group list, and claiming a video reward by user id and an extra string.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskGroupBean;
import com.dradetix.android.entity.task.OrderTaskBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTaskListPage and getTaskList hit different paths and envelopes. The paged one is a form POST
 * returning BaseListResponse; the other is a bodyless POST returning BaseResponse of
 * TaskGroupBean.
 */
public interface TaskApi {

    /**
     * 获取任务列表 *
     */
    @FormUrlEncoded
    @POST("https://task.api.example/task2/taskList")
    Observable<BaseListResponse<OrderTaskBean>> getTaskListPage(@Field("page") int page, @Field("limit") int limit,
                                                                @Field("order_type") int orderType);

    /**
     * 完成任务 *
     */
    @FormUrlEncoded
    @POST("https://task.api.example/task2/taskState")
    Observable<BaseResponse> updateTaskState(@Field("task_id") String taskId);

    /**
     * 获取任务列表 *
     */
    @POST("https://task.api.example/task/taskList")
    Observable<BaseResponse<TaskGroupBean>> getTaskList();

    /**
     * 视频领取任务
     */
    @GET("https://task.api.example/task/videoReward")
    Observable<BaseResponse> rewardVideoTask(@Query("user_id") String userId, @Query("extra") String extra);

}
