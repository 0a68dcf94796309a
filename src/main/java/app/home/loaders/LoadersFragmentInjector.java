package app.home.loaders;

/**
 * The member injector of HomeFragment, implemented by the fragment component; HomeFragment has no
 * injected member, so HiltFragmentBase only checks the component is one.
 */
public interface LoadersFragmentInjector {
}
