/*
 * Turns a DeepLinkModel into navigation by starting the activity that matches its event, adding
 * the model's id or a fragment name as an extra where the target needs one. All launches go
 * through BaseActivity.currentActivity, so it must be set when processDeepLink runs. One shared
 * instance is created eagerly and returned by getInstance.
 */
package com.samsung.utility;

import android.content.Intent;

import com.samsung.model.DeepLinkModel;
import com.samsung.ui.activity.AllOffersActivity;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.ConfirmSecondProductActivity;
import com.samsung.ui.activity.DeepLinkContentDetailsActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.activity.RewardDetailsActivity;

public class DeepLinkIntentHelper {

    private static DeepLinkIntentHelper deepLinkIntentHelper = new DeepLinkIntentHelper();

    public static DeepLinkIntentHelper getInstance() {
        return deepLinkIntentHelper;
    }


    public void processDeepLink(DeepLinkModel deepLinkModel) {

        // The event is lowercased here, so a web path such as CampaignDetail still matches. An
        // event that matches no case starts nothing.
        switch (deepLinkModel.getEvent().toLowerCase()) {

            // The offer list needs no id, so the model's id is ignored here.
            case "campaignlist":
                BaseActivity.currentActivity.startActivity(new Intent(BaseActivity.currentActivity, AllOffersActivity.class));
                break;

            case "campaigndetail":
                BaseActivity.currentActivity.startActivity(
                        new Intent(BaseActivity.currentActivity, RewardDetailsActivity.class)
                                .putExtra("rewardId", deepLinkModel.getId())
                );
                break;

            case "contentdetail":
                BaseActivity.currentActivity.startActivity(
                        new Intent(BaseActivity.currentActivity, DeepLinkContentDetailsActivity.class)
                                .putExtra("contentId", deepLinkModel.getId())
                );
                break;

            // Profile and nearby both open MainActivity; the initialFragmentName extra tells it
            // which fragment to show first.
            case "profile":
                BaseActivity.currentActivity.startActivity(
                        new Intent(BaseActivity.currentActivity, MainActivity.class)
                                .putExtra("initialFragmentName", "profileFragment")
                );
                break;

            case "nearby":
                BaseActivity.currentActivity.startActivity(
                        new Intent(BaseActivity.currentActivity, MainActivity.class)
                                .putExtra("initialFragmentName", "nearbyFragment")

                );
                break;

            // Unlike the other detail screens, this target reads its id under the plain key "id".
            case "addproduct":
                BaseActivity.currentActivity.startActivity(
                        new Intent(BaseActivity.currentActivity, ConfirmSecondProductActivity.class)
                                .putExtra("id", deepLinkModel.getId())
                );
                break;


        }


    }


}
