/*
 * Stand-in for the YouTube Android Player API, a host that can't run here (it needs the YouTube
 * app): the player a YouTubePlayerView hands out. It plays nothing; it keeps the video it was asked
 * to load and its fullscreen state.
 */
package com.google.android.youtube.player;

class StandInPlayer implements YouTubePlayer {

    private String videoId;
    private boolean fullscreen;
    private OnFullscreenListener onFullscreenListener;

    // Control flags and play() concern the real player's own screen, which there is none of here.
    @Override
    public void setFullscreenControlFlags(int controlFlags) {
    }

    @Override
    public void addFullscreenControlFlag(int controlFlag) {
    }

    @Override
    public void play() {
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (onFullscreenListener != null) {
                onFullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        onFullscreenListener = listener;
    }

    String getVideoId() {
        return videoId;
    }
}
