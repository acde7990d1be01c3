/*
 * Shows the outcome of a submitted quiz answer, received as a serialized QuizAnswerResponseModel.
 * It displays a success or failure image and title, plus a button to linked content when the reply
 * carries any. Every later step reads the model loaded in getDataFromIntent. The content button
 * picks one of three detail screens from the content's video fields. A back press writes the
 * survey id to OffersFragment.completedSurveyId.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.model.ContentModel;
import com.samsung.model.QuizAnswerResponseModel;
import com.samsung.ui.fragment.OffersFragment;

public class QuizResultActivity extends BaseActivity {
    @BindView(R.id.quizResultImageView)
    ImageView quizResultImageView;
    @BindView(R.id.quizResultTitleTextView)
    TextView quizResultTitleTextView;
    @BindView(R.id.quizResultDescriptionTextView)
    TextView quizResultDescriptionTextView;
    @BindView(R.id.seeQuizContentDetailsButton)
    Button seeQuizContentDetailsButton;
    @BindString(R.string.activity_title_quiz)
    String activityTitle;
    @BindString(R.string.quiz_failed)
    String failedText;
    @BindString(R.string.quiz_successed)
    String successedText;
    @BindDrawable(R.drawable.ic_result_failed)
    Drawable failedDrawable;
    @BindDrawable(R.drawable.ic_result_ok)
    Drawable successedDrawable;

    private QuizAnswerResponseModel quizAnswerResponseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    //INITIALIZATION
    //Get Data from Intent
    private void getDataFromIntent() {
        // Every later method dereferences this model, so the starting intent must carry the extra,
        // as QuizActivity.openQuizResultActivity provides.
        quizAnswerResponseModel = (QuizAnswerResponseModel) getIntent().getSerializableExtra("quizAnswerResponseModel");
    }

    //Initialize Views
    private void initViews() {
        initToolbar();
        initQuizResultFields();
        initSeeQuizContentDetailsButton();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initQuizResultFields() {
        // The success flag picks one of two matching drawable and title pairs.
        if (quizAnswerResponseModel.isSuccess()) {
            quizResultImageView.setImageDrawable(successedDrawable);
            quizResultTitleTextView.setText(successedText);
        } else {
            quizResultImageView.setImageDrawable(failedDrawable);
            quizResultTitleTextView.setText(failedText);
        }
    }

    private void initSeeQuizContentDetailsButton() {
        // The button is only ever made visible here, never hidden, so without content it keeps the
        // visibility set in the layout.
        if (quizAnswerResponseModel.getContent() != null) {
            seeQuizContentDetailsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling and stores this quiz's survey id in OffersFragment's
        // static completedSurveyId field.
        OffersFragment.completedSurveyId = quizAnswerResponseModel.getSurveyId();
    }

    @OnClick(R.id.seeQuizContentDetailsButton)
    public void onClick() {
        // checkNull is applied to the content before its video fields are compared with the empty
        // string.
        if (quizAnswerResponseModel.getContent() != null) {
            quizAnswerResponseModel.getContent().checkNull();
            openQuizContentDetailsActivity(quizAnswerResponseModel.getContent());
        }
    }

    private void openQuizContentDetailsActivity(ContentModel contentModel) {
        // A non-empty video URL wins over a video path, and the path wins over plain content. For
        // example, an empty URL and a path of clip.mp4 open VideoContentDetailsActivity. Each
        // target receives only the content id.
        if (!contentModel.getVideoUrl().isEmpty()) {
            openYoutubeVideoContentDetailsActivity(contentModel);
        } else if (!contentModel.getVideoPath().isEmpty()) {
            openVideoContentDetailsActivity(contentModel);
        } else {
            openContentDetailsActivity(contentModel);
        }
    }

    private void openYoutubeVideoContentDetailsActivity(ContentModel contentModel) {
        Intent contentDetailsIntent = new Intent(this, YoutubeVideoContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", contentModel.getId());
        currentActivity.startActivity(contentDetailsIntent);
    }

    private void openVideoContentDetailsActivity(ContentModel contentModel) {
        Intent contentDetailsIntent = new Intent(this, VideoContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", contentModel.getId());
        currentActivity.startActivity(contentDetailsIntent);
    }

    private void openContentDetailsActivity(ContentModel contentModel) {
        Intent contentDetailsIntent = new Intent(this, ContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", contentModel.getId());
        currentActivity.startActivity(contentDetailsIntent);
    }
}
