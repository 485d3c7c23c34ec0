/*
 * List fragment that reads a category id and an optional keyword from its arguments and passes
 * them to InfoRepository.getInfoList for every page.
 */
package com.dradetix.android.ui.fragment.info;

import android.os.Bundle;

import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索结果 列表
 */
public class SearchResultFragment extends BaseInfoListFragment {

	public static SearchResultFragment newInstance(Long cateId) {
		SearchResultFragment fragment = new SearchResultFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("cateId", cateId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected Observable<List<InfoListBean>> requestList(long lastId, int page, int pageSize) {
		Long cateId = getCateId();
		// Absent gives no category and type 0, and -1 gives no category and type 1. Any other id,
		// e.g. 8, is sent as is with type 0.
		Long realCateId = (cateId == null || -1 == cateId) ? null : cateId;
		Integer type = (cateId != null && -1 == cateId) ? 1 : 0;
		return InfoRepository.getInstance().getInfoList(realCateId, lastId, pageSize, page, getKeyword(), type);
	}

	public Long getCateId() {
		Long cateId = null;
		if (getArguments() != null) {
			// -2 is the default for a missing key and is turned back into null.
			cateId = getArguments().getLong("cateId", -2);
			if (-2 == cateId) {
				cateId = null;
			}
		}
		return cateId;
	}

	public String getKeyword() {
		return getArguments() != null ? getArguments().getString("keyword", null) : null;
	}

	public void setKeyword(String keyword) {
		// The arguments bundle is created on demand, so a keyword can be set on a fragment made
		// without newInstance.
		if (getArguments() == null) {
			this.setArguments(new Bundle());
		}
		getArguments().putString("keyword", keyword);
	}

}
