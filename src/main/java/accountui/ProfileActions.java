package accountui;

/**
 * The screen the account deletion dialog reports to (DeleteAccountDialogFragment.onAction): the
 * profile screen, which the dialog's delete button casts it back to.
 */
public interface ProfileActions {
}
