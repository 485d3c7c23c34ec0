/*
 * Retrofit interface for news articles: paged and index lists, detail, like and dislike toggles,
 * comments and categories, plus a form-posted system page list. Most paths are relative, so they
 * resolve against the Retrofit base URL. The system page call uses an absolute URL and a
 * BaseListResponse envelope, while the other calls return the bean directly. A like or dislike is
 * set with POST and removed with DELETE on the same path.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.info.InfoCommentGroupBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.info.InfoTypeBean;
import com.dradetix.android.entity.response.BaseListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit leaves out any query parameter passed as null. That is why the list methods take boxed
 * Long and Integer values: callers can omit after, limit, page, key or recommend.
 */
public interface NewsApi {

    //资讯列表
    @GET("news")
    Observable<List<InfoListBean>> getNewsList(
            @Query("cate_id") Long cateId,
            @Query("after") Long after,
            @Query("limit") Integer limit,
            @Query("page") Integer page,
            @Query("key") String key,
            @Query("recommend") Integer recommend
    );

    //首页资讯列表
    @GET("news/indexNew")
    Observable<List<InfoListBean>> getIndexNews(
            @Query("cate_id") String cateId,
            @Query("after") Long after,
            @Query("limit") Integer limit,
            @Query("page") Integer page,
            @Query("key") String key,
            @Query("recommend") Integer recommend
    );

    //系统消息列表
    @FormUrlEncoded
    @POST("https://member.api.example/system/aboutUs")
    Observable<BaseListResponse<InfoListBean>> getSystemPageList(@Field("type") int type, @Field("page") int pageIndex, @Field("pageSize") int pageSize);

    //资讯详情
    @GET("news/{news}")
    Observable<InfoListBean> getNewsDetail(@Path("news") Long itemId);

    /**
     * 点赞资讯
     */
    @POST("news/{news}/lihao")
    Observable<Object> likeNews(@Path("news") Long itemId);

    /**
     * Removes a like by sending DELETE to the same path the like was POSTed to. Response<Void>
     * gives the caller the HTTP status, since no body is parsed.
     */
    @DELETE("news/{news}/lihao")
    Observable<Response<Void>> removeNewsLike(@Path("news") Long itemId);

    /**
     * 点衰资讯
     */
    @POST("news/{news}/likong")
    Observable<Object> dislikeNews(@Path("news") Long itemId);

    /**
     * Undoes a dislike the same way: DELETE on the path of the matching POST, with the status code
     * as the only result.
     */
    @DELETE("news/{news}/likong")
    Observable<Response<Void>> removeNewsDislike(@Path("news") Long itemId);

    /**
     * 资讯评论发布
     */
    @POST("news/{news}/comments")
    Observable<Object> postNewsComment(@Path("news") Long infoId, @Query("body") String comment,
                                       @Query("comment_mark") String commentMark,
                                       @Query("comments_follow_id") Long followCommentId,
                                       @Query("reply_user") Long replyUser);

    /**
     * 动态评论列表
     */
    @GET("news/{news}/comments/list")
    Observable<InfoCommentGroupBean> getNewsComments(@Path("news") Long infoId,
                                                     @Query("comment_id") Long commentId,
                                                     @Query("after") Long after,
                                                     @Query("limit") Integer limit);

    //文章分类
    @GET("news/cates")
    Observable<InfoTypeBean> getNewsCategories(@Query("type") String type);

}
