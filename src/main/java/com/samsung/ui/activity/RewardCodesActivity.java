/*
 * Shows the coupon codes a customer holds for one reward and lets them get another. onCreate binds
 * views, reads the reward id, end date, online flag and web URL from the launching intent, sets up
 * the toolbar and list, and fetches the codes. Fetching and ordering call each other. createOrder
 * shows a loading dialog and, on success, fetches the list again. A fetched empty list triggers
 * createOrder, so a first visit with no codes places an order automatically. The four buttons open
 * the store list, return home, open the web page or order a new code.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.adapter.recycler.OfferCodesRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CouponModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardCodesActivity extends BaseActivity {
    @BindView(R.id.offersCodesBackgroundImageView)
    ImageView offersCodesBackgroundImageView;

    @BindView(R.id.offerCodesRecyclerView)
    RecyclerView offerCodesRecyclerView;

    @BindView(R.id.offerEndDateTextView)
    TextView offerEndDateTextView;

    @BindView(R.id.offerCodeGuidanceTextView)
    TextView offerCodeGuidanceTextView;

    @BindView(R.id.findStoresButton)
    Button findStoresButton;

    @BindView(R.id.backToHomeButton)
    Button backToHomeButton;

    @BindView(R.id.goStoresButton)
    Button goStoresButton;

    @BindView(R.id.getNewCodeButton)
    Button getNewCodeButton;

    /**
     * These start empty but are overwritten from the intent, where a missing string extra yields
     * null.
     */
    private String categoryName = "";
    private String webPageURL = "";
    private String rewardId = "";
    private String newCode = "";
    private String endDateTime = "";
    private boolean isOnline;

    @BindString(R.string.activity_title_reward_details)
    String activityTitle;

    @BindString(R.string.offer)
    String offerText;

    /**
     * This list is shared with the adapter. Responses refill this same list object and then notify
     * the adapter, so it must not be replaced with a new list.
     */
    private ArrayList<CouponModel> couponCodeList = new ArrayList<>();
    private OfferCodesRecyclerAdapter offerCodesRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_codes);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because it changes button visibility and the end-date text.
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on each resume, not just on creation, with the class name as the screen name.
        AnalyticsHelper.sendEvent(RewardCodesActivity.this.getClass().getSimpleName(), activityTitle);
    }

    @OnClick({R.id.findStoresButton, R.id.backToHomeButton, R.id.goStoresButton, R.id.getNewCodeButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.findStoresButton:
                Intent listStoresActivityIntent = new Intent(RewardCodesActivity.this, OfferStoresListActivity.class);
                listStoresActivityIntent.putExtra("RewardId", rewardId);
                startActivity(listStoresActivityIntent);
                break;
            case R.id.backToHomeButton:
                Intent mainActivityIntent = new Intent(RewardCodesActivity.this, MainActivity.class);
                startActivity(mainActivityIntent);
                // Closes this screen so it is not left beneath the newly opened home screen.
                finish();
                break;
            case R.id.goStoresButton:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webPageURL", webPageURL);
                startActivity(intent);
                break;
            case R.id.getNewCodeButton:
                createOrder();
                break;
        }
    }

    /**
     * Intent keys are case-sensitive, so the rewardId key read here differs from the RewardId key
     * sent on to OfferStoresListActivity.
     */
    private void getDataFromIntent() {
        categoryName = getIntent().getStringExtra("categoryName");
        rewardId = getIntent().getStringExtra("rewardId");
        endDateTime = getIntent().getStringExtra("offerDetailDateTime");
        // The field's default false is passed as the fallback when the extra is absent.
        isOnline = getIntent().getBooleanExtra("isOnline", isOnline);
        webPageURL = getIntent().getStringExtra("webPageURL");

        // Only online rewards with a non-empty URL swap the store-list button for the web-store
        // button; otherwise the layout's own visibility stands.
        if (isOnline && !webPageURL.isEmpty())
        {
            findStoresButton.setVisibility(View.GONE);
            goStoresButton.setVisibility(View.VISIBLE);
        }

        offerEndDateTextView.setText(endDateTime);
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();

        getUsedCoupons();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager codesLinearLayoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        codesLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        offerCodesRecyclerView.setLayoutManager(codesLinearLayoutManager);

        offerCodesRecyclerAdapter = new OfferCodesRecyclerAdapter(couponCodeList);
        offerCodesRecyclerView.setAdapter(offerCodesRecyclerAdapter);
    }

    private void getUsedCoupons() {
        // The request is authorised with the stored customer access token prefixed by "bearer ".
        String token = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        HashMap<String, Object> param = new HashMap<>();
        param.put("RewardId", rewardId);

        Call<ArrayList<CouponModel>> couponRequest = ApiService.apiInterface.getCouponList(token, param);

        couponRequest.enqueue(new Callback<ArrayList<CouponModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CouponModel>> call, Response<ArrayList<CouponModel>> response) {
                // The loading dialog is hidden on every outcome. When this call is reached from
                // createOrder, this closes the dialog that method opened.
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    couponCodeList.clear();
                    couponCodeList.addAll(response.body());

                    // No codes yet: request a new one
                    if (couponCodeList.size() == 0)
                        createOrder();
                    else
                        offerCodesRecyclerAdapter.notifyDataSetChanged();
                } else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<ArrayList<CouponModel>> call, Throwable t) {
                // Network failures show a generic failure dialog, and the list keeps its previous
                // contents.
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();

            }
        });
    }

    private void createOrder()
    {
        DialogHelper.showLoadingDialog();

        String token = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        HashMap<String, Object> param = new HashMap<>();
        param.put("RewardId", rewardId);

        Call<String> orderRequest = ApiService.apiInterface.getCreateOrder(token, param);

        orderRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On success the new code is not read from the body. Instead the whole list is
                // fetched again, and the loading dialog stays up until that fetch ends.
                if (response.isSuccessful())
                {
                    getUsedCoupons();
                }
                else {
                    // Error responses go to the shared parser. The dialog is closed here because
                    // no follow-up fetch will close it.
                    ApiErrorUtils.parseError(response);
                    DialogHelper.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();

            }
        });
    }
}
