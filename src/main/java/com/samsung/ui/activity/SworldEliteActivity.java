/*
 * Shows an elite content screen: a description fetched by the content id taken from the intent,
 * and a vertical list of elite items loaded by a second request. onCreate binds the views, reads
 * the id, builds the toolbar and the list, and then starts both requests. Each request raises a
 * shared counter, so one loading dialog covers both and is hidden when the count returns to zero.
 * A tapped item opens one of three detail screens, chosen by which video fields it carries, and
 * passes its id as the contentId extra.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.R;
import com.samsung.adapter.recycler.SworldEliteRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ContentModel;
import com.samsung.model.EliteContentListModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SworldEliteActivity extends BaseActivity {
    @BindView(R.id.sworldEliteNestedScrollView)
    NestedScrollView sworldEliteNestedScrollView;
    @BindView(R.id.sworldEliteRecycerView)
    RecyclerView sworldEliteRecyclerView;
    @BindView(R.id.eliteDescriptionTextView)
    TextView eliteDescriptionTextView;

    @BindString(R.string.activity_title_sworld_elite)
    String activityTitle;

    /**
     * Never null after getDataFromIntent. An absent extra becomes an empty string, which is still
     * sent as ContentId.
     */
    private String eliteContentId;

    /**
     * The list given to the adapter and read on item clicks. fillAndNotifyEliteContentList refills
     * it in place, and it is never reassigned.
     */
    private ArrayList<EliteContentListModel> eliteContentList = new ArrayList<EliteContentListModel>();
    private SworldEliteRecyclerAdapter sworldEliteRecyclerAdapter;

    /**
     * Counts requests still in flight, and zero means no loading dialog is up. It changes only
     * through the two synchronized methods at the end, which also take this lock.
     */
    private ReentrantLock lock = new ReentrantLock();
    private int activeRequestCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sworld_elite);

        // Binding must come before initViews, which uses the bound views and title. The requests
        // start only after the adapter exists, because a list response notifies it.
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
        getEliteContent();
        getEliteContentList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    // Get id of content from intent
    private void getDataFromIntent() {
        eliteContentId = getIntent().getStringExtra("eliteContentId");
        if (eliteContentId == null)
            eliteContentId = "";
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // Scrolling is left to the enclosing NestedScrollView rather than to the list itself.
        sworldEliteRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sworldEliteRecyclerView.setLayoutManager(layoutManager);

        sworldEliteRecyclerAdapter = new SworldEliteRecyclerAdapter(eliteContentList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter was built with, so it maps
                // straight to the tapped item.
                openElitContentDetailsActivity(eliteContentList.get(position));
            }
        });
        sworldEliteRecyclerView.setAdapter(sworldEliteRecyclerAdapter);

        // After a fling, the item nearest the top edge snaps into place.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(sworldEliteRecyclerView);
    }

    private void getEliteContent() {
        // Only the first request to start shows the dialog. Started back to back, getEliteContent
        // sees 0 and shows it, and getEliteContentList then sees 1 and skips it.
        if (activeRequestCount == 0) {
            DialogHelper.showLoadingDialog();
        }
        increaseActiveRequestCount();

        // The token is read fresh for each request and sent with a lowercase bearer prefix.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        HashMap<String, Object> params = new HashMap<>();
        params.put("ContentId", eliteContentId);

        Call<ContentModel> call = ApiService.apiInterface.getContentDetails(authorization, params);
        call.enqueue(new Callback<ContentModel>() {
            @Override
            public void onResponse(Call<ContentModel> call, Response<ContentModel> response) {

                // The count drops before the result is handled, so the dialog hides as soon as the
                // last request answers, whether or not it succeeded.
                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }

                if (response.isSuccessful()) {

                    response.body().checkNull();

                    ViewHelper.setHTMLText(eliteDescriptionTextView, response.body().getLongDescription()); // Set elite description with html

                } else {
                    // Parsed even while the other request is still running, so the error is not
                    // lost when that one then succeeds.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ContentModel> call, Throwable t) {

                // The failed dialog appears only when the request that fails is the last one to
                // finish. For example, if the list call fails first (2 to 1, nothing shown) and
                // this call then succeeds (1 to 0), only the loading dialog is hidden.
                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                    DialogHelper.showFailedDialog();
                }
            }
        });
    }

    private void getEliteContentList() {

        if (activeRequestCount == 0) {
            DialogHelper.showLoadingDialog();
        }
        increaseActiveRequestCount();

        String auth = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        Call<ArrayList<EliteContentListModel>> call = ApiService.apiInterface.getEliteContent(auth);
        call.enqueue(new Callback<ArrayList<EliteContentListModel>>() {
            @Override
            public void onResponse(Call<ArrayList<EliteContentListModel>> call, Response<ArrayList<EliteContentListModel>> response) {

                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }

                if (response.isSuccessful()) {

                    // The body is passed on unchanged. The old items are cleared there before the
                    // new ones are added.
                    fillAndNotifyEliteContentList(response.body());

                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<EliteContentListModel>> call, Throwable t) {

                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                    DialogHelper.showFailedDialog();
                }
            }
        });
    }

    /**
     * Clearing first makes a repeated load replace the items rather than append to them.
     * EliteContentListModel.checkNull runs on the incoming list before its items are copied in,
     * and the adapter is then told that the whole data set changed.
     */
    private void fillAndNotifyEliteContentList(ArrayList<EliteContentListModel> _eliteContentList) {
        eliteContentList.clear();

        EliteContentListModel.checkNull(_eliteContentList);

        eliteContentList.addAll(_eliteContentList);
        sworldEliteRecyclerAdapter.notifyDataSetChanged();
    }

    private void openElitContentDetailsActivity(EliteContentListModel eliteContentModel) {
        // When elite model choosen it wil open related content activity with selected id.
        if (!eliteContentModel.getVideoUrl().isEmpty()) {
            openYoutubeVideoContentDetailsActivity(eliteContentModel);
        } else if (!eliteContentModel.getVideoPath().isEmpty()) {
            openVideoContentDetailsActivity(eliteContentModel);
        } else {
            openContentDetailsActivity(eliteContentModel);
        }
    }

    /**
     * The three openers differ only in the target activity class. Each one passes the item id as
     * the contentId extra and starts the screen through currentActivity.
     */
    private void openYoutubeVideoContentDetailsActivity(EliteContentListModel eliteContentModel) {
        Intent contentDetailsIntent = new Intent(this, YoutubeVideoContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", eliteContentModel.getId());
        currentActivity.startActivity(contentDetailsIntent);
    }

    private void openVideoContentDetailsActivity(EliteContentListModel eliteContentModel) {
        Intent contentDetailsIntent = new Intent(this, VideoContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", eliteContentModel.getId());
        currentActivity.startActivity(contentDetailsIntent);
    }

    private void openContentDetailsActivity(EliteContentListModel eliteContentModel) {
        Intent contentDetailsIntent = new Intent(this, ContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", eliteContentModel.getId());
        currentActivity.startActivity(contentDetailsIntent);
    }

    /**
     * Holds both the instance monitor and the lock while the counter changes.
     */
    private synchronized void increaseActiveRequestCount() {
        lock.lock();
        try {
            activeRequestCount++;
        } finally {
            lock.unlock();
        }
    }

    private synchronized void decreaseActiveRequestCount() {
        lock.lock();
        try {
            activeRequestCount--;
        } finally {
            lock.unlock();
        }
    }
}
