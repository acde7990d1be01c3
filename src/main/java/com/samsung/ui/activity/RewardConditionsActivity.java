/*
 * Displays a reward's conditions as HTML text under a toolbar whose close icon acts as back.
 * onCreate binds views, reads the conditions from the intent and then renders them. onResume
 * reports the screen to analytics each time it returns to the front.
 */
package com.samsung.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.ViewHelper;

public class RewardConditionsActivity extends BaseActivity {
    @BindView(R.id.offerInfoTextView)
    TextView offerInfoTextView;

    private String rewardConditions;

    @BindString(R.string.activity_title_offer_info)
    String activityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_conditions);
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(RewardConditionsActivity.this.getClass().getSimpleName(), activityTitle);
    }

    private void getDataFromIntent() {
        rewardConditions = getIntent().getStringExtra("rewardConditions");

        // A missing extra becomes an empty string, so the HTML helper is never handed null.
        if (rewardConditions == null)
            rewardConditions = "";
    }

    private void initViews() {
        initToolbar();

        // Runs after getDataFromIntent, so the text view gets the normalised conditions string.
        ViewHelper.setHTMLText(offerInfoTextView, rewardConditions);
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getCloseIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getCloseIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
