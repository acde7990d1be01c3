/*
 * Screen for registering a product. On creation it fetches the product categories; the user picks
 * one from a list dialog, and that category's details are then fetched and shown. For the category
 * whose id matches Constants.LN_PRODUCT_CATEGORY_ID_MOBILE_PHONE, the serial field is filled from
 * the device IMEI after a READ_PHONE_STATE permission check and a root check. For other categories
 * the user types the serial or scans it through QRReaderActivity, and the scan comes back in
 * onActivityResult. Saving sends the category id and trimmed serial with a bearer token, then
 * opens AddProductResultActivity, whose return can reset the form; selectedProductCategory and
 * productCategoryList are set by network callbacks and read by click handlers.
 */
package com.samsung.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.rootchecker.RootChecker;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ProductCategoryModel;
import com.samsung.ui.dialog.AddProductGuideDialog;
import com.samsung.ui.dialog.AddProductGuideDialogNew;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AddProductActivity extends BaseActivity {

    //variables of class
    private int REQUEST_BARCODE_READ = 9878;
    /**
     * Request code for AddProductResultActivity; onActivityResult uses it to tell that return
     * apart from REQUEST_BARCODE_READ, which is used for the QRReaderActivity scan.
     */
    private int REQUEST_ADD_PRODUCT_RESULT = 4532;

    private AddProductGuideDialog addProductGuideDialog;


    //Permission Codes
    private final int PERMISSION_REQUEST_CODE_READ_PHONE_STATE = 5780;

    //Layout Variables
    @BindView(R.id.addProductMainLayout)
    RelativeLayout addProductMainLayout;
    @BindView(R.id.produtcSeriesNumberSworldEditText)
    SworldEditText produtcSeriesNumberSworldEditText;
    @BindView(R.id.saveProductButton)
    Button saveProductButton;
    @BindView(R.id.productCategoryTextView)
    TextView productCategoryTextView;
    @BindView(R.id.productCategoryImageView)
    ImageView productCategoryImageView;
    @BindView(R.id.sampleProductCategoryImageView)
    ImageView sampleProductCategoryImageView;
    @BindView(R.id.chooseProductCategoryLayout)
    RelativeLayout chooseProductCategoryLayout;

    //To get resources from res.values.strings
    @BindString(R.string.activity_title_add_product)
    String activityTitle;
    @BindString(R.string.choose_product_category)
    String chooseProductCategoryText;
    @BindString(R.string.imei_cannot_read_alert)
    String imeiCannotReadAlertText;
    @BindString(R.string.rooted_device_alert)
    String rootedDeviceAlertText;
    @BindString(R.string.choose_text)
    String chooseText;
    @BindString(R.string.dialog_ok)
    String dialogOk;
    @BindString(R.string.add_second_product)
    String addSecondProduct;


    @BindColor(R.color.white)
    int whiteColor;
    /**
     * Text colour for the save button while the serial field is empty.
     */
    @BindColor(R.color.store_category_text)
    int disabledWhiteColor;

    @BindDrawable(R.drawable.background_button_disabled)
    Drawable disabledButtonDrawable;

    @BindDrawable(R.drawable.background_botton_login)
    Drawable enabledButtonDrawable;



    //Values
    private ProductCategoryModel selectedProductCategory;
    /**
     * Holds the fetched categories in server order; showProductCategoriesDialog relies on that
     * order to map a picked position back to an entry.
     */
    private ArrayList<ProductCategoryModel> productCategoryList = new ArrayList<>();



    //Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);

        // Binding must come after setContentView and before initViews, which dereferences the
        // bound views.
        ButterKnife.bind(this);

        initViews();
        // The request is asynchronous, so the category dialog shows no items until its callback
        // fills productCategoryList.
        getProductCategoryList();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including returns from the scanner and the result screen.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    //OnClick
    @OnClick({R.id.chooseProductCategoryLayout, R.id.saveProductButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseProductCategoryLayout:
                showProductCategoriesDialog();
                break;
            case R.id.saveProductButton:
                ViewHelper.hideKeyboard();
                // Invalid input only shows a snackbar; no request is sent.
                if (checkFields()) {
                    saveProduct();
                }
                else
                {
                    showAlertSnackbar();
                }
                break;
        }
    }
    //OverrideActivityMethods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read data.getExtras(), so the returning activity must supply an Intent
        // with extras on RESULT_OK.
        if (requestCode == REQUEST_BARCODE_READ && resultCode == RESULT_OK) {

            String barcode = data.getExtras().getString("barcode");
            produtcSeriesNumberSworldEditText.getEditText().setText("");
            // Setting the text fires afterTextChanged, which gives the save button its enabled
            // style when the barcode is non-empty.
            produtcSeriesNumberSworldEditText.getEditText().setText(barcode);

        }
        else if (requestCode == REQUEST_ADD_PRODUCT_RESULT && resultCode == RESULT_OK)
        {
            // A true isNewProduct resets the form: the label returns to the prompt in the regular
            // font, and the serial is cleared (which restyles the button as disabled) and hidden.
            boolean isNewProduct = data.getExtras().getBoolean("isNewProduct");
            if(isNewProduct){
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AvenirNextLTProRegular.otf");
                productCategoryTextView.setText(chooseProductCategoryText);
                productCategoryTextView.setTypeface(font);
                produtcSeriesNumberSworldEditText.getEditText().setText("");
                produtcSeriesNumberSworldEditText.setVisibility(View.GONE);
            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The length check guards grantResults[0], since the array can be empty when the request
        // is interrupted; a denial leaves the form as it is.
        if (requestCode == PERMISSION_REQUEST_CODE_READ_PHONE_STATE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setIMEIasProductSeriesNumber();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with an Intent that carries no extras, then finishes.
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    //Initializations
    private void initViews() {
        initToolbar();
        initSworldEditText();
    }
    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }
    private void initSworldEditText() {
        produtcSeriesNumberSworldEditText.setEditTextt(R.string.product_series_no, InputType.TYPE_CLASS_TEXT);
        produtcSeriesNumberSworldEditText.getEditText().setTextColor(whiteColor);
        produtcSeriesNumberSworldEditText.getCameraIconImageView().setVisibility(View.VISIBLE);
        produtcSeriesNumberSworldEditText.getCameraIconImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.hideKeyboard();
                // Passes the current selection, which is null until a category's details have
                // loaded.
                showAddProductGuideDialog(AddProductActivity.this.selectedProductCategory);
            }
        });
        produtcSeriesNumberSworldEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restyles the save button on every edit, so any non-empty text, even whitespace,
                // shows the enabled style. Only the look changes; the button stays clickable, and
                // checkFields decides whether a click saves.
                changeButtonStyle(!s.toString().isEmpty());
            }
        });
    }


    //Data Calls
    private boolean checkFields() {
        // Returns false if the category label or the serial text is empty. Nothing is trimmed
        // here, so a whitespace-only serial passes this check and reaches
        // getSaveProductRequestParams, which trims it.
        if (productCategoryTextView.getText().toString().isEmpty() || produtcSeriesNumberSworldEditText.getEditText().getText().toString().isEmpty())
            return false;
        else
            return true;
    }
    private void saveProduct() {
        DialogHelper.showLoadingDialog();
        // The token is read from the session at call time; the header value is "bearer " followed
        // by the access token.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        retrofit2.Call<Boolean> call = ApiService.apiInterface.saveProduct(authorization, getSaveProductRequestParams());
        call.enqueue(new retrofit2.Callback<Boolean>() {
            @Override
            public void onResponse(retrofit2.Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                // An HTTP success opens the result screen with the returned flag. A false flag
                // also shows a one-button dialog with the add_second_product text, so that dialog
                // and the result screen appear together.
                if (response.isSuccessful()) {
                    openSaveProductResultActivity(response.body());
                    if(!response.body())
                    {
                        DialogHelper.showDialogWithOneButton(false,addSecondProduct,dialogOk);
                    }
                } else {
                    // A non-2xx reply opens the result screen with false, while a transport
                    // failure in onFailure only shows the generic failure dialog.
                    openSaveProductResultActivity(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }
    private void openSaveProductResultActivity(boolean isSuccess) {
        Intent saveProductResultIntent = new Intent(this, AddProductResultActivity.class);
        saveProductResultIntent.putExtra("isSuccess",isSuccess);
        // Started for a result under REQUEST_ADD_PRODUCT_RESULT so that its isNewProduct extra
        // reaches onActivityResult.
        startActivityForResult(saveProductResultIntent,REQUEST_ADD_PRODUCT_RESULT);
    }
    private HashMap<String, Object> getSaveProductRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        // Reads selectedProductCategory, so a category's details must have loaded first; the keys
        // are the field names the saveProduct call sends.
        params.put("DeviceCategoryId",selectedProductCategory.getId());
        params.put("SerialNumber", produtcSeriesNumberSworldEditText.getEditText().getText().toString().trim());
        return params;
    }


    //Operations
    private void showAlertSnackbar() {
        // The listener does nothing; the snackbar only shows the product_number_empty message in
        // alertDialogRedColor.
        DialogHelper.showSnackbarWithoutAction(addProductMainLayout, R.string.product_number_empty, alertDialogRedColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    private void changeButtonStyle(boolean isActive){
        if(isActive)
        {
            saveProductButton.setBackground(enabledButtonDrawable);
            saveProductButton.setTextColor(whiteColor);
        }
        else
        {
            saveProductButton.setBackground(disabledButtonDrawable);
            saveProductButton.setTextColor(disabledWhiteColor);
        }
    }
    private void getProductCategoryList() {
        DialogHelper.showLoadingDialog();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        retrofit2.Call<ArrayList<ProductCategoryModel>> call = ApiService.apiInterface.getProductCategoryList(authorization);
        call.enqueue(new retrofit2.Callback<ArrayList<ProductCategoryModel>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<ProductCategoryModel>> call, Response<ArrayList<ProductCategoryModel>> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // A null body is ignored by fillAndNotifyProductList, and non-2xx replies go
                    // to ApiErrorUtils.parseError instead.
                    fillAndNotifyProductList(response.body());
                }
                else
                {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<ProductCategoryModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }
    private void getProductDetails(String productId) {
        DialogHelper.showLoadingDialog();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String,Object> params = new HashMap<>();
        // The Id key carries the category id picked in the dialog.
        params.put("Id",productId);
        retrofit2.Call<ProductCategoryModel> call = ApiService.apiInterface.getProductCategoryDetail(authorization,params);
        call.enqueue(new retrofit2.Callback<ProductCategoryModel>() {
            @Override
            public void onResponse(retrofit2.Call<ProductCategoryModel> call, Response<ProductCategoryModel> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // The selection is replaced only once details arrive, so the earlier category
                    // stays in effect while the request runs or if it fails.
                    selectedProductCategory = response.body();
                    setFieldsForNewProduct();
                }
                else
                {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ProductCategoryModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }
    private void setFieldsForNewProduct() {

        selectedProductCategory.checkNull();
        productCategoryTextView.setText(selectedProductCategory.getName());
        // The bold font marks a chosen category; the reset path in onActivityResult switches back
        // to the regular font.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AvenirNextLTProBold.otf");
        productCategoryTextView.setTypeface(font);
        // Clearing fires afterTextChanged and so shows the disabled button style until a new
        // serial is entered.
        produtcSeriesNumberSworldEditText.getEditText().setText("");
        ImageLoadHelper.loadImage(productCategoryImageView,selectedProductCategory.getIconPath(),R.drawable.placeholder_detail);
        // Swaps the sample placeholder image for the loaded category icon.
        sampleProductCategoryImageView.setVisibility(View.GONE);
        productCategoryImageView.setVisibility(View.VISIBLE);
        // This category uses the device IMEI as its serial number
        if(selectedProductCategory.getId().equalsIgnoreCase(Constants.LN_PRODUCT_CATEGORY_ID_MOBILE_PHONE))
        {
            checkReadPhoneStatePermission();
        }
        else
        {
            // Other categories get a visible, editable field with the scan icon, which undoes what
            // setIMEIasProductSeriesNumber disables or hides when a phone category was picked
            // before.
            produtcSeriesNumberSworldEditText.setVisibility(View.VISIBLE);
            produtcSeriesNumberSworldEditText.getCameraIconImageView().setVisibility(View.VISIBLE);
            produtcSeriesNumberSworldEditText.getEditText().setEnabled(true);
        }

    }
    private void fillAndNotifyProductList(ArrayList<ProductCategoryModel> categoryList)
    {
        if(categoryList != null)
        {
            ProductCategoryModel.checkNull(categoryList);
            productCategoryList.clear();
            productCategoryList.addAll(categoryList);
        }
    }
    private void showProductCategoriesDialog()
    {
        // Names are added in list order, so the picked position indexes productCategoryList
        // directly. For example, position 2 is the third category fetched.
        ArrayList<String> productCategoryListString = new ArrayList<>();
        for(ProductCategoryModel productCategory : productCategoryList)
        {
            productCategoryListString.add(productCategory.getName());
        }
        new MaterialDialog.Builder(this)
                .title(chooseText)
                .items(productCategoryListString)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Fetches details by id rather than using the list entry, and
                        // selectedProductCategory is set in that callback.
                        getProductDetails(productCategoryList.get(position).getId());
                    }
                }).show();
    }
    private void checkReadPhoneStatePermission() {
        // Asks at runtime only when the permission is not yet granted; the answer returns through
        // onRequestPermissionsResult with the same request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_REQUEST_CODE_READ_PHONE_STATE);
        } else {
            setIMEIasProductSeriesNumber();
        }
    }
    private void setIMEIasProductSeriesNumber() {
        // Disabled before the checks, so on a rooted device or when no IMEI is available the field
        // stays read-only and nothing is filled in.
        produtcSeriesNumberSworldEditText.getEditText().setEnabled(false);
        if(RootChecker.isDeviceRooted())
        {
            // A rooted device gets only an alert, and the IMEI is not read.
            DialogHelper.showDialogWithOneButton(false,rootedDeviceAlertText);
        }
        else
        {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs READ_PHONE_STATE, which is why every call path checks or requests
            // it first; a null or empty result leads to the alert below.
            String imei = telephonyManager.getDeviceId();
            if (imei == null || imei.isEmpty()) {
                DialogHelper.showDialogWithOneButton(false,imeiCannotReadAlertText);
            } else {
                // Setting the IMEI fires afterTextChanged and enables the button style. The scan
                // icon is hidden so that the IMEI is the only value offered.
                produtcSeriesNumberSworldEditText.getEditText().setText(imei);
                produtcSeriesNumberSworldEditText.getCameraIconImageView().setVisibility(View.GONE);
                produtcSeriesNumberSworldEditText.setVisibility(View.VISIBLE);
            }
        }
    }
    private void showAddProductGuideDialog(ProductCategoryModel productCategoryModel) {

        // The listener closes over this final local, so it dismisses this same dialog instance.
        final AddProductGuideDialogNew addProductGuideDialog = AddProductGuideDialogNew.newInstance(productCategoryModel);
        addProductGuideDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                switch (v.getId()) {
                    case R.id.closeDialogImageView:
                        addProductGuideDialog.dismiss();
                        break;
                    case R.id.continueAddProductButton:
                        // Starts the scanner under REQUEST_BARCODE_READ and then dismisses the
                        // guide; onActivityResult handles the scanned barcode under that code.
                        currentActivity.startActivityForResult(new android.content.Intent(currentActivity, QRReaderActivity.class), REQUEST_BARCODE_READ);
                        addProductGuideDialog.dismiss();
                        break;
                }
            }
        });
        // The guide is not cancelable, so only its close or continue button dismisses it.
        addProductGuideDialog.setCancelable(false);
        addProductGuideDialog.show(currentActivity.getSupportFragmentManager(), "addProductGuideDialog");
    }

}
