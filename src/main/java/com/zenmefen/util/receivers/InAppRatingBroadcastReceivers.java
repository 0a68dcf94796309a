/*
 * Reacts to a broadcast by asking the activity currently stored in BaseActivity.currentActivity to
 * show the in-app rating; the intent's contents are not read.
 */
package com.zenmefen.util.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmefen.base.BaseActivity;

public class InAppRatingBroadcastReceivers extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        BaseActivity currentActivity = BaseActivity.currentActivity;
        // With no current activity the broadcast is simply dropped; nothing is queued for later.
        if(currentActivity != null) {
            currentActivity.showInAppRating();
        }

    }
}
