/*
 * Checks the deep link path end to end against the real manifest. Each link must resolve to
 * DeepLinkDispatcherActivity, which has to finish in onCreate after starting MainActivity. That
 * MainActivity is then started, and the intent it fires in turn is read and checked. All tests
 * read one shared queue of started activities in order, so any intent left unread would be seen by
 * the next check.
 */
package com.samsung.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.activity.AllOffersActivity;
import com.samsung.ui.activity.ConfirmSecondProductActivity;
import com.samsung.ui.activity.DeepLinkContentDetailsActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.activity.RewardDetailsActivity;
import com.samsung.ui.fragment.OffersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DeepLinkDispatcherTest extends AppTestBase {

    /**
     * Opens the link as Android does: the package manager picks the activity by the manifest's
     * filters, whose onCreate starts MainActivity and finishes (so it goes no further). Returns
     * that MainActivity, on screen.
     */
    private MainActivity open(String link) {
        // BROWSABLE is added the way a browser sends links, so only filters that accept that
        // category can match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo match = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The link is the failure message, so a wrong match names the link that caused it.
        assertEquals(link, DeepLinkDispatcherActivity.class.getName(), match.activityInfo.name);
        // This makes the resolved intent explicit, so the dispatcher receives the same data the
        // system would hand it.
        view.setClassName(match.activityInfo.packageName, match.activityInfo.name);
        DeepLinkDispatcherActivity dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, view).create().get();
        assertTrue(dispatcher.isFinishing());
        // This takes the MainActivity start off the queue, so the next read gets the target that
        // MainActivity opens.
        return start(MainActivity.class, nextStarted(MainActivity.class));
    }

    @Test
    public void eachEventOpensMainActivityThenItsTarget() {
        open("samsung://campaignlist");
        nextStarted(AllOffersActivity.class);

        open("samsung://campaigndetail?id=4e3a0000-0000-4000-8000-000000000001");
        assertEquals("4e3a0000-0000-4000-8000-000000000001", nextStarted(RewardDetailsActivity.class).getStringExtra("rewardId"));

        // A web link with a two-part path maps to the same event the app scheme would spell
        // "contentdetail".
        open("https://www.deeplink-host.example/content/detail?id=c0e70000-0000-4000-8000-000000000001");
        assertEquals("c0e70000-0000-4000-8000-000000000001", nextStarted(DeepLinkContentDetailsActivity.class).getStringExtra("contentId"));

        // Profile and nearby open no separate screen; they start another MainActivity told which
        // fragment to show first.
        open("samsung://profile");
        assertEquals("profileFragment", nextStarted(MainActivity.class).getStringExtra("initialFragmentName"));

        open("http://deeplink-host.example/nearby");
        assertEquals("nearbyFragment", nextStarted(MainActivity.class).getStringExtra("initialFragmentName"));

        open("samsung://addproduct?id=R58K123456X");
        assertEquals("R58K123456X", nextStarted(ConfirmSecondProductActivity.class).getStringExtra("id"));
    }

    @Test
    public void aLinkInAScreensOwnIntentIsFollowedOnceNotOnEveryResume() {
        // This skips the dispatcher and gives the link to MainActivity directly as its own intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("samsung://campaignlist"), RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        nextStarted(AllOffersActivity.class);
        // Back from the offers: the screen resumes and does not open them again.
        main.pause().stop().restart().resume();
        // Null means nothing was started since the offers screen was read off the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownEventAndPushFallbackStayOnTheOffersTab() {
        // The first link names an event with no mapping; the second is the link a push without its
        // own link falls back to.
        for (String link : new String[]{"samsung://winter-sale?id=1", "sworld://main"}) {
            MainActivity main = open(link);
            assertNull(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // With no target, the container keeps the default offers fragment.
            assertTrue(link, main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof OffersFragment);
        }
    }
}
