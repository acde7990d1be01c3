/*
 * Shows the stores passed in by OfferStoresListActivity on a map, with one marker for the user and
 * one per store, and the same stores in a list below. onCreate reads the list, sets up the
 * toolbar, requests the map asynchronously, builds the list, then asks for one fix with this
 * activity as listener. The fix and the map can arrive in either order: onLocationUpdated parks a
 * fix in pendingLocation while googleMap is null, and onMapReady replays it. A null fix or a
 * refused permission hides the list and shows the location-not-found layout, whose button opens
 * system settings.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.samsung.R;
import com.samsung.adapter.recycler.StoreListOnMapRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.StoreModel;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;

public class OfferStoresMapActivity extends BaseActivity implements OnLocationUpdatedListener {

    //region Private global variables

    private ArrayList<StoreModel> storeList = new ArrayList<>();
    /**
     * Holds storeList from the intent, and showStoreList only notifies it, since the list is never
     * reloaded here.
     */
    private StoreListOnMapRecyclerAdapter storeListOnMapRecyclerAdapter;
    /**
     * Null until onMapReady delivers a map. onLocationUpdated checks it before drawing, and
     * initGoogleMap asks for a map only while it is null.
     */
    private GoogleMap googleMap;
    /**
     * A fix that arrived before the map; onMapReady replays it once and clears it.
     */
    private Location pendingLocation;

    /**
     * Matched in onRequestPermissionsResult to recognise this screen's permission result.
     */
    private int LOCATION_REQUEST_CODE = 8246;

    @BindView(R.id.storesMapRecyclerView)
    RecyclerView storesMapRecyclerView;

    @BindView(R.id.locationNotFoundLayout)
    RelativeLayout locationNotFoundLayout;

    @BindView(R.id.locationErrorTextView)
    TextView locationErrorTextView;

    @BindView(R.id.settingsButton)
    Button settingsButton;

    /**
     * Replaces the toolbar background on this screen.
     */
    @BindDrawable(R.drawable.background_map_toolbar)
    Drawable toolbarBackgroundDrawable;

    @BindString(R.string.activity_title_reward_details)
    String activityTitle;

    @BindString(R.string.your_location)
    String yourLocationText;

    //endregion

    //region Override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_stores_map);

        // Must run after setContentView and before initViews, which use the bound views, drawable
        // and strings.
        ButterKnife.bind(this);

        getDataFromIntent();
        initViews();
        // Last step, so the map has been requested and the adapter exists before any fix can be
        // handled.
        getUserLocation();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // After the map is ready this is a no-op; while the map is still null, for example after
        // an exception, it asks again.
        initGoogleMap();

        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still awaited must not reach this screen once it is gone.
        SmartLocation.with(this).location().stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A grant asks for a new fix; a refusal or an empty result shows the location-not-found
        // layout in place of the list.
        if (requestCode == LOCATION_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getUserLocation();

        } else {
            storesMapRecyclerView.setVisibility(View.GONE);
            locationNotFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationUpdated(Location location) {

        if (location == null) {
            storesMapRecyclerView.setVisibility(View.GONE);
            locationNotFoundLayout.setVisibility(View.VISIBLE);
        } else {
            // A fix that comes before the map is kept, and onMapReady shows it.
            if (googleMap == null) {
                pendingLocation = location;
                return;
            }
            // The user marker and camera move come first, then the store markers and the list
            // refresh.
            zoomToUserLocation(location);
            showStoreList();

            locationNotFoundLayout.setVisibility(View.GONE);
            storesMapRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding wires this through a debouncing listener, and it opens the general system
     * settings screen.
     */
    @OnClick(R.id.settingsButton)
    public void onClick() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    //endregion

    //region Private methods

    private void getDataFromIntent() {

        // Unchecked cast of the ArrayList that OfferStoresListActivity put under "storeList".
        storeList = (ArrayList<StoreModel>) getIntent().getSerializableExtra("storeList");
    }

    private void initViews() {

        initToolbar();
        initGoogleMap();
        initRecyclerView();
    }

    private void initToolbar() {

        // Replaces the toolbar background with the map-specific drawable.
        sworldToolbar.getToolbar().setBackground(toolbarBackgroundDrawable);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.setTitle(activityTitle);

        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list icon also goes back, which returns to the list screen that opened this one.
        sworldToolbar.getListIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getListIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }

    private void initGoogleMap() {

        try {
            if (googleMap == null) {
                // Uses the framework fragment manager, because the map is a MapFragment and not a
                // support fragment.
                MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.googleMapFragment);
                // The callback runs later, so the map may still be null when the first fix comes
                // in.
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {

                        if (googleMap != null) {
                            OfferStoresMapActivity.this.googleMap = googleMap;
                            googleMap.getUiSettings().setCompassEnabled(false);
                            // onLocationUpdated now finds googleMap set, so it draws instead of
                            // parking the fix again, and the fix is then cleared so it is not
                            // replayed.
                            if (pendingLocation != null) {
                                onLocationUpdated(pendingLocation);
                                pendingLocation = null;
                            }
                        } else {
                            Toast.makeText(currentActivity, "Unable to create map", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        storesMapRecyclerView.setLayoutManager(layoutManager);

        // Taps on store rows have no action on this screen.
        storeListOnMapRecyclerAdapter = new StoreListOnMapRecyclerAdapter(storeList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        storesMapRecyclerView.setAdapter(storeListOnMapRecyclerAdapter);
    }

    private void getUserLocation() {

        // This activity is the listener, so the single fix arrives in onLocationUpdated. A null
        // fix shows the location-not-found layout. onDestroy stops a request still running.
        SmartLocation.with(this).location().oneFix().start(this);
    }

    private void showStoreList() {

        storeListOnMapRecyclerAdapter.notifyDataSetChanged();
        showStoresOnMap();
    }

    /**
     * Replaces the click listener the binding set on settingsButton, so the button opens location
     * settings instead.
     */
    private void openLocationSettingsOnSettingButtonClicked() {

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }

    /**
     * Replaces the button's listener with one that opens the general settings screen.
     */
    private void openSettingsOnSettingButtonClicked() {

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }

    /**
     * Adds a marker titled with yourLocationText and animates the camera to the fix at zoom level
     * 12.
     */
    private void zoomToUserLocation(Location location) {

        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).title(yourLocationText);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location_png));
        googleMap.addMarker(markerOptions);

        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(12f).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Adds one pin per store, titled with its name and placed with the double coordinate getters;
     * an empty list adds none.
     */
    private void showStoresOnMap() {

        for (final StoreModel storeModel : storeList) {

            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(storeModel.getLatitudeDouble(), storeModel.getLongitudeDouble()));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_png));
            markerOptions.title(storeModel.getName());
            googleMap.addMarker(markerOptions);
        }
    }

    //endregion
}
