/*
 * Exercises the content screens against the test backend's four contents: plain text, uploaded
 * video, YouTube, and the deep-link dispatcher. Tests either pass a ContentModel fetched straight
 * through the API as the "content" extra, or pass only "contentId" and wait for the screen's own
 * request. Started activities are taken from the queue with nextStarted and built by hand. That is
 * how the deep-link chain is followed step by step: dispatcher, MainActivity, fetching screen,
 * viewer, then splash.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ContentModel;
import com.samsung.ui.activity.prelogin.SplashActivity;
import com.samsung.utility.DeepLinkDispatcherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ContentJobsTest extends AppTestBase {

    // Contents of the stand-in's data: text with a tag and a reward, video, YouTube, text with neither.
    private static final String PHOTO_TIPS = "c0e70000-0000-4000-8000-000000000001";
    private static final String PRODUCT_VIDEO = "c0e70000-0000-4000-8000-000000000002";
    private static final String SETUP_GUIDE = "c0e70000-0000-4000-8000-000000000003";
    private static final String ELITE_WORLD = "c0e70000-0000-4000-8000-000000000004";

    /** A content as the stand-in serves it, to pass as the "content" extra its callers pass. */
    private static ContentModel content(String id) throws Exception {
        // ContentId and Id carry the same value, and the request goes with the bare "bearer "
        // prefix and no token. execute() runs it synchronously, so the model is ready before the
        // screen is built.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ContentId", id);
        params.put("Id", id);
        return ApiService.apiInterface.getContentDetails("bearer ", params).execute().body();
    }

    private static String text(Activity activity, int id) {
        // The text is trimmed so comparisons ignore leading or trailing whitespace in what the
        // view shows.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void contentDetailsShowTheContentAndSeeDetailsOpensItsReward() throws Exception {
        ContentModel photoTips = content(PHOTO_TIPS);
        // With the content passed in, the screen fills its views during setup, which is why the
        // assertions that follow need no wait.
        ContentDetailsActivity screen = start(ContentDetailsActivity.class, intent(ContentDetailsActivity.class)
                .putExtra("content", photoTips).putExtra("categoryName", photoTips.getCategoryName()));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.contentDetailsMainLayout).getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.contentDetailsImageView)).getDrawable());
        assertEquals("Telefonunuzla daha iyi fotoğraflar", text(screen, R.id.contentDetailsTitleTextView));
        assertEquals("Beş kolay ipucu", text(screen, R.id.contentDetailsSubtitleTextView));
        assertEquals("Işığı arkanıza alın, lensi temizleyin, ızgarayı açın.", text(screen, R.id.contentDetailsTextView));
        // PHOTO_TIPS has a tag, so the tag layout is visible. The next test shows it hidden for a
        // content without one.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contentDetailsTagLayout).getVisibility());

        screen.findViewById(R.id.seeDetailsButton).performClick();
        Intent reward = nextStarted(RewardDetailsActivity.class);
        // See details starts RewardDetailsActivity with the content's reward id and passes on the
        // category name the screen received.
        assertEquals("4e3a0000-0000-4000-8000-000000000002", reward.getStringExtra("rewardId"));
        assertEquals(photoTips.getCategoryName(), reward.getStringExtra("categoryName"));
    }

    /** Opened by id alone, as the home cards open it, for a content with no tag and no reward. */
    @Test
    public void contentWithoutTagOrRewardShowsNeither() {
        ContentDetailsActivity screen = start(ContentDetailsActivity.class,
                intent(ContentDetailsActivity.class).putExtra("contentId", ELITE_WORLD));
        // Given only an id, the screen fetches the content itself. The main layout turning visible
        // marks that the response has been shown.
        waitUntil(() -> screen.findViewById(R.id.contentDetailsMainLayout).getVisibility() == View.VISIBLE);

        assertEquals("Elite Dünyası", text(screen, R.id.contentDetailsTitleTextView));
        assertEquals(View.GONE, screen.findViewById(R.id.contentDetailsTagLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.seeDetailsButton).getVisibility());
    }

    @Test
    public void videoContentSetsThePlayerUpAndBackReleasesIt() {
        // On Wi-Fi the player plays without first asking about mobile data.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // A controller is kept so the test can pause the activity later, which start() does not
        // allow since it returns only the activity.
        ActivityController<VideoContentDetailsActivity> controller = Robolectric.buildActivity(VideoContentDetailsActivity.class,
                intent(VideoContentDetailsActivity.class).putExtra("contentId", PRODUCT_VIDEO)).setup();
        VideoContentDetailsActivity screen = controller.get();
        JCVideoPlayerStandard player = screen.findViewById(R.id.videoPlayer);
        // The title filling in marks that the content has arrived, after which the player has its
        // url.
        waitUntil(() -> text(screen, R.id.videoContentTitleTextView).length() > 0);

        // The content's video path is resolved against the backend's base url. The height check
        // after it uses integer division, so a 1080 pixel wide screen gives 1080 * 9 / 16 = 607.
        assertEquals(backend.url() + "medya/tanitim.mp4", player.url);
        // 16:9, as wide as the screen.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels * 9 / 16, player.getLayoutParams().height);
        assertEquals("Yeni ürün tanıtımı", text(screen, R.id.videoContentTitleTextView));
        assertEquals("Yeni ürünümüzü bu videoda tanıyın.", text(screen, R.id.videoContentDescriptionTextView));
        // This content links to no reward.
        assertEquals(View.GONE, screen.findViewById(R.id.seeDetailsButton).getVisibility());

        // Starting playback makes this player JCVideoPlayerManager's current one. After Back and a
        // pause, that player must be released and returned to its normal state.
        player.startButton.performClick();
        assertSame(player, JCVideoPlayerManager.getCurrentJcvd());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // onBackPressed only marks the activity finishing, and Robolectric runs no lifecycle step
        // by itself. The release is therefore checked after an explicit pause.
        controller.pause();
        assertNull(JCVideoPlayerManager.getCurrentJcvd());
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void youtubeContentLoadsTheVideoOfItsLink() {
        // Its callers (elite list, quiz result) are app screens; the session reads the one in front.
        start(MainActivity.class);
        YoutubeVideoContentDetailsActivity screen = start(YoutubeVideoContentDetailsActivity.class,
                intent(YoutubeVideoContentDetailsActivity.class).putExtra("contentId", SETUP_GUIDE));
        YouTubePlayerView player = screen.findViewById(R.id.youTubePlayerView);
        // The video id is set only after the content arrives. "Xy12AbCdEfG" is the id expected
        // from SETUP_GUIDE's link.
        waitUntil(() -> player.getVideoId() != null);

        assertEquals("Xy12AbCdEfG", player.getVideoId());
        assertEquals("Kurulum rehberi", text(screen, R.id.videoContentTitleTextView));
        assertEquals("Cihazınızı birkaç dakikada kurun.", text(screen, R.id.videoContentDescriptionTextView));
        // This content links to no reward.
        assertEquals(View.GONE, screen.findViewById(R.id.seeDetailsButton).getVisibility());
    }

    /** The screen that opened it has stopped; the YouTube screen itself says the server can't be reached. */
    @Test
    public void youtubeContentThatCannotLoadSaysSoOnItsOwnScreen() {
        // MainActivity is created, then paused and stopped, so a screen exists but none is
        // resumed. The unreachable-server dialog must still appear, over the YouTube screen.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // With the backend stopped, the YouTube screen's content request fails to connect.
        backend.stop();
        YoutubeVideoContentDetailsActivity screen = start(YoutubeVideoContentDetailsActivity.class,
                intent(YoutubeVideoContentDetailsActivity.class).putExtra("contentId", SETUP_GUIDE));
        String unreachable = screen.getString(R.string.unable_to_connect_server);
        // waitUntil fails the test if the dialog has not appeared within 10 seconds.
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains(unreachable));
    }

    @Test
    public void contentFromALinkOpensItsKindAndBackShowsTheLaunchersNotice() {
        // Android runs no onStart/onResume for an activity that finishes in onCreate.
        Robolectric.buildActivity(DeepLinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("samsung://contentdetail?id=" + SETUP_GUIDE))).create();
        // The dispatcher's next activity is MainActivity. Built from that intent, MainActivity in
        // turn starts DeepLinkContentDetailsActivity with the link's id as contentId.
        start(MainActivity.class, nextStarted(MainActivity.class));
        Intent fetch = nextStarted(DeepLinkContentDetailsActivity.class);
        assertEquals(SETUP_GUIDE, fetch.getStringExtra("contentId"));
        DeepLinkContentDetailsActivity fetching = start(DeepLinkContentDetailsActivity.class, fetch);

        // Once the content arrives, the fetching screen starts the viewer for its kind and
        // finishes itself. Here that is the YouTube screen, since SETUP_GUIDE has a link.
        Intent shown = nextStarted(YoutubeVideoContentDetailsActivity.class);
        assertTrue(fetching.isFinishing());
        YoutubeVideoContentDetailsActivity screen = start(YoutubeVideoContentDetailsActivity.class, shown);
        YouTubePlayerView player = screen.findViewById(R.id.youTubePlayerView);
        waitUntil(() -> "Xy12AbCdEfG".equals(player.getVideoId()));

        screen.onBackPressed();
        // Back on a screen reached from a link starts SplashActivity, the launcher activity,
        // instead of only closing. Building the splash shows its notice dialog again.
        Intent launcher = nextStarted(SplashActivity.class);
        assertTrue(screen.isFinishing());
        start(SplashActivity.class, launcher);
        assertTrue(latestDialogText(), latestDialogText().contains("Bu program 1 Mart 2018 tarihi itibariyle sonland"));

        // The other kinds: a video path opens the video screen, neither link nor path the text screen.
        start(DeepLinkContentDetailsActivity.class, intent(DeepLinkContentDetailsActivity.class).putExtra("contentId", PRODUCT_VIDEO));
        // For a video content, the whole model is passed as the serializable "content" extra, and
        // its id must match the requested one.
        assertEquals(PRODUCT_VIDEO, ((ContentModel) nextStarted(VideoContentDetailsActivity.class).getSerializableExtra("content")).getId());
        start(DeepLinkContentDetailsActivity.class, intent(DeepLinkContentDetailsActivity.class).putExtra("contentId", PHOTO_TIPS));
        // The text screen gets shouldSplashActivityOnBackPressed set to true. The false default
        // makes a missing extra fail the check.
        assertTrue(nextStarted(ContentDetailsActivity.class).getBooleanExtra("shouldSplashActivityOnBackPressed", false));
    }

    /** A link to a content the server doesn't know: its message shows and the screen stays. */
    @Test
    public void linkToAnUnknownContentShowsTheServersMessage() {
        // MainActivity is started first so a screen is in front. The requested id is not among the
        // backend's contents.
        start(MainActivity.class);
        DeepLinkContentDetailsActivity fetching = start(DeepLinkContentDetailsActivity.class,
                intent(DeepLinkContentDetailsActivity.class).putExtra("contentId", "c0e70000-0000-4000-8000-0000000000ff"));
        // The message from the server's error body is shown, and the fetching screen does not
        // finish, so the user stays on it.
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains("İçerik bulunamadı."));
        assertFalse(fetching.isFinishing());
    }
}
