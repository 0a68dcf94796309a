package app.home.loaders;

/**
 * The member injector of PromotionDetailSheet as its fragment component exposes it; the sheet has
 * no injected member, so HiltDialogBase only checks the component is one.
 */
public interface AreaPickerDialog {
}
