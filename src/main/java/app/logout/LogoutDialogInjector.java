package app.logout;

/**
 * Marker type. HiltBaseBindingFragment casts its generated component to it (dialog fragments built on HiltBaseBindingFragment), so that component
 * (FragmentComponentImpl) must implement it.
 */
public interface LogoutDialogInjector {
}
