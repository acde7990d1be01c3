/*
 * Exercises the offer lists: the all-offers list, the category filter, the categorized list the
 * filter opens, and the favourites screen. Each test starts a screen and uses loaded to wait until
 * the adapter reaches an expected count as backend replies arrive. It then clicks rows brought
 * into view by row and checks the extras of the screen each click starts. Favourite hearts are
 * checked by the drawable resource the image view was built from. The unfavouriting test relies on
 * the hearts it set earlier in the same test.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.model.OfferCategoryModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class OffersListsTest extends AppTestBase {

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lays out the target row. Without it, an
        // off-screen position would have no view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource an image view shows. */
    private static int drawable(View imageView) {
        // Returns the resource id recorded when the drawable was created, so an icon can be
        // compared with an R.drawable constant.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView loaded(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void allOffersListsEveryOfferAndOpensItsReward() {
        RecyclerView offers = loaded(start(AllOffersActivity.class).findViewById(R.id.allOffersRecyclerView), 5);
        // Position 4 is the last of the five offers.
        row(offers, 4).performClick();
        Intent reward = nextStarted(RewardDetailsActivity.class);
        assertEquals("4e3a0000-0000-4000-8000-000000000005", reward.getStringExtra("rewardId"));
        assertEquals("Seyahat", reward.getStringExtra("categoryName"));
        assertEquals("white", reward.getStringExtra("titleTextColor"));
    }

    @Test
    public void guestHeartOnAllOffersIsRefusedByTheServer() {
        RecyclerView offers = loaded(start(AllOffersActivity.class).findViewById(R.id.allOffersRecyclerView), 5);
        row(offers, 0).findViewById(R.id.favoriteOfferImageView).performClick();
        waitUntil(() -> String.valueOf(latestDialogText()).contains("Bu işlem için giriş yapmanız gerekiyor."));
        // The server refuses the guest, so the heart keeps its white, unselected icon.
        assertEquals(R.drawable.ic_favorite_white, drawable(row(offers, 0).findViewById(R.id.favoriteOfferImageView)));
    }

    @Test
    public void filterOpensTheOffersOfThePickedCategories() {
        OffersFilterActivity filter = start(OffersFilterActivity.class);
        // The adapter holds one row beyond the six categories.
        RecyclerView categories = loaded(filter.findViewById(R.id.offerCategoriesRecyclerView), 6 + 1);
        row(categories, 0).performClick();
        row(categories, 5).performClick();
        // Row 3 is clicked twice, which toggles it back off, so only rows 0 and 5 remain selected.
        row(categories, 3).performClick();
        row(categories, 3).performClick();
        filter.findViewById(R.id.applyFilterTextView).performClick();
        Intent picked = nextStarted(CategorizedOffersActivity.class);
        ArrayList<OfferCategoryModel> selected = (ArrayList<OfferCategoryModel>) picked.getSerializableExtra("selectedInterestList");
        // Two categories remain after the toggle: those of rows 0 and 5.
        assertEquals(2, selected.size());
        assertEquals("Yeme İçme", selected.get(0).getTitle());
        assertEquals("Teknoloji", selected.get(1).getTitle());

        CategorizedOffersActivity offersOfCategories = start(CategorizedOffersActivity.class, picked);
        assertEquals(filter.getString(R.string.selected_categories), offersOfCategories.sworldToolbar.getToolbarTitleTextView().getText().toString());
        // One row beyond the three offers of the picked categories. Row 0 is a reward and row 1 a
        // content item, and each starts its own detail screen.
        RecyclerView offers = loaded(offersOfCategories.findViewById(R.id.categorizedOffersRecyclerView), 1 + 3);
        row(offers, 0).performClick();
        assertEquals("4e3a0000-0000-4000-8000-000000000001", nextStarted(RewardDetailsActivity.class).getStringExtra("rewardId"));
        row(offers, 1).performClick();
        assertEquals("c0e70000-0000-4000-8000-000000000001", nextStarted(ContentDetailsActivity.class).getStringExtra("contentId"));

        // The sublist is copied into an ArrayList because the extra must be Serializable and the
        // view returned by subList is not.
        ArrayList<OfferCategoryModel> one = new ArrayList<>(selected.subList(1, 2));
        CategorizedOffersActivity oneCategory = start(CategorizedOffersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategorizedOffersActivity.class).putExtra("selectedInterestList", one));
        // With a single category, the toolbar shows that category's title in upper case instead of
        // the generic selected-categories string.
        assertEquals("TEKNOLOJI", oneCategory.sworldToolbar.getToolbarTitleTextView().getText().toString());
        loaded(oneCategory.findViewById(R.id.categorizedOffersRecyclerView), 3);
    }

    @Test
    public void filterWithNoCategoryPickedOpensTheUnfilteredList() {
        OffersFilterActivity filter = start(OffersFilterActivity.class);
        loaded(filter.findViewById(R.id.offerCategoriesRecyclerView), 6 + 1);
        filter.findViewById(R.id.applyFilterTextView).performClick();
        Intent picked = nextStarted(CategorizedOffersActivity.class);
        // Applying with nothing picked still sends the extra, as an empty list.
        assertTrue(((ArrayList<?>) picked.getSerializableExtra("selectedInterestList")).isEmpty());
        CategorizedOffersActivity offers = start(CategorizedOffersActivity.class, picked);
        assertEquals(filter.getString(R.string.selected_categories), offers.sworldToolbar.getToolbarTitleTextView().getText().toString());
        // The unfiltered list has four rows.
        loaded(offers.findViewById(R.id.categorizedOffersRecyclerView), 4);
    }

    @Test
    public void unfavouritingRemovesTheRowUntilTheListIsEmpty() throws InterruptedException {
        logIn();
        RecyclerView allOffers = loaded(start(AllOffersActivity.class).findViewById(R.id.allOffersRecyclerView), 5);
        // Positions 0, 2 and 4 are hearted one at a time, waiting for each icon to turn active.
        // This way three favourites exist before the favourites screen loads.
        for (int position : new int[]{0, 2, 4}) {
            row(allOffers, position).findViewById(R.id.favoriteOfferImageView).performClick();
            waitUntil(() -> drawable(row(allOffers, position).findViewById(R.id.favoriteOfferImageView)) == R.drawable.ic_favorite_active);
        }

        FavoriteActivity favourites = start(FavoriteActivity.class);
        RecyclerView list = loaded(favourites.findViewById(R.id.favoriteRecyclerView), 3);
        assertEquals(View.GONE, favourites.findViewById(R.id.noFavoriteLayout).getVisibility());
        // Row 1 is the second favourite, the offer hearted from position 2.
        row(list, 1).performClick();
        assertEquals("4e3a0000-0000-4000-8000-000000000003", nextStarted(RewardDetailsActivity.class).getStringExtra("rewardId"));

        row(list, 0).findViewById(R.id.favoriteLikeImageView).performClick();
        // Unhearting removes the row, leaving two, and the empty layout stays hidden.
        loaded(list, 2);
        assertEquals(View.GONE, favourites.findViewById(R.id.noFavoriteLayout).getVisibility());
        // Both hearts tapped before either reply is handled: each reply removes its own row. The
        // second is tapped once the first reply waits on the main thread, so that one comes first.
        View first = row(list, 0).findViewById(R.id.favoriteLikeImageView);
        View second = row(list, 1).findViewById(R.id.favoriteLikeImageView);
        first.performClick();
        // Polls up to 1000 times at 10 ms, about ten seconds, until the main looper has work
        // queued. Queued work means the first reply has arrived but not yet run, so the second tap
        // lands while that reply is pending.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        second.performClick();
        // The count reaches zero only if each reply removes its own row, after which the empty
        // layout shows.
        loaded(list, 0);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noFavoriteLayout).getVisibility());
    }

    @Test
    public void noFavouritesShowsTheEmptyLayout() {
        logIn();
        FavoriteActivity favourites = start(FavoriteActivity.class);
        waitUntil(() -> favourites.findViewById(R.id.noFavoriteLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.favoriteRecyclerView)).getAdapter().getItemCount());
    }
}
