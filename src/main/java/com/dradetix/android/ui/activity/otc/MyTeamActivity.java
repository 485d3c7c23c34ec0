/*
 * Shows the user's team: a header with the user's and the inviter's details, progress toward the
 * next level and two tabs, above a paged, searchable member list. initData starts the list load
 * and separately fetches the header data; when that data arrives, bindTeamInfo fills the header
 * and adds the tabs. Each list request reads the selected tab and the search text at the time it
 * is sent, so calling refresh after either changes reloads with the new filter. Selecting a tab,
 * submitting a search and clearing the search all trigger refresh.
 */
package com.dradetix.android.ui.activity.otc;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.OtcTeamInfoBean;
import com.dradetix.android.entity.account.UserTeamInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.ui.widget.view.CircleProgressView;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.util2.StringUtils;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.widget.decoration.LinearDecoration;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseListActivity<UserTeamInfoBean> implements TabLayout.OnTabSelectedListener {

    /**
     * Lives inside the inflated header and is found in initView; it has no tabs until bindTeamInfo
     * adds them.
     */
    private TabLayout tabLayout;

    private SearchView searchView;
    private View headerView;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected void initData() {
        // This first list request goes out before any tabs exist. getSelectedTabPosition then
        // returns -1, so type 0 is sent; the reload in bindTeamInfo later asks again with type 1.
        presenter.refresh();
        loadTeamInfo();
    }

    @Override
    protected void initView() {
        super.initView();

        // The header is inflated without a parent, so its layout params are set by hand. Adding it
        // to the presenter makes it scroll with the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_my_group_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchView = headerView.findViewById(R.id.search_view);
        presenter.addHeader(headerView);

        tabLayout = headerView.findViewById(R.id.tab_layout);
        // These lookups reach into the SearchView's internal plate, submit area and text field to
        // remove their backgrounds and set the text style. They depend on those ids existing
        // inside the widget.
        searchView.findViewById(com.od.R.id.search_plate).setBackground(null);
        searchView.findViewById(com.od.R.id.submit_area).setBackground(null);
        EditText editText = searchView.findViewById(com.od.R.id.search_src_text);
        editText.setTextSize(14);
        editText.setBackground(null);
        editText.setTextColor(Color.BLACK);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.refresh();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not search by itself; only when the field becomes empty does the
                // list reload unfiltered. Searching needs a submit.
                if(TextUtils.isEmpty(getSearchQuery())) {
                    presenter.refresh();
                }
                return false;
            }
        });
    }

    @Override
    public String getTitleText() {
        return "我的圈子";
    }

    @Override
    protected RecyclerListPresenter<UserTeamInfoBean> createPresenter() {
        return new ListLoader<UserTeamInfoBean>() {
            @Override
            protected Observable<List<UserTeamInfoBean>> createObservable(boolean refresh) {
                // The page and page size come from the loader; the tab type and the query are read
                // from the views at the moment of the request.
                return ApiFactory.create(AccountRepository.class).getUserTeam(MyTeamActivity.this.getSelectedTabType(), getPage(), getPageSize(), MyTeamActivity.this.getSearchQuery());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<UserTeamInfoBean>(context, R.layout.item_user_team, dataList) {

                    @Override
                    protected void convert(ViewHolder vh, UserTeamInfoBean item, int position) {
                        ImageHelper.loadImageFull(vh.getView(R.id.iv_avatar), item.avatar);
                        vh.setText(R.id.tv_name, item.name);
                        // The label shows the masked phone, but a tap calls the full item.phone.
                        vh.setText(R.id.tv_phone, "TEL:" + item.getHiddenPhone());

                        // vip标签
                        vh.setVisible(R.id.tv_level, !TextUtils.isEmpty(item.vip_name));
                        vh.setText(R.id.tv_level, item.vip_name);

                        vh.setText(R.id.tv_certification, item.certification_name);
                        vh.setText(R.id.tv_yz, item.yz);
                        vh.setText(R.id.tv_time, item.created_at);

                        // 团队
                        vh.setText(R.id.tv_team_count, item.team_count);
                        vh.setText(R.id.tv_direct_count, item.team_direct);
                        vh.setText(R.id.tv_agree_count, item.agree);
                        // The listener is set on every bind, so a recycled row always calls the
                        // phone of the item it currently shows.
                        vh.getView(R.id.tv_phone).setOnClickListener(v ->
                                ToastUtils.call(MyTeamActivity.this, item.phone));
                    }
                };
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Every item gets a 5dp decoration, except that the first adapter position has its
                // top offset set to 0 below.
                int drawHeight = ActivityNavigator.dpToPx(context, 5);
                return new LinearDecoration(0, drawHeight, 0, 0) {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        int pos = parent.getChildAdapterPosition(view);
                        if (pos == 0) {
                            outRect.top = 0;
                        }
                    }
                };
            }
        };
    }

    private String getSearchQuery() {
        // Reads the SearchView's current text, which is an empty string once the field is cleared.
        return searchView.getQuery().toString();
    }

    /**
     * 获取圈子信息
     */
    private void loadTeamInfo() {
        ApiFactory.create(AccountRepository.class)
                .getOtcTeamInfo()
                .subscribe(new BaseResultSubscriber<BaseResponse<OtcTeamInfoBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<OtcTeamInfoBean> data) {
                        bindTeamInfo(data.getData());
                    }
                });
    }

    private void bindTeamInfo(OtcTeamInfoBean info) {
        // 自己/推荐人信息
        ImageHelper.loadImageFull(headerView.findViewById(R.id.iv_avatar), info.avatar);
        ImageHelper.loadImageFull(headerView.findViewById(R.id.iv_avatar_invite), info.inviter_avatar);
        setTextById(R.id.tv_nick, info.name);
        setTextById(R.id.tv_nick_invite, info.inviter_phone);
        // Shown with a fixed "team" prefix before require_vip.
        setTextById(R.id.tv_require_vip, "团队" + info.require_vip);
        headerView.findViewById(R.id.iv_call).setOnClickListener(v ->
                ToastUtils.call(this, info.inviter_phone));

        setTextById(R.id.tv_level, info.vip_grade_info);
        setTextById(R.id.tv_level_invite, info.inviter_vip_grade);
        setTextById(R.id.tv_certification, info.certification_info);
        setTextById(R.id.tv_certification_invite, info.inviter_certification);

        setTextById(R.id.tv_team_count, info.team_count);
        setTextById(R.id.tv_direct_count, info.team_direct);
        setTextById(R.id.tv_agree_count, info.agree);

        // The red color and the 14sp size in pixels are shared by all spans below.
        int colorRed = Color.parseColor("#D81414");
        int textSize = ActivityNavigator.spToPx(this, 14);

        // 下一等级差值
        String text = "距离下一步：" + info.next_level;
        TextView nextLevelView = headerView.findViewById(R.id.tv_next_level);
        SpannableString spannableString = new SpannableString(text);
        // The span starts at index 6 because the label "距离下一步：" is six characters long, so only
        // the value after it turns red.
        SpanUtils.setColor(spannableString, 6, text.length(), colorRed);
        nextLevelView.setText(spannableString);

        // 直推进度
        CircleProgressView progressView = headerView.findViewById(R.id.progress_direct);
        // Progress is the part of the requirement already met. For example, with config_direct 10
        // and need_direct 3, (1 - 3/10) * 100 gives 70. A need of 0 shows 100 at once.
        progressView.setProgress(info.need_direct == 0 ? 100 : (int)((1 - info.need_direct / (double)info.config_direct) * 100));
        TextView needView = headerView.findViewById(R.id.tv_direct_need);
        text = "差\n" + info.need_direct + "人";
        spannableString = new SpannableString(text);
        // "差\n" is two characters, so the color starts at the number and stops before the trailing
        // "人". The size span starts at 1 so it also covers the line break. For example, a need of
        // 3 gives "差\n3人" of length 4, and the color covers index 2, the "3".
        SpanUtils.setColor(spannableString, 2, text.length() - 1, colorRed);
        SpanUtils.setSize(spannableString, 1, text.length() - 1, textSize);
        needView.setText(spannableString);
        // 同意进度
        progressView = headerView.findViewById(R.id.progress_agree);
        progressView.setProgress(0 == info.need_agree ? 100 :
                (int)((1- info.need_agree / (double)info.config_agree) * 100));
        needView = headerView.findViewById(R.id.tv_agree_need);
        // This text has no "人" suffix, so both spans run to the end of the text.
        text = "差\n" + info.need_agree;
        spannableString = new SpannableString(text);
        SpanUtils.setColor(spannableString, 2, text.length(), colorRed);
        SpanUtils.setSize(spannableString, 1, text.length(), textSize);
        needView.setText(spannableString);
        // VIP进度
        progressView = headerView.findViewById(R.id.progress_vip);
        progressView.setProgress(info.need_vip == 0 ? 100 :
                (int)((1 - info.need_vip / (double)info.config_vip) * 100));
        needView = headerView.findViewById(R.id.tv_vip_need);
        text = "差\n" + info.need_vip + "人";
        spannableString = new SpannableString(text);
        SpanUtils.setColor(spannableString, 2, text.length() - 1, colorRed);
        SpanUtils.setSize(spannableString, 1, text.length() - 1, textSize);
        needView.setText(spannableString);
        // 小区点赞进度
        progressView = headerView.findViewById(R.id.progress_xiaoqu_agree);
        // This bar counts up instead of down: community_agree over config_community_agree_num, so
        // 3 of 12 gives 25. A config value of 0 or less shows 0.
        progressView.setProgress(info.config_community_agree_num > 0 ?
                (int)(info.community_agree / (double)info.config_community_agree_num * 100) : 0);
        needView = headerView.findViewById(R.id.tv_xiaoqu_agree_need);
        // The remaining amount is config minus current, formatted with
        // StringUtils.formatDecimal(…, 2).
        text = "差\n" + StringUtils.formatDecimal(info.config_community_agree_num - info.community_agree, 2);
        spannableString = new SpannableString(text);
        SpanUtils.setColor(spannableString, 2, text.length(), colorRed);
        SpanUtils.setSize(spannableString, 1, text.length(), textSize);
        needView.setText(spannableString);

        TabLayout.Tab realNameTab = tabLayout.newTab();
        realNameTab.setText("亲友实名(" + info.real_name_count + ")");
        TabLayout.Tab noRealNameTab = tabLayout.newTab();
        noRealNameTab.setText("亲友未实名(" + info.no_real_name_count + ")");
        // addTab selects the first tab added to an empty TabLayout, so the real-name tab becomes
        // selected here.
        tabLayout.addTab(realNameTab);
        tabLayout.addTab(noRealNameTab);
        // The listener is attached only after the tabs are added, so that automatic selection
        // fires nothing. The explicit onTabSelected call then reloads the list once for type 1.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
        onTabSelected(realNameTab);
    }

    private void setTextById(int viewId, String text) {
        ((TextView)headerView.findViewById(viewId)).setText(text);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both tabs share the same loader; refresh sends a new request with the type from
        // getSelectedTabType.
        presenter.refresh();
    }

    /**
     * 获取选中的类型
     * 1:亲友实名 2:亲友未实名
     */
    private int getSelectedTabType() {
        // Position 0 gives 1 and position 1 gives 2; with no tabs, -1 gives 0.
        return tabLayout.getSelectedTabPosition() + 1;
    }

}
