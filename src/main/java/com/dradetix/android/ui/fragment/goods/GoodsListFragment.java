/*
 * Shows a paged two-column grid of goods for one goods type passed in through the fragment
 * arguments. Each page comes from the goods repository using the loader's page and page size. Each
 * cell shows an image, name, display price, contribution value and a crossed-out market price.
 * Tapping a cell opens WebActivity with that item's goods id.
 */
package com.dradetix.android.ui.fragment.goods;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.goods.GoodsListBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.util.DisplayUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;

import io.reactivex.Observable;

import java.util.List;

public class GoodsListFragment extends ListFragment<GoodsListBean> {

    /**
     * Stores the type in the fragment arguments under "type", which is the key createObservable
     * reads, defaulting to 0.
     */
    public static GoodsListFragment newInstance(int type) {
        GoodsListFragment f = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected RecyclerListPresenter<GoodsListBean> createPresenter() {
        return new ListLoader<GoodsListBean>() {

            @Override
            protected Observable<List<GoodsListBean>> createObservable(boolean pullToRefresh) {
                // getPage and getPageSize come from ListLoader, so each load asks the repository
                // for the loader's current page of this type.
                return ServiceLocator.getGoodsRepository()
                        .getGoodsList(getArguments().getInt("type", 0), getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<GoodsListBean> goodsListBeanCommonAdapter = new CommonAdapter<GoodsListBean>(context, R.layout.item_goods_list, dataList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, GoodsListBean item, int position) {
                        ImageView iv_img = viewHolder.getView(R.id.iv_img);
                        TextView tv_deduction = viewHolder.getView(R.id.tv_deduction);
                        TextView tv_goods_name = viewHolder.getView(R.id.tv_good_name);
                        TextView tv_origin_price = viewHolder.getView(R.id.tv_origin_price);

                        // The display price is shown plainly with a ￥ prefix; the market price
                        // below gets the same prefix and is struck through.
                        viewHolder.setText(R.id.tv_price, "￥"+item.getDisplay_price());
                        tv_deduction.setText("可获得贡献值"+item.getContribution_num());
                        tv_goods_name.setText(item.getGoods_name());
                        ImageHelper.loadThumbnail(iv_img, item.getPic_cover_mid());
                        tv_origin_price.setText("￥"+item.getMarket_price());
                        // Sets the paint flags to strike-through, so the market price appears
                        // crossed out next to the display price.
                        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                };
                goodsListBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes dataList directly, the same list the adapter binds
                        // from, so the tapped cell's goods id is passed on.
                        WebActivity.launch(1300,dataList.get(position).getGoods_id());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return goodsListBeanCommonAdapter;
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Two spans with a 14dp inset, matching the two-column GridLayoutManager below.
                return new GridInsetDecoration(2, DisplayUtils.dpToPx(context, 14.0F), true);
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new GridLayoutManager(context, 2);
            }
        };
    }
}
