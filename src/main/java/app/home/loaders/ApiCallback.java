package app.home.loaders;

/**
 * The member injector of HomeFragment as its fragment component exposes it; HomeFragment has no
 * injected member, so HiltFragmentBase only checks the component is one.
 */
public interface ApiCallback {
}
