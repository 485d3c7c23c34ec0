/*
 * Shows the flash-news feed: a ListLoader pages through InfoRepository.getFlashList by the last
 * loaded id and binds each InfoListBean into an item_flash row with title, content, time and two
 * vote counters. Tapping the up or down counter calls voteInfo, which sends digg or undigg through
 * InfoRepository and, on success, calls the presenter's updateLoadState. Tapping the row itself
 * opens the flash detail screen with that item.
 */
package com.dradetix.android.ui.fragment.info;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.antvillage.android.R;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.ui.activity.info.FlashInfoDetailsActivity;
import com.dradetix.android.util2.DateUtils;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.RegexUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 快讯
 */
public class FlashInfoFragment extends ListFragment<InfoListBean> {

    /**
     * An up vote sends digg and a down vote sends undigg. Only onSuccess is overridden, so errors
     * go through ProgressSubscriber's own handling.
     */
    private void voteInfo(InfoListBean bean, boolean isVoteUp) {
        Observable<?> observable = isVoteUp ?
                InfoRepository.getInstance().digg(bean) : InfoRepository.getInstance().undigg(bean);
        observable.subscribe(new ProgressSubscriber<Object>(this, this) {
            @Override
            protected void onSuccess(Object result) {
                FlashInfoFragment.this.listPresenter.updateLoadState();
            }
        });
    }

    @Override
    protected RecyclerListPresenter<InfoListBean> createPresenter() {
        return new ListLoader<InfoListBean>() {
            @Override
            protected Observable<List<InfoListBean>> createObservable(boolean forceRefresh) {
                long lastId = 0;
                // The cursor is 0 on refresh or when the list is empty, and otherwise the last
                // item's id. The page number is not passed here, only the page size and a null
                // third argument.
                if (!(forceRefresh || this.dataList.size() == 0)) {
                    lastId = this.dataList.get(this.dataList.size() - 1).getId();
                }
                return InfoRepository.getInstance().getFlashList(lastId, getPageSize(), null);
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<InfoListBean> adapter = new CommonAdapter<InfoListBean>(FlashInfoFragment.this.activity, R.layout.item_flash, this.dataList) {
                    @Override
                    protected void convert(ViewHolder helper, final InfoListBean bean, int position) {
                        // The connector line of the first row is made invisible rather than gone,
                        // so the view keeps its space and every row has the same layout.
                        helper.getView(R.id.v_topline).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                        TextView titleView = helper.getView(R.id.item_info_title);
                        // Read items use the assist text color and unread ones use black.
                        int textId = InfoRepository.getInstance().isRead(bean.getId()) ? R.color.normal_for_assist_text : R.color.black;
                        titleView.setTextColor(getResources().getColor(textId));
                        helper.setText(R.id.item_info_title, bean.getTitle());
                        final String textContent = bean.getText_content();
                        // Same fallback as the general list: strip @![...](digits) markers, tags
                        // with no CJK text, and all characters other than CJK, letters and digits.
                        helper.setText(R.id.tv_info_content, TextUtils.isEmpty(textContent) ?
                                RegexUtils.removeMatches("@!\\[.*?]\\((\\d+)\\)", bean.getContent())
                                        .replaceAll("<[^\\u4e00-\\u9fa5]+>|[^\\u4e00-\\u9fa5a-zA-Z0-9]+", "") : textContent);
                        helper.setText(R.id.item_info_timeform, DateUtils.formatFriendlyDateString(bean.getCreated_at()));
                        // Each label is its count after the fixed prefix. A zero count keeps the
                        // neutral color and the unselected icon, while a non-zero count switches
                        // to the rise or fall color and the selected icon.
                        helper.setText(R.id.tv_top_flag, "利好" + bean.getDigg_count());
                        helper.setText(R.id.tv_bear_news, "利空" + bean.getUndigg_count());
                        ((TextView) helper.getView(R.id.tv_top_flag)).
                                setTextColor(getResources().
                                        getColor(bean.getDigg_count() == 0 ? R.color.text_color_mid : R.color.text_color_rise));
                        ((TextView) helper.getView(R.id.tv_bear_news)).
                                setTextColor(getResources().
                                        getColor(bean.getUndigg_count() == 0 ? R.color.text_color_mid : R.color.text_color_fall));
                        ((ImageView)helper.getView(R.id.iv_top_flag)).setImageDrawable(getResources().getDrawable(bean.getDigg_count() == 0 ? R.mipmap.rise_no_select : R.mipmap.rise_select));
                        ((ImageView)helper.getView(R.id.iv_bear_news)).setImageDrawable(getResources().getDrawable(bean.getUndigg_count() == 0 ? R.mipmap.fall_no_select : R.mipmap.fall_select));

                        // The listeners are set on every bind, so a recycled holder votes for the
                        // bean it currently shows rather than an earlier one.
                        helper.getView(R.id.ll_top_flag).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                voteInfo(bean, true);
                            }
                        });
                        helper.getView(R.id.ll_bear_news).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                voteInfo(bean, false);
                            }
                        });
                    }

                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                        FlashInfoDetailsActivity.start(dataList.get(position));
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
