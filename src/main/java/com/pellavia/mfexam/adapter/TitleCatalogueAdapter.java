/*
 * Pager adapter for the answer-card tabs, where page i is fragments[i] shown under titles[i].
 */
package com.pellavia.mfexam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 题卡的分页
 */
public class TitleCatalogueAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    /**
     * Read by the same position as fragments, so it needs at least as many entries, or
     * getPageTitle throws.
     */
    private List<String> titles;

    public TitleCatalogueAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference, and the page count always follows fragments.size().
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
