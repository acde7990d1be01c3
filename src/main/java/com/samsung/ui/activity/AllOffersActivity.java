/*
 * Lists offers in a vertical RecyclerView backed by one shared list. onCreate binds the views and
 * builds the adapter over allOfferList. It then starts an asynchronous fetch whose body is
 * appended to that list before the adapter is told to redraw. A loading dialog covers the request,
 * and a failed call shows an error dialog. Tapping the favorite icon toggles that offer's favorite
 * state through the current activity and refreshes only its row, while any other tap opens reward
 * details for the offer.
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
import com.samsung.adapter.recycler.AllOffersRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.FavoriteRequestCallback;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.OfferModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOffersActivity extends BaseActivity {

    @BindView(R.id.allOffersRecyclerView)
    RecyclerView allOffersRecyclerView;

    @BindString(R.string.activity_title_all_offers)
    String activityTitle;

    /**
     * Shared by the adapter and the network callback; the adapter shows changes only after a
     * notify call, so each change here is followed by one.
     */
    private ArrayList<OfferModel> allOfferList = new ArrayList<>();

    private AllOffersRecyclerAdapter allOffersRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_offers);
        ButterKnife.bind(this);
        // The adapter must exist before getAllOffers, since the response handler calls
        // notifyDataSetChanged on it.
        initViews();
        getAllOffers();

        createSampleOffers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.setTitle(activityTitle);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allOffersRecyclerView.setLayoutManager(layoutManager);
        // The listener reads offers from allOfferList by position, so the list order must match
        // the adapter's rows.
        allOffersRecyclerAdapter = new AllOffersRecyclerAdapter(allOfferList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    // The favorite icon gets its own branch, and any other view id passed by the
                    // adapter falls through to opening details.
                    case R.id.favoriteOfferImageView:
                        // The reply updates the offer at the position captured at tap time, then
                        // redraws only that row.
                        currentActivity.setFavorite(allOfferList.get(position).getId(), new FavoriteRequestCallback() {
                            @Override
                            public void onSuccess(Boolean isFavorited) {
                                allOfferList.get(position).setFavourite(isFavorited);
                                allOffersRecyclerAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    default:
                        openRewardDetailsActivity(allOfferList.get(position));
                        break;
                }
            }
        });
        allOffersRecyclerView.setAdapter(allOffersRecyclerAdapter);
    }

    private void getAllOffers() {

        DialogHelper.showLoadingDialog();

        // The header takes the form "bearer <token>" with whichever token the session manager
        // returns.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<ArrayList<OfferModel>> call = ApiService.apiInterface.getAllOffers(authorization);
        call.enqueue(new Callback<ArrayList<OfferModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OfferModel>> call, Response<ArrayList<OfferModel>> response) {
                // The dialog is hidden first on both paths, so it does not stay up once the call
                // ends.
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    fillAndNotifyOfferList(response.body());
                } else {
                    // An unsuccessful response leaves the list untouched and is handed to the
                    // shared error parser.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OfferModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void fillAndNotifyOfferList(ArrayList<OfferModel> offerModels) {
        OfferModel.checkNull(offerModels);
        // Appends to the existing entries; with the single fetch made in onCreate, the list starts
        // empty.
        allOfferList.addAll(offerModels);
        allOffersRecyclerAdapter.notifyDataSetChanged();
    }

    private void openRewardDetailsActivity(OfferModel offer) {
        Intent rewardDetailsIntent = new Intent(currentActivity, RewardDetailsActivity.class);
        rewardDetailsIntent.putExtra("rewardId", offer.getId());
        rewardDetailsIntent.putExtra("categoryName", offer.getCategoryName());
        // The details screen receives the title color as a name string, here "white".
        rewardDetailsIntent.putExtra("titleTextColor", "white");
        currentActivity.startActivity(rewardDetailsIntent);
    }

    private ArrayList<OfferModel> createSampleOffers() {
        ArrayList<OfferModel> sampleOffers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            sampleOffers.add(new OfferModel(
                    "100TL DISCOUNT ON MANGO", "Available over 200 TL purchases at Mango Stores.", "https://i.hizliresim.com/pWRYGr.jpg"));
        }
        return sampleOffers;
    }
}
