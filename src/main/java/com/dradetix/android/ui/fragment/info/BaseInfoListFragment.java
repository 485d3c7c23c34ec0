/*
 * Shared base for the article list screens: it supplies a ListLoader presenter whose
 * createObservable works out the paging cursor and hands the request to the subclass's
 * requestList, and whose adapter binds each InfoListBean into an item_info_list row. Read state is
 * kept in InfoRepository. Rows whose id has been passed to markRead get a gray title, and a click
 * marks the row read, redraws it and opens the detail screen.
 */
package com.dradetix.android.ui.fragment.info;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.antvillage.android.R;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.util2.DateUtils;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.util2.StringUtils;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.RegexUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 资讯列表基类
 */
public abstract class BaseInfoListFragment extends ListFragment<InfoListBean> {

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
    }

    /**
     * Subclasses return one page of items. lastId is 0 for the first page and otherwise the id of
     * the last item already loaded, while page and pageSize come from the loader.
     */
    protected abstract Observable<List<InfoListBean>> requestList(long lastId, int page, int pageSize);

    @Override
    protected RecyclerListPresenter<InfoListBean> createPresenter() {
        return new ListLoader<InfoListBean>() {
            @Override
            protected Observable<List<InfoListBean>> createObservable(boolean forceRefresh) {
                long lastId = 0;
                // A forced refresh or an empty list starts from cursor 0, and otherwise the last
                // loaded item's id is the cursor; e.g. loaded ids 105, 101, 98 give lastId 98.
                if (!(forceRefresh || this.dataList.size() == 0)) {
                    lastId = this.dataList.get(this.dataList.size() - 1).getId();
                }
                return BaseInfoListFragment.this.requestList(lastId, getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<InfoListBean> adapter = new CommonAdapter<InfoListBean>(BaseInfoListFragment.this.activity, R.layout.item_info_list, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, final InfoListBean bean, int position) {
                        TextView itemInfoTitle = holder.getView(R.id.item_info_title);
                        ImageView itemInfoImg = holder.getView(R.id.item_info_imag);
                        holder.setVisible(R.id.iv_video_icon, 0 != bean.getVideo());
                        itemInfoTitle.setTextColor(InfoRepository.getInstance().isRead(bean.getId()) ?
                                getResources().getColor(R.color.gray_normal) : Color.BLACK);
                        itemInfoTitle.setText(bean.getTitle());
                        String textContent = bean.getText_content();
                        // When text_content is empty the raw content is used instead. First
                        // @![...](digits) markers are removed, then tags holding no CJK characters
                        // and every run of characters other than CJK, Latin letters and digits are
                        // stripped, so spaces and punctuation vanish as well.
                        holder.setText(R.id.tv_info_content, TextUtils.isEmpty(textContent) ?
                                RegexUtils.removeMatches("@!\\[.*?]\\((\\d+)\\)", bean.getContent())
                                        .replaceAll("<[^\\u4e00-\\u9fa5]+>|[^\\u4e00-\\u9fa5a-zA-Z0-9]+", "") : textContent);
                        // When from equals "原创" the author is shown as the source; otherwise from
                        // itself is shown.
                        final String source = "原创".equals(bean.getFrom()) ? bean.getAuthor() : bean.getFrom();
                        holder.setText(R.id.item_info_time, DateUtils.formatFriendlyDateString(bean.getCreated_at()));
                        holder.setText(R.id.item_info_from, "来源：" + source);
                        holder.setText(R.id.item_info_see, StringUtils.formatCount(bean.getHits()));
                        // A null image shows the local placeholder drawable; otherwise the
                        // thumbnail URL is built from the image id.
                        if (null == bean.getImage()) {
                            ImageHelper.loadResourceImage(itemInfoImg, R.drawable.shape_default_img_placeholder);
                        }else {
                            ImageHelper.loadThumbnail(itemInfoImg, ImageHelper.getFileUrl(bean.getImage().getId()));
                        }
                        String infoTypeText = "";
                        // The channel label gets the category name only when a category exists and
                        // info_type is null or -1; in every other case the text stays empty and
                        // the label is hidden below.
                        if (null != bean.getCategory() && (null == bean.getCategory() || null == bean.getInfo_type() || -1 == bean.getInfo_type())) {
                            if (null != bean.getCategory()) {
                                infoTypeText = bean.getCategory().getName();
                            }
                        }
                        holder.setVisible(R.id.tv_from_channel, !infoTypeText.isEmpty());
                        holder.setText(R.id.tv_from_channel, infoTypeText);
                        holder.setVisible(R.id.tv_top_flag, bean.isTop());
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions count the header rows of wrapperAdapter, so the header
                        // count is subtracted before indexing dataList; e.g. one header and
                        // position 3 give index 2.
                        int dataPosition = position - wrapperAdapter.getHeadersCount();
                        InfoListBean bean = dataList.get(dataPosition);
                        InfoRepository.getInstance().markRead(bean.getId());
                        // Redraws the row at its adapter position so the title switches to the
                        // read color that markRead has just recorded.
                        refreshItem(position);
                        InfoDetailsActivity.startWithBean(bean);
                    }

                    @Override
                    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}
