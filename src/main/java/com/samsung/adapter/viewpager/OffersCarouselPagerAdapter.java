/*
 * Feeds OffersCarouselModel items to a circular ViewPager base adapter, which asks this subclass
 * for one page at a time. Each item becomes a new OffersCarouselFragment built from that model.
 */
package com.samsung.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.samsung.model.OffersCarouselModel;
import com.samsung.ui.fragment.OffersCarouselFragment;
import com.samsung.ui.view.endlessViewPager.BaseCircularViewPagerAdapter;

import java.util.List;

public class OffersCarouselPagerAdapter extends BaseCircularViewPagerAdapter<OffersCarouselModel> {

    public OffersCarouselPagerAdapter(FragmentManager fragmentManager, List<OffersCarouselModel> items) {
        super(fragmentManager, items);
    }

    @Override
    protected Fragment getFragmentForItem(OffersCarouselModel item) {
        return OffersCarouselFragment.newInstance(item);
    }
}
