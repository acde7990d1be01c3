/*
 * Lists the customer's favorites, lets the user open one or take it off the list, and shows an
 * empty-state layout when none remain. onCreate builds the toolbar and the adapter over
 * favoriteList, then requests the list with the customer's access token. A tap on the like icon
 * goes through currentActivity.setFavorite and removes the row once that call succeeds; a tap
 * elsewhere on a row opens the reward details. The adapter, the response handler and the click
 * callbacks all share favoriteList.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.adapter.recycler.FavoriteRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.FavoriteRequestCallback;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.FavoriteModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteActivity extends BaseActivity {
    @BindString(R.string.favorite_toolbar_title)
    String title;

    @BindView(R.id.favoriteRecyclerView)
    RecyclerView favoriteRecyclerView;
    /**
     * Refilled in place by fillAndNotifyFavoriteList and shrunk by removals; positions from the
     * adapter index into it.
     */
    private ArrayList<FavoriteModel> favoriteList = new ArrayList<>();
    private FavoriteRecyclerAdapter favoriteRecyclerAdapter;

    /**
     * Shown when the loaded list is empty or the last row is removed; hidden only when a non-empty
     * list loads.
     */
    @BindView(R.id.noFavoriteLayout)
    LinearLayout noFavoriteLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);

        initVies();
        getFavoriteList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    private void initVies() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(title);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favoriteRecyclerView.setLayoutManager(layoutManager);

        favoriteRecyclerAdapter = new FavoriteRecyclerAdapter(favoriteList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The id of the clicked view decides the action: the like icon leads to removal,
                // and any other view opens the details.
                switch (view.getId()) {
                    case R.id.favoriteLikeImageView:
                        // The model, not the position, is kept for the callback, because the
                        // answer arrives later and the row's position may have changed by then.
                        final FavoriteModel favorite = favoriteList.get(position);
                        currentActivity.setFavorite(favorite.getId(), new FavoriteRequestCallback() {
                            @Override
                            public void onSuccess(Boolean isFavorited) {
                                favorite.setFavourite(isFavorited);
                                // The row is looked up again, since a removal answered meanwhile
                                // may have moved it, or an earlier tap on it removed it already.
                                // It is removed whatever value isFavorited holds.
                                int index = favoriteList.indexOf(favorite);
                                if (index < 0) return;
                                favoriteList.remove(index);
                                favoriteRecyclerAdapter.notifyItemRemoved(index);
                                // Once the last row is removed, the empty-state layout replaces
                                // the empty list.
                                if (favoriteList.size() == 0)
                                    noFavoriteLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    default:
                        openRewardDetailsActivity(favoriteList.get(position));
                        break;
                }
            }
        });

        favoriteRecyclerView.setAdapter(favoriteRecyclerAdapter);
    }

    private void getFavoriteList() {
        DialogHelper.showLoadingDialog();

        // Uses the customer token directly, with no system-token fallback, so getCustomerToken()
        // must return non-null.
        String auth = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<ArrayList<FavoriteModel>> call = ApiService.apiInterface.getFavouriteList(auth);
        call.enqueue(new Callback<ArrayList<FavoriteModel>>() {
            @Override
            public void onResponse(Call<ArrayList<FavoriteModel>> call, Response<ArrayList<FavoriteModel>> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful())
                    fillAndNotifyFavoriteList(response.body());
                else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<ArrayList<FavoriteModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void fillAndNotifyFavoriteList(ArrayList<FavoriteModel> favList) {
        // An empty response only shows the empty-state layout and leaves favoriteList and the
        // adapter unchanged, which on the first load means empty. A response of 3 items hides the
        // empty layout, replaces the list with those 3 and redraws every row.
        if (favList.size() == 0)
            noFavoriteLayout.setVisibility(View.VISIBLE);
        else {
            noFavoriteLayout.setVisibility(View.GONE);
            FavoriteModel.checkNull(favList);
            favoriteList.clear();
            favoriteList.addAll(favList);
            favoriteRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private void openRewardDetailsActivity(FavoriteModel favorite) {
        Intent rewardDetailsIntent = new Intent(currentActivity, RewardDetailsActivity.class);
        // The reward id is the favorite's own id, and the title colour is passed as the string
        // "white".
        rewardDetailsIntent.putExtra("rewardId", favorite.getId());
        rewardDetailsIntent.putExtra("titleTextColor", "white");
        currentActivity.startActivity(rewardDetailsIntent);
    }
}
