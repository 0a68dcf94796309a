package app.home.loaders;

/**
 * The member injector of PromotionDetailSheet, implemented by the fragment component; the sheet
 * has no injected member, so HiltDialogBase only checks the component is one.
 */
public interface LoadersDialogInjector {
}
