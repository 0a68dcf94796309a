package app.auth2;

/**
 * The member injector of LoginFragment, implemented by the fragment component; LoginFragment has no injected
 * member, so Hilt_LoginFragment only checks the component is one.
 */
public interface AuthFragmentInjector {
}
