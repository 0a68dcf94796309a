package app.forms;

/**
 * A member injector that the fragment component (FragmentComponentImpl) implements; nothing casts to it for an
 * injected member, so it declares none.
 */
public interface FormsDialogInjector {
}
