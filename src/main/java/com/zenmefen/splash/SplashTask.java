package com.zenmefen.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.runtime.dispatch.OfflineQueue;

/**
 * Posted by startSplashFlow once the presenter holds the shared remote config (kind 1): fetches and
 * activates it; SplashLoader.onComplete stores the values the app reads from it.
 */
public final class SplashTask implements Runnable {
    public final OfflineQueue presenter;
    public final int kind;

    public SplashTask(OfflineQueue presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) presenter.peer;
        remoteConfig.fetchAndActivate().addOnCompleteListener(new SplashLoader(presenter, kind));
    }
}
