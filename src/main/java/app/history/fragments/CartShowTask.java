package app.history.fragments;

/**
 * The member injector of the order history list (NewHistoryFragment), which the fragment component
 * (FragmentComponentImpl) implements: NewHistoryFragmentBase casts the generated component to it on attach. Nothing is
 * injected into the fragment, so it declares no member.
 */
public interface CartShowTask {
}
