/*
 * Shows a vertical list of FAQ entries loaded from the server, opens a detail screen for a tapped
 * entry, and has a button that opens the phone dialer with a support number. onCreate binds views
 * and starts the request, and only then builds the adapter. This order works because Retrofit
 * delivers the callback later on the main thread, after onCreate has returned. The adapter, the
 * click listener and the response callback share faqList, which is refilled in place and never
 * replaced.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.R;
import com.samsung.adapter.recycler.FAQRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.FaqListModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQActivity extends BaseActivity {
    @BindString(R.string.faq_title)
    String faqTitle;

    /**
     * Positions reported by the adapter index into this list, so it must hold the same items the
     * adapter shows.
     */
    private ArrayList<FaqListModel> faqList = new ArrayList<>();

    @BindView(R.id.faqRecyclerView)
    RecyclerView faqRecyclerView;
    private FAQRecyclerAdapter faqRecyclerAdapter;

    /**
     * Bound from a string resource and used as the number handed to the dialer.
     */
    @BindString(R.string.faq_number)
    String faq_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);

        // Runs before initViews creates faqRecyclerAdapter; the callback that notifies the adapter
        // cannot run until onCreate has returned.
        getFaq();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(faqTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        faqRecyclerView.setLayoutManager(layoutManager);

        faqRecyclerAdapter = new FAQRecyclerAdapter(faqList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped entry's id under "Id", the key that FAQDetailActivity reads.
                startActivity(new Intent(FAQActivity.this, FAQDetailActivity.class)
                        .putExtra("Id",faqList.get(position).getId()));
            }
        });

        faqRecyclerView.setAdapter(faqRecyclerAdapter);

        // After a scroll or fling, snaps the nearest item's top edge to the top of the list.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(faqRecyclerView);
    }

    private void getFaq() {
        DialogHelper.showLoadingDialog();

        String auth = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        Call<ArrayList<FaqListModel>> call = ApiService.apiInterface.getFaqList(auth);
        call.enqueue(new Callback<ArrayList<FaqListModel>>() {
            @Override
            public void onResponse(Call<ArrayList<FaqListModel>> call, Response<ArrayList<FaqListModel>> response) {
                DialogHelper.hideLoadingDialog();
                if(response.isSuccessful())
                {
                    // Cleared first so that a repeated load replaces the rows instead of appending
                    // to them; notifyDataSetChanged then redraws every row.
                    faqList.clear();
                    faqList.addAll(response.body());
                    faqRecyclerAdapter.notifyDataSetChanged();
                }
                else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<ArrayList<FaqListModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Bound to the makeCallButton view when ButterKnife.bind runs in onCreate.
     */
    @OnClick(R.id.makeCallButton)
    public void onClick(View view) {
        makeCall();
    }

    private void makeCall() {
        // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no call
        // permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + faq_number));
        startActivity(callIntent);
    }
}
