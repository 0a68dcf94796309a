/*
 * Empty marker interface. HiltProfileFragment casts its generated component to this type during
 * its inject step.
 */
package app.logout;

public interface ProfileFragmentComponent {
}
