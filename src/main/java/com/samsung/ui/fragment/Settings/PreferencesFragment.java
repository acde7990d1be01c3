/*
 * Lists the customer's interests as switches in a RecyclerView and turns a shared save button on
 * or off depending on whether any value differs from the last values read from or saved to the
 * server. The list is fetched when the view is created and is copied into a baseline map keyed by
 * attribute type id. Each switch change writes into the shared list and reruns the comparison.
 * While the fragment is started, a SaveButtonClickedEvent for position 2 sends the whole list. A
 * successful save rebuilds the baseline from the list.
 */
package com.samsung.ui.fragment.Settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.adapter.recycler.CustomerInterestsRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.SwitchCheckedListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerInterestModel;
import com.samsung.model.SaveButtonClickedEvent;
import com.samsung.model.SaveButtonStatusChangedEvent;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferencesFragment extends Fragment {
    /**
     * Static, so every instance shares it; it holds the last status this class posted.
     */
    public static boolean isUpdated=false;

    @BindView(R.id.customerInterestsRecyclerView)
    RecyclerView customerInterestsRecyclerView;

    private CustomerInterestsRecyclerAdapter customerInterestsRecyclerAdapter;
    /**
     * The adapter and this fragment share this list object. It is only cleared and refilled, never
     * replaced, so the adapter always sees the current data.
     */
    private ArrayList<CustomerInterestModel> customerInterestList=new ArrayList<>();
    /**
     * Baseline map from attribute type id to value. When two interests share an id, the later
     * one's value is kept.
     */
    private HashMap<String, Boolean> interestFirstStatuesMap =new HashMap<>();

    @BindString(R.string.preferences_updated)
    String preferencesUpdatedText;

    public static PreferencesFragment newInstance() {
        PreferencesFragment fragment = new PreferencesFragment();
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
        View view=inflater.inflate(R.layout.fragment_preferences, container, false);
        ButterKnife.bind(this, view);
        // The request starts before the adapter exists. Retrofit delivers the callback on the main
        // thread after this method returns, so initViews has already created the adapter by then.
        getCustomerInterestList();
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSaveButtonClicked(SaveButtonClickedEvent saveButtonClickedEvent){
        // Position 2 identifies this page; other positions are ignored here.
        if (saveButtonClickedEvent.getFragmentPosition() == 2)
            updatePreferences();
    }

    private void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView(){
        // The layout manager takes BaseActivity.currentActivity as its context rather than this
        // fragment's context.
        LinearLayoutManager layoutManager=new LinearLayoutManager(BaseActivity.currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        customerInterestsRecyclerView.setLayoutManager(layoutManager);

        customerInterestsRecyclerAdapter=new CustomerInterestsRecyclerAdapter(customerInterestList, new SwitchCheckedListener() {
            @Override
            public void onSwitchChanged(boolean isChecked, int position) {
                // The switch's position indexes the shared list, so the model is updated before
                // the comparison reads it.
                customerInterestList.get(position).setValue(isChecked);
                checkIsUpdated();
            }
        });

        customerInterestsRecyclerView.setAdapter(customerInterestsRecyclerAdapter);
    }

    private void updatePreferences(){
        DialogHelper.showLoadingDialog();

        String auth="bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> paramsMap=new HashMap<>();
        // The whole interest list goes under the key "Data", including entries the user did not
        // change.
        paramsMap.put("Data", customerInterestList);

        Call<Boolean> call= ApiService.apiInterface.setCustomerInterest(auth, paramsMap);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                // A save counts as successful only when the HTTP call succeeds and the body is
                // true.
                if (response.isSuccessful() && response.body()) {
                    changeUpdateButtonStatus(false);
                    // The baseline is rebuilt from the list as just saved, so the next comparison
                    // starts from the server's values.
                    interestFirstStatuesMap.clear();
                    for (CustomerInterestModel customerInterestModel:customerInterestList)
                        interestFirstStatuesMap.put(customerInterestModel.getAttributeTypeId(), customerInterestModel.isValue());
                    DialogHelper.showDialogWithOneButton(true, preferencesUpdatedText);
                }
                else {
                    ApiErrorUtils.parseError(response);
                    // The changes are still unsaved, so saving is enabled again.
                    checkIsUpdated();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
                // A failed call leaves the changes unsaved, so the comparison can turn saving on
                // again.
                checkIsUpdated();
            }
        });
        // Runs right after enqueueing, before any response, so the save button is off while the
        // request is in flight; a failed save turns it on again.
        changeUpdateButtonStatus(false);
    }

    private void changeUpdateButtonStatus(boolean isActive){
        isUpdated=isActive;
        EventBus.getDefault().post(new SaveButtonStatusChangedEvent(isActive));
    }

    private void getCustomerInterestList(){
        DialogHelper.showLoadingDialog();

        String auth="bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<ArrayList<CustomerInterestModel>> call=ApiService.apiInterface.getCustomerInterestList(auth);
        call.enqueue(new Callback<ArrayList<CustomerInterestModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CustomerInterestModel>> call, Response<ArrayList<CustomerInterestModel>> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // Cleared and refilled in place so the adapter keeps referring to the same
                    // list.
                    customerInterestList.clear();
                    CustomerInterestModel.checkNull(response.body());
                    customerInterestList.addAll(response.body());
                    // Both loads and saves build the baseline this same way, keyed by attribute
                    // type id.
                    interestFirstStatuesMap.clear();
                    for (CustomerInterestModel customerInterestModel:customerInterestList)
                        interestFirstStatuesMap.put(customerInterestModel.getAttributeTypeId(), customerInterestModel.isValue());
                    // Notified only after the list and the baseline are both filled.
                    customerInterestsRecyclerAdapter.notifyDataSetChanged();
                }
                else {
                    DialogHelper.hideLoadingDialog();
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CustomerInterestModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * The check `!value == baseline` is true exactly when the current value differs from the
     * baseline; it stops at the first difference. Example: baseline true and current false gives
     * `true == true`, which enables saving. When every entry matches, or the list is empty, saving
     * is disabled.
     */
    private void checkIsUpdated(){
        for (CustomerInterestModel customerInterestModel:customerInterestList)
            if (!customerInterestModel.isValue() == interestFirstStatuesMap.get(customerInterestModel.getAttributeTypeId())) {
                changeUpdateButtonStatus(true);
                return;
            }
        changeUpdateButtonStatus(false);
    }
}
