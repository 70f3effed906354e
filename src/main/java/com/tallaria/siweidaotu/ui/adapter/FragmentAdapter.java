/*
 * Pages a ViewPager through a fixed list of fragments and hands back the same instances for each
 * position.
 */
package com.tallaria.siweidaotu.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tallaria.siweidaotu.base.BaseNoModelFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseNoModelFragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<BaseNoModelFragment> fragments) {
        // With this behaviour only the page on screen is resumed; the other pages the pager holds
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
