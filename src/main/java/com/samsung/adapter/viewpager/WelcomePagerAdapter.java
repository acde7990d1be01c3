/*
 * Supplies three fixed welcome pages to a ViewPager, each an inflated layout whose ImageView
 * background is chosen by page position. Pages are plain Views that are added to and removed from
 * the container directly. The view itself therefore serves as the page key checked in
 * isViewFromObject.
 */
package com.samsung.adapter.viewpager;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity;

public class WelcomePagerAdapter extends PagerAdapter {

    /**
     * The inflater is taken from the static current activity when the adapter is constructed, so
     * that activity must already be set.
     */
    private LayoutInflater inflater = LayoutInflater.from(BaseActivity.currentActivity);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View currentView = inflater.inflate(R.layout.layout_welcome_viewpager, container, false);
        ImageView welcomePagerMainLayout = currentView.findViewById(R.id.welcomePagerMainLayout);
        welcomePagerMainLayout.setBackground(getWelcomeDrawable(position));
        container.addView(currentView);
        return currentView;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are destroyed and rebuilt.
        return POSITION_NONE;
    }

    /**
     * Positions 0 and 1 map to the first and second images; any other position, such as 2, falls
     * through to the third.
     */
    private Drawable getWelcomeDrawable(int position) {
        return position == 0 ? ContextCompat.getDrawable(BaseActivity.currentActivity, R.drawable.im_welcome_first)
                : position == 1 ? ContextCompat.getDrawable(BaseActivity.currentActivity, R.drawable.im_welcome_second)
                : ContextCompat.getDrawable(BaseActivity.currentActivity, R.drawable.im_welcome_third);
    }
}
