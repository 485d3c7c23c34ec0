/*
 * Article list and search screen. The "cateId" extra picks which fragment fills the container: -1
 * shows the general info list, while any other value shows search results limited to that
 * category. Both are added under the tag "fragment_search". A search submitted from the SearchView
 * passes the keyword to that tagged fragment and asks it to reload. The title comes from the
 * "title" extra, with a fixed fallback when it is empty.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.ui.fragment.info.InfoListFragment;
import com.dradetix.android.ui.fragment.info.SearchResultFragment;
import com.dradetix.android.ui.widget.view.SearchView;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.TitleActivity;

public class SearchInfoActivity extends TitleActivity implements SearchView.OnSearchClickListener{

    @BindView(R.id.search_view)
    SearchView searchView;

    private long getCateId() {
        // -1 is both the default for a missing extra and the "search everything" value, so an
        // intent without cateId behaves like a search over all categories.
        return getIntent().getLongExtra("cateId", -1);
    }

    private String getTitleExtra() {
        return getIntent().getStringExtra("title");
    }

    private SearchResultFragment findSearchFragment() {
        return (SearchResultFragment) getSupportFragmentManager().findFragmentByTag("fragment_search");
    }

    /**
     * 传入-1代表搜索所有
     */
    public static void start(String title, long cateId) {
        // When AppManager reports no top activity the call silently does nothing.
        Activity act = AppManager.getInstance().getTopActivity();
        if (null == act) return;

        Intent intent = new Intent(act, SearchInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cateId", cateId);
        act.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void initView() {
        searchView.setSearchClickListener(this);

        // The fragment is added only here and looked up later by its tag; commitAllowingStateLoss
        // lets the add go through even if state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ll_container, -1 == getCateId() ? new InfoListFragment() : SearchResultFragment.newInstance(getCateId()), "fragment_search").commitAllowingStateLoss();
    }

    @Override
    public String getTitleText() {
        // A null or empty "title" extra falls back to the fixed list title.
        return TextUtils.isEmpty(getTitleExtra()) ? "资讯列表" : getTitleExtra();
    }

    @Override
    public void onSearchChanged(String content) {
    }

    @Override
    public void onSearchClick(String content) {
        // The lookup is repeated on each call; the keyword has to be set before reloadData so the
        // reload uses it.
        findSearchFragment().setKeyword(content);
        findSearchFragment().reloadData();
    }
}
