/*
 * Shows stores near the user as a list and as pins on a map. Creating the view binds it, sets up
 * the toolbar, map and list, then checks permission and location services and asks for a single
 * location fix. A non-null fix is stored, centred on the map and sent as latitude and longitude to
 * the nearby-partners API, and the returned stores replace the list's contents. The map arrives
 * asynchronously, so the zoom and pin steps do nothing until it is ready. userLocation, googleMap
 * and storeList are shared by these steps, and storeList is also the adapter's own list.
 */
package com.samsung.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.samsung.adapter.recycler.StoreListOnNearbyRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.StoreModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearbyFragment extends BaseFragment implements OnLocationUpdatedListener{

    public static final String FRAGMENT_NAME = "nearbyFragment";

    // region View Bindings

    @BindView(R.id.storesNearbyRecyclerView)
    RecyclerView storesNearbyRecyclerView;

    /**
     * Used as the toolbar background in initToolbar.
     */
    @BindDrawable(R.drawable.background_map_toolbar)
    Drawable toolbarBackgroundDrawable;

    @BindView(R.id.locationNotFoundLayout)
    RelativeLayout locationNotFoundLayout;

    @BindView(R.id.locationErrorTextView)
    TextView locationErrorTextView;

    @BindView(R.id.settingsButton)
    Button settingsButton;

    /**
     * Bound to the settings button when the view is bound; getUserLocation can later replace that
     * listener with one of its own, and the last listener set is the one that runs.
     */
    @OnClick(R.id.settingsButton)
    public void onClick() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    // endregion

    // region Bindable Strings

    @BindString(R.string.fragment_title_nearby)
    String fragment_title_nearby;

    @BindString(R.string.your_location)
    String yourLocationText;

    @BindString(R.string.choose)
    String chooseApplicationText;

    // endregion

    // region Member Variables

    private ArrayList<StoreModel> storeList = new ArrayList<>();

    /**
     * Built over storeList itself, so changing that list in place and notifying is enough to
     * refresh the rows.
     */
    private StoreListOnNearbyRecyclerAdapter storeListOnNearbyRecyclerAdapter;

    private String storeName;
    /**
     * Null until onLocationUpdated gets a non-null fix, and reset in onDestroyView;
     * getRequestParams needs it set, and openGoogleMaps does nothing while it is null.
     */
    private Location userLocation;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call<ArrayList<StoreModel>> getNearbyStoresCall;

    /**
     * Sent with the permission request and checked again in onRequestPermissionsResult.
     */
    private int LOCATION_REQUEST_CODE = 8294;

    // endregion

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        // Must run before initViews, because every init step uses bound fields.
        ButterKnife.bind(this, view);

        initViews();
        getUserLocation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map fragment is looked up in the activity's framework fragment manager, not in this
        // fragment's child manager, so it is removed there when this view goes.
        MapFragment mapFragment = (MapFragment) BaseActivity.currentActivity.getFragmentManager().findFragmentById(R.id.partnersGoogleMapFragment);
        if (mapFragment != null)
            BaseActivity.currentActivity.getFragmentManager().beginTransaction().remove(mapFragment).commit();
        // Its map goes with it: a view created again asks for a new map and a new fix.
        googleMap = null;
        userLocation = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing once googleMap is set; after onDestroyView cleared it, this asks for the
        // map again.
        initGoogleMap();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), fragment_title_nearby);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hidden before the cancel, so a cancelled call's onFailure has no dialog left to close.
        DialogHelper.hideLoadingDialog();
        if (getNearbyStoresCall != null)
            getNearbyStoresCall.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant of the first permission for this request code retries; a denial, an empty
        // result or any other code shows the location-not-found layout instead of the list.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            getUserLocation();
        else {
            storesNearbyRecyclerView.setVisibility(View.GONE);
            locationNotFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        if (location == null) {
            storesNearbyRecyclerView.setVisibility(View.GONE);
            locationNotFoundLayout.setVisibility(View.VISIBLE);
        } else {
            // Stored before getNearbyStores, since the request parameters are read from this
            // field, not from the argument.
            userLocation = location;
            // If the map is not ready yet, this does nothing and onMapReady repeats it with the
            // stored fix.
            zoomToUserLocation(location);
            getNearbyStores();
            locationNotFoundLayout.setVisibility(View.GONE);
            storesNearbyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs in this order from onCreateView; getUserLocation is called only after it, so the list
     * and the adapter exist before any result can arrive.
     */
    private void initViews() {
        initToolbar();
        initGoogleMap();
        initRecyclerView();
    }

    private void initToolbar() {
        // sworldToolbar comes from BaseFragment and is used here without a null check, so the
        // nearby layout has to contain it.
        sworldToolbar.getToolbar().setBackground(toolbarBackgroundDrawable);
        sworldToolbar.setTitle(fragment_title_nearby);
    }

    private void initGoogleMap() {
        try {
            if (googleMap == null) {
                // If the activity has no fragment with this id, the getMapAsync call throws, and
                // the catch below only prints the trace.
                final MapFragment mapFragment = ((MapFragment) BaseActivity.currentActivity.getFragmentManager()
                        .findFragmentById(R.id.partnersGoogleMapFragment));

                mapFragment.getMapAsync(new OnMapReadyCallback() {

                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        if (googleMap != null) {
                            // onResume may ask for the same map again before it comes; only the
                            // first answer shows a fix, and stores, that came before the map.
                            boolean isFirstAnswer = NearbyFragment.this.googleMap == null;
                            NearbyFragment.this.googleMap = googleMap;
                            // The compass is turned off on every map that is delivered.
                            googleMap.getUiSettings().setCompassEnabled(false);
                            if (isFirstAnswer && userLocation != null) {
                                zoomToUserLocation(userLocation);
                                showStoresOnMap();
                            }
                        } else
                            Toast.makeText(BaseActivity.currentActivity, "Unable to create map", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        storesNearbyRecyclerView.setLayoutManager(linearLayoutManager);

        // The click listener indexes the same storeList the adapter shows, so a position maps
        // directly to a store.
        storeListOnNearbyRecyclerAdapter = new StoreListOnNearbyRecyclerAdapter(storeList, new RecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                openGoogleMaps(storeList.get(position));
            }
        });
        storesNearbyRecyclerView.setAdapter(storeListOnNearbyRecyclerAdapter);
    }

    private void getUserLocation() {

        // Three cases: no fine-location permission, location services turned off, or ready to ask
        // for a fix.
        if (ContextCompat.checkSelfPermission(BaseActivity.currentActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The answer comes back to onRequestPermissionsResult; in the meantime the settings
            // button is pointed at the general settings screen.
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
            openSettingsOnSettingButtonClicked();
        } else if (!SmartLocation.with(BaseActivity.currentActivity).location().state().locationServicesEnabled()) {
            storesNearbyRecyclerView.setVisibility(View.GONE);
            locationNotFoundLayout.setVisibility(View.VISIBLE);
            // The settings button now opens the location source settings, so the user can turn
            // location on there.
            openLocationSettingsOnSettingButtonClicked();
        } else {
            // A single fix, delivered to onLocationUpdated on this fragment.
            SmartLocation.with(BaseActivity.currentActivity).location().oneFix().start(this);
        }
    }

    private void getNearbyStores() {
        // Hidden again in onResponse, in onFailure unless the call was cancelled, or in onDestroy.
        DialogHelper.showLoadingDialog();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        // The token is sent with a "bearer " prefix, and the body parameters come from
        // getRequestParams, so userLocation must be set.
        getNearbyStoresCall = ApiService.apiInterface.getNearbyPartners(authorization, getRequestParams());


        getNearbyStoresCall.enqueue(new Callback<ArrayList<StoreModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StoreModel>> call, Response<ArrayList<StoreModel>> response) {

                DialogHelper.hideLoadingDialog();
                // A non-2xx response goes to ApiErrorUtils and leaves the list and the map as they
                // were.
                if (response.isSuccessful()) {

                    fillAndNotifyStores(response.body());
                } else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<ArrayList<StoreModel>> call, Throwable t) {
                // Cancelled by onDestroy: the screen is gone, so nothing is shown.
                if (call.isCanceled())
                    return;
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Refreshes the rows and adds pins from the current storeList without changing its contents.
     */
    private void fillAndNotifyStores() {
        storeListOnNearbyRecyclerAdapter.notifyDataSetChanged();

        showStoresOnMap();
    }

    private void fillAndNotifyStores(ArrayList<StoreModel> nearbyStoreList) {
        StoreModel.checkNull(nearbyStoreList);
        // Cleared and refilled in place, not replaced, so the adapter keeps pointing at the same
        // list.
        storeList.clear();
        storeList.addAll(nearbyStoreList);

        storeListOnNearbyRecyclerAdapter.notifyDataSetChanged();

        // Pins are added to the map as it stands; nothing here removes markers added earlier.
        showStoresOnMap();
    }

    /**
     * Both values are sent as strings of the doubles, e.g. a fix at 41.0, 29.0 gives Latitude
     * "41.0" and Longitude "29.0"; a null userLocation would throw here.
     */
    private HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Latitude", String.valueOf(userLocation.getLatitude()));
        params.put("Longitude", String.valueOf(userLocation.getLongitude()));

        return params;
    }

    /**
     * Replaces any earlier click listener on the settings button.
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
     * Replaces any earlier click listener, including the bound onClick, with the same
     * general-settings action.
     */
    private void openSettingsOnSettingButtonClicked() {
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }

    // region Map Methods

    private GoogleMap googleMap;

    /**
     * Adds a "your location" marker and animates the camera to the fix at zoom 12. Before the map
     * is ready it does nothing; onMapReady calls it then.
     */
    private void zoomToUserLocation(Location userLocation) {
        if (googleMap == null)
            return;

        // The marker is titled with the your_location string and uses its own user icon.
        MarkerOptions userLocationMarkerOptions = new MarkerOptions().position(
                new LatLng(userLocation.getLatitude(), userLocation
                        .getLongitude())).title(yourLocationText);

        userLocationMarkerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_user_location_png));

        googleMap.addMarker(userLocationMarkerOptions);

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(userLocation.getLatitude(), userLocation
                        .getLongitude())).zoom(12).build();

        googleMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(cameraPosition));
    }

    /**
     * Adds one pin per store from its double coordinates, titled with the store name. Before the
     * map is ready it does nothing; onMapReady calls it then.
     */
    private void showStoresOnMap() {
        if (googleMap == null)
            return;
        // One marker per store, placed from the double getters and titled with the store name; an
        // empty list adds none.
        for (StoreModel storeModel : storeList) {
            MarkerOptions storeMarkerOptions = new MarkerOptions().position(
                    new LatLng(storeModel.getLatitudeDouble(), storeModel
                            .getLongitudeDouble()));

            storeMarkerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_pin_png));

            storeMarkerOptions.title(storeModel.getName());


            googleMap.addMarker(storeMarkerOptions);

        }
    }

    /**
     * Builds a directions link from the user's fix to the store, e.g. user 41.0,29.0 and store
     * 41.1,29.1 give saddr=41.0,29.0&daddr=41.1,29.1, and offers it through an app chooser titled
     * with chooseApplicationText. The store side uses the model's getLatitude and getLongitude
     * values as they are.
     */
    private void openGoogleMaps(StoreModel storeModel) {
        if (userLocation != null) {
            Uri mapUri = Uri.parse("http://maps.google.com/maps?saddr="
                    + userLocation.getLatitude() + ","
                    + userLocation.getLongitude() + "&daddr="
                    + storeModel.getLatitude() + ","
                    + storeModel.getLongitude());

            Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, mapUri);
            startActivity(Intent.createChooser(mapIntent, chooseApplicationText));

            Log.i("harita", "from : " + userLocation.getLatitude() + " , " + userLocation.getLongitude());
            Log.i("harita", "to : " + storeModel.getLatitudeDouble() + " , " + storeModel.getLongitudeDouble());

        }
    }

    // endregion

}
