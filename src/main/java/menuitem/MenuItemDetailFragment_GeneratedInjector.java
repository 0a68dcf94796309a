package menuitem;

/**
 * The member injector of the item details fragment, which the fragment component (FragmentComponentImpl) implements;
 * HiltFragment.inject casts the generated component to it and reads the cart preferences through the component,
 * so it declares no member.
 */
public interface MenuItemDetailFragment_GeneratedInjector {
}
