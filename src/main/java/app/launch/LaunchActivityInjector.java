package app.launch;

/**
 * Marker type that the auth activity's component is cast to (ActivityInjector kind 0). AuthActivity
 * has no injected fields, so it declares no members.
 */
public interface LaunchActivityInjector {
}
