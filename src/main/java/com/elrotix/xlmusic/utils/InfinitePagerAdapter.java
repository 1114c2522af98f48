/*
 * PagerAdapter wrapper that reports a huge page count and maps each position back to the wrapped
 * adapter with modulo. Creating pages, removing them and matching views are handed to the wrapped
 * adapter.
 */
package com.elrotix.xlmusic.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Shows the pages of another adapter over and over, so paging never reaches an end.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    private PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter gives a count of 0, so the pager never asks for pages and the
        // modulo below never divides by zero.
        return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 wrapped pages, position 7 shows page 7 % 3 = 1.
        return adapter.instantiateItem(container, position % adapter.getCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % adapter.getCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
