/*
 * Shows the active offer categories as a vertical, toggleable list and passes the chosen ones on
 * to the categorized offers screen. onCreate binds the views, builds the toolbar and the adapter
 * over allInterestList, and then requests the categories. The response refills that same list in
 * place and notifies the adapter, so the adapter has to exist before the request returns. Row taps
 * flip each model's selected flag. The apply button gathers the flagged models and starts
 * CategorizedOffersActivity with them.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.R;
import com.samsung.adapter.recycler.OfferCategoriesFilterRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.OfferCategoryModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersFilterActivity extends BaseActivity {
    @BindDrawable(R.drawable.background_botton_login)
    Drawable selectedBackgroundDrawable;
    @BindDrawable(R.drawable.background_button_register)
    Drawable unselectedBackgroundDrawable;
    @BindView(R.id.offerCategoriesRecyclerView)
    RecyclerView offerCategoriesRecyclerView;
    @BindView(R.id.applyFilterTextView)
    TextView applyFilterTextView;
    @BindString(R.string.activity_title_offers_filter)
    String activityTitle;

    /**
     * The one list shared by the adapter, the row click handler and the apply action; it is only
     * cleared and refilled, never reassigned, so the adapter keeps pointing at the live data.
     */
    private ArrayList<OfferCategoryModel> allInterestList = new ArrayList<>();
    private OfferCategoriesFilterRecyclerAdapter offerCategoriesFilterRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_filter);
        // initViews reads the bound RecyclerView, so binding must happen before it.
        ButterKnife.bind(this);
        initViews();
        // Runs after initRecyclerView so that fillAndNotifyInterestList finds a non-null adapter
        // to notify.
        getAllInterestList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    //Initialize Views
    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getCloseIcon().setVisibility(View.VISIBLE);

        // The close icon goes through onBackPressed, so it behaves the same as the system back
        // key.
        sworldToolbar.getCloseIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.applyFilterTextView)
    public void onClick() {
        // Keeps the flagged models in list order; with nothing toggled an empty list is still
        // sent. For example, with categories A, B and C and only B and C tapped once, the extra
        // holds [B, C].
        ArrayList<OfferCategoryModel> selectedInterestList = new ArrayList<>();

        for (OfferCategoryModel offerCategoryModel : allInterestList) {
            if (offerCategoryModel.isSelected()) {
                selectedInterestList.add(offerCategoryModel);
            }
        }

        Intent categorizedOffersIntent = new Intent(this, CategorizedOffersActivity.class);
        categorizedOffersIntent.putExtra("selectedInterestList", selectedInterestList);
        startActivity(categorizedOffersIntent);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        offerCategoriesRecyclerView.setLayoutManager(layoutManager);

        // A tap inverts the flag of the model at that position and redraws only that row, so
        // tapping the same row twice returns it to unselected.
        offerCategoriesFilterRecyclerAdapter = new OfferCategoriesFilterRecyclerAdapter(allInterestList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                allInterestList.get(position).setSelected(!allInterestList.get(position).isSelected());
                offerCategoriesFilterRecyclerAdapter.notifyItemChanged(position);
            }
        });
        offerCategoriesRecyclerView.setAdapter(offerCategoriesFilterRecyclerAdapter);


        // Snaps the vertical list so that a row aligns with its top edge after scrolling.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(offerCategoriesRecyclerView);
    }

    //API
    private void getAllInterestList() {
        DialogHelper.showLoadingDialog();

        // Uses the customer token if available or else the system token, per the getter's name,
        // prefixed with "bearer ".
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<ArrayList<OfferCategoryModel>> call = ApiService.apiInterface.getActiveOfferCategoryList(authorization);
        // The call is asynchronous; both callbacks hide the loading dialog before doing anything
        // else, so it never stays up after a reply or failure.
        call.enqueue(new Callback<ArrayList<OfferCategoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OfferCategoryModel>> call, Response<ArrayList<OfferCategoryModel>> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    fillAndNotifyInterestList(response.body());
                } else {
                    // A non-successful HTTP status goes to the shared error parser, and the list
                    // is left as it was.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OfferCategoryModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void fillAndNotifyInterestList(ArrayList<OfferCategoryModel> interestList) {
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        allInterestList.clear();
        // OfferCategoryModel.checkNull is applied to the incoming list before its items are copied
        // into the adapter's list.
        OfferCategoryModel.checkNull(interestList);
        allInterestList.addAll(interestList);
        offerCategoriesFilterRecyclerAdapter.notifyDataSetChanged();
    }
}
