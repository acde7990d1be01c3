/*
 * Confirmation screen opened after invitations are accepted by the server. It shows the invite
 * title in the toolbar and offers a single button that returns to MainActivity.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;

public class InviteResultActivity extends BaseActivity {

    /**
     * Same title string as InviteFriendsActivity, so both screens report the same label to
     * analytics.
     */
    @BindString(R.string.activity_title_invite_friends) String activityTitle;

    @BindView(R.id.goToMainPageButton) Button goToMainPageButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_result);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }


    private void initViews(){
        initToolbar();
    }

    private void initToolbar(){
        // Unlike the invite screen, no back icon is made visible, so the button is the intended
        // way out.
        sworldToolbar.setTitle(activityTitle);
    }

    @OnClick(R.id.goToMainPageButton)
    public void onClick() {
        // Back to the main screen below, closing this confirmation, so back does not return here.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
