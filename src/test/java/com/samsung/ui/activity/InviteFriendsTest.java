/*
 * Tests inviting contacts. A content provider registered under the contacts authority serves fixed
 * rows, and the invite screen asks for the contacts permission. Once the permission is granted,
 * the list shows one row per contact that has a number. Selecting a row and sending starts the
 * result screen, finishes the invite screen and makes the backend record the chosen number, which
 * the test reads back from the backend's private fields by reflection. The @Before method
 * registers the provider before any screen starts, so the screen's queries reach it.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

public class InviteFriendsTest extends AppTestBase {

    /** The device's contacts: two with numbers (the first with two), one without. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Each row is one data entry: contact id, display name, MIME type and, for phone rows, the
         * number. Contact 3 has no phone row and is expected to be left out. Contact 1's two
         * numbers give a single list row, whose first number is the one invited.
         */
        private static final Object[][] ROWS = {
                {1L, "Ali Kaya", StructuredName.CONTENT_ITEM_TYPE, null},
                {1L, "Ali Kaya", Phone.CONTENT_ITEM_TYPE, "0532 111 22 33"},
                {1L, "Ali Kaya", Phone.CONTENT_ITEM_TYPE, "+90 533 444 55 66"},
                {2L, "Banu Er", StructuredName.CONTENT_ITEM_TYPE, null},
                {2L, "Banu Er", Phone.CONTENT_ITEM_TYPE, "05359998877"},
                {3L, "Cem Ak", StructuredName.CONTENT_ITEM_TYPE, null},
        };

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns follow the order of ROWS. The query ignores projection, selection and
            // sort order and always returns every row, so any filtering or grouping must happen in
            // the screen itself.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, Phone.NUMBER});
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void giveTheDeviceContacts() {
        // Registering under ContactsContract.AUTHORITY routes the app's queries on contacts URIs
        // to DeviceContacts for this test.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void selectedContactsAreInvited() throws Exception {
        logIn();
        InviteFriendsActivity activity = openWithContactsAllowed();
        RecyclerView list = activity.findViewById(R.id.inviteFriendsRecyclerView);
        // Three contacts give two rows because the one without a number is dropped.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ali Kaya", textOf(row(list, 0), R.id.firendNameTextView));
        assertEquals("Banu Er", textOf(row(list, 1), R.id.firendNameTextView));

        // "Find from contacts" reloads the list and drops what was selected.
        row(list, 1).performClick();
        activity.findViewById(R.id.findFromContactsTextView).performClick();
        // The reload rebuilds the list asynchronously, so the test polls until the earlier
        // selection of row 1 is cleared.
        waitUntil(() -> !((CompoundButton) row(list, 1).findViewById(R.id.inviteFriendsRadioButton)).isChecked());
        row(list, 0).performClick();
        waitUntil(() -> ((CompoundButton) row(list, 0).findViewById(R.id.inviteFriendsRadioButton)).isChecked());
        // Only row 0 is checked at this point, so only its number should be sent.
        activity.findViewById(R.id.sendInviteTextView).performClick();

        InviteResultActivity result = start(InviteResultActivity.class, nextStarted(InviteResultActivity.class));
        assertTrue(activity.isFinishing());
        // The recorded list holds just the first number of the first contact, which shows that
        // neither the second number nor the cleared selection was sent.
        assertEquals(Collections.singletonList("0532 111 22 33"), invitesKept());
        result.findViewById(R.id.goToMainPageButton).performClick();
        nextStarted(MainActivity.class);
    }

    /** Opens the screen; it asks for the contacts, and the user allows it. */
    private static InviteFriendsActivity openWithContactsAllowed() {
        InviteFriendsActivity activity = start(InviteFriendsActivity.class);
        // The screen requests the permission itself as it starts, and the request's code and
        // permissions are passed back unchanged below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The system's permission screen, started by the request.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The result callback is called directly because nothing answers the request under
        // Robolectric. The grant above makes later permission checks pass as well.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The numbers the stand-in kept for its one customer; it offers no call to read them. */
    @SuppressWarnings("unchecked")
    private List<String> invitesKept() throws Exception {
        // customers is a private map inside BackendServer. Its first value is taken as the
        // logged-in customer, the only one the map is expected to hold.
        Field customers = BackendServer.class.getDeclaredField("customers");
        customers.setAccessible(true);
        Object customer = ((Map<String, ?>) customers.get(backend)).values().iterator().next();
        // invites is looked up on the customer object's own runtime class, whatever that class is.
        Field invites = customer.getClass().getDeclaredField("invites");
        invites.setAccessible(true);
        return (List<String>) invites.get(customer);
    }
}
