package com.zenmefen.account;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Play for an in-app review flow and launches it over the given activity. Play decides
 * whether the review card is actually shown; a failed request shows nothing.
 */
public final class InAppReviewPrompt {
    private final Activity activity;

    public InAppReviewPrompt(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful() && !activity.isFinishing()) {
                manager.launchReviewFlow(activity, request.getResult());
            }
        });
    }
}
