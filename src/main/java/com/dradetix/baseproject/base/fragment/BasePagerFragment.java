package com.dradetix.baseproject.base.fragment;

import com.dradetix.baseproject.fragment.ViewPagerFragment;

/**
 * ViewPagerFragment under the name HomeFragment uses.
 */
public abstract class BasePagerFragment extends ViewPagerFragment {
}
