package app.auth2;

/**
 * The member injector of InputUserDetailFragment, implemented by the fragment component; InputUserDetailFragment has no injected
 * member, so Hilt_InputUserDetailFragment only checks the component is one.
 */
public interface AuthSheetInjector {
}
