package app.util.callbacks

import app.api.SoloApi
import app.language.listeners.LanguageListener
import com.zenmefen.splash.RequestCallback
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import java.util.UUID

/**
 * Presenter of the language screens (LanguageActivity, LanguageNewActivity): it marks the app's
 * current language on the screen and, once another language is chosen, tells the server the
 * device's new language.
 */
class TaggedDelegate(@JvmField val view: LanguageListener) {

    /** The screen is set up (its language choices, their listeners and proceed) as soon as it has a presenter. */
    init {
        view.setupViews()
        view.setupFonts()
        view.setupTranslations()
    }

    /** Arabic selects the Arabic choice (applyLanguage), every other language the English one. */
    fun initLayoutForLocale() {
        if (DynamicHolder.getInstance().isArabic) {
            view.applyLanguage()
        } else {
            view.refreshLanguages()
        }
    }

    /**
     * After a language change, as the sign-in screen's change does: a customer's registered device
     * gets the new language; otherwise a device with a push token is registered again, which
     * carries the language.
     */
    fun refreshPromotions() {
        val session = SessionStore2.getInstance()
        if (session.hasCustomer() && session.getDeviceId().isNotEmpty()) {
            SoloApi.getInstance().updateLanguage(session.getDeviceId(), DynamicHolder.getInstance().languageTag, RequestCallback(3))
            return
        }
        val pushToken = session.getFirebase()
        if (pushToken.isEmpty()) {
            return
        }
        var uniqueId = session.getUniqueId()
        // The device id is generated once and kept, so later registrations reuse it.
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString()
            session.setUniqueId(uniqueId)
        }
        var phone: String? = null
        var customerId: String? = null
        if (session.hasCustomer()) {
            customerId = session.getUserId()
            phone = session.getCustomer().attributes.mobile
            // For this application key the local number loses its first character for the
            // country's dialing code.
            if (AppHelper.getApplicationKey().equals("SeBwUS2G9SEnkwty", ignoreCase = true) && !phone.isNullOrEmpty()) {
                phone = SessionStore.getInstance().getConcept().dialingCode + phone!!.substring(1)
            }
        }
        SoloApi.getInstance().registerDevice(pushToken, uniqueId, phone, customerId, RequestCallback(5))
    }
}
