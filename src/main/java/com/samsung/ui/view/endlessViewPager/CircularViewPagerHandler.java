/*
 * Page-change listener that keeps a ViewPager looping over an adapter with one fake page at each
 * end. The constructor moves to page 1. Each selection schedules a check 300 ms later that jumps
 * without animation from fake page 0 to the last real page, or from the last fake page to page 1.
 * Every event is forwarded to an optional listener with its position shifted down by one.
 */
package com.samsung.ui.view.endlessViewPager;

import android.support.v4.view.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    public static final int SET_ITEM_DELAY = 300;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.mViewPager = viewPager;
        // Starts on page 1, the first page after the leading fake page.
        this.mViewPager.setCurrentItem(1, false);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        handleSetCurrentItemWithDelay(position);
        invokeOnPageSelected(position);
    }

    private void handleSetCurrentItemWithDelay(final int position) {
        // The jump is posted after SET_ITEM_DELAY rather than done at once, so it takes place
        // after the swipe onto the fake page has settled.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleSetCurrentItem(position);
            }
        }, SET_ITEM_DELAY);
    }

    private void handleSetCurrentItem(int position) {
        // Example with three items: the adapter reports five pages, so lastItem is 4. Landing on 0
        // jumps to 3 and landing on 4 jumps to 1. The jump fires onPageSelected again with a
        // middle position, which matches neither branch, so it does not repeat.
        final int lastItem = mViewPager.getAdapter().getCount() - 1;
        if (position == 0) {
            // 滚动到前一个Fake页面，跳转到具体页面
            mViewPager.setCurrentItem(lastItem - 1, false);
        } else if (position == lastItem) {
            // 滚动到后一个Fake页面，跳转到具体页面
            mViewPager.setCurrentItem(1, false);
        }
    }

    // 偏移position
    private void invokeOnPageSelected(int position) {
        if (mListener != null) {
            // Fake page 0 is reported as -1, and the trailing fake page as the real item count.
            // After the delayed jump, the listener receives the real position.
            mListener.onPageSelected(position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        invokeOnPageScrollStateChanged(state);
    }

    private void invokeOnPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        invokeOnPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    // 偏移position
    private void invokeOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }
    }
}
