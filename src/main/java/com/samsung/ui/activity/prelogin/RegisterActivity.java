/*
 * Registration screen that gathers name, email, masked phone, password, a birthday from a date
 * picker and a gender from two image toggles. Pressing Continue runs checkFields, which stops at
 * the first rule that fails, sets warningMessage and the matching show*Warning flag, and shows a
 * snackbar. When every rule passes, customerValidation posts the password, email and phone with
 * the system token. A successful response builds a User from the current fields and opens
 * UserContratActivity with that user as the "user" extra. The gender flags and warning flags are
 * activity state shared by the click handler, the checks and the snackbar listener.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.User;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.registerMainLayout)
    RelativeLayout registerMainLayout;
    @BindView(R.id.firstnameSworldEditText)
    SworldEditText firstnameSworldEditText;
    @BindView(R.id.lastnameSworldEditText)
    SworldEditText lastnameSworldEditText;
    @BindView(R.id.emailSworldEditText)
    SworldEditText emailSworldEditText;
    @BindView(R.id.phoneNumberSworldEditText)
    MaskedEditText phoneNumberSworldEditText;
    @BindView(R.id.passwordSworldEditText)
    SworldEditText passwordSworldEditText;
    @BindView(R.id.birthdayLayout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.birthdayTextView)
    TextView birthdayTextView;
    @BindView(R.id.birthdayWarningIconImageView)
    ImageView birthdayWarningIconImageView;
    @BindView(R.id.maleImageView)
    ImageView maleImageView;
    @BindView(R.id.femaleImageView)
    ImageView femaleImageView;
    @BindView(R.id.register_scroll)
    ScrollView scrollView;
    @BindView(R.id.continueRegisterButton)
    Button continueRegisterButton;

    @BindDrawable(R.drawable.ic_male_unselected)
    Drawable maleUnselectedDrawable;
    @BindDrawable(R.drawable.ic_female_unselected)
    Drawable femaleUnselectedDrawable;
    @BindDrawable(R.drawable.ic_male_selected)
    Drawable maleSelectedDrawable;
    @BindDrawable(R.drawable.ic_female_selected)
    Drawable femaleSelectedDrawable;

    @BindString(R.string.activity_title_register)
    String activityTitle;
    @BindString(R.string.kvkk_in_register_part_1)
    String kvkkPart1Text;
    @BindString(R.string.kvkk_in_register_part_2)
    String kvkkPart2Text;
    @BindString(R.string.hint_date_of_birth)
    String dateOfBirthHintText;
    @BindString(R.string.choose)
    String chooseText;

    @BindColor(R.color.main_yellow)
    int yellowColor;

    /**
     * The two gender flags are never both true, because each tap sets one and clears the other;
     * both start false, and checkFields rejects that state.
     */
    private boolean isMaleSelected = false;
    private boolean isFemaleSelected = false;
    /**
     * Stays empty until the user taps a gender; createUser copies it as it stands.
     */
    private String genderTypeId = "";

    /**
     * String resource id chosen by checkFields just before warningDialog, which passes it on to
     * the snackbar.
     */
    private int warningMessage;
    /**
     * A warning flag is set when its check fails and is reset only by the snackbar's listener, so
     * an icon from an earlier failure can come back on a later, different failure.
     */
    private boolean showFirstnameWarning = false, showLastnameWarning = false;
    private boolean showEmailWarning = false;
    private boolean showPasswordWarning = false;
    private boolean showRetypePasswordWarning = false;
    private boolean showPhoneNumberWarning = false;
    private boolean showDateOfBirthWarning = false;
    private boolean showGenderWarning = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sends an analytics event with the class's simple name and the screen title on every
        // resume, not only on the first creation.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }


    private void initViews() {
        initToolbar();
        initEditTexts();
    }

    public void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initEditTexts() {
        firstnameSworldEditText.setCapitalization(R.string.hint_firstname);
        lastnameSworldEditText.setCapitalization(R.string.hint_lastname);
        emailSworldEditText.setEditTextt(R.string.hint_email, 32);
        passwordSworldEditText.setEditTextt(R.string.hint_password_, 128);
        passwordSworldEditText.showPasswordIcon();
    }

    /**
     * One handler for four views; the switch below uses the view's id to pick the action.
     */
    @OnClick({R.id.continueRegisterButton, R.id.birthdayLayout, R.id.femaleImageView, R.id.maleImageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continueRegisterButton:
                // The network request is sent only after every local check has passed.
                if (checkFields()) {
                    customerValidation();
                }
                break;
            case R.id.birthdayLayout:
                // Passes the current label so the picker opens on the date already chosen, or on
                // today while the hint is still shown.
                showDatePickerDialog(birthdayTextView.getText().toString());
                ViewHelper.hideKeyboard();
                break;
            case R.id.maleImageView:
                // Tapping the gender that is already selected does nothing; tapping the other one
                // swaps both drawables and both flags.
                if (!isMaleSelected) {
                    maleImageView.setImageDrawable(maleSelectedDrawable);
                    femaleImageView.setImageDrawable(femaleUnselectedDrawable);
                    isMaleSelected = true;
                    isFemaleSelected = false;
                    genderTypeId = Constants.LN_GENDER_TYPE_ID_MALE;
                }
                break;
            case R.id.femaleImageView:
                if (!isFemaleSelected) {
                    femaleImageView.setImageDrawable(femaleSelectedDrawable);
                    maleImageView.setImageDrawable(maleUnselectedDrawable);
                    isFemaleSelected = true;
                    isMaleSelected = false;
                    genderTypeId = Constants.LN_GENDER_TYPE_ID_FEMALE;
                }
                break;
        }
    }

    private void openKvkkActivity() {
        Intent kvkkIntent = new Intent(this, UserContratActivity.class);
        // The user is built when the success response arrives, so it holds whatever the fields
        // contain at that moment.
        kvkkIntent.putExtra("user", createUser());
        startActivity(kvkkIntent);
    }

    private void customerValidation() {
        DialogHelper.showLoadingDialog();
        // The header is "bearer " followed by the session's system access token, which must
        // already be loaded when Continue is pressed.
        String authorization = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Password", passwordSworldEditText.getEditText().getText().toString().trim());
        params.put("Email", emailSworldEditText.getEditText().getText().toString().trim());
        // The 9-digit raw mask text gets a leading "5", so "321234567" is sent as "5321234567";
        // createUser builds the phone the same way.
        params.put("MobilePhone", "5" + phoneNumberSworldEditText.getRawText().trim());

        Call<Boolean> call = ApiService.apiInterface.customerValidation(authorization, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                // Only the HTTP status decides the outcome; the Boolean body itself is not read
                // here.
                if (response.isSuccessful()) {
                    openKvkkActivity();
                } else {
                    // Error responses that are not 2xx go to ApiErrorUtils.parseError to be
                    // reported.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // Network or conversion failures show a generic failure dialog; the loading dialog
                // is hidden on both paths.
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Every text value is trimmed; the birthday is the label text, in dd.MM.yyyy form once a date
     * has been picked.
     */
    private User createUser() {
        User user = new User();
        user.setFirstName(firstnameSworldEditText.getEditText().getText().toString().trim());
        user.setLastName(lastnameSworldEditText.getEditText().getText().toString().trim());
        user.setEmail(emailSworldEditText.getEditText().getText().toString().trim());
        user.setPhone("5" + phoneNumberSworldEditText.getRawText().trim());
        user.setPassword(passwordSworldEditText.getEditText().getText().toString().trim());
        user.setGenderTypeId(genderTypeId);
        user.setBirthday(birthdayTextView.getText().toString().trim());

        return user;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message appears at a
     * time; for example, a first name of "A" fails the length rule with alert_name_length before
     * any later field is checked.
     */
    private boolean checkFields() {
        boolean isValid = false;
        if (firstnameSworldEditText.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_name_empty;
            showFirstnameWarning = true;
            warningDialog();
        } else if (firstnameSworldEditText.getEditText().getText().toString().trim().length() < 2) {
            warningMessage = R.string.alert_name_length;
            showFirstnameWarning = true;
            warningDialog();
        } else if (lastnameSworldEditText.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_surname_empty;
            showLastnameWarning = true;
            warningDialog();
        } else if (lastnameSworldEditText.getEditText().getText().toString().trim().length() < 2) {
            warningMessage = R.string.alert_surname_length;
            showLastnameWarning = true;
            warningDialog();
        } else if (emailSworldEditText.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_email_empty;
            showEmailWarning = true;
            warningDialog();
        } else if (emailSworldEditText.getEditText().getText().toString().trim().length() < 4 ||
                emailSworldEditText.getEditText().getText().toString().trim().length() >= 256) {
            warningMessage = R.string.alert_email_invalid;
            showEmailWarning = true;
            warningDialog();
        } else if (phoneNumberSworldEditText.getRawText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_phone_empty;
            warningDialog();
        } else if (phoneNumberSworldEditText.getRawText().length() != 9) {
            warningMessage = R.string.alert_phone_warning;
            warningDialog();
        } else if (passwordSworldEditText.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.info_empty;
            showPasswordWarning = true;
            warningDialog();
        } else if (birthdayTextView.getText().toString().equalsIgnoreCase(dateOfBirthHintText)) {
            warningMessage = R.string.alert_birthday_empty;
            showDateOfBirthWarning = true;
            warningDialog();
        } else if (!isMaleSelected && !isFemaleSelected) {
            warningMessage = R.string.alert_gender_empty;
            showGenderWarning = true;
            warningDialog();
        } else
            isValid = true;

        return isValid;
    }

    /**
     * Shows a warning icon beside each flagged field, then shows the snackbar with warningMessage.
     * The snackbar's listener hides those icons and resets their flags.
     */
    private void showSnackbar(final boolean firstnameWarning, final boolean lastnameWarning, final boolean emailWarning, final boolean passwordWarning,
                              final boolean showRetypePasswordWarning, final boolean showPhoneNumberWarning, final boolean dateOfBirthWarning) {

        if (firstnameWarning) {
            firstnameSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (lastnameWarning) {
            lastnameSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (emailWarning) {
            emailSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (passwordWarning) {
            passwordSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (dateOfBirthWarning) {
            birthdayWarningIconImageView.setVisibility(View.VISIBLE);
        }
        DialogHelper.showSnackbarWithoutAction(registerMainLayout, warningMessage, alertDialogRedColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstnameWarning) {
                    firstnameSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
                    showFirstnameWarning = false;
                }
                if (lastnameWarning) {
                    lastnameSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
                    showLastnameWarning = false;
                }
                if (showEmailWarning) {
                    emailSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
                    showEmailWarning = false;
                }
                if (showPasswordWarning) {
                    passwordSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
                    showPasswordWarning = false;
                }
                if (showDateOfBirthWarning) {
                    birthdayWarningIconImageView.setVisibility(View.GONE);
                    showDateOfBirthWarning = false;
                }
            }
        });
    }

    private void warningDialog() {
        // The snackbar comes first; then the keyboard is hidden and the form scrolls back to the
        // top.
        showSnackbar(showFirstnameWarning, showLastnameWarning, showEmailWarning, showPasswordWarning, showRetypePasswordWarning, showPhoneNumberWarning, showDateOfBirthWarning);
        ViewHelper.hideKeyboard();
        scrollView.setScrollY(0);
    }

    private void showDatePickerDialog(String birthdate) {

        Calendar nowDate = Calendar.getInstance();
        Calendar maxdate = Calendar.getInstance();
        // The latest date the picker allows is exactly 18 years before today.
        maxdate.add(Calendar.YEAR, -18);
        int day, month, year;
        if (birthdate == null || birthdate.isEmpty() || birthdate.equalsIgnoreCase(dateOfBirthHintText)) {
            year = nowDate.get(Calendar.YEAR);
            month = nowDate.get(Calendar.MONTH);
            day = nowDate.get(Calendar.DAY_OF_MONTH);
        } else {
            // Splits on a literal dot, so "05.03.1990" gives day 5, month 2 (zero-based for
            // Calendar) and year 1990.
            String[] dates = birthdate.split("\\.");
            day = Integer.valueOf(dates[0]);
            month = Integer.valueOf(dates[1]) - 1;
            year = Integer.valueOf(dates[2]);
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Yellow text tells a picked date apart from the hint text.
                birthdayTextView.setTextColor(yellowColor);
                setBirthdateEditText(String.valueOf(dayOfMonth), String.valueOf(monthOfYear + 1), String.valueOf(year));   // monthOfYear is zero-based
            }
        }, year, month, day);
        // The picker opens on the year list first and does not vibrate.
        datePickerDialog.showYearPickerFirst(true);
        datePickerDialog.vibrate(false);
        datePickerDialog.setMaxDate(maxdate);
        datePickerDialog.show(getFragmentManager(), chooseText);
    }

    /**
     * Pads day and month to two digits, so day "5", month "3", year "1990" gives "05.03.1990", the
     * form that showDatePickerDialog splits again.
     */
    private void setBirthdateEditText(String day, String month, String year) {
        day = day.trim().length() == 1 ? "0" + day : day;
        month = month.trim().length() == 1 ? "0" + month : month;
        birthdayTextView.setText(day + "." + month + "." + year);
    }
}
