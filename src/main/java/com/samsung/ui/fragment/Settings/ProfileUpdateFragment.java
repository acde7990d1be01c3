/*
 * Shows and edits the signed-in customer's profile: name, e-mail, a read-only phone, birthday,
 * gender, marital status, city, county, address and photo. Creating the view fetches the profile,
 * and its callback starts a chain that loads the marital-status list, then the city list, then the
 * counties of the stored city, and runs setView again so labels resolve once the lists arrive.
 * Every edit calls checkIsUpdated, which compares the form with the loaded user and posts
 * SaveButtonStatusChangedEvent. A SaveButtonClickedEvent for position 0 validates and sends the
 * fields and, separately, uploads a newly picked photo; both requests share one loading dialog
 * through activeRequestCount.
 */
package com.samsung.ui.fragment.Settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.camera.CameraModule;
import com.esafirm.imagepicker.features.camera.ImmediateCameraModule;
import com.esafirm.imagepicker.features.camera.OnImageReadyListener;
import com.esafirm.imagepicker.model.Image;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.helper.TextHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.GenderModel;
import com.samsung.model.SaveButtonClickedEvent;
import com.samsung.model.SaveButtonStatusChangedEvent;
import com.samsung.model.TypeSelectedModel;
import com.samsung.model.User;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.fragment.BaseFragment;
import com.samsung.ui.view.SworldProfileEditText;
import com.samsung.utility.ImageCompressionAsyncTask;
import com.samsung.utility.SessionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the loaded user as the baseline for change detection; user is replaced only by a fresh
 * fetch and updated in place only after a successful field save.
 */
public class ProfileUpdateFragment extends BaseFragment {

    public static final String FRAGMENT_NAME = "profileUpdateFragment";
    /**
     * Request code for the gallery picker started in pickImage; onActivityResult matches it to
     * read back the chosen image.
     */
    private static final int RC_CODE_PICKER = 2000;
    /**
     * Mirrors the last state posted by changeUpdateButtonStatus; being static, it is shared by
     * every instance and keeps its value after the fragment is gone.
     */
    public static boolean isUpdated = false;

    /**
     * Server gender type IDs; getSelectedGender matches the stored ID against them
     * case-insensitively, and the gender icons set selectedGenderTypeId to exactly one of them.
     */
    private static final String MALE_GENDER_TYPE_ID = "E37F6765-BB45-47D1-990B-C478F1AC7EA0";
    private static final String FEMALE_GENDER_TYPE_ID = "0FED14CD-3F33-4599-8FF6-34C81A421610";

    /**
     * Root layout that the validation snackbar is anchored to.
     */
    @BindView(R.id.profileFragment)
    LinearLayout profileFragmentLayout;
    @BindView(R.id.nameSworldProfileEditText)
    SworldProfileEditText nameSworld;
    @BindView(R.id.lastNameSworldProfileEditText)
    SworldProfileEditText lastNameSworld;
    @BindView(R.id.emailSworldProfileEditText)
    SworldProfileEditText emailSworld;
    @BindView(R.id.phoneSworldProfileEditText)
    SworldProfileEditText phoneSworld;
    @BindView(R.id.profileImageView)
    CircleImageView profileImageView;
    @BindView(R.id.profileGuideImageView)
    ImageView profileGuideImageView;
    @BindView(R.id.maritalSworldProfileText)
    TextView maritalTypeSworld;
    @BindView(R.id.femaleProfileImageView)
    ImageView femaleImageView;
    @BindView(R.id.maleProfileImageView)
    ImageView maleImageView;
    @BindView(R.id.cityTextview)
    TextView cityNameSworld;
    @BindView(R.id.countyTextview)
    TextView countyNameSworld;
    @BindView(R.id.birthdayLayout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.birthdayTextView)
    TextView birthdayTextView;
    /**
     * A plain EditText, unlike the SworldProfileEditText fields, so it is read and watched
     * directly instead of through getEditText().
     */
    @BindView(R.id.etAddCustomerAddress)
    EditText etAddCustomerAddress;


    @BindColor(R.color.main_yellow)
    int yellowColor;

    @BindString(R.string.choose)
    String chooseText;
    @BindString(R.string.profileName_title)
    String profileNameTitle;
    @BindString(R.string.profileLastName_title)
    String profileLastNameTitle;
    @BindString(R.string.profileEmail_title)
    String profileEmailTitle;
    @BindString(R.string.profilePhone_title)
    String profilePhoneTitle;
    @BindString(R.string.profilePassword_title)
    String profilePasswordTitle;
    /**
     * showDatePickerDialog compares the birthday label with this text; a label still showing the
     * title instead of a date opens the picker on today.
     */
    @BindString(R.string.profileBirthday_title)
    String profileBirthdayTitle;
    @BindString(R.string.profile_updated)
    String profileUpdatedText;
    @BindString(R.string.profile_image_updated)
    String profileImageUpdatedText;

    /**
     * The gender icons swap between these pairs; setMaleImageSelected and setFemaleImageSelected
     * each show one selected and the other unselected.
     */
    @BindDrawable(R.drawable.ic_female_selected)
    Drawable femaleSelectedDrawable;
    @BindDrawable(R.drawable.ic_male_selected)
    Drawable maleSelectedDrawable;
    @BindDrawable(R.drawable.ic_female_unselected)
    Drawable femaleUnselectedDrawable;
    @BindDrawable(R.drawable.ic_male_unselected)
    Drawable maleUnselectedDrawable;

    private GenderModel selectedGenderModel;
    /**
     * Null until getCustomerProfile succeeds; checkIsUpdated does nothing while it is null, so the
     * save button state is not posted before the profile loads.
     */
    private User user;
    private CameraModule cameraModule;
    /**
     * Result of the last pick; only its first element is used.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Decoded compressed photo set in compressImage and re-encoded by uploadProfileImage; an
     * upload runs only after isProfileImageChanged is set, which happens right after this is
     * assigned.
     */
    private Bitmap bitmap;
    /**
     * Option lists for the pickers, filled by the load chain; the list dialogs and the getCustomer
     * name lookups read them by position or ID.
     */
    private ArrayList<TypeSelectedModel> maritalTypeList = new ArrayList<>();
    private ArrayList<TypeSelectedModel> cityTypeList = new ArrayList<>();
    private ArrayList<TypeSelectedModel> countyTypeList = new ArrayList<>();

    /**
     * Guards activeRequestCount in increaseActiveRequestCount and decreaseActiveRequestCount.
     */
    private ReentrantLock lock = new ReentrantLock();
    // Number of save requests still running; the loading dialog stays while it is above zero
    private int activeRequestCount = 0;
    private TextWatcher textWatcher;
    /**
     * String resource ID of the latest validation message.
     */
    private int warningMessage;
    /**
     * Set when a new photo has been compressed and shown; cleared only after a successful upload,
     * so after a failed upload the next save tries the photo again.
     */
    private boolean isProfileImageChanged = false;
    private final int REQUEST_GENDER_PREFERENCE = 1000;
    private static final int RC_CAMERA = 3000;

    /**
     * Current choices for the gender and picker-backed fields, compared with user in
     * checkIsUpdated and sent by getParamsMap; the getCustomer lookups reset the marital, city and
     * county ones to the stored values.
     */
    private String selectedGenderTypeId = "";
    private String selectedMaritalTypeId = "";
    private String selectedCityId = "";
    private String selectedCountyId = "";

    public ProfileUpdateFragment() {
        // Required empty public constructor
    }

    public static ProfileUpdateFragment newInstance() {
        return new ProfileUpdateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding must happen before initViews, which touches the bound views; the profile fetch then
     * fills them asynchronously.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_update, container, false);
        ButterKnife.bind(this, view);

        initViews();
        getCustomerProfile();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen by class name each time it comes back to the foreground.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    /**
     * One handler for all tap targets, dispatched by view ID; each picker choice updates both its
     * label and the matching selected ID before checkIsUpdated compares them.
     */
    @OnClick({R.id.profileImageView, R.id.birthdayLayout, R.id.cityProfileLayout, R.id.countyProfileLayout, R.id.maleProfileImageView, R.id.femaleProfileImageView, R.id.maritalProfileLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profileImageView:
                pickImage();
                break;
            case R.id.birthdayLayout:
                // The picker opens on the birthday shown.
                showDatePickerDialog(birthdayTextView.getText().toString());
                ViewHelper.hideKeyboard();
                break;
            case R.id.maritalProfileLayout:
                ViewHelper.hideKeyboard();
                // position indexes maritalTypeList, matching the dialog items because
                // showListDialog builds them from this list in the same order.
                showListDialog(maritalTypeList, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        maritalTypeSworld.setText(maritalTypeList.get(position).getName());
                        selectedMaritalTypeId = maritalTypeList.get(position).getId();
                        checkIsUpdated();
                    }
                });
                break;
            case R.id.cityProfileLayout:
                ViewHelper.hideKeyboard();
                showListDialog(cityTypeList, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        cityNameSworld.setText(cityTypeList.get(position).getName());
                        selectedCityId = cityTypeList.get(position).getId();
                        // The county chosen so far belongs to the city before; one of the new
                        // city's counties is picked again.
                        selectedCountyId = "";
                        checkIsUpdated();
                        // Loads the new city's counties into countyTypeList; the county label is
                        // blanked while they load.
                        getCountyName(cityTypeList.get(position).getId().toString());
                    }
                });
                break;
            case R.id.countyProfileLayout:
                ViewHelper.hideKeyboard();
                // Counties can only be picked once a city name is shown, since countyTypeList
                // belongs to that city; an empty or blank city label makes the tap do nothing.
                if (cityNameSworld.getText() != null && !cityNameSworld.getText().toString().trim().isEmpty()) {
                    showListDialog(countyTypeList, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            countyNameSworld.setText(countyTypeList.get(position).getName());
                            selectedCountyId = countyTypeList.get(position).getId();
                            checkIsUpdated();
                        }
                    });
                }
                break;
            case R.id.maleProfileImageView:
                // Tapping the gender already selected changes nothing, so no status event is
                // posted for it.
                if (!selectedGenderTypeId.equalsIgnoreCase(MALE_GENDER_TYPE_ID)) {
                    setMaleImageSelected();
                    checkIsUpdated();
                }
                break;
            case R.id.femaleProfileImageView:
                if (!selectedGenderTypeId.equalsIgnoreCase(FEMALE_GENDER_TYPE_ID)) {
                    setFemaleImageSelected();
                    checkIsUpdated();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Save events reach this fragment only between onStart and onStop; a save posted while it
        // is stopped is not seen here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSaveButtonClicked(SaveButtonClickedEvent saveButtonClickedEvent) {
        if (saveButtonClickedEvent.getFragmentPosition() == 0) {
            ViewHelper.hideKeyboard();
            if (checkFields()) {
                updateProfile();
            }
            if (isProfileImageChanged) {
                uploadProfileImage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery path needs RESULT_OK and non-null data; both paths end in compressImage with
        // the first image's path.
        if (requestCode == RC_CODE_PICKER && resultCode == Activity.RESULT_OK && data != null) {

            images = (ArrayList<Image>) ImagePicker.getImages(data);
            compressImage(images.get(0).getPath());

        } else {
            if (requestCode == RC_CAMERA && resultCode == Activity.RESULT_OK) {
                // The camera path hands the result to the lazily created camera module, which
                // returns the images through the listener; super is called only on this
                // non-gallery path.
                getCameraModule().getImage(BaseActivity.currentActivity, data, new OnImageReadyListener() {
                    @Override
                    public void onImageReady(List<Image> resultImages) {
                        images = (ArrayList<Image>) resultImages;
                        compressImage(images.get(0).getPath());

                    }
                });
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViews() {
        initEditTitle();
        initEditText();
    }

    private void initEditTitle() {
        nameSworld.setTitleText(profileNameTitle);
        lastNameSworld.setTitleText(profileLastNameTitle);
        emailSworld.setTitleText(profileEmailTitle);
        phoneSworld.setTitleText(profilePhoneTitle);
    }

    /**
     * The phone is shown but cannot be edited here: input is disabled and the edit icon hidden. It
     * is still validated by checkFields and sent by getParamsMap.
     */
    private void initEditText() {
        nameSworld.setEditText(InputType.TYPE_CLASS_TEXT);
        lastNameSworld.setEditText(InputType.TYPE_CLASS_TEXT);
        emailSworld.setEditText(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        phoneSworld.setEditText(InputType.TYPE_CLASS_PHONE);
        phoneSworld.setEnabled(false);
        phoneSworld.getEditIconImageView().setVisibility(View.GONE);
    }

    /**
     * Opens a single-image picker that returns right after the first choice; the result comes back
     * to onActivityResult under RC_CODE_PICKER.
     */
    public void pickImage() {
        ImagePicker.create(this)
                .theme(R.style.ImagePickerTheme)
                .returnAfterFirst(true)
                .single()
                .imageDirectory("Camera")
                .imageTitle("Seçin")
                .start(RC_CODE_PICKER);
    }

    /**
     * Created on first use and kept; the cast holds because this method is the only place that
     * assigns cameraModule, and it stores an ImmediateCameraModule.
     */
    private ImmediateCameraModule getCameraModule() {
        if (cameraModule == null) {
            cameraModule = new ImmediateCameraModule();
        }
        return (ImmediateCameraModule) cameraModule;
    }

    /**
     * ImageCompressionAsyncTask does the compression; onPostExecute, on the main thread, decodes
     * the returned bytes into bitmap, shows it, hides the guide overlay, marks the photo changed
     * and enables save without comparing fields.
     */
    private void compressImage(String imagePath) {
        ImageCompressionAsyncTask imageCompression = new ImageCompressionAsyncTask() {
            @Override
            protected void onPostExecute(byte[] imageBytes) {
                bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                profileImageView.setImageBitmap(bitmap);
                profileGuideImageView.setVisibility(View.GONE);

                isProfileImageChanged = true;
                changeUpdateButtonStatus(true);
            }
        };
        imageCompression.execute(imagePath);
    }

    /**
     * The label is parsed as day.month.year: "07.03.1990" splits on dots into day 7, month 2
     * (Calendar months start at 0) and year 1990. An empty label, or one showing the birthday
     * title, opens the picker on today's date.
     */
    private void showDatePickerDialog(String birthdate) {

        Calendar nowDate = Calendar.getInstance();
        Calendar maxdate = Calendar.getInstance();
        // The latest selectable date is today minus 18 years, so a chosen birthday makes the user
        // at least 18.
        maxdate.add(Calendar.YEAR, -18);

        int day;
        int month;
        int year;

        if (birthdate != null && !birthdate.isEmpty() && !birthdate.equalsIgnoreCase(profileBirthdayTitle)) {
            String[] dates = birthdate.split("\\.");
            day = Integer.valueOf(dates[0]);
            month = Integer.valueOf(dates[1]) - 1;
            year = Integer.valueOf(dates[2]);
        } else {
            year = nowDate.get(Calendar.YEAR);
            month = nowDate.get(Calendar.MONTH);
            day = nowDate.get(Calendar.DATE);
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added back before the label is
                        // formatted.
                        setBirthdateEditText(String.valueOf(dayOfMonth), String.valueOf(monthOfYear + 1), String.valueOf(year));
                    }
                }, year, month, day);


        datePickerDialog.showYearPickerFirst(true);
        datePickerDialog.vibrate(false);
        datePickerDialog.setMaxDate(maxdate);
        // Shown through the current activity's fragment manager, with chooseText as its tag.
        datePickerDialog.show(BaseActivity.currentActivity.getFragmentManager(), chooseText);
    }

    /**
     * Pads a single-digit day or month with a zero: 7, 3, 1990 becomes "07.03.1990", the same
     * layout showDatePickerDialog parses back.
     */
    private void setBirthdateEditText(String day, String month, String year) {
        day = day.trim().length() == 1 ? "0" + day : day;
        month = month.trim().length() == 1 ? "0" + month : month;
        birthdayTextView.setText(day + "." + month + "." + year);
        checkIsUpdated();
    }

    /**
     * Enables save at the first field that differs from user and disables it only when every field
     * matches; text is trimmed first, so added spaces alone do not count, and a pending photo
     * always enables it. Example: retyping the original first name after changing it turns save
     * off again.
     */
    private void checkIsUpdated() {
        if (user != null) {
            if (isProfileImageChanged) {
                changeUpdateButtonStatus(true);
            } else if (!nameSworld.getEditText().getText().toString().trim().equals(user.getFirstName())) {
                changeUpdateButtonStatus(true);
            } else if (!lastNameSworld.getEditText().getText().toString().trim().equals(user.getLastName())) {
                changeUpdateButtonStatus(true);
            } else if (!emailSworld.getEditText().getText().toString().trim().equals(user.getEmail())) {
                changeUpdateButtonStatus(true);
            } else if (!phoneSworld.getEditText().getText().toString().trim().equals(user.getMobilePhone())) {
                changeUpdateButtonStatus(true);
            } else if (!selectedMaritalTypeId.equalsIgnoreCase(String.valueOf(user.getMarriedTypeId()))) {
                changeUpdateButtonStatus(true);
            } else if (!selectedCityId.equalsIgnoreCase(String.valueOf(user.getCityId()))) {
                changeUpdateButtonStatus(true);
            } else if (!selectedCountyId.equalsIgnoreCase(String.valueOf(user.getCountyId()))) {
                changeUpdateButtonStatus(true);
            } else if (!birthdayTextView.getText().toString().trim().equals(TextHelper.formatDateForAndroid(user.getBirthday()))) {
                changeUpdateButtonStatus(true);
            } else if (!etAddCustomerAddress.getText().toString().trim().equals(user.getAddress())) {
                changeUpdateButtonStatus(true);
            } else if (!selectedGenderTypeId.equalsIgnoreCase(user.getGenderTypeId())) {
                changeUpdateButtonStatus(true);
            } else {
                changeUpdateButtonStatus(false);
            }
        }
    }

    private void getCustomerProfile() {
        // Starts the load chain: whatever the HTTP status, the marital list is requested next; if
        // the call itself fails, nothing else loads and only the failure dialog shows.
        DialogHelper.showLoadingDialog();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<User> call = ApiService.apiInterface.getCustomerProfile(authorization);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                DialogHelper.hideLoadingDialog();
                // Queued before user is set, but its callback runs later, after this method has
                // stored user.
                getMaritalType();
                if (response.isSuccessful()) {
                    user = response.body();
                    // Missing IDs become "", so the selected IDs taken from them are sent empty,
                    // not as "null".
                    user.checkNull();
                    // This first setView can run before the option lists arrive, leaving the
                    // marital, city and county labels empty until getCustomerCityName runs setView
                    // again.
                    setView();
                } else {
                    ApiErrorUtils.parseError(response);
                }

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void updateProfile() {
        // Only the first of the overlapping save requests shows the loading dialog and only the
        // last to finish hides it. Example: the field update and the photo upload start together
        // and the count goes 0 to 1 to 2; the first reply leaves 1 and keeps the dialog, the
        // second reaches 0 and hides it.
        if (activeRequestCount == 0) {
            DialogHelper.showLoadingDialog();
        }
        increaseActiveRequestCount();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<Boolean> call = ApiService.apiInterface.setCustomerProfile(authorization, getParamsMap());

        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Decremented before the check, so the reply that brings the count to zero is the
                // one that hides the dialog.
                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }
                if (response.isSuccessful()) {
                    DialogHelper.showDialogWithOneButton(true, profileUpdatedText);
                    // The saved form values become the new baseline in user and are stored in the
                    // session, so checkIsUpdated treats them as unchanged from now on.
                    user.setFirstName(nameSworld.getEditText().getText().toString().trim());
                    user.setLastName(lastNameSworld.getEditText().getText().toString().trim());
                    user.setEmail(emailSworld.getEditText().getText().toString().trim());
                    user.setPhone(phoneSworld.getEditText().getText().toString().trim());
                    user.setBirthday(TextHelper.formatDateForRequest(birthdayTextView.getText().toString().trim()) + "T");
                    user.setGenderTypeId(selectedGenderTypeId);
                    user.setMarriedTypeId(selectedMaritalTypeId);
                    user.setCityId(selectedCityId);
                    user.setCountyId(selectedCountyId);
                    user.setAddress(etAddCustomerAddress.getText().toString().trim());
                    SessionManager.getInstance().setUserSharedPref(user);
                    changeUpdateButtonStatus(false);
                } else {
                    ApiErrorUtils.parseError(response);

                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                decreaseActiveRequestCount();
                // The loading dialog stays while the other save is still running; the failure is
                // shown either way.
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Builds the setCustomerProfile body from the current form; keys are server field names, text
     * values are trimmed, and the birthday label is converted by TextHelper.formatDateForRequest.
     */
    private HashMap<String, Object> getParamsMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("FirstName", nameSworld.getEditText().getText().toString().trim());
        hashMap.put("LastName", lastNameSworld.getEditText().getText().toString().trim());
        hashMap.put("Email", emailSworld.getEditText().getText().toString().trim());
        hashMap.put("MobilePhone", phoneSworld.getEditText().getText().toString().trim());
        hashMap.put("Birthday", TextHelper.formatDateForRequest(birthdayTextView.getText().toString().trim()));
        // Marital, city, county and gender IDs are the selected ones; they reach user only after a
        // successful save.
        hashMap.put("MarriedTypeId", selectedMaritalTypeId);
        hashMap.put("CityId", selectedCityId);
        hashMap.put("CountyId", selectedCountyId);
        hashMap.put("GenderTypeId", selectedGenderTypeId);
        hashMap.put("Address", etAddCustomerAddress.getText().toString().trim());
        return hashMap;
    }

    /**
     * A new list of the two known gender IDs, used only for matching in getSelectedGender.
     */
    private ArrayList<GenderModel> genderList() {
        ArrayList<GenderModel> genderList = new ArrayList<>();
        genderList.add(new GenderModel(MALE_GENDER_TYPE_ID));
        genderList.add(new GenderModel(FEMALE_GENDER_TYPE_ID));
        return genderList;
    }

    /**
     * Fills every field from user and resolves the picker labels by ID against the current lists,
     * which also resets the selected IDs to the stored ones. Text watchers are attached after the
     * fields are filled, so the first fill does not call checkIsUpdated.
     */
    private void setView() {
        ImageLoadHelper.loadImageWithoutCache(profileImageView, user.getImagePath(), R.drawable.profile);

        nameSworld.getEditText().setText(user.getFirstName());
        lastNameSworld.getEditText().setText(user.getLastName());
        emailSworld.getEditText().setText(user.getEmail());
        phoneSworld.getEditText().setText(user.getMobilePhone());
        maritalTypeSworld.setText(getCustomerMaritalType());
        cityNameSworld.setText(getCustomerCity());
        countyNameSworld.setText(getCustomerCounty());
        birthdayTextView.setText(TextHelper.formatDateForAndroid(user.getBirthday()));
        etAddCustomerAddress.setText(user.getAddress());

        // With no stored gender neither icon changes and selectedGenderTypeId keeps its current
        // value.
        if (user.getGenderTypeId() != null && !user.getGenderTypeId().isEmpty()) {
            getSelectedGender(user.getGenderTypeId());
        }

        setTextWatchers();
    }

    /**
     * Lowercases and trims the stored ID, then compares it case-insensitively with each known ID;
     * a match on the male ID selects male, a match on the other selects female, and an ID matching
     * neither selects nothing.
     */
    private void getSelectedGender(String genderTypeId) {
        if (genderTypeId != null) {
            for (GenderModel genderModel : genderList()) {
                if (genderModel.getGenderId().equalsIgnoreCase(genderTypeId.toLowerCase().trim())) {
                    if (genderModel.getGenderId().equalsIgnoreCase(MALE_GENDER_TYPE_ID)) {
                        setMaleImageSelected();
                    } else {
                        setFemaleImageSelected();
                    }
                }
            }
        }
    }

    /**
     * Re-encodes bitmap as JPEG at quality 90 and sends it as the multipart part "file" named
     * image.jpg; it shares activeRequestCount with updateProfile so one loading dialog covers both
     * requests.
     */
    private void uploadProfileImage() {
        if (activeRequestCount == 0) {
            DialogHelper.showLoadingDialog();
        }
        increaseActiveRequestCount();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), byteArrayOutputStream.toByteArray());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.jpg", requestFile);

        Call<ResponseBody> call = ApiService.apiInterface.setCustomerImage(authorization, body);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }
                if (response.isSuccessful()) {
                    // The flag is cleared; Save stays on while profile fields still differ from the
                    // saved user.
                    isProfileImageChanged = false;
                    checkIsUpdated();
                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                decreaseActiveRequestCount();
                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }
                DialogHelper.showFailedDialog();
                Log.d("TAG", "Result  :  " + t);
            }
        });
    }

    /**
     * Loads marital-status options under one parent type ID; on success or failure it moves on to
     * the city list, so a failed list does not stop the chain.
     */
    private void getMaritalType() {

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", Constants.LN_PARENT_TYPE_ID_MARITAL_STATUS);
        Call<ArrayList<TypeSelectedModel>> call = ApiService.apiInterface.getMaritalTypeList(authorization, params);
        call.enqueue(new Callback<ArrayList<TypeSelectedModel>>() {
            @Override
            public void onResponse(Call<ArrayList<TypeSelectedModel>> call, Response<ArrayList<TypeSelectedModel>> response) {
                // The city request is queued before this list is filled; its reply comes later,
                // when the marital list is already in place for setView.
                getCustomerCityName();
                if (response.isSuccessful()) {
                    // Cleared first, as a view made again loads the lists again.
                    maritalTypeList.clear();
                    maritalTypeList.addAll(response.body());
                    sortArrayList(maritalTypeList);
                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TypeSelectedModel>> call, Throwable t) {
                getCustomerCityName();
            }
        });
    }

    /**
     * Loads the cities under one parent country ID, then the stored city's counties, and finally
     * runs setView again so the filled lists resolve the labels. A reply with an error status
     * still runs setView; a failed call only hides the loading dialog.
     */
    private void getCustomerCityName() {

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", Constants.LN_PARENT_COUNTRY_ID_TURKEY);

        Call<ArrayList<TypeSelectedModel>> call = ApiService.apiInterface.getCityNameList(authorization, params);
        call.enqueue(new Callback<ArrayList<TypeSelectedModel>>() {
            @Override
            public void onResponse(Call<ArrayList<TypeSelectedModel>> call, Response<ArrayList<TypeSelectedModel>> response) {

                if (response.isSuccessful()) {
                    cityTypeList.clear();
                    cityTypeList.addAll(response.body());

                    // Counties are loaded for a stored city, whether or not a county is stored yet.
                    if (user != null && !user.getCityId().isEmpty()) {
                        getCountyName(String.valueOf(user.getCityId())); // county degerini bind ediyoruz
                    }

                } else {
                    ApiErrorUtils.parseError(response);
                }

                if (user != null) {
                    setView();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<TypeSelectedModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                Log.i("TAG", "getCityTypeList failed");
            }
        });

    }

    /**
     * Blanks the county label and shows the loading dialog while the counties of cityId load; the
     * dialog is hidden on reply and on failure. Called for the stored city during loading and for
     * each newly picked city.
     */
    private void getCountyName(String cityId) {

        countyNameSworld.setText(" ");
        DialogHelper.showLoadingDialog();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", cityId);

        Call<ArrayList<TypeSelectedModel>> call = ApiService.apiInterface.getCountyNameList(authorization, params);
        call.enqueue(new Callback<ArrayList<TypeSelectedModel>>() {
            @Override
            public void onResponse(Call<ArrayList<TypeSelectedModel>> call, Response<ArrayList<TypeSelectedModel>> response) {

                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    countyTypeList.clear();
                    countyTypeList.addAll(response.body());
                } else {
                    ApiErrorUtils.parseError(response);
                }

                // The name is resolved again from the user's stored county ID, for the stored city
                // only; a newly picked city's county label stays empty until one is picked.
                if (cityId.equalsIgnoreCase(user.getCityId()) && user.getCountyId() != null && !user.getCountyId().equalsIgnoreCase("")) {
                    // getCustomerCounty also sets selectedCountyId back to the stored county, so
                    // picking the stored city again restores both the label and the ID.
                    countyNameSworld.setText(getCustomerCounty());
                } else {
                    countyNameSworld.setText(" ");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TypeSelectedModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();

            }
        });

    }

    /**
     * One watcher shared by the four profile text fields and the address field; every edit runs
     * checkIsUpdated after the text has changed.
     */
    private void setTextWatchers() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsUpdated();
            }
        };

        nameSworld.getEditText().addTextChangedListener(textWatcher);
        lastNameSworld.getEditText().addTextChangedListener(textWatcher);
        emailSworld.getEditText().addTextChangedListener(textWatcher);
        phoneSworld.getEditText().addTextChangedListener(textWatcher);
        etAddCustomerAddress.addTextChangedListener(textWatcher);

    }

    /**
     * Records the state in isUpdated and posts it on the default EventBus for whatever owns the
     * save button.
     */
    private void changeUpdateButtonStatus(boolean isActive) {
        isUpdated = isActive;
        EventBus.getDefault().post(new SaveButtonStatusChangedEvent(isActive));
    }

    /**
     * Holds both this object's monitor and lock while the count changes;
     * decreaseActiveRequestCount does the same for the decrement.
     */
    private synchronized void increaseActiveRequestCount() {
        lock.lock();
        try {
            activeRequestCount++;
        } finally {
            lock.unlock();
        }
    }

    private synchronized void decreaseActiveRequestCount() {
        lock.lock();
        try {
            activeRequestCount--;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs every check without stopping at the first failure and sets a flag per field, so all bad
     * fields get warning icons at once. On trimmed text: names need at least 2 characters, e-mail
     * 4 to 255, phone exactly 10 and no leading 0. Example: "5321234567" passes; "05321234567"
     * fails on length and on the leading zero.
     */
    private boolean checkFields() {
        boolean showFirstnameWarning = false;
        boolean showLastnameWarning = false;
        boolean showEmailWarning = false;
        boolean showPhoneNumberWarning = false;
        boolean isValid = true;

        if (nameSworld.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_name_empty;
            showFirstnameWarning = true;
        }

        // An empty name also fails this length check, so this message replaces the empty-field one
        // set just above; the same holds for the later field pairs.
        if (nameSworld.getEditText().getText().toString().trim().length() < 2) {
            warningMessage = R.string.alert_name_length;
            showFirstnameWarning = true;
        }

        if (lastNameSworld.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_surname_empty;
            showLastnameWarning = true;
        }

        if (lastNameSworld.getEditText().getText().toString().trim().length() < 2) {
            warningMessage = R.string.alert_surname_length;
            showLastnameWarning = true;
        }

        if (emailSworld.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_email_empty;
            showEmailWarning = true;
        }

        if (emailSworld.getEditText().getText().toString().trim().length() < 4 || emailSworld.getEditText().getText().toString().trim().length() >= 256) {
            warningMessage = R.string.alert_email_invalid;
            showEmailWarning = true;
        }

        if (phoneSworld.getEditText().getText().toString().trim().isEmpty()) {
            warningMessage = R.string.alert_phone_empty;
            showPhoneNumberWarning = true;
        }

        if (phoneSworld.getEditText().getText().toString().trim().length() != 10 || phoneSworld.getEditText().getText().toString().trim().startsWith("0")) {
            warningMessage = R.string.alert_phone_error;
            showPhoneNumberWarning = true;
        }


        if (showFirstnameWarning || showLastnameWarning || showEmailWarning || showPhoneNumberWarning) {
            isValid = false;
            showSnackbar(showFirstnameWarning, showLastnameWarning, showEmailWarning, showPhoneNumberWarning);
        }


        return isValid;
    }
    
    /**
     * Shows warning icons on the flagged fields and a red snackbar with the general
     * info_profile_update_empty message; the flags are captured as finals, so the listener, when
     * invoked, hides exactly the icons shown here.
     */
    private void showSnackbar(final boolean showFirstnameWarning, final boolean showLastnameWarning, final boolean showEmailWarning, final boolean showPhoneNumberWarning) {
        if (showFirstnameWarning) {
            nameSworld.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (showLastnameWarning) {
            lastNameSworld.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (showEmailWarning) {
            emailSworld.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (showPhoneNumberWarning) {
            phoneSworld.getWarningIconImageView().setVisibility(View.VISIBLE);
        }

        warningMessage = R.string.info_profile_update_empty;

        DialogHelper.showSnackbarWithoutAction(profileFragmentLayout, warningMessage, BaseActivity.currentActivity.alertDialogRedColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showFirstnameWarning) {
                    nameSworld.getWarningIconImageView().setVisibility(View.GONE);
                }
                if (showLastnameWarning) {
                    lastNameSworld.getWarningIconImageView().setVisibility(View.GONE);
                }
                if (showEmailWarning) {
                    emailSworld.getWarningIconImageView().setVisibility(View.GONE);
                }
                if (showPhoneNumberWarning) {
                    phoneSworld.getWarningIconImageView().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Swaps both icons and records the male ID; callers that react to a user tap run
     * checkIsUpdated afterwards.
     */
    private void setMaleImageSelected() {
        maleImageView.setImageDrawable(maleSelectedDrawable);
        femaleImageView.setImageDrawable(femaleUnselectedDrawable);
        selectedGenderTypeId = MALE_GENDER_TYPE_ID;
    }

    /**
     * Mirror of setMaleImageSelected for the female ID.
     */
    private void setFemaleImageSelected() {
        femaleImageView.setImageDrawable(femaleSelectedDrawable);
        maleImageView.setImageDrawable(maleUnselectedDrawable);
        selectedGenderTypeId = FEMALE_GENDER_TYPE_ID;
    }

    /**
     * Besides returning the stored marital-status name, resets selectedMaritalTypeId to the stored
     * ID. Returns "" when the list is empty or has no matching ID, as before the list has loaded.
     */
    private String getCustomerMaritalType() {
        String marital = "";
        selectedMaritalTypeId = String.valueOf(user.getMarriedTypeId());
        for (TypeSelectedModel itemMarital : maritalTypeList) {
            if (itemMarital.getId().equalsIgnoreCase(String.valueOf(user.getMarriedTypeId()))) {
                marital = itemMarital.getName();
            }
        }
        return marital;
    }

    /**
     * Same lookup for the city: resets selectedCityId to the stored ID and returns "" when no
     * loaded city matches.
     */
    private String getCustomerCity() {
        String city = "";
        selectedCityId = String.valueOf(user.getCityId());
        for (TypeSelectedModel itemCity : cityTypeList) {
            if (itemCity.getId().equalsIgnoreCase(String.valueOf(user.getCityId()))) {
                city = itemCity.getName();
            }
        }
        return city;
    }

    /**
     * Same lookup for the county: resets selectedCountyId to the stored ID and returns "" when no
     * loaded county matches.
     */
    private String getCustomerCounty() {
        String county = "";
        selectedCountyId = String.valueOf(user.getCountyId());
        for (TypeSelectedModel itemCounty : countyTypeList) {
            if (itemCounty.getId().equalsIgnoreCase(String.valueOf(user.getCountyId()))) {
                county = itemCounty.getName();
            }
        }
        return county;
    }

    /**
     * Item order follows typeList, so the callback's position indexes that same list; the list
     * must not be replaced between showing the dialog and the choice.
     */
    private void showListDialog(ArrayList<TypeSelectedModel> typeList, MaterialDialog.ListCallback listCallback) {
        ArrayList<String> elements = new ArrayList<>();
        for (TypeSelectedModel typeSelect : typeList) {
            elements.add(typeSelect.getName());
        }
        new MaterialDialog.Builder(getActivity())
                .title("Seçiniz")
                .items(elements)
                .itemsCallback(listCallback)
                .show();
    }

    // alfabetik siralama
    public void sortArrayList(ArrayList<TypeSelectedModel> arrayList) {
        // String.compareTo orders by character code, so uppercase sorts before lowercase and
        // letters such as Ç or Ş sort after Z.
        Collections.sort(arrayList, new Comparator<TypeSelectedModel>() {
            @Override
            public int compare(TypeSelectedModel lhs, TypeSelectedModel rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

}
