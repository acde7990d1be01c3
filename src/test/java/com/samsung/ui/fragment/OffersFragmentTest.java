package com.samsung.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.model.OfferCategoryModel;
import com.samsung.model.User;
import com.samsung.ui.activity.AllOffersActivity;
import com.samsung.ui.activity.CategorizedOffersActivity;
import com.samsung.ui.activity.ContentDetailsActivity;
import com.samsung.ui.activity.InviteFriendsActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.activity.OffersFilterActivity;
import com.samsung.ui.activity.QuizActivity;
import com.samsung.ui.activity.RewardDetailsActivity;
import com.samsung.ui.activity.SworldEliteActivity;
import com.samsung.ui.view.SworldToolbar;
import com.samsung.utility.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Exercises the offers home tab of MainActivity: its categories, hot-and-fresh list, footer cards,
 * carousel and elite banner, what each tap opens, and how guests and logged-in customers differ.
 * Helpers start MainActivity and wait until every section has loaded, scroll a row into view
 * before reading it, read the drawable resource an image shows, and trigger a pull-to-refresh
 * through the layout's listener. The SessionManager state set by logIn decides which cards and
 * hearts are open. Favourite changes made on one screen are checked on the others.
 */
public class OffersFragmentTest extends AppTestBase {

    /**
     * A segment id for which the test expects the elite banner to be hidden.
     */
    private static final String GOLD_SEGMENT = "6C4EF0E2-AF69-4313-8A2A-9F4A922BD702";

    /** Starts MainActivity on its default tab and waits for the offers home to load. */
    private static View home() {
        return home(start(MainActivity.class));
    }

    /**
     * Returns the home fragment's root view once the footer has items, the hot-and-fresh list has
     * more than one, the carousel has an adapter and the refresh spinner has stopped. Waiting for
     * all four keeps a test from reading a half-loaded section.
     */
    private static View home(MainActivity main) {
        View home = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        waitUntil(() -> list(home, R.id.offersFooterRecyclerView).getAdapter().getItemCount() > 0
                && list(home, R.id.hotFreshRecyclerView).getAdapter().getItemCount() > 1
                && ((ViewPager) home.findViewById(R.id.offersCarouselViewPager)).getAdapter() != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.offersSwipeRefreshLayout)).isRefreshing());
        return home;
    }

    private static RecyclerView list(View home, int listId) {
        return home.findViewById(listId);
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list bind the row; without that,
        // findViewHolderForAdapterPosition returns null for a row that is off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource an image view shows. */
    private static int drawable(View imageView) {
        // Robolectric's shadow drawable records the resource id it was created from, so the test
        // can compare it with R.drawable values.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /**
     * What the layout does when a pull ends: it calls the app's refresh listener (after a spinner
     * animation, which runs only as frames are drawn, and Robolectric draws none).
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is read from the private mListener field by reflection, because the test
        // has no other way to reach it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Idling for 100 ms also runs work posted with a short delay, such as the reload's
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void homeShowsItsSectionsAndOpensWhatIsTapped() throws Exception {
        View home = home();
        assertEquals(6, list(home, R.id.categoriesRecyclerView).getAdapter().getItemCount());
        assertEquals(4 + 1, list(home, R.id.hotFreshRecyclerView).getAdapter().getItemCount());
        assertEquals(6, list(home, R.id.offersFooterRecyclerView).getAdapter().getItemCount());
        ViewPager slider = home.findViewById(R.id.offersCarouselViewPager);
        assertEquals(3 + 2, slider.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sworldEliteBannerLayout).getVisibility());

        // instantiateItem returns the fragment for the page on screen, whose image view takes the
        // click.
        Fragment page = (Fragment) slider.getAdapter().instantiateItem(slider, slider.getCurrentItem());
        page.getView().findViewById(R.id.offerViewPagerImageView).performClick();
        assertEquals("4e3a0000-0000-4000-8000-000000000001", nextStarted(RewardDetailsActivity.class).getStringExtra("rewardId"));

        row(list(home, R.id.hotFreshRecyclerView), 0).performClick();
        Intent reward = nextStarted(RewardDetailsActivity.class);
        assertEquals("4e3a0000-0000-4000-8000-000000000002", reward.getStringExtra("rewardId"));
        // A reward row passes its category name as well as its id.
        assertEquals("Alışveriş", reward.getStringExtra("categoryName"));
        View content = row(list(home, R.id.hotFreshRecyclerView), 2);
        // Row 2 holds content rather than a reward, and content rows hide the favourite heart.
        assertEquals(View.GONE, content.findViewById(R.id.favoriteImageView).getVisibility());
        content.performClick();
        assertEquals("c0e70000-0000-4000-8000-000000000003", nextStarted(ContentDetailsActivity.class).getStringExtra("contentId"));

        row(list(home, R.id.categoriesRecyclerView), 3).performClick();
        // The categories row passes a one-item list holding only the tapped category, here the one
        // titled Spor.
        ArrayList<OfferCategoryModel> selected = (ArrayList<OfferCategoryModel>) nextStarted(CategorizedOffersActivity.class).getSerializableExtra("selectedInterestList");
        assertEquals(1, selected.size());
        assertEquals("Spor", selected.get(0).getTitle());

        home.findViewById(R.id.allOffersButton).performClick();
        nextStarted(AllOffersActivity.class);
        ((SworldToolbar) home.findViewById(R.id.sworldToolbar)).getFilterIcon().performClick();
        nextStarted(OffersFilterActivity.class);
        home.findViewById(R.id.sworldEliteBannerLayout).performClick();
        // The banner opens the elite screen with the elite content id as its extra.
        assertEquals("c0e70000-0000-4000-8000-000000000004", nextStarted(SworldEliteActivity.class).getStringExtra("eliteContentId"));

        // The old adapter is kept because the reload installs a new one, so a change of identity
        // shows that the reload has finished.
        PagerAdapter before = slider.getAdapter();
        pullToRefresh(home.findViewById(R.id.offersSwipeRefreshLayout));
        waitUntil(() -> slider.getAdapter() != before && !((SwipeRefreshLayout) home.findViewById(R.id.offersSwipeRefreshLayout)).isRefreshing());
        // The reloaded carousel has the same page count as before.
        assertEquals(3 + 2, slider.getAdapter().getCount());
    }

    @Test
    public void eliteBannerOnlyForTheSegmentsThatGetIt() {
        logIn();
        assertEquals(View.VISIBLE, home().findViewById(R.id.sworldEliteBannerLayout).getVisibility());

        // A user with the gold segment is stored in shared prefs, and home() starts a fresh
        // MainActivity, so the new segment is read when the banner is set up.
        User gold = new User();
        gold.setSegmentId(GOLD_SEGMENT);
        SessionManager.getInstance().setUserSharedPref(gold);
        assertEquals(View.GONE, home().findViewById(R.id.sworldEliteBannerLayout).getVisibility());
    }

    @Test
    public void footerCardsOpenTheirJobsForACustomer() {
        logIn();
        RecyclerView footer = list(home(), R.id.offersFooterRecyclerView);
        row(footer, 0).performClick();
        // Footer row 0 opens no activity when tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View survey = row(footer, 1);
        assertEquals("Puan verin, uygulamayı birlikte geliştirelim.", ((TextView) survey.findViewById(R.id.surveyDescriptionTextView)).getText().toString());
        // Star 4 is picked before the action is tapped, so a rating is sent with it.
        survey.findViewById(R.id.star4ImageView).performClick();
        survey.findViewById(R.id.footerActionTextView).performClick();
        // After the rating is sent, the card at row 1 is redrawn as a thanks card, so the row is
        // fetched again.
        waitUntil(() -> row(footer, 1).findViewById(R.id.thanksTitleTextView) != null);
        assertEquals(footer.getContext().getString(R.string.thanks),
                ((TextView) row(footer, 1).findViewById(R.id.thanksTitleTextView)).getText().toString());
        row(footer, 1).findViewById(R.id.footerActionTextView).performClick();
        // The action on the thanks card removes it, so the count drops from 6 to 5 and the
        // following cards move up one position.
        assertEquals(5, footer.getAdapter().getItemCount());

        row(footer, 1).findViewById(R.id.footerActionTextView).performClick();
        // After the removal, row 1 is a survey card that opens QuizActivity with its survey id.
        assertEquals("9c120000-0000-4000-8000-000000000001", nextStarted(QuizActivity.class).getStringExtra("surveyId"));
        row(footer, 2).findViewById(R.id.footerActionTextView).performClick();
        assertEquals("4e3a0000-0000-4000-8000-000000000003", nextStarted(RewardDetailsActivity.class).getStringExtra("rewardId"));
        row(footer, 3).findViewById(R.id.footerActionTextView).performClick();
        assertEquals("c0e70000-0000-4000-8000-000000000001", nextStarted(ContentDetailsActivity.class).getStringExtra("contentId"));
        row(footer, 4).findViewById(R.id.footerActionTextView).performClick();
        nextStarted(InviteFriendsActivity.class);
    }

    @Test
    public void membersFooterCardsAskAGuestToJoin() {
        RecyclerView footer = list(home(), R.id.offersFooterRecyclerView);
        String membersOnly = footer.getContext().getString(R.string.need_to_be_a_member);
        // For a guest, the cards at positions 1, 2 and 5 are gated to members.
        for (int position : new int[]{1, 2, 5}) {
            // The latest dialog is kept so that assertNotSame can show a new dialog opened for
            // this card.
            Dialog before = ShadowDialog.getLatestDialog();
            row(footer, position).findViewById(R.id.footerActionTextView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertTrue(latestDialogText(), latestDialogText().contains(membersOnly));
        }
        // A gated tap removes no card and opens no screen.
        assertEquals(6, footer.getAdapter().getItemCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void heartTogglesTheFavouriteOnEveryScreen() {
        logIn();
        // MainActivity is kept in a variable so that the details screen's result can be delivered
        // to it later.
        MainActivity main = start(MainActivity.class);
        RecyclerView hotFresh = list(home(main), R.id.hotFreshRecyclerView);
        row(hotFresh, 0).findViewById(R.id.favoriteImageView).performClick();
        // A favourited reward shows ic_favorite_active in its heart.
        waitUntil(() -> drawable(row(hotFresh, 0).findViewById(R.id.favoriteImageView)) == R.drawable.ic_favorite_active);

        // The details screen, opened from the row, unfavourites it and reports that back on Back.
        row(hotFresh, 0).performClick();
        Intent opened = nextStarted(RewardDetailsActivity.class);
        // Robolectric does not run the intents it records, so the details screen is started here
        // with the same intent.
        RewardDetailsActivity details = start(RewardDetailsActivity.class, opened);
        ImageView heart = details.sworldToolbar.getFavoriteIcon();
        waitUntil(() -> heart.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_favorite_active, drawable(heart));
        heart.performClick();
        waitUntil(() -> drawable(heart) == R.drawable.ic_favorite_white);
        details.sworldToolbar.getBackIcon().performClick();
        // receiveResult hands the details screen's result intent to MainActivity as the answer to
        // the opened intent; idling then lets the home list rebind.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_favorite_white, drawable(row(hotFresh, 0).findViewById(R.id.favoriteImageView)));

        RecyclerView offers = start(AllOffersActivity.class).findViewById(R.id.allOffersRecyclerView);
        // The all-offers list is read only once all five of its items are there.
        waitUntil(() -> offers.getAdapter().getItemCount() == 5);
        assertEquals(R.drawable.ic_favorite_white, drawable(row(offers, 1).findViewById(R.id.favoriteOfferImageView)));
        row(offers, 1).findViewById(R.id.favoriteOfferImageView).performClick();
        waitUntil(() -> drawable(row(offers, 1).findViewById(R.id.favoriteOfferImageView)) == R.drawable.ic_favorite_active);
    }

    @Test
    public void guestHeartsAskToJoinWhereTheCodeGatesThem() {
        // No logIn here, so the test runs as a guest.
        RecyclerView hotFresh = list(home(), R.id.hotFreshRecyclerView);
        String membersOnly = hotFresh.getContext().getString(R.string.need_to_be_a_member_reward);
        row(hotFresh, 0).findViewById(R.id.favoriteImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialogText(), latestDialogText().contains(membersOnly));

        row(hotFresh, 0).performClick();
        // The details screen is started with the intent the row click produced.
        ImageView heart = start(RewardDetailsActivity.class, nextStarted(RewardDetailsActivity.class)).sworldToolbar.getFavoriteIcon();
        waitUntil(() -> heart.getVisibility() == View.VISIBLE);
        Dialog before = ShadowDialog.getLatestDialog();
        heart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(latestDialogText(), latestDialogText().contains(membersOnly));
        // The gated tap leaves the heart off.
        assertEquals(R.drawable.ic_favorite_white, drawable(heart));
    }
}
