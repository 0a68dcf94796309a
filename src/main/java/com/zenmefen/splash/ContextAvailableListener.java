/*
 * Runs once per activity when its context becomes available: the first call sets SplashActivity's
 * injected flag and then fetches its generated component, cast to SplashCallback. Later calls do
 * nothing.
 */
package com.zenmefen.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final SplashActivity activity;

  public ContextAvailableListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((SplashCallback)activity.generatedComponent()).getClass();
    }
  }
}
