package core;

import app.ui.components.ScreenContract;

/**
 * The view side of a presenter pair as the onboarding screens implement it (OnboardingActivity,
 * OnboardingFragment): the presenter is handed over, then views, fonts and texts are set up.
 * It is the app's ScreenContract under the onboarding's name: OnboardingFragment.onViewCreated
 * reaches its presenter's target as a ScreenContract.
 */
public interface BaseView extends ScreenContract {
    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();
}
