/*
 * Asks the customer to confirm a second product as soon as the screen opens, then sends the answer
 * for the serial number given in the intent and moves on to the add-product result screen. The
 * two-button dialog's left button sends false and its right button sends true. Any HTTP reply
 * opens AddProductResultActivity, with isSuccess set from whether the reply was 2xx. A network
 * failure only shows the failed dialog.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.SerialNumberConfirmModel;
import com.samsung.ui.dialog.TwoButtonsDialog;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmSecondProductActivity extends AppCompatActivity {

    @BindString(R.string.confirm_secodn_product_message)
    String confirm_secodn_product_message;
    @BindString(R.string.yes)
    String yesText;
    @BindString(R.string.no)
    String noText;

    private String productId;
    /**
     * Request code passed when the result screen is started with startActivityForResult.
     */
    private int REQUEST_ADD_PRODUCT_RESULT = 9876;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_second_product);
        // Binding must happen before initViews, because the dialog is built from the bound message
        // and button strings.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        getDataFromIntent();
        showConfirmSecondProductDialog();
    }

    private void getDataFromIntent() {
        // The "id" extra is what is later sent as SerialNumber.
        productId = getIntent().getStringExtra("id");
    }

    public void showConfirmSecondProductDialog(){
        // The dialog is shown through this activity's own fragment manager, so it stays over it.
        FragmentManager fm = getSupportFragmentManager();
        TwoButtonsDialog twoButtonsDialog = TwoButtonsDialog.newInstance(R.drawable.ic_warning_dialog, confirm_secodn_product_message, yesText, noText);
        // Cancelable, so the dialog can be dismissed without pressing either button, and in that
        // case no request is sent.
        twoButtonsDialog.setCancelable(true);
        twoButtonsDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                // Only the two action button ids trigger a request; any other id is ignored.
                switch (v.getId()) {
                    case R.id.leftActionButton:
                        sendConfirmResult(false);
                        break;
                    case R.id.rightActionButton:
                        sendConfirmResult(true);
                        break;
                }
            }
        });
        twoButtonsDialog.show(fm, "twoButtonsDialog");
    }

    // API Calls
    private void sendConfirmResult(boolean isConfirm) {
        DialogHelper.showLoadingDialog();
        // Uses only the customer token's access_token, unlike the offers screen, which calls
        // getCustomerOrSystemToken.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("CustomerConfirm", isConfirm);
        params.put("SerialNumber", productId);
        Call<SerialNumberConfirmModel> call = ApiService.apiInterface.confirmSerialNumber(authorization, params);
        call.enqueue(new retrofit2.Callback<SerialNumberConfirmModel>() {
            @Override
            public void onResponse(Call<SerialNumberConfirmModel> call, Response<SerialNumberConfirmModel> response) {
                DialogHelper.hideLoadingDialog();
                // Both branches open the same result screen and differ only in the isSuccess flag;
                // no error parsing is done here.
                if (response.isSuccessful()) {
                    openSaveProductResultActivity(true);
                }
                else {
                    openSaveProductResultActivity(false);
                }
            }

            @Override
            public void onFailure(Call<SerialNumberConfirmModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void openSaveProductResultActivity(boolean isSuccess) {
        Intent saveProductResultIntent = new Intent(this, AddProductResultActivity.class);
        saveProductResultIntent.putExtra("isSuccess", isSuccess);
        startActivityForResult(saveProductResultIntent, REQUEST_ADD_PRODUCT_RESULT);
    }
}
