/*
 * Serves a caller-supplied list of fragments to a ViewPager. Pages are managed by a host
 * fragment's child manager or by an activity's support manager.
 */
package com.dradetix.baseproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * <p>加载fragment列表的FragmentPagerAdapter</p>
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied; getCount and getItem read it directly.
     */
    List<Fragment> fragments;

    public FragmentListPagerAdapter(@NonNull Fragment fragment, @NonNull List<Fragment> fragments) {
        this(fragment.getChildFragmentManager(), fragments);
    }

    public FragmentListPagerAdapter(@NonNull FragmentActivity context, @NonNull List<Fragment> fragments) {
        this(context.getSupportFragmentManager(), fragments);
    }

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
        // With this behavior only the current page's fragment reaches the resumed state, while the
        // other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
