/*
 * Drives the store screens of an offer and the main screen's nearby tab in Robolectric. Location
 * comes from a simulated GPS fix at 40.99, 29.03, and the Google Maps markers and camera are read
 * back through getMapAsync. Most tests reach the map through storesList, which opens a reward's
 * details, taps its valid-locations button, starts the list screen, delivers the fix and waits
 * until the list's adapter is filled. Every test starts with fine location granted, and the tests
 * that need otherwise deny the permission or switch location off first. The main looper is idled
 * after each simulated event so that callbacks posted to the main thread run before anything is
 * asserted.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.model.StoreModel;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** An offer's stores as a list and on a map, and the nearby tab (jobs of issue 7). */
public class StoresJobsTest extends AppTestBase {

    /** In data.json: a reward valid in three stores, Kadıköy, Beşiktaş and Kızılay. */
    private static final String STORE_REWARD = "4e3a0000-0000-4000-8000-000000000001";

    /**
     * Runs before every test so each screen finds the location permission already granted and goes
     * straight to asking for a fix; the refused-permission test takes the grant back.
     */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The device finds itself in Kadıköy. Without Play services SmartLocation asks the
     * LocationManager for one GPS fix, so the fix comes from the GPS provider.
     */
    private static void locateInKadikoy() {
        // The shadow hands the fix to the listeners registered for its provider; idling the main
        // looper then runs whatever they post to the main thread, so the screens see the location
        // before the test goes on.
        shadowOf(locationManager()).simulateLocation(kadikoy());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location kadikoy() {
        // Builds a new Location on each call, on the GPS provider so it matches the provider the
        // fix is requested from; some tests also pass it straight to onLocationUpdated.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.99);
        location.setLongitude(29.03);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A row of a list, laid out on the next frame. */
    private static View row(RecyclerView list, int position) {
        // Idling 20 ms of main-looper time lets the RecyclerView lay out.
        // findViewHolderForAdapterPosition returns null for a position not yet laid out, so
        // reading a row too early fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the reward's valid locations from its details, locates the device and waits for the stores. */
    private static OfferStoresListActivity storesList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardDetailsActivity.class).putExtra("rewardId", STORE_REWARD);
        RewardDetailsActivity details = start(RewardDetailsActivity.class, intent);
        // Waits for the details layout to show before tapping, so the click lands on a screen that
        // has loaded the reward.
        waitUntil(() -> details.findViewById(R.id.rewardDetailsMainLayout).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.validLocationsButton).performClick();

        OfferStoresListActivity list = start(OfferStoresListActivity.class, nextStarted(OfferStoresListActivity.class));
        // The fix is sent only after the list screen has started, so the screen's location request
        // is already in place when the fix arrives.
        locateInKadikoy();
        RecyclerView stores = list.findViewById(R.id.offerStoresListRecyclerView);
        // Three stores and a spacer.
        waitUntil(() -> stores.getAdapter().getItemCount() == 4);
        return list;
    }

    private static GoogleMap mapOf(android.app.Fragment mapFragment) {
        // A one-slot array lets the lambda hand the map back, since a captured local must be
        // effectively final; waitUntil keeps going until getMapAsync's callback has run.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) mapFragment).getMapAsync(googleMap -> map[0] = googleMap);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static void assertMarker(Marker marker, String title, double latitude, double longitude) {
        assertEquals(title, marker.getTitle());
        // A tolerance of 1e-9 means the pin must sit exactly on the given coordinates, not merely
        // nearby.
        assertEquals(latitude, marker.getPosition().latitude, 1e-9);
        assertEquals(longitude, marker.getPosition().longitude, 1e-9);
    }

    private static void assertCameraOnKadikoy(GoogleMap map) {
        assertEquals(40.99, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(29.03, map.getCameraPosition().target.longitude, 1e-9);
        // Zero tolerance: the camera must be at zoom 12 exactly, centred on the fix.
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void validLocationsListTheStoresNearestFirstWithDirectionsAndCall() {
        OfferStoresListActivity list = storesList();
        RecyclerView stores = list.findViewById(R.id.offerStoresListRecyclerView);

        // Row 0 is the nearest store. From the fix at 40.99, 29.03 to the Kadıköy store at
        // 40.9869, 29.0265 is about 0.34 km north-south and 0.29 km east-west, about 0.45 km in
        // all, which shows to one decimal as 0,5 km with a comma separator.
        View nearest = row(stores, 0);
        assertEquals("Kahve Durağı Kadıköy", text(nearest, R.id.storeNameTextView));
        assertEquals("0,5 km", text(nearest, R.id.storeDistanceTextView));
        assertEquals("08:00 - 22:00", text(nearest, R.id.storeOpenHoursTextView));
        assertEquals("Kahve Durağı Beşiktaş", text(row(stores, 1), R.id.storeNameTextView));

        nearest.findViewById(R.id.storeDirectionsText).performClick();
        // The directions tap starts a chooser, with the maps URL intent carried inside it as
        // EXTRA_INTENT; saddr is the fix and daddr is the store's coordinates.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent directions = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?saddr=40.99,29.03&daddr=40.9869,29.0265", directions.getDataString());

        nearest.findViewById(R.id.callStoreText).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:02161234567", call.getDataString());

        list.sworldToolbar.getMapIcon().performClick();
        // The map screen gets the stores in the "storeList" extra: three StoreModel entries,
        // without the spacer row the list adapter counts.
        List<StoreModel> onMap = (List<StoreModel>) nextStarted(OfferStoresMapActivity.class).getSerializableExtra("storeList");
        assertEquals(3, onMap.size());
    }

    @Test
    public void refusedLocationHidesTheStoresUntilAllowedInTheSettings() {
        // Overrides the grant made in allowLocation.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferStoresListActivity.class).putExtra("RewardId", STORE_REWARD);
        // setup() creates, starts and resumes the screen, which asks for the permission.
        // Robolectric shows no system prompt, so the test reads the recorded request and feeds the
        // refusal back by calling onRequestPermissionsResult itself.
        ActivityController<OfferStoresListActivity> controller = Robolectric.buildActivity(OfferStoresListActivity.class, intent).setup();
        OfferStoresListActivity list = controller.get();

        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView stores = list.findViewById(R.id.offerStoresListRecyclerView);
        assertEquals(View.GONE, stores.getVisibility());

        // Allowed later in the system settings: back on the screen, the stores show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing, stopping, restarting and resuming plays out leaving for the settings and coming
        // back. On resume the screen finds the permission granted and asks for a fix, which
        // locateInKadikoy then supplies.
        controller.pause().stop().restart().resume();
        locateInKadikoy();
        waitUntil(() -> stores.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, stores.getVisibility());
    }

    @Test
    public void storesMapPinsEveryStoreAndCentresOnTheUser() {
        storesList().sworldToolbar.getMapIcon().performClick();
        OfferStoresMapActivity map = start(OfferStoresMapActivity.class, nextStarted(OfferStoresMapActivity.class));
        locateInKadikoy();

        GoogleMap googleMap = mapOf(map.getFragmentManager().findFragmentById(R.id.googleMapFragment));
        List<Marker> markers = googleMap.getMarkers();
        // Four markers: the user's own "Konumunuz" pin first, then the three stores in the order
        // the data lists them.
        assertEquals(4, markers.size());
        assertMarker(markers.get(0), "Konumunuz", 40.99, 29.03);
        assertMarker(markers.get(1), "Kahve Durağı Kadıköy", 40.9869, 29.0265);
        assertMarker(markers.get(2), "Kahve Durağı Beşiktaş", 41.0430, 29.0070);
        assertMarker(markers.get(3), "Kahve Durağı Kızılay", 39.9208, 32.8541);
        assertCameraOnKadikoy(googleMap);
        RecyclerView stores = map.findViewById(R.id.storesMapRecyclerView);
        assertEquals(View.VISIBLE, stores.getVisibility());
        // The card row shows "Kahve Durağı", the name without the district that the marker titles
        // carry.
        assertEquals("Kahve Durağı", text(row(stores, 0), R.id.storeNameTextView));
    }

    @Test
    public void aFixBeforeTheMapIsReadyIsShownWhenTheMapComes() {
        storesList().sworldToolbar.getMapIcon().performClick();
        // Only created: the map is handed over on a later turn of the main looper.
        OfferStoresMapActivity map = Robolectric.buildActivity(OfferStoresMapActivity.class, nextStarted(OfferStoresMapActivity.class)).create().get();
        map.onLocationUpdated(kadikoy());

        GoogleMap googleMap = mapOf(map.getFragmentManager().findFragmentById(R.id.googleMapFragment));
        // Four markers: the user plus the three stores, all drawn from the fix held before the map
        // existed.
        assertEquals(4, googleMap.getMarkers().size());
        assertCameraOnKadikoy(googleMap);
    }

    @Test
    public void mapOpenedBeforeTheStoresCameShowsOnlyTheUser() {
        // This list screen gets no fix, so it has no stores when its map icon is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferStoresListActivity.class).putExtra("RewardId", STORE_REWARD);
        start(OfferStoresListActivity.class, intent).sworldToolbar.getMapIcon().performClick();
        OfferStoresMapActivity map = start(OfferStoresMapActivity.class, nextStarted(OfferStoresMapActivity.class));
        locateInKadikoy();

        GoogleMap googleMap = mapOf(map.getFragmentManager().findFragmentById(R.id.googleMapFragment));
        // Only the user's pin appears: the map screen received no stores, yet it still centres on
        // the fix.
        assertEquals(1, googleMap.getMarkers().size());
        assertCameraOnKadikoy(googleMap);
    }

    @Test
    public void nearbyTabShowsTheNearestStoresOnTheMapAndInTheList() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_nearby).performClick();
        // Idling lets the tab switch's fragment transaction and view creation run before the fix
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        locateInKadikoy();

        RecyclerView stores = main.findViewById(R.id.storesNearbyRecyclerView);
        // Seven rows here against eight markers below: one marker for each store plus the user's
        // pin.
        waitUntil(() -> stores.getAdapter().getItemCount() == 7);
        View nearest = row(stores, 0);
        assertEquals("Film Salonu", text(nearest, R.id.storeNameTextView));
        // From 40.99, 29.03 to the cinema at 40.9890, 29.0290 is about 0.11 km north-south and
        // 0.08 km east-west, about 0.14 km in all, shown as 0,1 km.
        assertEquals("0,1 km", text(nearest, R.id.storeDistanceTextView));
        assertEquals("Kahve Durağı", text(row(stores, 1), R.id.storeNameTextView));

        GoogleMap googleMap = mapOf(main.getFragmentManager().findFragmentById(R.id.partnersGoogleMapFragment));
        List<Marker> markers = googleMap.getMarkers();
        assertEquals(8, markers.size());
        assertMarker(markers.get(0), "Konumunuz", 40.99, 29.03);
        assertMarker(markers.get(1), "Film Salonu Kadıköy", 40.9890, 29.0290);
        assertMarker(markers.get(7), "Deniz Otel Antalya", 36.8841, 30.7056);
        assertCameraOnKadikoy(googleMap);

        // Tapping a row in this tab starts directions straight away, to the nearest store's
        // coordinates.
        nearest.performClick();
        Intent directions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?saddr=40.99,29.03&daddr=40.9890,29.0290", directions.getDataString());
    }

    @Test
    public void nearbyMapShowsAFixThatCameFirstAndFollowsItsViewMadeAgain() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_nearby).performClick();
        // The tab's view is made; its map is handed over on a later turn of the main looper.
        main.getSupportFragmentManager().executePendingTransactions();
        com.samsung.ui.fragment.NearbyFragment nearby = (com.samsung.ui.fragment.NearbyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The fix goes straight to the fragment before its map is ready, as in the map-screen
        // test.
        nearby.onLocationUpdated(kadikoy());
        RecyclerView stores = main.findViewById(R.id.storesNearbyRecyclerView);
        waitUntil(() -> stores.getAdapter().getItemCount() == 7);
        GoogleMap googleMap = mapOf(main.getFragmentManager().findFragmentById(R.id.partnersGoogleMapFragment));
        assertEquals(8, googleMap.getMarkers().size());
        assertCameraOnKadikoy(googleMap);

        // The view is destroyed and made again, as when the tab comes back from a back stack.
        main.getSupportFragmentManager().beginTransaction().detach(nearby).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().beginTransaction().attach(nearby).commitNow();
        locateInKadikoy();
        // The new map fragment gives a new GoogleMap. The markers are awaited rather than counted
        // at once, because they are drawn only after the new map is handed over and the fix has
        // arrived.
        GoogleMap newMap = mapOf(main.getFragmentManager().findFragmentById(R.id.partnersGoogleMapFragment));
        waitUntil(() -> newMap.getMarkers().size() == 8);
        assertCameraOnKadikoy(newMap);
    }

    @Test
    public void nearbyWithLocationOffPointsToTheLocationSettings() {
        // With location switched off, the tab shows its not-found layout instead of the list, and
        // its settings button opens the system location settings.
        shadowOf(locationManager()).setLocationEnabled(false);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_nearby).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.locationNotFoundLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.storesNearbyRecyclerView).getVisibility());
        main.findViewById(R.id.settingsButton).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
