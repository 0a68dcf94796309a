package core;

/**
 * The view side of a presenter pair as the onboarding screens implement it (OnboardingActivity,
 * OnboardingFragment): the presenter is handed over, then views, fonts and texts are set up.
 */
public interface BaseView {
    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();
}
