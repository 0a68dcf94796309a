/*
 * Handles clicks on the language screen: two action values hand off directly to the activity's
 * refresh or apply methods, and every other value confirms the choice. Confirming shows a loading
 * dialog but goes further only when the activity's selected flag is set. Then the enabled flag
 * picks Arabic or English for both DynamicHolder and SoloSession, promotions are refreshed and
 * dialogs dismissed. Finally the app restarts at onboarding or the main screen, and this activity
 * finishes.
 */
package app.language.listeners

import android.content.Intent
import android.view.View
import app.solo.SoloSession
import com.zenmefen.language.LanguageNewActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.onboarding.views.OnboardingActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore

class ChangeLanguageClickListener(
    val activity: LanguageNewActivity,
    val action: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_REFRESH_LANGUAGES -> activity.refreshLanguages()
            ACTION_APPLY_LANGUAGE -> activity.applyLanguage()
            else -> {
                activity.showLoadingDialog()
                if (activity.selected) {
                    val params = HashMap<String, String>()
                    // When enabled is true the language is Arabic, stored as "ar" in DynamicHolder
                    // and as "ar-sa" in SoloSession; otherwise English is stored as "en" and
                    // "en-us".
                    if (activity.enabled) {
                        DynamicHolder.getInstance().setLanguage("ar")
                        // The non-null assertion throws if SoloSession has no instance yet.
                        SoloSession.getInstance()!!.setLanguage("ar-sa")
                        params["ChangeLanguage"] = "AR"
                    } else {
                        DynamicHolder.getInstance().setLanguage("en")
                        SoloSession.getInstance()!!.setLanguage("en-us")
                        params["ChangeLanguage"] = "EN"
                    }
                    activity.presenter?.refreshPromotions()
                    activity.dismissDialogs()
                    // A user not onboarded yet sees the onboarding first (a missing country counts as
                    // onboarding enabled), as LanguageSelectListener does; it then opens the home.
                    val country = SessionStore.getInstance().getCountry()
                    // A user not yet onboarded with no country goes to onboarding, and so does one
                    // whose country has onboarding enabled. An onboarded user always goes to the
                    // main screen.
                    val onboarding = !SessionStore.getInstance().isOnboarded() && (country == null || country.onboardingEnabled)
                    val intent = Intent(activity, if (onboarding) OnboardingActivity::class.java else MainActivity::class.java)
                    intent.putExtra("home", true)
                    intent.putExtra("autoLogin", true)
                    // The forceLocation flag is passed on from the intent that opened this screen,
                    // and defaults to false.
                    intent.putExtra("forceLocation", activity.intent.getBooleanExtra("forceLocation", false))
                    activity.startActivity(intent)
                    activity.overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
                    // Finishing removes the language screen, so going back from the new screen
                    // does not return here.
                    activity.finish()
                }
            }
        }
    }

    companion object {
        private const val ACTION_REFRESH_LANGUAGES = 0
        private const val ACTION_APPLY_LANGUAGE = 1
    }
}
