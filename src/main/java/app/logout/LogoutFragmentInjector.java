package app.logout;

/**
 * Marker type. HiltPaymentMethodsFragment casts its generated component to it (PaymentMethodsUserFragment), so that component
 * (FragmentComponentImpl) must implement it.
 */
public interface LogoutFragmentInjector {
}
