/*
 * Shows the offers that match categories chosen on an earlier screen as a vertical list. onCreate
 * reads the chosen categories from the intent, titles the toolbar from them, attaches an adapter
 * over offerList, then requests the carousel with one filter per category and refills offerList
 * when the reply arrives. Tapping a row's favorite icon updates that offer through
 * currentActivity.setFavorite. Tapping anywhere else on a row opens reward or content details,
 * depending on the item type.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.adapter.recycler.CategorizedOffersRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.FavoriteRequestCallback;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CarouselFilterModel;
import com.samsung.model.OfferCategoryModel;
import com.samsung.model.OffersCarouselModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CategorizedOffersActivity extends BaseActivity {

    @BindView(R.id.categorizedOffersRecyclerView)
    RecyclerView categorizedOffersRecyclerView;
    @BindString(R.string.selected_categories)
    String selectedCategoriesText;


    /**
     * Handed to the adapter once, when the adapter is created; later updates clear and refill this
     * same list object instead of reassigning it, then notify the adapter.
     */
    private ArrayList<OffersCarouselModel> offerList = new ArrayList<>();
    /**
     * Replaced in getDataFromIntent by the list passed as the "selectedInterestList" extra; read
     * by the toolbar title and by the request filters.
     */
    private ArrayList<OfferCategoryModel> selectedInterestList = new ArrayList<>();
    private CategorizedOffersRecyclerAdapter categorizedOffersRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorized_offers);
        ButterKnife.bind(this);
        // The intent must be read first, because initToolbar and getRequestParams both use
        // selectedInterestList, and the adapter must exist before the request's callback notifies
        // it.
        getDataFromIntent();
        initViews();
        getFilteredOfferList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen by its simple class name with an empty second argument on every
        // resume, so returning from a details screen logs it again.
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), "");
    }

    private void getDataFromIntent() {
        selectedInterestList = (ArrayList<OfferCategoryModel>) getIntent().getSerializableExtra("selectedInterestList");
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        // With exactly one category the toolbar shows its title upper-cased, e.g. "travel" becomes
        // "TRAVEL"; with zero, two or more it shows the generic selected-categories string.
        if (selectedInterestList.size() == 1) {
            sworldToolbar.setTitle(selectedInterestList.get(0).getTitle().toUpperCase());
        }
        else {
            sworldToolbar.setTitle(selectedCategoriesText);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categorizedOffersRecyclerView.setLayoutManager(layoutManager);
        categorizedOffersRecyclerAdapter = new CategorizedOffersRecyclerAdapter(offerList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Clicks are routed by the id of the tapped child view: the favorite icon is
                // handled on its own and every other id falls through to opening details.
                switch (view.getId()) {
                    case R.id.favoriteOfferImageView:
                        // position is captured as final so the callback updates the row that was
                        // tapped; for row 2, row 2's flag is set to the returned value and only
                        // row 2 is redrawn.
                        currentActivity.setFavorite(offerList.get(position).getId(), new FavoriteRequestCallback() {
                            @Override
                            public void onSuccess(Boolean isFavorited) {
                                offerList.get(position).setFavourite(isFavorited);
                                categorizedOffersRecyclerAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    default:
                        // Reward items open the reward screen, everything else the content screen
                        if (offerList.get(position).getItemTypeId().equalsIgnoreCase(Constants.LN_CAMPAIGN_TYPE_ID_REWARD)) {
                            openRewardDetails(offerList.get(position));
                        } else {
                            openContentDetails(offerList.get(position));
                        }
                        break;
                }
            }
        });
        categorizedOffersRecyclerView.setAdapter(categorizedOffersRecyclerAdapter);
    }

    // API Calls
    private void getFilteredOfferList() {
        DialogHelper.showLoadingDialog();
        // The token from SessionManager is prefixed with "bearer " to form the Authorization
        // value.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<ArrayList<OffersCarouselModel>> call = ApiService.apiInterface.getCarousel(authorization, getRequestParams());
        call.enqueue(new retrofit2.Callback<ArrayList<OffersCarouselModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OffersCarouselModel>> call, Response<ArrayList<OffersCarouselModel>> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // Old entries are cleared only on a successful reply, so an error reply keeps
                    // the offers already shown.
                    offerList.clear();
                    // checkNull is run on the body before its items are copied into offerList.
                    OffersCarouselModel.checkNull(response.body());
                    offerList.addAll(response.body());
                    categorizedOffersRecyclerAdapter.notifyDataSetChanged();
                }
                else {
                    // A non-2xx reply is passed to ApiErrorUtils, while a transport failure in
                    // onFailure shows the generic failed dialog; both paths hide the loading
                    // dialog first.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OffersCarouselModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private HashMap<String, Object> getRequestParams() {
        // Builds the request body {"Data": [...]} with one CarouselFilterModel per selected
        // category, each marked with value true; an empty selection yields an empty Data list.
        ArrayList<CarouselFilterModel> carouselFilters = new ArrayList<>();
        for (OfferCategoryModel offerCategoryModel: selectedInterestList) {
            CarouselFilterModel carouselFilterModel = new CarouselFilterModel(offerCategoryModel);
            carouselFilterModel.setValue(true);
            carouselFilters.add(carouselFilterModel);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("Data", carouselFilters);
        return params;
    }

    private void openRewardDetails(OffersCarouselModel offer) {
        // The reward and content detail screens take the id under different keys ("rewardId" and
        // "contentId") but receive the same categoryName and white title color extras.
        Intent rewardDetailsIntent = new Intent(currentActivity, RewardDetailsActivity.class);
        rewardDetailsIntent.putExtra("rewardId", offer.getId());
        rewardDetailsIntent.putExtra("categoryName", offer.getCategoryName());
        rewardDetailsIntent.putExtra("titleTextColor", "white");
        currentActivity.startActivity(rewardDetailsIntent);
    }

    private void openContentDetails(OffersCarouselModel offer) {
        Intent contentDetailsIntent = new Intent(currentActivity, ContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", offer.getId());
        contentDetailsIntent.putExtra("titleTextColor", "white");
        contentDetailsIntent.putExtra("categoryName", offer.getCategoryName());
        currentActivity.startActivity(contentDetailsIntent);
    }

}
