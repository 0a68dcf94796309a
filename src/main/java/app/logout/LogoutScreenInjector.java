package app.logout;

/**
 * Marker type. HiltEditProfileFragment casts its generated component to it (EditProfileFragment), so that component
 * (FragmentComponentImpl) must implement it.
 */
public interface LogoutScreenInjector {
}
