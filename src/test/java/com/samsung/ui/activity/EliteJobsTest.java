/*
 * Drives the elite flow end to end under Robolectric. The home screen's banner starts the elite
 * list screen with a content id. That list loads an intro text and three rows from the backend,
 * and clicking a row starts a different detail screen depending on the row's content. The helpers
 * row and text read rows once they are laid out, using waitUntil from AppTestBase to wait through
 * the app's asynchronous loading. A second test checks only the elite detail screen's toolbar
 * title and back icon.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.view.SworldToolbar;

import org.junit.Test;

public class EliteJobsTest extends AppTestBase {

    /** The row at the position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // A one-element array lets the lambda keep the holder it found, since a lambda can only
        // capture effectively final locals. The poll and the return then use the same holder
        // instead of looking it up twice.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void eliteShowsItsIntroAndListAndAnItemOpensItsContent() {
        MainActivity home = start(MainActivity.class);
        View banner = home.findViewById(R.id.sworldEliteBannerLayout);
        // The banner only becomes visible once the home screen has loaded, so the test polls for
        // that before clicking.
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        // nextStarted yields the intent the click started without running that screen. The test
        // then starts the screen itself with the same intent, so the extras arrive exactly as the
        // app set them.
        Intent eliteIntent = nextStarted(SworldEliteActivity.class);
        assertEquals("c0e70000-0000-4000-8000-000000000004", eliteIntent.getStringExtra("eliteContentId"));

        SworldEliteActivity elite = start(SworldEliteActivity.class, eliteIntent);
        RecyclerView list = elite.findViewById(R.id.sworldEliteRecycerView);
        TextView intro = elite.findViewById(R.id.eliteDescriptionTextView);
        // Both conditions are awaited together because the list and the intro fill asynchronously
        // and either may arrive first.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && intro.getText().length() > 0);
        assertEquals("Elite dünyasına hoş geldiniz. Size özel içerikleri keşfedin.", intro.getText().toString().trim());
        assertEquals("Yeni ürün tanıtımı", text(row(list, 0), R.id.eliteContentTitleTextView));
        assertEquals("Davetiyenizi alın", text(row(list, 2), R.id.eliteContentDescriptionTextView));

        // A video path opens the video screen, a YouTube link the YouTube screen, neither the text screen.
        row(list, 0).performClick();
        assertEquals("c0e70000-0000-4000-8000-000000000002", nextStarted(VideoContentDetailsActivity.class).getStringExtra("contentId"));
        row(list, 1).performClick();
        assertEquals("c0e70000-0000-4000-8000-000000000003", nextStarted(YoutubeVideoContentDetailsActivity.class).getStringExtra("contentId"));
        row(list, 2).performClick();
        // Only the third row's screen is actually started, and its title appears after its own
        // asynchronous load.
        ContentDetailsActivity content = start(ContentDetailsActivity.class, nextStarted(ContentDetailsActivity.class));
        TextView title = content.findViewById(R.id.contentDetailsTitleTextView);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("Elite üyelere özel konser", title.getText().toString());
    }

    @Test
    public void eliteDetailShowsItsToolbar() {
        SworldEliteDetailActivity detail = start(SworldEliteDetailActivity.class);
        SworldToolbar toolbar = detail.findViewById(R.id.sworldToolbar);
        assertEquals("Elite", toolbar.getToolbarTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, toolbar.getBackIcon().getVisibility());
        // getCreatedFromResId tells which resource the back icon was built from, since drawables
        // themselves cannot be compared with a resource id.
        assertEquals(R.drawable.ic_back_white, shadowOf(toolbar.getBackIcon().getDrawable()).getCreatedFromResId());
    }
}
