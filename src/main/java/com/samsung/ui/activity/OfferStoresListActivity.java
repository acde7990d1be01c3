/*
 * Lists the stores where a reward can be used, fetched from the server for the user's current
 * position. onCreate reads the reward id, builds the toolbar and list, then checks permission and
 * location services before asking for a single fix. Each non-null fix calls getStoreList, which
 * refills the shared storeList in place so the adapter already bound to it redraws. onResume asks
 * for another fix every time, so the list refreshes whenever the screen returns. Row taps open
 * directions or the dialer, and the toolbar map icon hands the current list to
 * OfferStoresMapActivity.
 */
package com.samsung.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.adapter.recycler.StoreListDetailedRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.StoreModel;
import com.samsung.ui.dialog.TwoButtonsDialog;
import com.samsung.utility.SessionManager;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferStoresListActivity extends BaseActivity implements OnLocationUpdatedListener {

    //region Private global variables

    private String storeName = "";
    /**
     * Sent as "RewardId" in every store request; it is null when the intent carries no such extra,
     * since getStringExtra returns null for a missing key.
     */
    private String rewardId = "";
    /**
     * The adapter and the map intent both get this same list object. It is cleared and refilled,
     * never reassigned, so the adapter's reference stays current.
     */
    private ArrayList<StoreModel> storeList = new ArrayList<>();
    private StoreListDetailedRecyclerAdapter storeListDetailedRecyclerAdapter;
    /**
     * Last non-null fix. getRequestParams reads it, and openGoogleMaps does nothing while it is
     * null.
     */
    private Location userLocation;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * this screen's request.
     */
    private int LOCATION_REQUEST_CODE = 8294;
    private int resume = 0;


    /**
     * Filled by ButterKnife.bind in onCreate through OfferStoresListActivity_ViewBinding.
     */
    @BindView(R.id.offerStoresListRecyclerView)
    RecyclerView offerStoresListRecyclerView;

    /**
     * Message and the left and right button labels for the location settings dialog.
     */
    @BindString(R.string.location_warning)
    String location_warning;

    @BindString(R.string.reject)
    String reject;

    @BindString(R.string.settings_title)
    String settings;

    @BindString(R.string.activity_title_reward_details)
    String activityTitle;

    /**
     * Title of the app chooser shown for directions.
     */
    @BindString(R.string.choose)
    String chooseApplicationText;

    //endregion

    //region Override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_stores_list);

        // Must follow setContentView, because binding looks up views in the inflated layout, and
        // must precede initViews, which uses the bound list view and strings.
        ButterKnife.bind(this);

        // Runs before getUserLocation so rewardId is set before the first store request can go
        // out.
        getDataFromIntent();
        initViews();
        getUserLocation();

    }

    //endregion

    //region Private methods

    private void getDataFromIntent() {

        rewardId = getIntent().getStringExtra("RewardId");
        storeName = getIntent().getStringExtra("storeName");
    }

    private void initViews() {

        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {

        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sworldToolbar.getMapIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getMapIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the list as it stands at tap time; if the store request has not returned
                // yet, the map screen gets an empty list.
                Intent storesMapIntent = new Intent(OfferStoresListActivity.this, OfferStoresMapActivity.class);
                // An ArrayList is passed as a Serializable extra, and OfferStoresMapActivity reads
                // it back with getSerializableExtra.
                storesMapIntent.putExtra("storeList", storeList);
                startActivity(storesMapIntent);
            }
        });
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        offerStoresListRecyclerView.setLayoutManager(layoutManager);

        // The adapter holds storeList itself, so later clear and addAll calls followed by
        // notifyDataSetChanged are enough to redraw.
        storeListDetailedRecyclerAdapter = new StoreListDetailedRecyclerAdapter(storeList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("TAg"," Result " + view.getId());
                // The id of the tapped child view picks the action; taps on any other view in the
                // row do nothing.
                switch (view.getId()) {

                    case R.id.storeDirectionsText:
                        openGoogleMaps(storeList.get(position));
                        break;

                    case R.id.callStoreText:
                        makeCall(storeList.get(position));
                        break;

                    default:
                        break;
                }
            }
        });

        offerStoresListRecyclerView.setAdapter(storeListDetailedRecyclerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume asks for one new fix, so returning from the location settings opened by the
        // dialog fetches the stores without restarting the screen.
        gettingLocation();
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still awaited must not reach this screen once it is gone.
        SmartLocation.with(getApplicationContext()).location().stop();
    }

    /**
     * Three cases: without permission it asks for it, and onRequestPermissionsResult calls back
     * here on a grant; with location services off it shows the settings dialog; otherwise it asks
     * for a fix.
     */
    private void getUserLocation() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST_CODE);

        } else {
            if (!SmartLocation.with(this).location().state().locationServicesEnabled()) {
                showLocationSettingsDialog();
            } else {
                gettingLocation();
            }

        }
    }

    public void gettingLocation() {

        // oneFix delivers at most one update per call. A null location is ignored and leaves the
        // current list as it is, while every non-null fix triggers a new store request and shows
        // the list, which a refused permission may have hidden.
        SmartLocation.with(getApplicationContext()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(final Location location) {
                if (location != null) {
                    userLocation = location;
                    getStoreList();
                    offerStoresListRecyclerView.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * The left button only dismisses the dialog. The right button opens the system location
     * settings, and the fix requested in onResume picks up once the user returns.
     */
    public void showLocationSettingsDialog() {
        FragmentManager fm = BaseActivity.currentActivity.getSupportFragmentManager();
        final TwoButtonsDialog twoButtonsDialog = TwoButtonsDialog.newInstance(R.drawable.ic_warning_dialog, location_warning, reject, settings);
        twoButtonsDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View buttonView) {
                switch (buttonView.getId()) {
                    case R.id.leftActionButton:
                        twoButtonsDialog.dismiss();
                        break;

                    case R.id.rightActionButton:

                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        twoButtonsDialog.dismiss();
                        break;
                }
            }
        });
        twoButtonsDialog.show(fm, "twoButtonsDialog");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A grant counts only for this request code with a granted first result. An empty
        // grantResults, as when the request is interrupted, is treated as a refusal and hides the
        // list.
        if (requestCode == LOCATION_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Runs the check again, which now passes the permission step and goes on to the
            // services check.
            getUserLocation();

        } else {
            offerStoresListRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the anonymous listener in gettingLocation, a null location here hides the list rather
     * than leaving it as it was.
     */
    @Override
    public void onLocationUpdated(Location location) {

        if (location == null) {
            offerStoresListRecyclerView.setVisibility(View.GONE);
        } else {
            userLocation = location;
            getStoreList();
            offerStoresListRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void createSampleStores() {

        for (int i = 0; i < 10; i++) {
            StoreModel sampleStore = new StoreModel();
            storeList.add(sampleStore);
        }
        storeListDetailedRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * The loading dialog shown here is hidden in both callbacks. A successful non-empty reply
     * replaces the list, while an empty one leaves the previous stores on screen. An error
     * response goes to ApiErrorUtils, and a network failure shows the failed dialog.
     */
    private void getStoreList() {
        DialogHelper.showLoadingDialog();

        // The token is sent with the prefix "bearer " in the Authorization argument.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<ArrayList<StoreModel>> call = ApiService.apiInterface.getStoreLocationList(authorization, getRequestParams());
        call.enqueue(new Callback<ArrayList<StoreModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StoreModel>> call, Response<ArrayList<StoreModel>> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        storeList.clear();
                        storeList.addAll(response.body());
                        storeListDetailedRecyclerAdapter.notifyDataSetChanged();
                    }

                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StoreModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Coordinates are sent as decimal strings, for example a latitude of 41.5 becomes "41.5". This
     * needs userLocation to be set, and it is only called after a non-null fix.
     */
    private HashMap<String, Object> getRequestParams() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("RewardId", rewardId);
        params.put("Latitude", String.valueOf(userLocation.getLatitude()));
        params.put("Longitude", String.valueOf(userLocation.getLongitude()));

        return params;
    }

    private void openGoogleMaps(StoreModel storeModel) {

        if(userLocation != null) {

            // Builds a directions URL whose start point is the user's fix and whose end point is
            // the store's coordinates.
            String url = "http://maps.google.com/maps?saddr=" + userLocation.getLatitude() + "," + userLocation.getLongitude() + "&daddr=" + storeModel.getLatitude() + "," + storeModel.getLongitude();
            Uri mapUri = Uri.parse(url);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

            // Wrapping the intent in a chooser lets the user pick which installed app handles the
            // directions.
            Intent openInChooser = Intent.createChooser(mapIntent, chooseApplicationText);
            startActivity(openInChooser);

            Log.i("harita", "from : " + userLocation.getLatitude() + " , " + userLocation.getLongitude());
            Log.i("harita", "to : " + storeModel.getLatitudeDouble() + " , " + storeModel.getLongitudeDouble());
        }
    }

    private void makeCall(StoreModel storeModel) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + storeModel.getPhone()));
        startActivity(callIntent);
    }

    //endregion

}
