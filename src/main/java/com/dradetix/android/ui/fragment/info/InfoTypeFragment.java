/*
 * Category pager for news: the first tab is always a recommended SearchResultFragment with id -1,
 * followed by one tab per InfoTypeCateBean in infoTypeCates. initViews fills that list from the
 * local cache before super.initViews and then calls loadInfoTypes. That method fetches the user's
 * categories and, only when they differ, rebuilds the presenter's fragment and title lists in
 * place and notifies the pager adapter and navigator. onHiddenChanged retries the fetch when the
 * fragment is shown with no categories.
 */
package com.dradetix.android.ui.fragment.info;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoTypeBean;
import com.dradetix.android.entity.info.InfoTypeCateBean;
import com.dradetix.baseproject.fragment.ViewPagerFragment;
import com.dradetix.baseproject.presenter.PagerPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 资讯 分类
 */
public class InfoTypeFragment extends ViewPagerFragment {

	/**
	 * Categories behind every tab after the first. It stays null until the cache or the server
	 * provides it, and getFragments and getTitles both read it.
	 */
	List<InfoTypeCateBean> infoTypeCates;

	private void loadInfoTypes() {
		InfoRepository.getInstance().getInfoTypes()
				.subscribe(new BaseResultSubscriber<InfoTypeBean>(this) {

					@Override
					protected void onSuccess(InfoTypeBean infoTypeBean) {
						// When my_cates is null the tabs are kept. No local list or a size
						// difference means a rebuild, and equal sizes are compared element by
						// element with equals; e.g. local [A, B] and server [A, C] differ at index
						// 1.
						boolean change = true;
						if (infoTypeBean.getMy_cates() == null) {
							change = false;
						} else if (infoTypeCates == null || infoTypeBean.getMy_cates().size() != infoTypeCates.size()) {
							change = true;
						} else {
							change = false;
							for (int i = 0; i < infoTypeBean.getMy_cates().size(); i++) {
								if (!infoTypeBean.getMy_cates().get(i).equals(infoTypeCates.get(i))) {
									change = true;
									break;
								}
							}
						}
						if (change) {
							// 以服务端返回的分类重建标签页
							infoTypeCates = infoTypeBean.getMy_cates();
							List<Fragment> fragmentList = pagerPresenter.getFragmentList();
							// The presenter's own lists are edited and only the entries after the
							// first are removed, so with tabs [推荐, A, B] and server [A, C] the
							// fragments become [recommended, A, C].
							if (fragmentList.size() > 1) {
								fragmentList.removeAll(fragmentList.subList(1, fragmentList.size()));
							}
							for (InfoTypeCateBean typeCateBean : infoTypeCates) {
								fragmentList.add(SearchResultFragment.newInstance(typeCateBean.getId()));
							}
							List<String> titles = pagerPresenter.getTitleList();
							if (titles.size() > 1) {
								titles.removeAll(titles.subList(1, titles.size()));
							}
							for (InfoTypeCateBean typeCateBean : infoTypeCates) {
								titles.add(typeCateBean.getName());
							}
							// Both the pager adapter and the indicator's navigator are notified,
							// so pages and tab titles are both redrawn from the edited lists.
							pagerPresenter.getViewPager().getAdapter().notifyDataSetChanged();
							pagerPresenter.getIndicator().getNavigator().notifyDataSetChanged();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	@Override
	protected void initViews(View view) {
		// Cached categories are read from the fixed key sp_info_type_list before super.initViews,
		// and the server copy is requested afterwards.
		infoTypeCates = DataCacheUtils.getInstance().getDataList("sp_info_type_list", InfoTypeCateBean.class);
		super.initViews(view);
		loadInfoTypes();
	}

	@Override
	protected PagerPresenter createPresenter() {
		return new PagerPresenter() {
			@Override
			public List<Fragment> getFragments() {
				List<Fragment> fragmentList = new ArrayList<>();
				// -1 marks the recommended tab; SearchResultFragment turns it into no category
				// with type 1.
				fragmentList.add(SearchResultFragment.newInstance(-1L));
				List<InfoTypeCateBean> typeCateList = infoTypeCates;
				if (typeCateList != null) {
					for (InfoTypeCateBean typeCateBean : typeCateList) {
						fragmentList.add(SearchResultFragment.newInstance(typeCateBean.getId()));
					}
				}
				return fragmentList;
			}

			@Override
			public List<String> getTitles() {
				List<String> titleList = new ArrayList<>();
				// This fixed first title pairs with the -1 fragment added in getFragments.
				titleList.add("推荐");

				List<InfoTypeCateBean> typeCateList = infoTypeCates;
				if (typeCateList != null) {
					for (InfoTypeCateBean typeCateBean : typeCateList) {
						titleList.add(typeCateBean.getName());
					}
				}
				return titleList;
			}

			@Override
			public CommonNavigatorAdapter createNavigatorAdapter() {
				return new ThemeNavigatorAdapter(titles, viewPager) {
					@Override
					public IPagerIndicator getIndicator(Context context) {
						LinePagerIndicator lineIndicator = (LinePagerIndicator) super.getIndicator(context);
						// Same line indicator as the top-level screen, but with a 5dp offset.
						lineIndicator.setYOffset(ActivityNavigator.dpToPx(InfoTypeFragment.this.activity, 5.0F));
						return lineIndicator;
					}
				};
			}
		};
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refetches only when the fragment is attached, shown and still without categories, e.g.
		// after the first load failed.
		if (isAdded() && !hidden) {
			if (infoTypeCates == null || infoTypeCates.size() == 0) {
				loadInfoTypes();
			}
		}
	}
}
