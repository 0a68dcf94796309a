package app.logout;

/**
 * Marker type. HiltAddressUserFragment casts its generated component to it (AddressUserFragment), so that component
 * (FragmentComponentImpl) must implement it.
 */
public interface LogoutPageInjector {
}
