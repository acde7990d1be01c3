/*
 * Shows the logged-in user's notifications from the server, with an empty-state layout when there
 * are none. onCreate sets up the toolbar and then starts getNotification. Because the list is
 * still empty at that point, the empty layout is shown first. When a successful response brings
 * items, the list contents are replaced, the empty layout is hidden and the recycler is built over
 * the same list.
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
import com.samsung.adapter.recycler.NotificationsRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.NotificationModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity {

    @BindView(R.id.notificationsLayoutIsEmpty) LinearLayout notificationsLayoutIsEmpty;
    @BindView(R.id.notificationsRecyclerView) RecyclerView notificationsRecyclerView;
    private NotificationsRecyclerAdapter notificationsRecyclerAdapter;
    /**
     * Handed to the adapter by reference; the response handler clears and refills this same
     * object.
     */
    private ArrayList<NotificationModel> notificationList = new ArrayList<>();

    @BindString(R.string.activity_title_notifications) String activityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        initViews();
        // The request starts after initViews, so the empty layout stays on screen until data
        // arrives.
        getNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    private void initViews(){
        initToolbar();
        // When called from onCreate, the list has not been filled yet, so this takes the empty
        // branch. The recycler is set up later in the response handler.
        if(notificationList.size() == 0 && notificationList.isEmpty()){
            notificationsLayoutIsEmpty.setVisibility(View.VISIBLE);
        }else {
            initRecyclerView();
        }
    }

    private void initToolbar(){
        sworldToolbar.setTitle(activityTitle);
        // The close icon behaves like the system back button.
        sworldToolbar.getCloseIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getCloseIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        notificationsRecyclerView.setLayoutManager(layoutManager);
        // The item click listener is left empty, so tapping a notification does nothing.
        notificationsRecyclerAdapter = new NotificationsRecyclerAdapter(notificationList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Each call creates a new layout manager and adapter for the same recycler.
        notificationsRecyclerView.setAdapter(notificationsRecyclerAdapter);
    }

    private void getNotification(){
        DialogHelper.showLoadingDialog();
        // The bearer header is built from the session's access token, as in the other screens.
        String auth = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<ArrayList<NotificationModel>> call = ApiService.apiInterface.getNotifications(auth);
        call.enqueue(new retrofit2.Callback<ArrayList<NotificationModel>>()
        {
            @Override
            public void onResponse(Call<ArrayList<NotificationModel>> call, Response<ArrayList<NotificationModel>> response)
            {
                DialogHelper.hideLoadingDialog();
                if(response.isSuccessful()){
                    // Clearing before addAll replaces the contents rather than appending a second
                    // copy.
                    notificationList.clear();
                    notificationList.addAll(response.body());
                    // The list was empty when the views were set up, so show the loaded items now
                    if(!notificationList.isEmpty()){
                        notificationsLayoutIsEmpty.setVisibility(View.GONE);
                        initRecyclerView();
                    }
                }else {
                    // Error statuses go to the shared parser, and the empty layout stays visible.
                    ApiErrorUtils.parseError(response);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<NotificationModel>> call, Throwable t)
            {
                DialogHelper.hideLoadingDialog();
                // On network failure the loading dialog is closed and a generic failure dialog is
                // shown.
                DialogHelper.showFailedDialog();
            }
        });
    }
}
