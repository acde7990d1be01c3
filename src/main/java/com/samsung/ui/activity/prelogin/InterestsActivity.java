/*
 * Shows a deck of interest cards fetched from the server and records a like or a dislike for each
 * card as the user swipes. onCreate binds the views, hands interestList to the deck's adapter,
 * sets up the dot indicator and then starts the fetch, whose callback fills that same list and
 * refreshes the adapter and the dot count. Each swipe, whether a gesture or a press of the like or
 * unlike button, adds an entry to selectedInterestList and moves the dots on. The swipe on the
 * last card posts the whole selection and, on success, opens the main screen. The skip text opens
 * the main screen at any time without sending anything.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daprlabs.aaron.swipedeck.SwipeDeck;
import com.samsung.R;
import com.samsung.adapter.SwipeDeckAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.InterestModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.utility.SessionManager;
import com.stepstone.stepper.internal.widget.DottedProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterestsActivity extends BaseActivity {

    @BindString(R.string.activity_title_interests)
    String activityTitle;
    @BindString(R.string.continue_)
    String continueText;

    @BindView(R.id.swipeDeck)
    SwipeDeck swipeDeck;
    @BindView(R.id.unlikeImageView)
    ImageView unlikeImageView;
    @BindView(R.id.likeImageView)
    ImageView likeImageView;
    @BindView(R.id.dottedProggresBar)
    DottedProgressBar dottedProggresBar;
    @BindView(R.id.skipInterestsTextView)
    TextView skipInterestsTextView;

    /**
     * This list object was handed to the adapter when it was built, so the fetch callback fills it
     * in place rather than replacing it. Card positions reported by the deck index into it.
     */
    private ArrayList<InterestModel> interestList = new ArrayList<>();
    /**
     * Holds one entry per swiped card, in swipe order, each with the card id and whether it was
     * liked. The whole list is sent as the Data value of the save request.
     */
    private ArrayList<InterestModel> selectedInterestList = new ArrayList<>();
    private SwipeDeckAdapter swipeDeckAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interests);
        ButterKnife.bind(this);

        initViews();

        getInterestList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so returning to this screen sends the
        // event again.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    @OnClick({R.id.unlikeImageView, R.id.likeImageView, R.id.skipInterestsTextView})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.unlikeImageView:
                // The buttons start the same swipe a gesture would, so the deck callback and
                // cardSwiped handle both paths alike.
                swipeDeck.swipeTopCardLeft(500);
                break;

            case R.id.likeImageView:
                swipeDeck.swipeTopCardRight(500);
                break;

            case R.id.skipInterestsTextView:
                startActivity(new Intent(this, MainActivity.class));
                // finishAffinity also finishes the activities below this one in the task, so back
                // from the main screen does not return to the pre-login flow.
                finishAffinity();

                break;
        }
    }

    private void initViews() {
        initToolbar();
        initSwipeDeck();
        initDottedProgressBar();
    }

    public void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initSwipeDeck() {
        // The list is still empty at this point; the fetch callback fills it later.
        swipeDeckAdapter = new SwipeDeckAdapter(interestList);
        swipeDeck.setAdapter(swipeDeckAdapter);

        swipeDeck.setLeftImage(R.id.interestCardLeftImageView);
        swipeDeck.setRightImage(R.id.interestCardRightImageView);

        swipeDeck.setCallback(new SwipeDeck.SwipeDeckCallback() {
            @Override
            public void cardSwipedLeft(long position) {
                // The deck reports positions as long, and they are narrowed to int to index
                // interestList.
                cardSwiped((int) position, false);
            }

            @Override
            public void cardSwipedRight(long position) {
                cardSwiped((int) position, true);
            }
        });
    }

    private void initDottedProgressBar() {
        dottedProggresBar.setDotCount(interestList.size());
        dottedProggresBar.setSelectedColor(ContextCompat.getColor(this, R.color.main_yellow));
        dottedProggresBar.setUnselectedColor(ContextCompat.getColor(this, R.color.interests_indicator_unselected));
        // Starts the indicator on the first dot; cardSwiped moves it to position + 1 after each
        // card except the last.
        dottedProggresBar.setCurrent(0, true);
    }

    private void getInterestList() {
        DialogHelper.showLoadingDialog();

        // Expects a customer token to be stored in the session already; the header is its access
        // token prefixed with the bearer scheme.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<ArrayList<InterestModel>> call = ApiService.apiInterface.getInterestCardList(authorization);
        call.enqueue(new Callback<ArrayList<InterestModel>>() {
            @Override
            public void onResponse(Call<ArrayList<InterestModel>> call, Response<ArrayList<InterestModel>> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    interestList.addAll(response.body());
                    // An empty body leaves the deck with no cards, so the skip text is then the
                    // only way on.
                    if (interestList.size() > 0) {
                        // initDottedProgressBar ran before the cards were known.
                        dottedProggresBar.setDotCount(interestList.size());
                        swipeDeckAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The loading dialog was hidden above for both outcomes, so only the error is
                    // handled here.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<InterestModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void cardSwiped(int position, boolean isLiked) {
        // With 5 cards, the swipes at positions 0 to 3 each add one entry and move the dots to 1
        // to 4. The swipe at position 4 adds the fifth entry, relabels the skip text and posts all
        // five.
        InterestModel interestModel = interestList.get(position);

        if (position == interestList.size() - 1) {
            // This entry must be added before setCustomerInterest runs, because that call reads
            // selectedInterestList to build its request.
            selectedInterestList.add(new InterestModel(interestModel.getId(), isLiked));

            // Only the label changes here; a click on this text still goes straight to the main
            // screen.
            skipInterestsTextView.setText(continueText);

            setCustomerInterest();
        } else {
            dottedProggresBar.setCurrent(position + 1, true);

            selectedInterestList.add(new InterestModel(interestModel.getId(), isLiked));
        }
    }

    private void setCustomerInterest() {
        DialogHelper.showLoadingDialog();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        // The whole selection goes under one key, and Retrofit's converter serializes the list.
        params.put("Data", selectedInterestList);

        Call<Boolean> call = ApiService.apiInterface.setCustomerInterest(authorization, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    startActivity(new Intent(InterestsActivity.this, MainActivity.class));
                    // This uses finish, not finishAffinity as skip does, so activities below this
                    // one in the task are kept.
                    finish();
                } else {
                    ApiErrorUtils.parseError(response);
                }

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }
}
