/*
 * Screen callbacks: logEvent, setCartExpiry, setPresenter, and setup steps for fonts, translations
 * and views.
 */
package app.ui.components;

import java.util.HashMap;

public interface ScreenContract
{
  void logEvent(String str, HashMap param, String reason, double myStartTime);
  void setCartExpiry();
  void setPresenter(Object presenter);
  void setupFonts();
  void setupTranslations();
  void setupViews();
}
