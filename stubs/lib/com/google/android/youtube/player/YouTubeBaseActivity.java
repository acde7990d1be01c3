/*
 * Stand-in for the YouTube Android Player API, a host that can't run here (it needs the YouTube
 * app): only the members the app calls, so the app's code can run. The activity that hosts a
 * YouTubePlayerView; here a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
