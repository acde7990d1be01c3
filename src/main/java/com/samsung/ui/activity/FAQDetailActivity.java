/*
 * Loads one FAQ entry by the id passed in the intent and shows its title and its HTML long
 * description. onCreate reads the id, starts the asynchronous request, and then sets the toolbar;
 * the response fills the two bound text views. On a server error or a network failure the views
 * stay unfilled.
 */
package com.samsung.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.FaqDetailModel;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQDetailActivity extends BaseActivity {

    @BindView(R.id.tvFaqDetailTitle)
    TextView faqDetailTitle;

    @BindView(R.id.tvFaqDetail)
    TextView faqDetail;

    @BindString(R.string.faq_title)
    String faqTitle;

    /**
     * Id of the entry to load, set from the "Id" extra in getDataFromIntent before the request is
     * built.
     */
    String Id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_detail);
        ButterKnife.bind(this);
        getDataFromIntent();
        getFaqDetail();
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    private void getDataFromIntent() {
        // getExtras() must be non-null here, so the intent needs at least one extra. When the
        // bundle holds no "Id", the empty string is sent instead of null.
        Id = getIntent().getExtras().getString("Id");
        if(Id == null){
            Id = "";
        }
    }

    private void initToolbar() {
        sworldToolbar.setTitle(faqTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void getFaqDetail() {
        DialogHelper.showLoadingDialog();

        String auth = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        // getParamsMap is read at call time, so Id must already be set; that is why
        // getDataFromIntent runs first in onCreate.
        Call<FaqDetailModel> call = ApiService.apiInterface.getFaqDetail(auth, getParamsMap());
        call.enqueue(new Callback<FaqDetailModel>() {
            @Override
            public void onResponse(Call<FaqDetailModel> call, Response<FaqDetailModel> response) {
                DialogHelper.hideLoadingDialog();
                if(response.isSuccessful())
                {
                    setView(response.body());
                }
                else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<FaqDetailModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private HashMap<String, Object> getParamsMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The id goes under "ContentId", which is the only parameter sent.
        hashMap.put("ContentId", Id);
        return hashMap;
    }

    private void setView(FaqDetailModel faqDetailModel) {
        faqDetailTitle.setText(faqDetailModel.getTitle());
        // The long description is HTML, so it goes through ViewHelper instead of being set as
        // plain text.
        ViewHelper.setHTMLText(faqDetail, faqDetailModel.getLongDesc());
    }
}
