/*
 * Shows the customer's email, SMS and push-notification permissions as switches and turns a shared
 * save button on or off depending on whether any switch differs from the values last read from the
 * server. onCreateView binds the views, fills the row labels, looks up the switches and then
 * requests the current permissions. When they arrive they become the baseline, the switches are
 * set from them, and only then is a change listener attached that reruns the comparison. While the
 * fragment is started, a SaveButtonClickedEvent for position 1 sends the three switch states to
 * the server. A successful save makes those states the new baseline and posts a disabled
 * save-button status.
 */
package com.samsung.ui.fragment.Settings;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerPermissionModel;
import com.samsung.model.SaveButtonClickedEvent;
import com.samsung.model.SaveButtonStatusChangedEvent;
import com.samsung.ui.fragment.BaseFragment;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionsFragment extends BaseFragment {
    public static final String FRAGMENT_NAME = "PermissionsFragment";
    /**
     * Static, so every instance shares it; it holds the last status this class posted, which
     * changeUpdateButtonStatus sets at each call.
     */
    public static boolean isUpdated = false;

    @BindView(R.id.notificatinLayout)
    View notificationLayout;

    @BindView(R.id.permission_emailLayout)
    View permission_emailLayout;

    @BindView(R.id.callLayout)
    View permissionCall;

    @BindView(R.id.kvkkLayout)
    View permissionKvkk;

    @BindView(R.id.smsLayout)
    View smsLayout;

    private TextView emailText, emailHint, smsText, smsHint, notificationText, notificationHint, callText, callHint;
    private SwitchCompat emailSwitch, smsSwitch, notificationSwitch, callSwitch;
    /**
     * Baseline for change detection: the model from the last successful load, updated in place
     * after each successful save. It stays null until the load succeeds, and checkIsUpdated does
     * nothing while it is null.
     */
    private CustomerPermissionModel permissionsFirstStatus;

    /**
     * One listener object is shared by all three switches, because any change needs the same full
     * comparison.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    @BindString(R.string.permission_mailText) String permission_mailText;
    @BindString(R.string.permission_mailHint) String permission_mailHint;

    @BindString(R.string.permission_smsText) String permission_smsText;
    @BindString(R.string.permission_smsHint) String permission_smsHint;

    @BindString(R.string.permission_notificationText) String permission_notificationText;
    @BindString(R.string.permission_notificationHint) String permission_notificationHint;

    @BindString(R.string.permission_updated) String permissionUpdatedText;

    /**
     * Creates the fragment with an empty argument bundle; the two parameters are not stored.
     */
    public static PermissionsFragment newInstance(String param1, String param2) {
        PermissionsFragment fragment = new PermissionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permissions, container, false);
        // Must run before initViews, because initText and initSwitch read the bound row layouts
        // and strings.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics event named after the class's simple name each time the fragment
        // resumes.
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment receives save clicks only between onStart and onStop; events posted while
        // it is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSaveButtonClicked(SaveButtonClickedEvent saveButtonClickedEvent){
        // Position 1 identifies this page; PreferencesFragment reacts to position 2, so one click
        // event saves only one page.
        if (saveButtonClickedEvent.getFragmentPosition() == 1)
            setCustomerPermissions();
    }

    private void initViews(){
        initText();
        initSwitch();
        // Runs last because the response callback sets the switches, which initSwitch must already
        // have found.
        getCustomerPermissions();
    }

    private void initText(){
        // Each row layout holds children with the same ids, so every lookup is scoped to its row
        // rather than the whole view.
        emailText = ButterKnife.findById(permission_emailLayout, R.id.permissionText);
        emailHint = ButterKnife.findById(permission_emailLayout, R.id.permissionHint);

        smsText = ButterKnife.findById(smsLayout, R.id.permissionText);
        smsHint = ButterKnife.findById(smsLayout, R.id.permissionHint);

        notificationText = ButterKnife.findById(notificationLayout, R.id.permissionText);
        notificationHint = ButterKnife.findById(notificationLayout, R.id.permissionHint);

        emailText.setText(permission_mailText);
        emailHint.setText(permission_mailHint);

        smsText.setText(permission_smsText);
        smsHint.setText(permission_smsHint);

        notificationText.setText(permission_notificationText);
        notificationHint.setText(permission_notificationHint);
    }

    private void initSwitch(){
        emailSwitch = ButterKnife.findById(permission_emailLayout, R.id.permissionSwitch);
        smsSwitch = ButterKnife.findById(smsLayout, R.id.permissionSwitch);
        notificationSwitch = ButterKnife.findById(notificationLayout, R.id.permissionSwitch);
    }

    /**
     * Any switch that differs from the baseline enables saving, and only all three matching
     * disables it. Example: baseline email on, SMS off, push off; turning SMS on enables saving,
     * and turning it off again disables it.
     */
    private void checkIsUpdated(){
        if (permissionsFirstStatus != null) {
            if (emailSwitch.isChecked() != permissionsFirstStatus.getIsEmailAccept())
                changeUpdateButtonStatus(true);
            else if (smsSwitch.isChecked() != permissionsFirstStatus.getIsSmsAccept())
                changeUpdateButtonStatus(true);
            else if (notificationSwitch.isChecked() != permissionsFirstStatus.getIsPushAccept())
                changeUpdateButtonStatus(true);
            else
                changeUpdateButtonStatus(false);
        }
    }

    private void changeUpdateButtonStatus(boolean isActive){
        isUpdated = isActive;
        // Posts the new status on the default bus so whatever shows the save button can update it.
        EventBus.getDefault().post(new SaveButtonStatusChangedEvent(isActive));
    }

    private void setCustomerPermissions(){
        DialogHelper.showLoadingDialog();

        // The authorization header is "bearer " followed by the session's access token.
        String auth = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        // The request body holds the switch states at the moment of the click.
        Call<Boolean> call = ApiService.apiInterface.setCustomerPermission(auth, getPermissionsParamsMap());
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                // Only HTTP success is checked here. The current switch states are copied into the
                // baseline, so later comparisons measure changes against what was just saved.
                if (response.isSuccessful()) {
                    DialogHelper.showDialogWithOneButton(true, permissionUpdatedText);
                    permissionsFirstStatus.setIsEmailAccept(emailSwitch.isChecked());
                    permissionsFirstStatus.setIsSmsAccept(smsSwitch.isChecked());
                    permissionsFirstStatus.setIsPushAccept(notificationSwitch.isChecked());
                    changeUpdateButtonStatus(false);
                }
                else {
                    // On an error response the baseline and the save-button status are left as
                    // they were, so the user can retry.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void getCustomerPermissions(){

        String auth = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<CustomerPermissionModel> call = ApiService.apiInterface.getCustomerPermission(auth);
        call.enqueue(new Callback<CustomerPermissionModel>() {
            @Override
            public void onResponse(Call<CustomerPermissionModel> call, Response<CustomerPermissionModel> response) {
                if (response.isSuccessful()){
                    // The body becomes the baseline and sets the switches.
                    setPermissionsSwitches(response.body());
                }
                else {
                    // On an error response no baseline is stored and no listeners are attached, so
                    // switch changes never enable saving.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<CustomerPermissionModel> call, Throwable t) {
                // The switches keep their layout defaults, and listeners are never attached, so the
                // save button stays off; the user is told the permissions could not be loaded.
                Log.d("TAG", "Result  :  " + t);
                DialogHelper.showFailedDialog();
            }
        });

    }

    private void setPermissionsSwitches(CustomerPermissionModel customerPermissionModel){
        // The same object is kept, not copied, and a successful save later overwrites its fields.
        permissionsFirstStatus = customerPermissionModel;
        // Switches are only ever turned on here; a false value leaves the switch at its layout
        // default.
        if (customerPermissionModel.getIsPushAccept())
            notificationSwitch.setChecked(true);
        if (customerPermissionModel.getIsEmailAccept())
            emailSwitch.setChecked(true);
        if (customerPermissionModel.getIsSmsAccept())
            smsSwitch.setChecked(true);

        // Listeners are attached after the switches are set, so loading the initial values does
        // not run checkIsUpdated.
        setSwitchListeners();
    }

    private void setSwitchListeners(){
        onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkIsUpdated();
            }
        };
        emailSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        smsSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        notificationSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }
    /**
     * Builds the save request body with one boolean per switch, under the keys IsEmailAccept,
     * IsSmsAccept and IsPushAccept, read at call time.
     */
    private HashMap<String, Object> getPermissionsParamsMap(){
        HashMap<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("IsEmailAccept", emailSwitch.isChecked());
        paramsMap.put("IsSmsAccept", smsSwitch.isChecked());
        paramsMap.put("IsPushAccept", notificationSwitch.isChecked());
        return paramsMap;
    }

}
