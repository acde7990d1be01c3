/*
 * Hosts three tab fragments (offers, profile, nearby) in one container, with a bottom bar that
 * switches between them or launches the QR reader. The string currentFragmentName records which
 * tab is shown. Tab handlers use it to avoid reopening the current tab, and after the reader
 * returns it is used to re-highlight the right bar item. An optional "initialFragmentName" intent
 * extra chooses the starting tab. A scanned code is sent to the server, and the server's text
 * reply is shown in a dialog.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.fragment.NearbyFragment;
import com.samsung.ui.fragment.OffersFragment;
import com.samsung.ui.fragment.ProfileFragment;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    /**
     * Request code for the QR reader; onActivityResult only handles results carrying this code.
     */
    private int REQUEST_CODE_READ_QR = 5435;

    @BindView(R.id.bottomNavigationView) BottomNavigationViewEx bottomNavigationView;

    @BindString(R.string.bottom_menu_profile) String profileTitle;
    @BindString(R.string.dialog_ok) String dialog_ok;

    private FragmentManager fragmentManager;
    private String initialFragmentName;
    /**
     * Holds "offersFragment", "profileFragment" or "nearbyFragment". It must be updated next to
     * every openFragment call, or the reselect checks and fixBottomNavigationSelectedState fall
     * out of step with the screen.
     */
    private String currentFragmentName = "";
    private String qrRewardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must run before initViews, which reads initialFragmentName to choose the first fragment.
        getDataFromIntent();
        initViews();
    }

    private void getDataFromIntent(){
        initialFragmentName = getIntent().getStringExtra("initialFragmentName");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_READ_QR) {
            // Selecting the QR item left it highlighted, so the bar is reset even when the reader
            // was cancelled and returned no data.
            setBottomNavigationSelectedItemAfterQR();
            if(data != null) {
                // The scanned value comes back in the "barcode" extra; when it is missing, no
                // request is made.
                qrRewardId = data.getStringExtra("barcode");
                if (qrRewardId != null) {
                    getQrReward(qrRewardId);
                }
            }
        }
    }

    private void initViews(){
        initBottomNavigation();
        // fragmentManager must be assigned before any openFragment call below, since openFragment
        // uses it to start each transaction.
        fragmentManager = getSupportFragmentManager();
        // No extra opens offers, and an unrecognised name also falls to offers through the default
        // branch; for example, "nearbyFragment" opens nearby.
        if(initialFragmentName == null){
            openFragment(OffersFragment.newInstance());
            currentFragmentName = "offersFragment";
        }else {
            switch (initialFragmentName){
                case "profileFragment":
                    openFragment(ProfileFragment.newInstance());
                    currentFragmentName = "profileFragment";
                    break;
                case "nearbyFragment":
                    openFragment(NearbyFragment.newInstance());
                    currentFragmentName = "nearbyFragment";
                    break;
                default:
                    openFragment(OffersFragment.newInstance());
                    currentFragmentName = "offersFragment";
                    break;
            }
        }
    }

    private void initBottomNavigation() {
        // Shifting and animation are turned off so every item keeps a fixed place and shows its
        // label.
        bottomNavigationView.enableAnimation(false);
        bottomNavigationView.enableShiftingMode(false);
        bottomNavigationView.enableItemShiftingMode(false);
        bottomNavigationView.setTextVisibility(true);
        bottomNavigationView.setIconSize(24, 24);
        bottomNavigationView.setTextSize(9);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_offers:
                        // Reselecting the tab already on screen returns true without building a
                        // new fragment.
                        if(!currentFragmentName.equals("offersFragment")) {
                            openFragment(OffersFragment.newInstance());
                            currentFragmentName = "offersFragment";
                        }
                        return true;
                    case R.id.action_profile:
                        // Profile and the QR reader need a logged-in user; an empty access token
                        // shows the login prompt instead of switching, and the bar keeps the tab
                        // on screen selected.
                        if(SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()){
                            DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member);
                            return false;
                        }
                        if(!currentFragmentName.equals("profileFragment")) {
                            openFragment(ProfileFragment.newInstance());
                            currentFragmentName = "profileFragment";
                        }
                        return true;
                    case R.id.action_nearby:
                        if(!currentFragmentName.equals("nearbyFragment")) {
                            openFragment(NearbyFragment.newInstance());
                            currentFragmentName = "nearbyFragment";
                        }
                        return true;
                    case R.id.action_qr_reader:
                        // Same login gate as the profile tab: without a token the reader is never
                        // started.
                        if(SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()){
                            DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member);
                            return false;
                        }
                        // Returning true highlights the QR item while the reader is open;
                        // onActivityResult restores the real tab afterwards.
                        startActivityForResult(new Intent(MainActivity.this, QRReaderActivity.class), REQUEST_CODE_READ_QR);
                        return true;
                }
                // Any other menu id is refused, so the bar keeps its current selection.
                return false;
            }
        });
    }



    private void getQrReward(String qrId){
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        HashMap<String, Object> params = new HashMap<>();
        // The scanned value is sent under the "Id" key, authorised with the same bearer token
        // format as other requests.
        params.put("Id", qrId);

        Call<String> call = ApiService.apiInterface.getQrReward(authorization, params);
        call.enqueue(new retrofit2.Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {

                if(response.isSuccessful()){
                    // On success the body string is shown as the dialog message with a single OK
                    // button.
                    DialogHelper.showDialogWithOneButton(false, response.body(), dialog_ok);
                }else {
                    // Error statuses are passed to the shared parser.
                    ApiErrorUtils.parseError(response);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                Log.d("TAG", "Result : " + t);
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void setBottomNavigationSelectedItemAfterQR(){
        // With no tab recorded, offers is opened and made the selected item.
        if(currentFragmentName == null || currentFragmentName.isEmpty()){
            openFragment(OffersFragment.newInstance());
            currentFragmentName = "offersFragment";
            bottomNavigationView.setCurrentItem(0);
        }else{
            fixBottomNavigationSelectedState();
        }
    }

    private void fixBottomNavigationSelectedState(){
        // The indices assume the menu lists offers, profile and nearby as items 0 to 2. Any other
        // name leaves the bar untouched.
        switch (currentFragmentName){
            case "offersFragment":
                bottomNavigationView.setCurrentItem(0);
                break;
            case "profileFragment":
                bottomNavigationView.setCurrentItem(1);
                break;
            case "nearbyFragment":
                bottomNavigationView.setCurrentItem(2);
                break;
        }
    }


    private void openFragment(Fragment fragment) {
        // Replace removes the previous tab's fragment, and nothing is added to the back stack, so
        // back leaves the activity instead of returning to the previous tab.
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragmentContainer, fragment).commit();
    }

}
