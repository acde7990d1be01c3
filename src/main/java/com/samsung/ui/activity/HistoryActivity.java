/*
 * Fetches the customer's history and shows it in a vertical list, or shows an empty-state layout
 * when there is none. onCreate binds views and builds the adapter over historyList, then starts
 * the request. The response refills historyList in place and switches which layout is visible.
 * Tapping a row does nothing.
 */
package com.samsung.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.adapter.recycler.HistoryRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.HistoryModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity {
    @BindString(R.string.history_title)
    String title;

    @BindView(R.id.noHistoryLayout)
    LinearLayout noHistory;

    @BindView(R.id.historyRecyclerLinearLayout)
    LinearLayout historyRecyclerLinearLayout;

    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    private HistoryRecyclerAdapter historyRecyclerAdapter;
    /**
     * Shared with the adapter; it is emptied and refilled in place on each successful response.
     */
    private ArrayList<HistoryModel> historyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        initViews();
        getHistoryList();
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
        sworldToolbar.setTitle(title);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager= new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(layoutManager);

        historyRecyclerAdapter= new HistoryRecyclerAdapter(historyList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        historyRecyclerView.setAdapter(historyRecyclerAdapter);
    }

    private void getHistoryList() {
        DialogHelper.showLoadingDialog();

        // Dereferences getCustomerToken() directly, so a customer token must be present.
        String auth = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<ArrayList<HistoryModel>> call= ApiService.apiInterface.getHistoryList(auth);
        call.enqueue(new Callback<ArrayList<HistoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<HistoryModel>> call, Response<ArrayList<HistoryModel>> response) {
                DialogHelper.hideLoadingDialog();
                if(response.isSuccessful())
                {
                    // Cleared before adding, so a response replaces earlier rows; an empty body
                    // leaves an empty list.
                    historyList.clear();
                    historyList.addAll(response.body());

                    // When the list is empty, only the empty layout is shown and the adapter is
                    // not notified. With, say, 5 entries, the rows are redrawn, the empty layout
                    // is hidden and the recycler's container is made visible.
                    if (historyList.size() == 0)
                        noHistory.setVisibility(View.VISIBLE);
                    else {
                        historyRecyclerAdapter.notifyDataSetChanged();
                        noHistory.setVisibility(View.GONE);
                        historyRecyclerLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
                else
                    ApiErrorUtils.parseError(response);
            }
            @Override
            public void onFailure(Call<ArrayList<HistoryModel>> call, Throwable t) {
                // A network failure changes neither layout; only the dialogs change.
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }
}
