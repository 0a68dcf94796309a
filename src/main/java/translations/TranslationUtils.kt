package translations

import android.widget.TextView
import com.zenmefen.utils.helper.SessionStore

/**
 * Sets a view's text from the stored translations, falling back to the given default text when the
 * key has no translation for the current language (SessionStore.translateOrDefault).
 */
object TranslationUtils {

    @JvmStatic
    fun translateText(key: String, defaultText: String, view: TextView) {
        view.text = SessionStore.getInstance().translateOrDefault(key, defaultText)
    }

    @JvmStatic
    fun translateButton(key: String, defaultText: String, button: TextView) = translateText(key, defaultText, button)

    @JvmStatic
    fun translateLabel(key: String, defaultText: String, label: TextView) = translateText(key, defaultText, label)

    /**
     * The translation of key, or defaultText when there is none. valueName is the name the caller
     * gives the value (kept from its null check); the text itself is never null.
     */
    @JvmStatic
    fun translatedText(key: String, defaultText: String, valueName: String): String =
        SessionStore.getInstance().translateOrDefault(key, defaultText) ?: defaultText

    /** translatedText under the name the OTP screen calls. */
    @JvmStatic
    fun translateOrDefault(key: String, defaultText: String, valueName: String): String =
        translatedText(key, defaultText, valueName)
}
