/*
 * Loads the quiz for the survey id passed in the intent, shows its question with its answers, and
 * submits the answer the user taps. onCreate reads the intent, builds the toolbar and list, and
 * then fetches the quiz. setFields stores the quiz, and saveQuizAnswer later reads its id. Since
 * answer rows appear only after setFields fills the list, a tap can only come after the quiz is
 * set. A successful save opens QuizResultActivity with the server's reply and finishes this
 * screen.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.R;
import com.samsung.adapter.recycler.QuizAnswerRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.QuizAnswerInfoModel;
import com.samsung.model.QuizAnswerModel;
import com.samsung.model.QuizAnswerResponseModel;
import com.samsung.model.QuizModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends BaseActivity {
    @BindView(R.id.quizQuestionTextView)
    TextView quizQuestionTextView;
    @BindView(R.id.quizAnswersRecyclerView)
    RecyclerView quizAnswersRecyclerView;
    @BindString(R.string.activity_title_quiz)
    String activityTitle;

    /**
     * Backs the adapter; saveQuizAnswer declares a local list with the same name that shadows this
     * field.
     */
    private ArrayList<QuizAnswerModel> quizAnswerList = new ArrayList<>();
    private QuizAnswerRecyclerAdapter quizAnswerRecyclerAdapter;
    /**
     * Null until setFields runs; it supplies the question id that saveQuizAnswer sends with the
     * chosen answer.
     */
    private QuizModel quiz;
    private String surveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
        getQuizList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    //INITIALIZATION
    //Get Data from Intent
    private void getDataFromIntent() {
        surveyId = getIntent().getStringExtra("surveyId");

        // A missing extra becomes the empty string, so the SurveyId parameter sent in both
        // requests is never null.
        if (surveyId == null) {
            surveyId = "";
        }
    }

    //Initialize Views
    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        quizAnswersRecyclerView.setLayoutManager(layoutManager);

        // There is no separate confirm step: each tap submits that answer's id straight away and
        // starts a save request.
        quizAnswerRecyclerAdapter = new QuizAnswerRecyclerAdapter(quizAnswerList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String selectedAnswerId = quizAnswerList.get(position).getId();
                saveQuizAnswer(selectedAnswerId);
            }
        });
        quizAnswersRecyclerView.setAdapter(quizAnswerRecyclerAdapter);


        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(quizAnswersRecyclerView);
    }

    //API
    private void getQuizList() {
        DialogHelper.showLoadingDialog();

        // Unlike the offers screens, only the customer token is used here, so a logged-in customer
        // session is required.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("SurveyId", surveyId);

        Call<ArrayList<QuizModel>> call = ApiService.apiInterface.getQuizList(authorization, params);
        call.enqueue(new Callback<ArrayList<QuizModel>>() {
            @Override
            public void onResponse(Call<ArrayList<QuizModel>> call, Response<ArrayList<QuizModel>> response) {
                DialogHelper.hideLoadingDialog();
                // Only the first quiz in the returned list is shown. An empty list has none, and
                // the parser then shows the generic error.
                if (response.isSuccessful() && !response.body().isEmpty()) {
                    setFields(response.body().get(0));
                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<QuizModel>> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    //Set Fields
    private void setFields(QuizModel quizModel) {
        quiz = quizModel;
        // checkNull runs before the name and answer list are read from the model.
        quizModel.checkNull();

        quizQuestionTextView.setText(quizModel.getName());
        // Appends without clearing the list; here setFields runs once per successful load.
        quizAnswerList.addAll(quizModel.getQuizAnswerList());
        quizAnswerRecyclerAdapter.notifyDataSetChanged();
    }

    private void saveQuizAnswer(String selectedAnswerId) {
        DialogHelper.showLoadingDialog();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        // Builds a one-element answer list. For example, a quiz with id q1 and a tapped answer a3
        // sends SurveyId plus Answer = [(q1, a3)].
        ArrayList<QuizAnswerInfoModel> quizAnswerList = new ArrayList<>();
        quizAnswerList.add(new QuizAnswerInfoModel(quiz.getId(), selectedAnswerId));

        HashMap<String, Object> params = new HashMap<>();
        params.put("SurveyId", surveyId);
        params.put("Answer", quizAnswerList);

        Call<QuizAnswerResponseModel> call = ApiService.apiInterface.saveQuizAnswer(authorization, params);
        call.enqueue(new Callback<QuizAnswerResponseModel>() {
            @Override
            public void onResponse(Call<QuizAnswerResponseModel> call, Response<QuizAnswerResponseModel> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    openQuizResultActivity(response.body());
                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<QuizAnswerResponseModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Passes the whole response object on as a Serializable extra for the result screen to read.
     */
    private void openQuizResultActivity(QuizAnswerResponseModel quizAnswerResponseModel) {
        Intent quizResultIntent = new Intent(this, QuizResultActivity.class);
        quizResultIntent.putExtra("quizAnswerResponseModel", quizAnswerResponseModel);
        startActivity(quizResultIntent);
        // Finishing after the start removes the quiz from the back stack, so going back from the
        // result skips it.
        finish();
    }
}
