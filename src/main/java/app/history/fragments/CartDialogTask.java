package app.history.fragments;

/**
 * The member injector of the order details screen (NewOrderDetailsFragment), which the fragment component
 * (FragmentComponentImpl) implements: NewOrderDetailsFragmentBase casts the generated component to it on attach.
 * Nothing is injected into the fragment, so it declares no member.
 */
public interface CartDialogTask {
}
