/*
 * Covers registration through Robolectric: RegisterActivity's form, the consent screen
 * UserContratActivity with its two agreement dialogs and its information switch, KVKKActivity and
 * UserAgreementActivity. Form errors are read from the snackbar and backend errors from the
 * "oneButtonDialog" fragment. Success is read from the next started screen plus the session and
 * permissions the backend then holds. withUser builds the User extra the consent screens expect,
 * so those tests start there without going through the form. readAndAccept and scrollToEnd handle
 * the rule that a long agreement text must be scrolled to its end before it can be accepted.
 */
package com.samsung.ui.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerPermissionModel;
import com.samsung.model.User;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** J07-J10: personal details, the consent screens and the agreement text. */
public class RegistrationTest extends AppTestBase {

    private static final String NEW_PHONE = "5551234567";
    /**
     * The gender type id the form sends after the female image is tapped, as
     * detailsGoToTheConsentScreen checks.
     */
    private static final String FEMALE = "0FED14CD-3F33-4599-8FF6-34C81A421610";

    @Test
    public void detailsGoToTheConsentScreen() {
        RegisterActivity register = start(RegisterActivity.class);
        fillIn(register, "Zeynep", NEW_PHONE);
        click(register.findViewById(R.id.continueRegisterButton));

        // The form passes the whole User to the consent screen as the "user" extra; nothing has
        // been registered yet.
        User user = (User) nextStarted(UserContratActivity.class).getSerializableExtra("user");
        assertEquals("Zeynep", user.getFirstName());
        assertEquals("zeynep@example.com", user.getEmail());
        assertEquals(NEW_PHONE, user.getPhone());
        assertEquals("Sifre123", user.getPassword());
        assertEquals(FEMALE, user.getGenderTypeId());
        // The picker was given year 1990, month 3 and day 12. Months count from zero, so 3 is
        // April and the form gives 12.04.1990.
        assertEquals("12.04.1990", user.getBirthday());
    }

    @Test
    public void aShortNameOrATakenPhoneStopsRegistration() {
        RegisterActivity register = start(RegisterActivity.class);
        // PHONE already has an account, but "Z" fails the name-length check on the screen before
        // anything is sent.
        fillIn(register, "Z", PHONE);
        click(register.findViewById(R.id.continueRegisterButton));
        assertEquals(register.getString(R.string.alert_name_length), snackbarText(register));

        type(register.findViewById(R.id.firstnameSworldEditText), "Zeynep");
        // With a valid name the form goes to the backend, which refuses the taken number through
        // the one-button dialog.
        click(register.findViewById(R.id.continueRegisterButton));
        waitUntil(() -> register.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        assertTrue(latestDialogText(), latestDialogText().contains("Bu telefon numarasıyla kayıtlı bir üyelik var."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyPasswordIsRefusedOnTheScreen() {
        RegisterActivity register = start(RegisterActivity.class);
        fillIn(register, "Zeynep", NEW_PHONE);
        // Typing an empty string after fillIn clears the password that fillIn set.
        type(register.findViewById(R.id.passwordSworldEditText), "");
        click(register.findViewById(R.id.continueRegisterButton));
        assertEquals(register.getString(R.string.info_empty), snackbarText(register));
        // Besides the snackbar, the empty field shows its warning icon.
        assertEquals(View.VISIBLE, ((SworldEditText) register.findViewById(R.id.passwordSworldEditText)).getWarningIconImageView().getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void acceptedConsentsCreateTheAccountAndOpenTheCodeScreen() throws IOException {
        UserContratActivity consents = start(UserContratActivity.class, withUser(UserContratActivity.class));
        click(consents.findViewById(R.id.linearKvkkPermission));
        // true here because on the default screen both texts are long enough that OK is refused
        // until they are scrolled to the end.
        readAndAccept("Kişisel Verilerin Korunması", true);
        click(consents.findViewById(R.id.linearPrivacyPolicy));
        readAndAccept("Kullanıcı Sözleşmesi", true);

        // The information switch is off: the screen asks once more; the user says yes.
        click(consents.findViewById(R.id.continueButton));
        DialogFragment[] ask = new DialogFragment[1];
        // The one-slot array lets the lambda keep the dialog it found, since captured locals must
        // be effectively final.
        waitUntil(() -> (ask[0] = (DialogFragment) consents.getSupportFragmentManager().findFragmentByTag("withTitleDialog")) != null);
        assertTrue(latestDialogText().contains(consents.getString(R.string.user_agreement_news)));
        // The right-hand button is the yes answer: it turns the information switch on and goes on
        // with registration.
        click(ask[0].getDialog().findViewById(R.id.rightActionButton));

        assertEquals(NEW_PHONE, nextStarted(OTPActivity.class).getStringExtra("phoneNumber"));
        assertTrue(((SwitchCompat) consents.findViewById(R.id.informationSwitch)).isChecked());
        // A non-empty token in the session shows that the account was created and logged in.
        assertFalse(SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty());
        assertEquals("Zeynep", SessionManager.getInstance().getUserSharedPref().getFirstName());
        // A code for the new number shows that the backend sent one.
        assertTrue(backend.lastCodeFor(NEW_PHONE) != null);
        CustomerPermissionModel permissions = ApiService.apiInterface.getCustomerPermission(
                "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token()).execute().body();
        // All four permissions are read back from the backend: KVKK consent and email, SMS and
        // push acceptance.
        assertTrue(permissions.getKvkk() && permissions.getIsEmailAccept() && permissions.getIsSmsAccept() && permissions.getIsPushAccept());
    }

    @Test
    public void aMissingConsentShowsItsSnackbar() {
        UserContratActivity consents = start(UserContratActivity.class, withUser(UserContratActivity.class));
        click(consents.findViewById(R.id.continueButton));
        // Neither consent was given, so the KVKK snackbar shows and no screen starts.
        assertEquals(consents.getString(R.string.kvkk_ok), snackbarText(consents));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTextThatFailsToLoadLeavesItsSwitchOff() {
        UserContratActivity consents = start(UserContratActivity.class, withUser(UserContratActivity.class));
        // Stopping the backend makes the texts fail to load. Each wait ends when the static
        // loading flag goes false, after which the switch is still off.
        backend.stop();
        click(consents.findViewById(R.id.linearKvkkPermission));
        waitUntil(() -> !FixedLoadingDialog.isFixedLoadingDialogShowing);
        assertFalse(((SwitchCompat) consents.findViewById(R.id.kvkkSwitch)).isChecked());
        click(consents.findViewById(R.id.linearPrivacyPolicy));
        waitUntil(() -> !FixedLoadingDialog.isFixedLoadingDialogShowing);
        assertFalse(((SwitchCompat) consents.findViewById(R.id.privateSwitch)).isChecked());
    }

    /** On a screen tall enough for both texts, there is nothing to scroll and OK accepts at once. */
    @Test
    @Config(qualifiers = "w600dp-h2000dp")
    public void textsThatFitAreAcceptedWithoutScrolling() {
        // The qualifiers give a screen 2000 dp high, so both texts fit without scrolling and
        // readAndAccept taps OK only once.
        UserContratActivity consents = start(UserContratActivity.class, withUser(UserContratActivity.class));
        click(consents.findViewById(R.id.linearKvkkPermission));
        readAndAccept("Kişisel Verilerin Korunması", false);
        click(consents.findViewById(R.id.linearPrivacyPolicy));
        readAndAccept("Kullanıcı Sözleşmesi", false);
        assertTrue(((SwitchCompat) consents.findViewById(R.id.kvkkSwitch)).isChecked());
        assertTrue(((SwitchCompat) consents.findViewById(R.id.privateSwitch)).isChecked());
    }

    @Test
    public void kvkkScreenRegistersOnceTheTextIsRead() {
        KVKKActivity kvkk = start(KVKKActivity.class, withUser(KVKKActivity.class));
        TextView text = kvkk.findViewById(R.id.kvkkContentTextView);
        // Waits for the text to load before tapping, so the refusal below comes from the
        // not-yet-read rule.
        waitUntil(() -> text.getText().toString().contains("Kişisel Verilerin Korunması"));

        // Consent before the text is read to its end is refused.
        click(kvkk.findViewById(R.id.kvkkSwitchLayout));
        assertEquals(kvkk.getString(R.string.alert_read_kvkk), snackbarText(kvkk));
        assertFalse(((SwitchCompat) kvkk.findViewById(R.id.kvkkSwitch)).isChecked());

        // Tapping the text's link opens UserAgreementActivity.
        click(kvkk.findViewById(R.id.kvkkLayout));
        nextStarted(UserAgreementActivity.class);

        // After scrolling to the end, the same switch tap is accepted.
        scrollToEnd(kvkk.findViewById(R.id.kvkkContentScrollView));
        click(kvkk.findViewById(R.id.kvkkSwitchLayout));
        assertTrue(((SwitchCompat) kvkk.findViewById(R.id.kvkkSwitch)).isChecked());
        // Accepting registers the user, stores the token and opens the code screen for the new
        // number.
        click(kvkk.findViewById(R.id.acceptPermissionButton));
        assertEquals(NEW_PHONE, nextStarted(OTPActivity.class).getStringExtra("phoneNumber"));
        assertFalse(SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty());
    }

    @Test
    public void userAgreementShowsItsText() {
        UserAgreementActivity agreement = start(UserAgreementActivity.class);
        TextView text = agreement.findViewById(R.id.user_agreementTextView);
        // Waits until the loaded text starts with the agreement's title.
        waitUntil(() -> text.getText().toString().startsWith("Kullanıcı Sözleşmesi"));
    }

    /** Fills the form as a user does, the birthday through the date picker. */
    private static void fillIn(RegisterActivity register, String firstName, String phone) {
        type(register.findViewById(R.id.firstnameSworldEditText), firstName);
        type(register.findViewById(R.id.lastnameSworldEditText), "Demir");
        type(register.findViewById(R.id.emailSworldEditText), "zeynep@example.com");
        type(register.findViewById(R.id.phoneNumberSworldEditText), phone.substring(1));
        type(register.findViewById(R.id.passwordSworldEditText), "Sifre123");
        click(register.findViewById(R.id.femaleImageView));
        click(register.findViewById(R.id.birthdayLayout));
        // The date picker lives in the platform fragment manager under the tag of R.string.choose.
        // The test sets the date on it, then taps its OK as a user would.
        DatePickerDialog picker = (DatePickerDialog) register.getFragmentManager().findFragmentByTag(register.getString(R.string.choose));
        picker.onDayOfMonthSelected(1990, 3, 12);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    private static Intent withUser(Class<? extends Activity> activity) {
        User user = new User();
        user.setFirstName("Zeynep");
        user.setLastName("Demir");
        user.setEmail("zeynep@example.com");
        user.setPhone(NEW_PHONE);
        user.setPassword("Sifre123");
        user.setGenderTypeId(FEMALE);
        user.setBirthday("12.04.1990");
        // The intent carries the same values fillIn types, so the consent-screen tests can start
        // without going through the form.
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("user", user);
    }

    /**
     * Waits for the agreement dialog and checks its text; a text that must be scrolled is refused
     * until it is read to the end. Then taps OK.
     */
    private static void readAndAccept(String title, boolean scrolls) {
        Dialog[] dialog = new Dialog[1];
        // Waits for the newest dialog to be showing and to be the agreement dialog, the one that
        // has the kvkkScroll view; an earlier dialog would lack it.
        waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.kvkkScroll) != null);
        assertTrue(((TextView) dialog[0].findViewById(R.id.kvkkContentTextView)).getText().toString().startsWith(title));
        if (scrolls) {
            // The first OK on a text that needs scrolling must leave the dialog open.
            click(dialog[0].findViewById(R.id.kvkk_ok_button));
            assertTrue(dialog[0].isShowing());
            scrollToEnd(dialog[0].findViewById(R.id.kvkkScroll));
        }
        click(dialog[0].findViewById(R.id.kvkk_ok_button));
        assertFalse(dialog[0].isShowing());
    }

    private static void scrollToEnd(NestedScrollView scroll) {
        // The child's height minus the viewport's height is the largest scroll offset: a 3000 px
        // text in a 1000 px view scrolls to 2000, its end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
    }

    private static String snackbarText(Activity activity) {
        TextView[] text = new TextView[1];
        // The snackbar appears asynchronously; the wait ends once its text view is in the
        // activity's hierarchy.
        waitUntil(() -> (text[0] = activity.findViewById(android.support.design.R.id.snackbar_text)) != null);
        return text[0].getText().toString();
    }

    /** Clicks, then runs the main looper: Butter Knife takes the next click only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
