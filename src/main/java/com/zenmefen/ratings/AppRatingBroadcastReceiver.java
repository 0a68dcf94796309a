/*
 * Reacts to a broadcast by asking for an app review, but only when the session's concept exists
 * and has a positive prompt-rating seconds value. When the process is in the foreground, it asks
 * the current BaseActivity to show the review. Otherwise it writes AppReview = true to the session
 * preferences.
 */
package com.zenmefen.ratings;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

public class AppRatingBroadcastReceiver extends BroadcastReceiver {
    private static final String KEY_APP_REVIEW = "AppReview";

    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, and any other importance counts as
        // background.
        boolean inBackground = processInfo.importance != 100;
        if (SessionStore.getInstance().getConcept() == null || SessionStore.getInstance().getConcept().getPromptRatingSeconds() <= 0 ) {
            return;
        }
        if (inBackground) {
            // Not in the foreground: store the flag instead of showing the prompt.
            SharedPreferences.Editor editor = SessionStore.getInstance().preferences.edit();
            editor.putBoolean(KEY_APP_REVIEW, true);
            editor.apply();
        } else {
            BaseActivity currentActivity = BaseActivity.currentActivity;
            // When no activity is current, the prompt is dropped and no flag is stored.
            if (currentActivity != null) {
                currentActivity.showAppReview();
            }
        }
    }
}
