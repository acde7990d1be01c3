/*
 * Shows the signed-in customer's profile. Once the layout is inflated and bound, two asynchronous
 * requests start: the registered-device list and the customer record. Their responses fill a
 * horizontal product list and the name, email and segment fields. A shared activeRequestCount
 * makes the one loading dialog appear when the first pending request starts and hide when the last
 * one answers. Error dialogs are shown only when that count is back at zero. Returning from the
 * add-product or settings screens triggers a reload, and onDestroy cancels whatever calls are
 * still pending.
 */
package com.samsung.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.R;
import com.samsung.adapter.recycler.ProfileProductRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.RegisteredDeviceModel;
import com.samsung.model.User;
import com.samsung.ui.activity.AddProductActivity;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.FAQActivity;
import com.samsung.ui.activity.FavoriteActivity;
import com.samsung.ui.activity.HistoryActivity;
import com.samsung.ui.activity.SettingsActivity;
import com.samsung.ui.dialog.WithTitleDialog;
import com.samsung.utility.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {
    /**
     * The one list instance handed to the adapter in initRecyclerView. Responses clear and refill
     * it in place, so the adapter keeps seeing the same reference.
     */
    private ArrayList<RegisteredDeviceModel> productList = new ArrayList<>();
    private ProfileProductRecyclerAdapter profileProductRecyclerAdapter;
    public static final String FRAGMENT_NAME = "profileFragment";

    /**
     * Passed to startActivityForResult and matched in onActivityResult to decide which data to
     * reload.
     */
    private final int REQUEST_CODE_ADD_PRODUCT = 4644;
    private final int REQUEST_CODE_UPDATE_PROFILE = 6845;

    //region Butterknife
    @BindView(R.id.tvName)
    TextView customerName;
    @BindView(R.id.linearProductContainer)
    LinearLayout productContainer;
    @BindView(R.id.imProfileImage)
    CircleImageView customerProfileImage;
    @BindView(R.id.tvSurname)
    TextView customerSurname;
    @BindView(R.id.tvEmail)
    TextView customerEmailAddress;
    @BindView(R.id.tvSegmentName)
    TextView customerSegmentName;
    @BindView(R.id.tvMyProduct)
    TextView myProduct;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.linearProfileFragment)
    LinearLayout profileContainer;
    @BindString(R.string.profile_toolbar_title)
    String title;

    @BindView(R.id.favorite_btn)
    Button favorite_btn;

    @BindView(R.id.history_btn)
    Button history_btn;

    @BindString(R.string.app_name)
    String logoutTitleText;

    @BindString(R.string.logout_message)
    String logoutMessageText;

    @BindString(R.string.yes)
    String yesText;

    @BindString(R.string.no)
    String noText;

    //endregion

    private Call<ArrayList<RegisteredDeviceModel>> getProductListCall;
    private Call<User> getCustomerCall;

    private ReentrantLock lock = new ReentrantLock();
    /**
     * Counts requests started but not yet answered. Trace: getProductList raises it 0→1 and shows
     * the dialog, getCustomer raises it 1→2 without a second dialog. The first response drops it
     * to 1 and the dialog stays, and the second drops it to 0 and hides the dialog.
     */
    private int activeRequestCount = 0;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public ProfileFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binding has to come first: initViews and the response handlers use the bound views.
        ButterKnife.bind(this, rootView);
        initViews();

        // Both requests start together, and only the first of them shows the loading dialog.
        getProductList();
        getCustomer();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, with the class's simple name and the toolbar title.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so coming back from either screen reloads even when nothing
        // was saved.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_ADD_PRODUCT:
                // Adding a device can change both the device list and the customer record, so both
                // are fetched again.
                getProductList();
                getCustomer();
                break;
            case REQUEST_CODE_UPDATE_PROFILE:
                getCustomer();
                break;
            default:
                break;
        }
    }

    //region Init Methods
    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        // sworldToolbar is inherited from BaseFragment, and its settings icon is hidden unless
        // this screen shows it.
        sworldToolbar.setTitle(title);
        sworldToolbar.getSettingsIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getSettingsIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for result so that returning from settings reloads the customer record
                // through onActivityResult.
                startActivityForResult(new Intent(BaseActivity.currentActivity, SettingsActivity.class), REQUEST_CODE_UPDATE_PROFILE);
            }
        });
    }
    //endregion

    //region onClick
    @OnClick({R.id.favorite_btn, R.id.history_btn, R.id.helpButton, R.id.logOutButton})
    public void onClick(View v) {
        // One handler serves four buttons registered by the binding, and the clicked view's id
        // picks the action.
        switch (v.getId()) {

            case R.id.favorite_btn:
                startActivity(new Intent(BaseActivity.currentActivity, FavoriteActivity.class));
                break;
            case R.id.history_btn:
                startActivity(new Intent(BaseActivity.currentActivity, HistoryActivity.class));
                break;
            case R.id.helpButton:
                startActivity(new Intent(BaseActivity.currentActivity, FAQActivity.class));
                break;
            case R.id.logOutButton:
                // Logging out goes through a confirmation dialog rather than happening at once.
                showExitDialog();
                break;

            default:
                break;
        }

    }
    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hides a loading dialog that a still-pending request would otherwise leave on screen, and
        // cancels the requests.
        DialogHelper.hideLoadingDialog();
        if (getProductListCall != null) {
            getProductListCall.cancel();
        }
        if (getCustomerCall != null) {
            getCustomerCall.cancel();
        }
    }

    //region Others
    private void setFieldsByUserSegment() {
        // Reads the segment from the stored user prefs, which getCustomer's success path writes
        // just before this runs.
        final String segment = SessionManager.getInstance().getUserSharedPref().getSegmentId();

       //Samsung Elite
        if (segment.equalsIgnoreCase(Constants.LN_PREMIUM_POTENTIAL_SEGMENT_ID) ||
                segment.equalsIgnoreCase(Constants.LN_PREMIUM_SEGMENT_ID) ||
                segment.equalsIgnoreCase(Constants.LN_GOLD_SEGMENT_ID)) {

            //Segment name text view
            customerSegmentName.setVisibility(View.VISIBLE);
            // Samsung Elite BackGround Color
            myProduct.setTextColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.white));
            // Elite styling is only ever applied here. Other segments keep the layout's default
            // look, and this branch never switches back.
            profileContainer.setBackground(ContextCompat.getDrawable(BaseActivity.currentActivity, R.drawable.background_image_sworld_elite));
            productContainer.setBackgroundColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.transparent));
        }
        else
            {

            Log.d("TAG", "Resullttt");
        }
    }

    private void getProductList() {
        // The count is checked before it is raised, so the dialog is shown only when no other
        // request is pending.
        if (activeRequestCount == 0) {
            DialogHelper.showLoadingDialog();
        }
        increaseActiveRequestCount();

        // The access token from the session is sent with the bearer scheme prefixed.
        String auth = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        getProductListCall = ApiService.apiInterface.getDeviceList(auth);
        getProductListCall.enqueue(new Callback<ArrayList<RegisteredDeviceModel>>() {
            @Override
            public void onResponse(Call<ArrayList<RegisteredDeviceModel>> call, Response<ArrayList<RegisteredDeviceModel>> response) {
                // Lowered before the check, so a count of zero means this was the last pending
                // request.
                decreaseActiveRequestCount();

                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }
                if (response.isSuccessful()) {
                    // Contents are replaced rather than appended, so a reload after adding a
                    // product shows no duplicates.
                    productList.clear();
                    productList.addAll(response.body());
                    profileProductRecyclerAdapter.notifyDataSetChanged();
                } else {
                    // If the other request is still pending, this error response is not parsed or
                    // shown.
                    if (activeRequestCount == 0) {
                        ApiErrorUtils.parseError(response);
                    }
                }

            }

            @Override
            public void onFailure(Call<ArrayList<RegisteredDeviceModel>> call, Throwable t) {
                // Cancelled by onDestroy: the screen is gone, so nothing is shown.
                if (call.isCanceled())
                    return;
                // Only uncancelled failures lower the count and may show the failure dialog.
                decreaseActiveRequestCount();

                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                    DialogHelper.showFailedDialog();
                }
            }
        });
    }

    /**
     * Public, unlike getProductList, so the customer record can also be refreshed from outside
     * this class.
     */
    public void getCustomer() {
        if (activeRequestCount == 0) {
            DialogHelper.showLoadingDialog();
        }
        increaseActiveRequestCount();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        getCustomerCall = ApiService.apiInterface.getCustomer(authorization);
        getCustomerCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                decreaseActiveRequestCount();

                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                }
                if (response.isSuccessful()) {
                    // The body is stored both in the static SessionManager.user and in the shared
                    // prefs. setFields reads the first and setFieldsByUserSegment reads the
                    // second, so both writes must happen before either runs.
                    response.body().checkNull();
                    SessionManager.user = response.body();
                    SessionManager.getInstance().setUserSharedPref(SessionManager.user);
                    setFields();
                    // setFields already ends by calling setFieldsByUserSegment, so the segment
                    // styling runs twice for each successful response.
                    setFieldsByUserSegment();

                } else {
                    if (activeRequestCount == 0) {
                        ApiErrorUtils.parseError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (call.isCanceled())
                    return;
                decreaseActiveRequestCount();

                if (activeRequestCount == 0) {
                    DialogHelper.hideLoadingDialog();
                    DialogHelper.showFailedDialog();
                }
            }
        });

    }

    private void setFields() {

        // The profile image is loaded through loadImageWithoutCache, with R.drawable.profile
        // passed as the drawable argument.
        ImageLoadHelper.loadImageWithoutCache(customerProfileImage, SessionManager.user.getImagePath(), R.drawable.profile);
        customerName.setText(SessionManager.user.getFirstName());
        customerSurname.setText(SessionManager.user.getLastName());
        customerEmailAddress.setText(SessionManager.user.getEmail());
        customerSegmentName.setText(SessionManager.user.getSegmentName());

        setFieldsByUserSegment();

    }
    //endregion

    private void initRecyclerView() {
        //region ProductRecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        // The list scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRecyclerView.setLayoutManager(layoutManager);
        profileProductRecyclerAdapter = new ProfileProductRecyclerAdapter(productList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // First item opens the add-product screen
                if (position == 0) {
                    // Started for result, so returning from the add-product screen reloads both
                    // the device list and the customer record.
                    startActivityForResult(new Intent(BaseActivity.currentActivity, AddProductActivity.class), REQUEST_CODE_ADD_PRODUCT);
                }
            }
        });
        productRecyclerView.setAdapter(profileProductRecyclerAdapter);

        // Snaps the list so that after a scroll an item lines up with the start edge.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(productRecyclerView);
        //endregion
    }

    //region Exit Dialog
    public void showExitDialog() {
        // Uses the current activity's fragment manager rather than this fragment's own.
        final FragmentManager fragmentManager = BaseActivity.currentActivity.getSupportFragmentManager();
        // The dialog's title argument is an empty string, and the message and button texts come
        // from the bound strings.
        final WithTitleDialog exitDialog = WithTitleDialog.newInstance(R.drawable.ic_warning_dialog, "", logoutMessageText, yesText, noText);
        exitDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                switch (view.getId()) {
                    // The left button logs out and does not dismiss the dialog here. The right
                    // button only dismisses it.
                    case R.id.leftActionButton:
                        SessionManager.getInstance().logout();
                        break;
                    case R.id.rightActionButton:
                        exitDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        exitDialog.show(fragmentManager, "withTitleDialog");
    }

    //endregion

    private synchronized void increaseActiveRequestCount() {
        // The increment runs under both the object monitor and the lock. Callers then read the
        // count directly, without taking either.
        lock.lock();
        try {
            activeRequestCount++;
        } finally {
            lock.unlock();
        }
    }

    private synchronized void decreaseActiveRequestCount() {
        // Mirrors increaseActiveRequestCount. Calls that return early on cancellation never reach
        // this.
        lock.lock();
        try {
            activeRequestCount--;
        } finally {
            lock.unlock();
        }
    }
}
