/*
 * Shows a two-pane goods category screen: a vertical list of parent categories and a three-column
 * grid of the selected parent's children, with a title above the grid. One repository call fetches
 * the whole tree. The map step fills the parent list as a side effect and hands the first parent's
 * children to the presenter as the grid data. Clicking a parent swaps the grid contents in place
 * and calls updateLoadState, without a new request. A failed load hides the parent column and
 * title, and a later successful load shows them again.
 */
package com.dradetix.android.ui.fragment.goods;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.classify.GoodsClassifyChildAdapter;
import com.dradetix.android.ui.classify.GoodsClassifyParentAdapter;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.util.DisplayUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyFragment extends ListFragment<GoodsClassifyBean> {

    /**
     * Parent-category column. Its adapter's items are filled by the map step in createPresenter,
     * not by the presenter.
     */
    @BindView(R.id.rv_parent)
    RecyclerView mRvParent;
    /**
     * Title of the selected parent. It is set to the first parent after a load and to the clicked
     * parent on each click.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dd_shop_classify;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mRvParent.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty. The load later clears and refills this adapter's own list through
        // getDatas().
        GoodsClassifyParentAdapter parentAdapter = new GoodsClassifyParentAdapter(activity, new ArrayList<>(), null);
        parentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is stored before notifyDataSetChanged so every row redraws its
                // selected state, and before getSelectedGoods so that call reads the clicked item.
                parentAdapter.setSelectedPosition(position);
                parentAdapter.notifyDataSetChanged();
                GoodsClassifyBean goodsClassifyBean = parentAdapter.getSelectedGoods();
                tvTitle.setText(goodsClassifyBean.getTitle());

                // Empties the presenter's data list so the grid shows only the clicked parent's
                // children. A null or empty child list leaves the grid empty.
                listPresenter.getDataList().clear();
                List<GoodsClassifyBean> childList = parentAdapter.getDatas().get(position).getZtreeList();
                if (childList != null && childList.size() > 0) {
                    listPresenter.getDataList().addAll(childList);
                }
                // The list changed outside a load, so the presenter is asked to re-evaluate its
                // display state.
                listPresenter.updateLoadState();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvParent.setAdapter(parentAdapter);
    }

    @Override
    protected RecyclerListPresenter<GoodsClassifyBean> createPresenter() {
        return new ListLoader<GoodsClassifyBean>() {

            @Override
            protected Observable<List<GoodsClassifyBean>> createObservable(boolean pullToRefresh) {
                // Fetches the full category tree in one call. The map step returns only the first
                // parent's children for the grid.
                return ServiceLocator.getGoodsRepository()
                        .getGoodsClassify()
                        .map(new Function<List<GoodsClassifyBean>, List<GoodsClassifyBean>>() {
                            @Override
                            public List<GoodsClassifyBean> apply(List<GoodsClassifyBean> parentList) throws Exception {
                                //数据加载到第一级分类
                                GoodsClassifyParentAdapter adapter = (GoodsClassifyParentAdapter) mRvParent.getAdapter();
                                // The adapter is set in initViews; this check skips the
                                // parent-column update if it is absent.
                                if (adapter != null) {
                                    // Clears before adding so a repeated load replaces the parents
                                    // instead of appending duplicates.
                                    adapter.getDatas().clear();
                                    if (parentList.size() > 0) {
                                        adapter.getDatas().addAll(parentList);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                // Defaults to an empty list, so an empty response or a first
                                // parent with a null ztreeList gives an empty grid rather than
                                // null. Example: parents [A with children x, y; B] give parent
                                // column A, B, title A and grid x, y.
                                List<GoodsClassifyBean> childList = new ArrayList<>();
                                if (parentList.size() > 0) {
                                    tvTitle.setText(parentList.get(0).getTitle());
                                    List<GoodsClassifyBean> firstChildren = parentList.get(0).getZtreeList();
                                    if (firstChildren != null) {
                                        childList = firstChildren;
                                    }
                                }

                                return childList;
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The child grid is built over the presenter's dataList, the list whose contents
                // the parent click handler replaces.
                return new GoodsClassifyChildAdapter(context, dataList);
            }

            // Refresh and load-more are both off, so the tree is not paged and arrives in a single
            // response.
            @Override
            public boolean isRefreshEnabled() {
                return false;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Three spans with a 34dp inset, matching the three-column GridLayoutManager
                // below.
                return new GridInsetDecoration(3, DisplayUtils.dpToPx(context, 34.0F), false);
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new GridLayoutManager(context, 3);
            }

            // Reports non-empty even when dataList holds nothing, such as when the selected parent
            // has no children.
            @Override
            public boolean isEmpty() {
                return false;
            }

            @Override
            public void onRequestError(Throwable e, boolean isLoadMore) {
                // Runs the base error handling first, then hides the parent column and title.
                // onDataLoaded makes them visible again after a later success.
                super.onRequestError(e, isLoadMore);
                mRvParent.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }

            @Override
            public void onDataLoaded(List<GoodsClassifyBean> data, boolean isLoadMore) {
                super.onDataLoaded(data, isLoadMore);
                mRvParent.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            }
        };
    }

    @OnClick({R.id.fl_search})
    public void onClick(View view) {
        if (view.getId() == R.id.fl_search) {
            WebActivity.launch(1301);
        }
    }
}
