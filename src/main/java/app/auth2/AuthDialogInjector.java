package app.auth2;

/**
 * The member injector of LoginOTPFragment, implemented by the fragment component; LoginOTPFragment has no injected
 * member, so Hilt_LoginOTPFragment only checks the component is one.
 */
public interface AuthDialogInjector {
}
