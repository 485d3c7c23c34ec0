/*
 * Static defaults for PagerConfig's tab settings, whatever presenter is passed: false for
 * wrap-content, false for adjust mode, and null for the adapter.
 */
package com.dradetix.baseproject.contract;

import com.dradetix.baseproject.presenter.PagerPresenter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Defaults of PagerConfig: full-width scrolling tabs from the navigator's own adapter.
 */
public class PagerHelper {

    public static boolean isIndicatorWrapContent(PagerPresenter presenter) {
        return false;
    }

    public static CommonNavigatorAdapter createNavigatorAdapter(PagerPresenter presenter) {
        return null;
    }

    public static boolean isAdjustMode(PagerPresenter presenter) {
        return false;
    }
}
