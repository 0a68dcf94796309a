/*
 * Resolves the text shown by the Remember Me components. It uses a caller-supplied translation map
 * when possible and otherwise falls back to the bundled Compose string resources. A lookup goes
 * from resource to translation key in getTranslationKey, then from key to map entry, then through
 * formatString with a single argument. A missing key, a null map, a missing entry or a thrown
 * exception all give null, and the caller then uses stringResource instead. An instance holds only
 * the map, so the companion functions carry the logic and work without an instance. The getString
 * overloads are composable and must be called from composition.
 */
package com.garvatro.components.kmp.rememberme.utils

import androidx.compose.runtime.Composable
import com.garvatro.components.kmp.rememberme.generated.resources.Res
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_description
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_description_email
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_description_phone
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_description_whatsapp
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_email
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_error
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_expired
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_phone
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_send
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_code_whatsapp
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_different_method
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_max_resends
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_max_retries
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_resend_cta
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_resend_countdown
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_resend_description
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_resend_email
import com.garvatro.components.kmp.rememberme.generated.resources.cko_otp_resend_phone
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_change
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_continue_without_saved_details
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_close_cta
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_cta
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_line1_body
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_line1_subtitle
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_line2_body
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_line2_subtitle
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_line3_body
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_modal_line3_subtitle
import com.garvatro.components.kmp.rememberme.generated.resources.cko_remember_me_use_saved_details
import com.garvatro.components.kmp.rememberme.shared.model.TranslationKey
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Utility class to provide translated strings.
 * It tries to find a translation for the requested string, and if it doesn't find it, it uses the Res.string version.
 *
 * @property translation A map of translation keys to translated strings.
 */
internal class ResourceProvider(
    private val translation: Map<TranslationKey, String>?,
) {
    /**
     * Forwards an empty string as the argument, so both the translated path and the stringResource
     * fallback receive "" rather than no argument.
     */
    @Composable
    fun getString(resId: StringResource): String = getString(resId, "")

    /**
     * The Elvis operator picks the source: a non-null result from getTranslationString wins, and
     * otherwise stringResource loads the bundled text with arg as its single format argument. For
     * example, with a map holding OTP_CODE and resId cko_otp_code, the map text is formatted and
     * returned. With a null map or an empty map, the bundled cko_otp_code text is returned.
     */
    @Composable
    fun getString(resId: StringResource, arg: String): String =
        getTranslationString(translation, resId, arg) ?: stringResource(resId, arg)

    companion object {
        // A shared provider with no translation map, built once on first access. Every lookup
        // through it skips the map and returns the bundled resource text.
        val DEFAULT: ResourceProvider by lazy { ResourceProvider(null) }

        // Maps each supported bundled string resource to its TranslationKey by equality. A
        // resource not listed here returns null, which makes getTranslationString return null and
        // sends the caller to the bundled text. To add a translatable string, add a branch here as
        // well as the matching TranslationKey, or map entries for it are never read.
        fun getTranslationKey(resId: StringResource): TranslationKey? =
            when (resId) {
                Res.string.cko_otp_resend_countdown -> {
                    TranslationKey.OTP_RESEND_COUNTDOWN
                }
                Res.string.cko_otp_resend_description -> {
                    TranslationKey.OTP_RESEND_DESCRIPTION
                }
                Res.string.cko_otp_resend_cta -> {
                    TranslationKey.OTP_RESEND_CTA
                }
                Res.string.cko_otp_max_retries -> {
                    TranslationKey.OTP_MAX_RETRIES
                }
                Res.string.cko_otp_max_resends -> {
                    TranslationKey.OTP_MAX_RESENDS
                }
                Res.string.cko_otp_resend_email -> {
                    TranslationKey.OTP_RESEND_EMAIL
                }
                Res.string.cko_otp_resend_phone -> {
                    TranslationKey.OTP_RESEND_PHONE
                }
                Res.string.cko_remember_me_use_saved_details -> {
                    TranslationKey.REMEMBER_ME_USE_SAVED_DETAILS
                }
                Res.string.cko_remember_me_continue_without_saved_details -> {
                    TranslationKey.REMEMBER_ME_CONTINUE_WITHOUT_SAVED_DETAILS
                }
                Res.string.cko_remember_me_change -> {
                    TranslationKey.REMEMBER_ME_CHANGE
                }
                Res.string.cko_otp_code -> {
                    TranslationKey.OTP_CODE
                }
                // Branches compare whole StringResource values, not name prefixes. Listing
                // cko_otp_code_description_email before cko_otp_code_description therefore does
                // not change which key either one gets.
                Res.string.cko_otp_code_description_email -> {
                    TranslationKey.OTP_CODE_DESCRIPTION_EMAIL
                }
                Res.string.cko_otp_code_description -> {
                    TranslationKey.OTP_CODE_DESCRIPTION
                }
                Res.string.cko_otp_code_error -> {
                    TranslationKey.OTP_CODE_ERROR
                }
                Res.string.cko_otp_code_expired -> {
                    TranslationKey.OTP_CODE_EXPIRED
                }
                Res.string.cko_otp_code_send -> {
                    TranslationKey.OTP_CODE_SEND
                }
                Res.string.cko_otp_code_description_phone -> {
                    TranslationKey.OTP_CODE_DESCRIPTION_PHONE
                }
                Res.string.cko_otp_code_description_whatsapp -> {
                    TranslationKey.OTP_CODE_DESCRIPTION_WHATSAPP
                }
                Res.string.cko_otp_code_email -> {
                    TranslationKey.OTP_CODE_EMAIL
                }
                Res.string.cko_otp_code_phone -> {
                    TranslationKey.OTP_CODE_PHONE
                }
                Res.string.cko_otp_code_whatsapp -> {
                    TranslationKey.OTP_CODE_WHATSAPP
                }
                Res.string.cko_remember_me_modal_cta -> {
                    TranslationKey.REMEMBER_ME_MODAL_CTA
                }
                Res.string.cko_otp_different_method -> {
                    TranslationKey.OTP_DIFFERENT_METHOD
                }
                Res.string.cko_remember_me_modal_line1_subtitle -> {
                    TranslationKey.REMEMBER_ME_MODAL_LINE1_SUBTITLE
                }
                Res.string.cko_remember_me_modal_line1_body -> {
                    TranslationKey.REMEMBER_ME_MODAL_LINE1_BODY
                }
                Res.string.cko_remember_me_modal_line2_subtitle -> {
                    TranslationKey.REMEMBER_ME_MODAL_LINE2_SUBTITLE
                }
                Res.string.cko_remember_me_modal_line2_body -> {
                    TranslationKey.REMEMBER_ME_MODAL_LINE2_BODY
                }
                Res.string.cko_remember_me_modal_line3_subtitle -> {
                    TranslationKey.REMEMBER_ME_MODAL_LINE3_SUBTITLE
                }
                Res.string.cko_remember_me_modal_line3_body -> {
                    TranslationKey.REMEMBER_ME_MODAL_LINE3_BODY
                }
                // This is the last mapped resource. Any resource below this point, including new
                // ones, reaches the else branch and can only show its bundled text.
                Res.string.cko_remember_me_modal_close_cta -> {
                    TranslationKey.REMEMBER_ME_MODAL_CLOSE_CTA
                }
                else -> null
            }

        // Returns the translated, formatted text for resId, or null. Null arises when
        // getTranslationKey has no key, when translation is null, or when the map has no entry for
        // the key, and formatString is not called in any of these cases. For example, translation
        // = mapOf(OTP_CODE_ERROR to "...") with resId = cko_otp_resend_cta gives null, because
        // OTP_RESEND_CTA is absent from the map.
        fun getTranslationString(
            translation: Map<TranslationKey, String>?,
            resId: StringResource,
            arg: String,
        ): String? =
            try {
                // The safe-call chain stops at the first null, so formatString runs only when a
                // translated string exists, and it receives that string together with arg.
                getTranslationKey(resId)?.let { translationKey ->
                    translation?.get(translationKey)?.let { string ->
                        formatString(string, arg)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the lookup or from formatString is printed to standard output
                // and turned into null. getString then falls back to the bundled resource instead
                // of throwing during composition.
                print(e)
                null
            }
    }
}
