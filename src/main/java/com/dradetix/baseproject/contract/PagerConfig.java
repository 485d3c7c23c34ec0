/*
 * The contract a pager page fills in, with its pages, titles and tab settings; PagerHelper holds
 * the usual answers for the three tab settings.
 */
package com.dradetix.baseproject.contract;

import androidx.fragment.app.Fragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * What a pager page supplies: its pages, their titles and how the tabs look.
 */
public interface PagerConfig {

    /**
     * @return true to make the tab row only as wide as its tabs, centred
     */
    boolean isIndicatorWrapContent();

    /**
     * @return the tabs' adapter, null for the navigator's own tabs
     */
    CommonNavigatorAdapter createNavigatorAdapter();

    /**
     * @return true to share the width among the tabs instead of scrolling them
     */
    boolean isAdjustMode();

    /**
     * @return the pages, in the order of getTitles
     */
    List<Fragment> getFragments();

    /**
     * One title per page, in the order of getFragments.
     */
    List<String> getTitles();
}
