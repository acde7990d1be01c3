/*
 * Drives the home screen's survey and quiz footer cards, and the quiz and result screens, through
 * Robolectric activities against the test backend. answerQuiz taps the quiz card, checks the
 * intent it starts, starts QuizActivity with that intent, waits for the three answer rows and taps
 * one, then returns the intent meant for QuizResultActivity. Tests either start that result screen
 * themselves or read the serialized response it carries. Card and answer indexes are fixed
 * positions, so they hold only while the backend serves six cards and three answers in that order,
 * and guest versus member paths differ only in whether logIn() runs first.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.model.QuizAnswerResponseModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class QuizJobsTest extends AppTestBase {

    // Home footer cards of the stand-in's data, in its order: hint, survey, quiz, reward, content, invite.
    private static final int SURVEY_CARD = 1;
    /**
     * After the quiz is answered the footer drops to five cards and this same index then holds the
     * reward card, which is what the last home assertion relies on.
     */
    private static final int QUIZ_CARD = 2;
    /**
     * Expected both as the "surveyId" extra the card sends and as the survey id echoed in the
     * answer response.
     */
    private static final String QUIZ = "9c120000-0000-4000-8000-000000000001";
    /** In data.json: a quiz with no questions yet. */
    private static final String EMPTY_QUIZ = "9c120000-0000-4000-8000-000000000002";
    // Answer rows of the quiz's one question: LCD, OLED (right), TN.
    private static final int WRONG_ANSWER = 0;
    private static final int RIGHT_ANSWER = 1;

    /** The row at the position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // A one-element array because a lambda may only capture effectively final locals; the
        // condition stores the holder it found, so the returned view is the one the successful
        // check saw.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the loop keeps
        // retrying until the row exists.
        waitUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    private static RecyclerView footer(MainActivity home) {
        RecyclerView footer = home.findViewById(R.id.offersFooterRecyclerView);
        // Waiting for all six cards ensures the footer's data has arrived, so SURVEY_CARD and
        // QUIZ_CARD point at loaded cards rather than an empty list.
        waitUntil(() -> footer.getAdapter().getItemCount() == 6);
        return footer;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Answers the home card's quiz as a member does; returns the intent of the result screen. */
    private static Intent answerQuiz(MainActivity home, int answer) {
        // The click only starts QuizActivity by intent; nextStarted takes that intent so the test
        // can start the activity itself.
        row(footer(home), QUIZ_CARD).findViewById(R.id.footerActionTextView).performClick();
        Intent quizIntent = nextStarted(QuizActivity.class);
        assertEquals(QUIZ, quizIntent.getStringExtra("surveyId"));
        QuizActivity quiz = start(QuizActivity.class, quizIntent);
        RecyclerView answers = quiz.findViewById(R.id.quizAnswersRecyclerView);
        // Three rows means the question and its answers have loaded; tapping earlier would hit a
        // missing row.
        waitUntil(() -> answers.getAdapter().getItemCount() == 3);
        assertEquals("Hangi ekran teknolojisi kendi ışığını üretir?", text(quiz.getWindow().getDecorView(), R.id.quizQuestionTextView));

        row(answers, answer).performClick();
        Intent result = nextStarted(QuizResultActivity.class);
        // The quiz screen finishes itself once the result screen is started.
        assertTrue(quiz.isFinishing());
        return result;
    }

    @Test
    public void ratingTheSurveyCardTurnsItIntoTheThanksCard() {
        logIn();
        MainActivity home = start(MainActivity.class);
        View survey = row(footer(home), SURVEY_CARD);
        // A star is picked before the action is tapped; the rating has to be set first for the
        // action to submit it.
        survey.findViewById(R.id.star4ImageView).performClick();
        survey.findViewById(R.id.footerActionTextView).performClick();

        RecyclerView footer = home.findViewById(R.id.offersFooterRecyclerView);
        // The same position is rebound with the thanks layout, so the check looks for the thanks
        // title inside that row; on the survey layout findViewById returns null.
        waitUntil(() -> footer.findViewHolderForAdapterPosition(SURVEY_CARD) != null
                && footer.findViewHolderForAdapterPosition(SURVEY_CARD).itemView.findViewById(R.id.thanksTitleTextView) != null);
        assertEquals("Teşekkürler!", text(row(footer, SURVEY_CARD), R.id.thanksTitleTextView));
        // Still six: the survey card is replaced in place, not removed.
        assertEquals(6, footer.getAdapter().getItemCount());
    }

    @Test
    public void aGuestRatingTheSurveyIsAskedToLogIn() {
        // No logIn here, so the home screen runs as a guest.
        MainActivity home = start(MainActivity.class);
        row(footer(home), SURVEY_CARD).findViewById(R.id.footerActionTextView).performClick();
        waitUntil(() -> latestDialogText() != null
                && latestDialogText().contains("Bu özelliği kullanmak için giriş yapmalı ya da üye olmalısınız."));
    }

    @Test
    public void theQuizSendsTheAnswerAndOpensTheResult() {
        logIn();
        Intent result = answerQuiz(start(MainActivity.class), RIGHT_ANSWER);
        QuizAnswerResponseModel response = (QuizAnswerResponseModel) result.getSerializableExtra("quizAnswerResponseModel");
        assertTrue(response.isSuccess());
        assertEquals(QUIZ, response.getSurveyId());

        // Answering the same quiz again: the server's refusal shows and no result opens.
        QuizActivity again = start(QuizActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("surveyId", QUIZ));
        // A fresh QuizActivity carrying the same surveyId, tapping the right answer again to reach
        // the server's refusal.
        row(again.findViewById(R.id.quizAnswersRecyclerView), RIGHT_ANSWER).performClick();
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains("Bu yarışmaya daha önce katıldınız."));
        // No activity was started after the refusal, so no result screen opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aQuizWithNoQuestionsShowsTheGenericError() {
        logIn();
        QuizActivity quiz = start(QuizActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("surveyId", EMPTY_QUIZ));
        String genericError = quiz.getString(R.string.generic_error);
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains(genericError));
        // The adapter stays empty when the quiz has no questions.
        assertEquals(0, ((RecyclerView) quiz.findViewById(R.id.quizAnswersRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void quizResultLinksItsContentAndTheQuizCardLeavesHome() {
        logIn();
        // A controller is kept so home can be paused and stopped while the result shows, then
        // restarted and resumed as when the user returns to it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Intent resultIntent = answerQuiz(home.get(), RIGHT_ANSWER);
        home.pause().stop();

        QuizResultActivity result = start(QuizResultActivity.class, resultIntent);
        View screen = result.getWindow().getDecorView();
        assertEquals("Tebrikler, doğru cevap!", text(screen, R.id.quizResultTitleTextView));
        assertEquals(R.drawable.ic_result_ok,
                shadowOf(((ImageView) result.findViewById(R.id.quizResultImageView)).getDrawable()).getCreatedFromResId());
        result.findViewById(R.id.seeQuizContentDetailsButton).performClick();
        assertEquals("c0e70000-0000-4000-8000-000000000003",
                nextStarted(YoutubeVideoContentDetailsActivity.class).getStringExtra("contentId"));

        // Back finishes the result screen, which lets home come back to the front below.
        result.onBackPressed();
        assertTrue(result.isFinishing());
        home.restart().resume();
        RecyclerView footer = home.get().findViewById(R.id.offersFooterRecyclerView);
        // Five after resuming: the answered quiz's card is gone from the footer.
        assertEquals(5, footer.getAdapter().getItemCount());
        // The reward card moved up into the quiz card's place.
        assertEquals(result.getString(R.string.footer_action_show), text(row(footer, QUIZ_CARD), R.id.footerActionTextView));
    }

    @Test
    public void aWrongAnswerShowsTheFailure() {
        logIn();
        // The wrong answer's result intent is started directly, without going through the home
        // flow again.
        QuizResultActivity result = start(QuizResultActivity.class, answerQuiz(start(MainActivity.class), WRONG_ANSWER));
        assertEquals("Maalesef yanlış cevap.", text(result.getWindow().getDecorView(), R.id.quizResultTitleTextView));
        assertEquals(R.drawable.ic_result_failed,
                shadowOf(((ImageView) result.findViewById(R.id.quizResultImageView)).getDrawable()).getCreatedFromResId());
        // The content button stays visible after a wrong answer too.
        assertEquals(View.VISIBLE, result.findViewById(R.id.seeQuizContentDetailsButton).getVisibility());
    }
}
