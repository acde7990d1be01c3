/*
 * Checks the reward details screen and where it leads — conditions, coupon codes and a web page —
 * by starting each activity with the intent its caller would build and reading views once the
 * backend's answer is applied. details() builds that intent and waits for the main layout to turn
 * visible, the sign that the reward loaded; tests then follow clicks with nextStarted to the next
 * screen. The codes test runs order, order again, reopen, and then stops the backend to reach the
 * unreachable-server path. One test binds OfferCodesRecyclerAdapter directly, with no activity at
 * all.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.ui.activity.prelogin.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** Reward details, its conditions, coupon codes and external page (jobs of issue 7). */
public class RewardJobsTest extends AppTestBase {

    /** In data.json: an offline reward without a web page, with stores and an end date. */
    private static final String STORE_REWARD = "4e3a0000-0000-4000-8000-000000000001";
    /** In data.json: an online reward with a web page. */
    private static final String ONLINE_REWARD = "4e3a0000-0000-4000-8000-000000000002";
    /** In data.json: an offline reward whose "go to stores" is a web page. */
    private static final String WEB_REWARD = "4e3a0000-0000-4000-8000-000000000004";
    /** In data.json: an offline reward with a video. */
    private static final String VIDEO_REWARD = "4e3a0000-0000-4000-8000-000000000005";

    /** Opens the reward's details as its callers do and waits until they are on screen. */
    private static RewardDetailsActivity details(String rewardId) {
        // Carries rewardId, categoryName and isFavorite; the unknown-reward test builds its own
        // intent with only rewardId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardDetailsActivity.class)
                .putExtra("rewardId", rewardId).putExtra("categoryName", "Yeme İçme").putExtra("isFavorite", false);
        RewardDetailsActivity details = start(RewardDetailsActivity.class, intent);
        // For a reward that fails to load the main layout stays GONE, so this wait would never
        // end; that is why the unknown-reward test does not use details().
        waitUntil(() -> details.findViewById(R.id.rewardDetailsMainLayout).getVisibility() == View.VISIBLE);
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The code shown in a row, once the list has been laid out on the next frame. */
    private static String codeAt(RecyclerView codes, int position) {
        // Advancing the main looper's clock by 20 ms lets the posted layout pass run; without it
        // the holder lookup below can still be null and throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ((TextView) codes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.offerCodeTextView)).getText().toString();
    }

    @Test
    public void rewardDetailsShowTheServersReward() {
        RewardDetailsActivity details = details(STORE_REWARD);

        // "%20" is literal text from the server, not a format specifier.
        assertEquals("Kahvede %20 indirim", text(details, R.id.rewardDetailsTitleTextView));
        assertEquals("Tüm sıcak içeceklerde %20 indirim.", text(details, R.id.rewardDetailsSubtitleTextView));
        assertTrue(text(details, R.id.rewardDetailsTextView).contains("tüm sıcak içeceklerde %20 indirim"));
        assertEquals("31.12.2030", text(details, R.id.rewardEndDateTextView));
        assertEquals(View.VISIBLE, details.sworldToolbar.getFavoriteIcon().getVisibility());
        // The store reward is offline: no get-code button, but go-to-stores and valid locations
        // are shown.
        assertEquals(View.GONE, visibility(details, R.id.getCodeButton));
        assertEquals(View.VISIBLE, visibility(details, R.id.rewardGoStoresButton));
        assertEquals(View.VISIBLE, visibility(details, R.id.validLocationsButton));
    }

    @Test
    public void rewardWithAVideoShowsThePlayerSetUpForIt() {
        RewardDetailsActivity details = details(VIDEO_REWARD);
        // With a video the header layout is hidden and the player takes its place.
        assertEquals(View.GONE, visibility(details, R.id.rewardDetailsRelativeLayout));
        assertEquals(View.VISIBLE, visibility(details, R.id.rewardDetailsVideoPlayer));
        // The player's url is the backend's base URL plus the media path, so the screen builds an
        // absolute address on the server it talks to.
        assertEquals(backend.url() + "medya/otel.mp4", ((JCVideoPlayerStandard) details.findViewById(R.id.rewardDetailsVideoPlayer)).url);
    }

    @Test
    public void unknownRewardShowsTheServersErrorAndNothingElse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardDetailsActivity.class)
                .putExtra("rewardId", "no-such-reward");
        RewardDetailsActivity details = start(RewardDetailsActivity.class, intent);

        waitUntil(() -> latestDialogText() != null && latestDialogText().contains("Kampanya bulunamadı."));
        // Only the error dialog shows; the details layout is never made visible.
        assertEquals(View.GONE, visibility(details, R.id.rewardDetailsMainLayout));
        details.onBackPressed();
        // Leaving after a failed load reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
    }

    @Test
    public void conditionsIconShowsTheRewardsConditions() {
        details(STORE_REWARD).findViewById(R.id.rewardConditionsImageView).performClick();

        // The conditions screen is started with the intent the icon click produced, so it reads
        // the conditions the details screen passed on.
        RewardConditionsActivity conditions = start(RewardConditionsActivity.class, nextStarted(RewardConditionsActivity.class));
        assertTrue(text(conditions, R.id.offerInfoTextView).contains("Kod bir kez kullanılabilir."));
    }

    @Test
    public void conditionsWithoutTextShowNothing() {
        // Started with no extras at all: the text view shows an empty string rather than failing.
        RewardConditionsActivity conditions = start(RewardConditionsActivity.class);
        assertEquals("", text(conditions, R.id.offerInfoTextView));
    }

    @Test
    public void getCodeOrdersACodeAndGetNewCodeAddsAnother() {
        logIn();
        // The online reward offers get-code and hides go-to-stores, the reverse of the store
        // reward.
        RewardDetailsActivity details = details(ONLINE_REWARD);
        assertEquals(View.GONE, visibility(details, R.id.rewardGoStoresButton));
        details.findViewById(R.id.getCodeButton).performClick();

        Intent codesIntent = nextStarted(RewardCodesActivity.class);
        RewardCodesActivity codes = start(RewardCodesActivity.class, codesIntent);
        RecyclerView list = codes.findViewById(R.id.offerCodesRecyclerView);
        // The customer has no code yet: the screen orders one. Rows are the codes and a spacer.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        String first = codeAt(list, 0);
        // The code must be ten uppercase letters or digits; passing it as the message shows the
        // actual code when the match fails.
        assertTrue(first, first.matches("[A-Z0-9]{10}"));
        // The end date shown is the code's own end date, not the reward's.
        assertEquals("30.06.2030", text(codes, R.id.offerEndDateTextView));
        // For an online reward the codes screen offers go-to-stores and hides find-stores; the
        // offline case below shows the reverse.
        assertEquals(View.VISIBLE, visibility(codes, R.id.goStoresButton));
        assertEquals(View.GONE, visibility(codes, R.id.findStoresButton));

        codes.findViewById(R.id.getNewCodeButton).performClick();
        // Three rows: two codes plus the spacer.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        String second = codeAt(list, 1);
        // The new code must differ from the first one.
        assertFalse(second.equals(first));

        // The server keeps them: coming back lists both, in order, without ordering another.
        RewardCodesActivity codesAgain = start(RewardCodesActivity.class, codesIntent);
        RecyclerView again = codesAgain.findViewById(R.id.offerCodesRecyclerView);
        waitUntil(() -> again.getAdapter().getItemCount() == 3);
        assertEquals(first, codeAt(again, 0));
        assertEquals(second, codeAt(again, 1));

        // The server can't be reached: ordering one more closes the loading dialog and says so.
        backend.stop();
        codesAgain.findViewById(R.id.getNewCodeButton).performClick();
        String unreachable = codes.getString(R.string.unable_to_connect_server);
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains(unreachable));
        // The loading dialog's static flag must be cleared on failure too, not only after a
        // success.
        assertFalse(FixedLoadingDialog.isFixedLoadingDialogShowing);
    }

    @Test
    public void aCodeRowBoundAgainToACouponWithoutACodeShowsNone() {
        // A coupon with a code, inside a mutable list so the adapter holds the very object changed
        // below.
        com.samsung.model.CouponModel coupon = new com.samsung.model.CouponModel("AB12CD34EF");
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new com.samsung.adapter.recycler.OfferCodesRecyclerAdapter(
                new java.util.ArrayList<>(java.util.Collections.singletonList(coupon)));
        // A bare FrameLayout is enough as the parent to inflate the row; view type 0 is the code
        // row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The first bind writes the code into the row's text view.
        adapter.bindViewHolder(row, 0);

        // The row is recycled for a coupon that has no code.
        coupon.setMobileCouponCode("");
        // The second bind must overwrite the old code; the assertion shows an empty text rather
        // than the code left from the first bind.
        adapter.bindViewHolder(row, 0);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.offerCodeTextView)).getText().toString());
    }

    @Test
    public void goToStoresCodesAreForMembersOnly() {
        // No logIn: the guest is stopped by the members-only dialog.
        details(STORE_REWARD).findViewById(R.id.rewardGoStoresButton).performClick();
        String membersOnly = RuntimeEnvironment.getApplication().getString(R.string.need_login_to_use_offer);
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains(membersOnly));
        // The dialog's left action leads to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftActionButton).performClick();
        nextStarted(LoginActivity.class);

        logIn();
        details(STORE_REWARD).findViewById(R.id.rewardGoStoresButton).performClick();
        Intent codesIntent = nextStarted(RewardCodesActivity.class);
        // Sent since the mend: the codes screen reads it for online rewards.
        assertEquals("", codesIntent.getStringExtra("webPageURL"));
        RewardCodesActivity codes = start(RewardCodesActivity.class, codesIntent);
        // Two rows again: one ordered code plus the spacer.
        waitUntil(() -> ((RecyclerView) codes.findViewById(R.id.offerCodesRecyclerView)).getAdapter().getItemCount() == 2);
        // For an offline reward the codes screen offers find-stores.
        assertEquals(View.VISIBLE, visibility(codes, R.id.findStoresButton));
    }

    @Test
    public void goToStoresOpensTheRewardsWebPage() {
        RewardDetailsActivity details = details(WEB_REWARD);
        // This reward's go-to-stores is a web page, so the valid locations button is hidden.
        assertEquals(View.GONE, visibility(details, R.id.validLocationsButton));
        details.findViewById(R.id.rewardGoStoresButton).performClick();

        WebViewActivity page = start(WebViewActivity.class, nextStarted(WebViewActivity.class));
        // getLastLoadedUrl records what loadUrl was given: the backend's base URL plus the store
        // page path.
        assertEquals(backend.url() + "magaza/spor-salonlari", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
