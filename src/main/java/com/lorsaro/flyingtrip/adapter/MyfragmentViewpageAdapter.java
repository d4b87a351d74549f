/*
 * Feeds a ViewPager from a list of fragments owned by the caller, one page per fragment. The list
 * is held by reference, so the page count and content follow later changes to it.
 */
package com.lorsaro.flyingtrip.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的页面，一个 Fragment 一页
 */
public class MyfragmentViewpageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list;

    public MyfragmentViewpageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
