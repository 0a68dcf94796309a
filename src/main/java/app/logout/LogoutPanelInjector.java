package app.logout;

/**
 * Marker type. HiltCardDetailsFragment casts its generated component to it (CardDetailsFragment), so that component
 * (FragmentComponentImpl) must implement it.
 */
public interface LogoutPanelInjector {
}
