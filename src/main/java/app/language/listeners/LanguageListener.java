/*
 * Screen contract for a language screen that can apply a language and refresh its list.
 */
package app.language.listeners;

import app.ui.components.ScreenContract;

public interface LanguageListener extends ScreenContract {
    void applyLanguage();

    void refreshLanguages();
}
