/*
 * Feeds a view pager two fragment pages from a caller-supplied fragment array, titling them from a
 * fixed two-entry array.
 */
package com.dorratra.neonlogomaker.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    Fragment[] fragments;
    /**
     * The page count comes from this title array, so the fragments array passed in must hold at
     * least two items.
     */
    private String tabTitles[] = new String[]{"Logos", "Drawing"};

    public FragmentPagerAdapter(FragmentManager fm, Fragment[] items) {
        super(fm);
        this.fragments=items;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

}
