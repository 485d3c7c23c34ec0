/*
 * Search-result list that does not load on creation, because initData is left empty, and whose
 * inherited presenter has emptyOverride switched off.
 */
package com.dradetix.android.ui.fragment.info;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

/**
 * 资讯列表
 */
public class InfoListFragment extends SearchResultFragment {

	@Override
	protected void initData() {
		//禁止自动加载数据
	}

	@Override
	protected RecyclerListPresenter<InfoListBean> createPresenter() {
		RecyclerListPresenter<InfoListBean> listPresenter = super.createPresenter();
		listPresenter.setEmptyOverride(false);
		return listPresenter;
	}

}
