package com.zenmefen.splash;

import androidx.activity.ComponentActivity;

import contextaware.ContextReadyListener;

public final class ContextAvailableListener implements ContextReadyListener {
  public final SplashActivity activity;

  public ContextAvailableListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextReady(ComponentActivity context) {
    // The injected flag makes injection run once, even if the context-available event fires again.
    if (!activity.injected) {
      activity.injected = true;
      ((SplashCallback)activity.generatedComponent()).getClass();
    }
  }
}
