package app.logout;

/**
 * Marker type. HiltBindingFragment casts its generated component to it (fragments built on HiltBindingFragment), so that component
 * (FragmentComponentImpl) must implement it.
 */
public interface LogoutSheetInjector {
}
