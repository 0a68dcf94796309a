package com.zenmefen.splash;

/**
 * Marker type that the splash activity's component is cast to. SplashActivity has no injected
 * fields, so it declares no members.
 */
public interface SplashCallback {
}
