/*
 * Handles the end of the splash video. It sets a flag on the activity, which NavigationRunnable
 * reads to skip the closing logo animation, and it resets the session store when the store asks
 * for a reset.
 */
package com.zenmefen.splash;

import android.media.MediaPlayer;

import com.zenmefen.utils.helper.SessionStore;

/**
 * Listener for video completion.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public VideoCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Mark video as completed so navigation can proceed
        activity.videoCompleted = true;

        if (SessionStore.getInstance().getApplication() != null)
            SessionStore.getInstance().getApplication().getAttributes().getForceLocation();

        if (SessionStore.getInstance().shouldReset())
            SessionStore.getInstance().reset();
    }
}
