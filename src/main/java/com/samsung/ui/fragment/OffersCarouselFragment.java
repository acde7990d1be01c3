/*
 * Shows one carousel offer as an image that opens details when tapped. newInstance stores the
 * offer model in the argument bundle, onCreateView binds the views, reads the model back and loads
 * its image, and a tap opens the reward details screen or the content details screen depending on
 * the item type id. The offer id and category name are sent as intent extras.
 */
package com.samsung.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.model.OffersCarouselModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.ContentDetailsActivity;
import com.samsung.ui.activity.RewardDetailsActivity;
import com.samsung.ui.view.VerticalLabelView;

public class OffersCarouselFragment extends BaseFragment {

    public static final String FRAGMENT_NAME = "offersCarouselFragment";

    // region View Bindings

    @BindView(R.id.offerViewPagerImageView)
    ImageView offerViewPagerImageView;

    @BindView(R.id.offerTagLayout)
    RelativeLayout offerTagLayout;

    @BindView(R.id.offerCarouselTagTextView)
    VerticalLabelView offerCarouselTagTextView;

    @BindView(R.id.offerCarouselTitleTextView)
    TextView offerCarouselTitleTextView;

    @BindView(R.id.offerCarouselDescriptionTextView)
    TextView offerCarouselDescriptionTextView;

    @BindView(R.id.viewDetailsTextView)
    TextView viewDetailsTextView;

    @OnClick(R.id.offerViewPagerImageView)
    public void onClick() {
        // Item type id of rewards; any other type opens content details
        if (offersCarouselModel.getItemTypeId().equalsIgnoreCase(Constants.LN_CAMPAIGN_TYPE_ID_REWARD))
            openRewardDetails();
        else
            openContentDetails();
    }

    // endregion

    // region Member Variables

    private OffersCarouselModel offersCarouselModel;

    // endregion

    // region Constructors

    public static OffersCarouselFragment newInstance(OffersCarouselModel offersCarouselModel) {
        Bundle args = new Bundle();
        // The key has to match the one read in getDataFromArguments.
        args.putSerializable("offersCarouselModel", offersCarouselModel);

        OffersCarouselFragment fragment = new OffersCarouselFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_carousel, container, false);
        // Binding comes first, because setFields writes to a bound view.
        ButterKnife.bind(this, view);

        getDataFromArguments();
        // Only the image is filled in here; the bound text views are not set in this fragment.
        setFields();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is sent with an empty label.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    // region Helper Methods

    private void getDataFromArguments() {
        // Works only for a fragment created through newInstance; without arguments, getArguments
        // returns null and this throws.
        offersCarouselModel = (OffersCarouselModel) getArguments().getSerializable("offersCarouselModel");
    }

    private void setFields() {
        // The hero placeholder is shown when the image cannot be loaded.
        ImageLoadHelper.loadImage(offerViewPagerImageView, offersCarouselModel.getImageName(), R.drawable.placeholder_hero);
    }

    private void openRewardDetails() {
        Intent intent = new Intent(BaseActivity.currentActivity, RewardDetailsActivity.class);
        // The extras are keyed "rewardId" and "categoryName", and the current activity starts the
        // screen.
        intent.putExtra("rewardId", offersCarouselModel.getId());
        intent.putExtra("categoryName", offersCarouselModel.getCategoryName());
        BaseActivity.currentActivity.startActivity(intent);
    }

    private void openContentDetails() {
        Intent intent = new Intent(BaseActivity.currentActivity, ContentDetailsActivity.class);
        // The same extras as for rewards, except the id goes under "contentId".
        intent.putExtra("contentId", offersCarouselModel.getId());
        intent.putExtra("categoryName", offersCarouselModel.getCategoryName());
        BaseActivity.currentActivity.startActivity(intent);
    }

    // endregion
}
