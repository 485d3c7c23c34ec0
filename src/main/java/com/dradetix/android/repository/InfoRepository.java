/*
 * Reads news and info content from NewsApi and turns it into Rx streams that run on the io
 * scheduler and deliver on the Android main thread. System page lists are unwrapped from their
 * response and fail with ServerCodeErrorException, while news lists, details and comments pass
 * through or are reshaped in map. Like and dislike calls update the passed InfoListBean in place
 * once the server call succeeds. A process-wide static list remembers the ids given to markRead,
 * so isRead can answer without a network call.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.NewsApi;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.entity.info.InfoCommentGroupBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.info.InfoTypeBean;
import com.dradetix.baseproject.data.BaseRepository;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.DataCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InfoRepository extends BaseRepository<NewsApi> {

    //本地记录的资讯id
    private static final List<Long> recordedIds = new ArrayList<>();

    public static InfoRepository getInstance() {
        return ApiFactory.get(InfoRepository.class);
    }

    @Override
    protected Class<NewsApi> getServiceClass() {
        return NewsApi.class;
    }

    /**
     * 记录资讯id
     */
    public void markRead(long id) {
        // The list is shared by every instance and lives only in memory. Repeated calls add the id
        // again, and nothing synchronizes access, so mark and check from one thread.
        recordedIds.add(id);
    }

    /**
     * 获取首页头条
     */
    public Observable<InfoListBean> getTopInfo() {
        // The first argument selects the system page list; this method passes 1 and the others
        // pass 2 to 4. Page 1 with size 1 fetches a single entry. An empty or null list yields a
        // blank InfoListBean, so the stream still emits one item.
        return getService().getSystemPageList(1, 1, 1).map(response -> {
            if (response.isSuccess()) {
                List<InfoListBean> list = response.getListData();
                if (list == null || list.size() <= 0) {
                    return new InfoListBean();
                } else {
                    return list.get(0);
                }
            }
            throw new ServerCodeErrorException(response.getCode(), response.getMessage());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<InfoListBean>> getFlashList(Long after, Integer limit, String keyword) {
        // The category is fixed to "7" and the response list is passed through unchecked; after,
        // limit and keyword come from the caller.
        return getService().getIndexNews("7", after, limit, null, keyword, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<InfoTypeBean> getInfoTypes() {
        // The categories are cached under sp_info_type_list as a side effect on the io thread,
        // before the bean reaches the subscriber.
        return getService().getNewsCategories("news")
                .map(infoTypeBean -> {
                    // 缓存新闻分类
                    DataCacheUtils.getInstance().put("sp_info_type_list", infoTypeBean.getMy_cates());
                    return infoTypeBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取新闻评论
     */
    public Observable<List<InfoCommentBean>> getInfoComments(Long newsId, Long commentId, Long after, Integer limit) {
        return getService().getNewsComments(newsId, commentId, after, limit)
                .map(new Function<InfoCommentGroupBean, List<InfoCommentBean>>() {
                    @Override
                    public List<InfoCommentBean> apply(@NonNull InfoCommentGroupBean bean) throws Exception {
                        // Both lists must be non-null. Each pinned comment is flagged, and its
                        // first duplicate by id is removed from the normal list; the rest are then
                        // appended. For example, pinneds [5] and comments [3, 5, 7] give [5
                        // pinned, 3, 7].
                        List<InfoCommentBean> pinneds = bean.getPinneds();
                        List<InfoCommentBean> data = bean.getComments();
                        for (int i = 0; i < pinneds.size(); i++) {
                            InfoCommentBean item = pinneds.get(i);
                            item.setPinned(true);
                            for (int j = 0; j < data.size(); j++) {
                                InfoCommentBean item1 = data.get(j);
                                if (item.getId() == item1.getId()) {
                                    bean.getComments().remove(item1);
                                    break;
                                }
                            }
                        }
                        // The returned list is the bean's own pinned list, extended in place.
                        bean.getPinneds().addAll(bean.getComments());
                        return bean.getPinneds();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取新闻详情
     */
    public Observable<InfoListBean> getInfoDetail(Long id) {
        return getService().getNewsDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取新闻列表
     */
    public Observable<List<InfoListBean>> getInfoList(Long cateId, Long after, Integer limit, Integer page, String keyword, Integer recommend) {

        // No response check or mapping is applied here.
        return getService().getNewsList(cateId, after, limit, page, keyword, recommend).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资讯列表
     */
    public Observable<List<InfoListBean>> getInfoList(int page, int perPage) {
        // Type 2 page list with caller paging. RxJava 2 rejects null from map, so a missing list
        // arrives as an onError NullPointerException rather than an empty list.
        return getService().getSystemPageList(2, page, perPage).map(response -> {
            if (response.isSuccess()) {
                return response.getListData();
            }
            throw new ServerCodeErrorException(response.getCode(), response.getMessage());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页专题
     */
    public Observable<InfoListBean> getTopicInfo() {
        // Same single-entry fetch as getTopInfo with selector 3, with a blank bean when the list
        // is empty.
        return getService().getSystemPageList(3, 1, 1).map(response -> {
            if (response.isSuccess()) {
                List<InfoListBean> list = response.getListData();
                if (list == null || list.size() <= 0) {
                    return new InfoListBean();
                } else {
                    return list.get(0);
                }
            }
            throw new ServerCodeErrorException(response.getCode(), response.getMessage());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页推荐
     */
    public Observable<InfoListBean> getRecommendInfo() {
        // Selector 4 variant of getTopInfo.
        return getService().getSystemPageList(4, 1, 1).map(response -> {
            if (response.isSuccess()) {
                List<InfoListBean> list = response.getListData();
                if (list == null || list.size() <= 0) {
                    return new InfoListBean();
                } else {
                    return list.get(0);
                }
            }
            throw new ServerCodeErrorException(response.getCode(), response.getMessage());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点赞/取消点赞
     */
    public Observable<Object> digg(InfoListBean info) {
        // The current flag picks the call: liked items are unliked, others are liked. The map runs
        // only on success, flipping the flag and then moving the count with it, so liked with 10
        // becomes unliked with 9. A failure leaves the bean untouched.
        if (info.isHas_lihao()) {
            //取消点赞
            return getService().removeNewsLike(info.getId())
                    .map(new Function<Object, Object>() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            info.setHas_lihao(!info.isHas_lihao());
                            info.setDigg_count(info.isHas_lihao() ? info.getDigg_count() + 1 : info.getDigg_count() - 1);
                            return o;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            //点赞
            return getService().likeNews(info.getId())
                    .map(new Function<Object, Object>() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            info.setHas_lihao(!info.isHas_lihao());
                            info.setDigg_count(info.isHas_lihao() ? info.getDigg_count() + 1 : info.getDigg_count() - 1);
                            return o;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 踩/取消踩
     */
    public Observable<Object> undigg(InfoListBean info) {
        // Same toggle as digg, for the dislike flag and undigg_count: not disliked with 4 becomes
        // disliked with 5 after dislikeNews succeeds.
        if (info.isHas_likong()) {
            //取消踩
            return getService().removeNewsDislike(info.getId())
                    .map(new Function<Object, Object>() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            info.setHas_likong(!info.isHas_likong());
                            info.setUndigg_count(info.isHas_likong() ? info.getUndigg_count() + 1 : info.getUndigg_count() - 1);
                            return o;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            //踩
            return getService().dislikeNews(info.getId())
                    .map(new Function<Object, Object>() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            info.setHas_likong(!info.isHas_likong());
                            info.setUndigg_count(info.isHas_likong() ? info.getUndigg_count() + 1 : info.getUndigg_count() - 1);
                            return o;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 判断id是否记录过
     */
    public boolean isRead(long id) {
        // Linear scan of the in-memory list. The long is boxed to Long, so equals matches the
        // stored ids.
        return recordedIds.contains(id);
    }

    /**
     * 评论
     */
    public Observable<Object> publishComment(String body, Long newsId, Long replyUser, String commentMark, Long followCommentId) {
        // replyUser and followCommentId must be non-null because they are unboxed for the
        // comparison; 0 means none and is sent as null. The call takes body, commentMark, then the
        // follow id before the reply user.
        return getService().postNewsComment(newsId, body, commentMark, 0L == followCommentId ? null : followCommentId, 0L == replyUser ? null : replyUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
