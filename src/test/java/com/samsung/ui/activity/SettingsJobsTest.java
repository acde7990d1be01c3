/*
 * Exercises the three-tab settings screen — profile, permissions, interests — as a logged-in
 * member, through an ActivityController kept in a field so @After can pause, stop and destroy
 * whatever screen a test left open. Each test opens settings with openSettings, edits views as a
 * user would (typing, list dialogs via choose, the date picker, switches, a picked image), taps
 * the toolbar's update text, then reads back what the server kept through ApiService.apiInterface
 * with the member's bearer token. The update button's active state is the shared signal
 * throughout: on with an unsaved change, off after a save or once a change is undone.
 * FixedLoadingDialog's static showing flag tells whether a request is still in flight.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerInterestModel;
import com.samsung.model.User;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.ui.view.SworldProfileEditText;
import com.samsung.utility.SessionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class SettingsJobsTest extends AppTestBase {

    /**
     * Gives each test its own folder for the picked photo file, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<SettingsActivity> controller;

    /** Leaves the screen, so its pages stop taking the save button's events. */
    @After
    public void closeSettings() {
        // The null check covers tests that never open settings or already closed it.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void profileChangesAreSavedAndKept() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        assertEquals("Ayşe", field(settings, R.id.nameSworldProfileEditText).getText().toString());
        // Masking with TYPE_MASK_CLASS compares only the input class, ignoring variation flags, so
        // the email field is checked to be of the plain text class.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, field(settings, R.id.emailSworldProfileEditText).getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        assertEquals("Evli", textOf(settings, R.id.maritalSworldProfileText));
        assertEquals("İstanbul", textOf(settings, R.id.cityTextview));
        assertEquals("12.04.1990", textOf(settings, R.id.birthdayTextView));
        // Just loaded, so there is nothing to save yet.
        assertFalse(settings.sworldToolbar.isUpdateProfileButtonActive());

        // The birthday row opens the date picker on the date shown; a new date enables Save.
        settings.findViewById(R.id.birthdayLayout).performClick();
        // A condition that is already true, used only for the main-looper work waitUntil does: the
        // picker fragment is added asynchronously and the tag lookup below needs it.
        waitUntil(() -> true);
        // The picker is found by the R.string.choose text used as its fragment tag.
        DatePickerDialog picker = (DatePickerDialog) settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.choose));
        assertEquals(1990, picker.getSelectedDay().getYear());
        // The month is zero-based: 1991, 6, 3 is 3 July 1991, shown below as 03.07.1991.
        picker.onDayOfMonthSelected(1991, 6, 3);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("03.07.1991", textOf(settings, R.id.birthdayTextView));
        assertTrue(settings.sworldToolbar.isUpdateProfileButtonActive());
        type(field(settings, R.id.lastNameSworldProfileEditText), "Demir");
        // City before county: the county picked next belongs to the new city.
        choose(settings, R.id.cityProfileLayout, "Ankara");
        choose(settings, R.id.countyProfileLayout, "Çankaya");
        settings.sworldToolbar.getUpdateProfileTextView().performClick();
        // String.valueOf turns a missing dialog into the text "null", which never contains the
        // message, so the wait goes on instead of failing on null.
        waitUntil(() -> String.valueOf(latestDialogText()).contains(settings.getString(R.string.profile_updated)));
        assertFalse(settings.sworldToolbar.isUpdateProfileButtonActive());

        User kept = profile();
        assertEquals("Demir", kept.getLastName());
        assertEquals("c1770000-0000-4000-8000-000000000006", kept.getCityId());
        assertEquals("c0a70000-0000-4000-8000-000000000004", kept.getCountyId());
        // The server keeps the birthday as a date-time at midnight.
        assertEquals("1991-07-03T00:00:00", kept.getBirthday());
        closeSettings();
        // The new controller goes into the field so @After destroys this second screen; the wait
        // shows the saved birthday comes back from the server.
        SettingsActivity reopened = (controller = Robolectric.buildActivity(SettingsActivity.class).setup()).get();
        waitUntil(() -> "03.07.1991".equals(textOf(reopened, R.id.birthdayTextView)));
    }

    @Test
    public void listChoicesWaitForSaveAndANewCityDropsTheOldCounty() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        choose(settings, R.id.maritalProfileLayout, "Bekâr");
        // A field changed and changed back leaves the unsaved choice still to save.
        type(field(settings, R.id.lastNameSworldProfileEditText), "Demir");
        type(field(settings, R.id.lastNameSworldProfileEditText), "Yılmaz");
        // Still active because the marital choice is unsaved, even though the last name is back to
        // its loaded value.
        assertTrue(settings.sworldToolbar.isUpdateProfileButtonActive());

        // A new city saved without picking a county: the old city's county is not sent with it.
        choose(settings, R.id.cityProfileLayout, "Ankara");
        settings.sworldToolbar.getUpdateProfileTextView().performClick();
        waitUntil(() -> String.valueOf(latestDialogText()).contains(settings.getString(R.string.profile_updated)));
        User kept = profile();
        assertEquals("3a410000-0000-4000-8000-000000000001", kept.getMarriedTypeId());
        assertEquals("c1770000-0000-4000-8000-000000000006", kept.getCityId());
        // No county is kept at all: the old city's county was dropped, not sent with the new city.
        assertNull(kept.getCountyId());
    }

    @Test
    public void aTooShortNameIsRefusedWithItsMessage() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        // A one-letter name is too short and must be refused before any request.
        type(field(settings, R.id.nameSworldProfileEditText), "A");
        settings.sworldToolbar.getUpdateProfileTextView().performClick();

        // The refusal shows in a snackbar, not a dialog.
        waitUntil(() -> settings.getString(R.string.info_profile_update_empty).equals(snackbarText(settings)));
        assertEquals(View.VISIBLE, ((SworldProfileEditText) settings.findViewById(R.id.nameSworldProfileEditText)).getWarningIconImageView().getVisibility());
        // No request started, so the loading dialog never came up.
        assertFalse(FixedLoadingDialog.isFixedLoadingDialogShowing);
        // The server still holds the original first name.
        assertEquals("Ayşe", profile().getFirstName());
    }

    @Test
    public void aPickedPhotoIsCompressedAndUploaded() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.profileImageView).performClick();
        // The profile image click starts a chooser for a result; that intent is needed to answer
        // it below.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The chooser wraps an inner intent asking for any image type.
        assertEquals("image/*", ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        File photo = folder.newFile("photo.png");
        // A 64 by 48 RGB PNG written with ImageIO on the JVM stands in for the picked picture.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Handling the picked image is asynchronous, so the test waits for the update button to
        // turn on.
        waitUntil(() -> settings.sworldToolbar.isUpdateProfileButtonActive());
        // The guide image hides once a photo is set.
        assertEquals(View.GONE, settings.findViewById(R.id.profileGuideImageView).getVisibility());

        settings.sworldToolbar.getUpdateProfileTextView().performClick();
        // Saving is over when the loading dialog is gone and the update button is off again.
        waitUntil(() -> !FixedLoadingDialog.isFixedLoadingDialogShowing && !settings.sworldToolbar.isUpdateProfileButtonActive());
        // The server must keep a .jpg path under the customer images on the local backend for the
        // PNG that was picked, at version v=1.
        assertTrue(profile().getImagePath(), profile().getImagePath().matches("http://127\\.0\\.0\\.1:\\d+/images/customer/.+\\.jpg\\?v=1"));
    }

    @Test
    public void aCancelledPickerChangesNothing() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.profileImageView).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        // A cancelled pick comes back with no data intent.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_CANCELED, null);
        waitUntil(() -> true);

        assertFalse(settings.sworldToolbar.isUpdateProfileButtonActive());
        // The guide image stays, as no photo was set.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.profileGuideImageView).getVisibility());
    }

    @Test
    public void permissionChangesAreSaved() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        // Tab 1 is the permissions page.
        selectTab(settings, 1);
        CompoundButton email = permissionSwitch(settings, R.id.permission_emailLayout);
        CompoundButton sms = permissionSwitch(settings, R.id.smsLayout);
        // Email is on in the server's data, so its switch turning on shows the permissions have
        // loaded.
        waitUntil(email::isChecked);
        assertTrue(permissionSwitch(settings, R.id.notificatinLayout).isChecked());
        assertFalse(sms.isChecked());

        // SMS goes from off to on, the one change to save.
        sms.performClick();
        assertTrue(settings.sworldToolbar.isUpdateProfileButtonActive());
        settings.sworldToolbar.getUpdateProfileTextView().performClick();
        waitUntil(() -> String.valueOf(latestDialogText()).contains(settings.getString(R.string.permission_updated)));
        assertFalse(settings.sworldToolbar.isUpdateProfileButtonActive());
        // Read back from the server, not from the screen.
        assertTrue(ApiService.apiInterface.getCustomerPermission(authorization()).execute().body().getIsSmsAccept());
    }

    @Test
    public void preferenceChangesAreSaved() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        // Tab 2 is the interests page, with Teknoloji, Spor and Seyahat at positions 0, 1 and 2.
        selectTab(settings, 2);
        CompoundButton sport = interestSwitch(settings, 1, "Spor");
        assertFalse(sport.isChecked());
        assertTrue(interestSwitch(settings, 0, "Teknoloji").isChecked());

        sport.performClick();
        assertTrue(settings.sworldToolbar.isUpdateProfileButtonActive());
        settings.sworldToolbar.getUpdateProfileTextView().performClick();
        waitUntil(() -> String.valueOf(latestDialogText()).contains(settings.getString(R.string.preferences_updated)));
        ArrayList<CustomerInterestModel> kept = ApiService.apiInterface.getCustomerInterestList(authorization()).execute().body();
        assertEquals("Spor", kept.get(1).getName());
        // The server now has Spor selected.
        assertTrue(kept.get(1).isValue());
    }

    @Test
    public void aChangeUndoneLeavesNothingToSave() throws Exception {
        logIn();
        SettingsActivity settings = openSettings();
        selectTab(settings, 1);
        CompoundButton email = permissionSwitch(settings, R.id.permission_emailLayout);
        waitUntil(email::isChecked);
        email.performClick();
        assertTrue(settings.sworldToolbar.isUpdateProfileButtonActive());
        // The second toggle restores the loaded value, so the button turns off: changes are
        // compared with the loaded state, not counted.
        email.performClick();
        assertFalse(settings.sworldToolbar.isUpdateProfileButtonActive());

        selectTab(settings, 2);
        CompoundButton travel = interestSwitch(settings, 2, "Seyahat");
        travel.performClick();
        assertTrue(settings.sworldToolbar.isUpdateProfileButtonActive());
        travel.performClick();
        assertFalse(settings.sworldToolbar.isUpdateProfileButtonActive());

        // A request would have put the loading dialog up at once.
        settings.sworldToolbar.getUpdateProfileTextView().performClick();
        assertFalse(FixedLoadingDialog.isFixedLoadingDialogShowing);
    }

    @Test
    public void settingsLeftForTheProfileTakesNoMoreEvents() {
        logIn();
        SettingsActivity settings = openSettings();
        // Back: the profile's activity comes to the front before settings stops.
        start(MainActivity.class);
        // The profile's screen is started first, then settings goes through pause, stop and
        // destroy, in the same order as going back.
        controller.pause().stop().destroy();
        controller = null;
        // Once destroyed, settings must be unregistered from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(settings));
    }

    /** Opens settings as the profile tab does and waits for the profile page to fill in. */
    private SettingsActivity openSettings() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        // The county text fills in once the profile has loaded; waiting for it with the loading
        // dialog gone means the page is ready.
        waitUntil(() -> "Kadıköy".equals(textOf(settings, R.id.countyTextview)) && !FixedLoadingDialog.isFixedLoadingDialogShowing);
        return settings;
    }

    private static void selectTab(SettingsActivity settings, int position) {
        ((TabLayout) settings.findViewById(R.id.settingsTablayout)).getTabAt(position).select();
        // The same already-true wait, letting the newly selected tab's page lay out.
        waitUntil(() -> true);
    }

    /** Opens a list dialog once its items have loaded and taps the named one, as a user does. */
    private static void choose(SettingsActivity settings, int opener, String name) {
        // Each try taps the opener and reads the newest dialog; items stay missing until the list
        // has loaded, so the dialog is dismissed before trying again to keep dialogs from piling
        // up.
        waitUntil(() -> {
            settings.findViewById(opener).performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            if (dialog.getItems() != null && dialog.getItems().contains(name)) return true;
            dialog.dismiss();
            return false;
        });
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        // The item's index in the dialog's items is its adapter position in the dialog's list.
        int position = dialog.getItems().indexOf(name);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A choice may start loading dependent data under the loading dialog, so the next step
        // waits for it to close.
        waitUntil(() -> !FixedLoadingDialog.isFixedLoadingDialogShowing);
    }

    private static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    private static CompoundButton permissionSwitch(SettingsActivity settings, int row) {
        // Each permission row has a switch with the same id, so the lookup is scoped to the given
        // row.
        return settings.findViewById(row).findViewById(R.id.permissionSwitch);
    }

    private static CompoundButton interestSwitch(SettingsActivity settings, int position, String name) {
        RecyclerView list = settings.findViewById(R.id.customerInterestsRecyclerView);
        // The position must be laid out and carry the expected name, so a change in the server's
        // order fails here rather than toggling the wrong interest.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && name.equals(textOf(list.findViewHolderForAdapterPosition(position).itemView, R.id.interestNameTextView)));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.interestSwitch);
    }

    private static android.widget.EditText field(SettingsActivity settings, int id) {
        // The profile field is a custom view wrapping its EditText; typing and reading go to the
        // inner field.
        return ((SworldProfileEditText) settings.findViewById(id)).getEditText();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String authorization() {
        // Needs a logged-in session: the access token comes from the session after logIn.
        return "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
    }

    private static User profile() throws Exception {
        // execute() makes the call on the test thread and waits for the reply, and body() is the
        // server's parsed profile.
        return ApiService.apiInterface.getCustomerProfile(authorization()).execute().body();
    }
}
