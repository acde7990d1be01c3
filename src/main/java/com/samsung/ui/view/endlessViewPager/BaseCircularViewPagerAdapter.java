/*
 * Base pager adapter for endless paging: when there is more than one item it reports two extra
 * pages, and getItem maps those positions back onto real items with a modulo. Subclasses only
 * supply getFragmentForItem, and setItems swaps the list and refreshes the pager.
 */
package com.samsung.ui.view.endlessViewPager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 循环滚动公共Adpater
 *
 * @param <Item> Data类型
 */
public abstract class BaseCircularViewPagerAdapter<Item> extends FragmentStatePagerAdapter {
    private List<Item> mItems;

    public BaseCircularViewPagerAdapter(FragmentManager fragmentManager, List<Item> items) {
        super(fragmentManager);
        mItems = items;
    }

    @Override
    public Fragment getItem(int position) {
        int count = mItems.size();
        // With three items: positions 0, 1 and 2 map directly to items 0, 1 and 2, position 3 maps
        // to item 0 and position 4 to item 1.
        return position >= count ?
                getFragmentForItem(mItems.get(position % count)) : getFragmentForItem(mItems.get(position));
    }

    @Override
    public int getCount() {
        int count = mItems.size();
        // One or zero items get no extra pages, so a single item cannot be swiped in a loop. Three
        // items give five pages.
        return count > 1 ? count + 2 : count;
    }

    /**
     * 获取真正的Count数量
     */
    public int getCountWithoutFakePages() {
        return mItems.size();
    }

    /**
     * 设置新的数据
     */
    public void setItems(List<Item> items) {
        this.mItems = items;
        this.notifyDataSetChanged();
    }


    protected abstract Fragment getFragmentForItem(Item item);
}
