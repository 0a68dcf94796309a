/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links is not served, and the
 * link service itself was shut down): reads the link an activity was opened with from its own intent.
 * A long link carries its target in the "link" query parameter; any other link is its own target.
 * Short links can't be expanded without the service, so they are taken as they are.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final String LINK_PARAMETER = "link";
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    /**
     * Resolves the intent's data URI. The task succeeds with null when the intent has no data, so
     * callers treat it as "opened without a link".
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        Bundle extensions = new Bundle();
        Uri link = data;
        if (data.isHierarchical()) {
            String target = data.getQueryParameter(LINK_PARAMETER);
            if (target != null && !target.isEmpty()) {
                link = Uri.parse(target);
                // The long link's other parameters travel with the target as its extensions.
                for (String name : data.getQueryParameterNames()) {
                    if (!LINK_PARAMETER.equals(name)) {
                        extensions.putString(name, data.getQueryParameter(name));
                    }
                }
            }
        }
        return Tasks.forResult(new PendingDynamicLinkData(link, extensions));
    }
}
