package com.garvatro.components.kmp.rememberme.generated.resources

import app.mapping2.Function0Dispatcher
import supply.StringResourceSupplier
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every resource item. It ends in a slash because item paths append
 * "values-<qualifiers>/strings.commonMain.cvr" straight after it, giving for example MD +
 * "values-da-rDK/strings.commonMain.cvr". Each item also carries an offset and a size into that
 * file, so the unqualified cko_otp_code entry covers 60 bytes starting at byte 928.
 */
private val MD = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/"

// Each string resource is built once, on first access, by the supplier selected by its index.
private val cko_otp_code_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(3))

/**
 * The Lazy delegate supplies getValue, so the Res.string receiver plays no part and every read
 * returns the one instance the delegate built. lazy() without a mode argument is synchronized, so
 * concurrent first reads still build the resource once.
 */
val Res.string.cko_otp_code: StringResource by cko_otp_code_delegate

/**
 * Indices belong to their supplier class, not to one shared sequence. This entry uses
 * Function0Dispatcher while its neighbours use StringResourceSupplier, and index 23 appears with
 * both classes for different strings. Changing either the class or the number points the property
 * at a different string.
 */
private val cko_otp_code_description_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(25))

val Res.string.cko_otp_code_description: StringResource by cko_otp_code_description_delegate

private val cko_otp_code_description_email_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(7))

val Res.string.cko_otp_code_description_email: StringResource by
    cko_otp_code_description_email_delegate

private val cko_otp_code_description_phone_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(9))

val Res.string.cko_otp_code_description_phone: StringResource by
    cko_otp_code_description_phone_delegate

private val cko_otp_code_description_whatsapp_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(10))

val Res.string.cko_otp_code_description_whatsapp: StringResource by
    cko_otp_code_description_whatsapp_delegate

private val cko_otp_code_email_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(11))

val Res.string.cko_otp_code_email: StringResource by cko_otp_code_email_delegate

private val cko_otp_code_error_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(12))

val Res.string.cko_otp_code_error: StringResource by cko_otp_code_error_delegate

private val cko_otp_code_expired_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(13))

val Res.string.cko_otp_code_expired: StringResource by cko_otp_code_expired_delegate

private val cko_otp_code_phone_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(15))

val Res.string.cko_otp_code_phone: StringResource by cko_otp_code_phone_delegate

private val cko_otp_code_send_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(16))

val Res.string.cko_otp_code_send: StringResource by cko_otp_code_send_delegate

/**
 * Indices follow neither declaration nor alphabetical order (14 here, between 13 and 16). Moving a
 * declaration needs no renumbering, but each number must stay with its name.
 */
private val cko_otp_code_send_discreet_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(14))

val Res.string.cko_otp_code_send_discreet: StringResource by cko_otp_code_send_discreet_delegate

private val cko_otp_code_whatsapp_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(17))

val Res.string.cko_otp_code_whatsapp: StringResource by cko_otp_code_whatsapp_delegate

private val cko_otp_different_method_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(18))

val Res.string.cko_otp_different_method: StringResource by cko_otp_different_method_delegate

private val cko_otp_max_resends_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(19))

val Res.string.cko_otp_max_resends: StringResource by cko_otp_max_resends_delegate

private val cko_otp_max_retries_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(20))

val Res.string.cko_otp_max_retries: StringResource by cko_otp_max_retries_delegate

private val cko_otp_resend_countdown_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(21))

val Res.string.cko_otp_resend_countdown: StringResource by cko_otp_resend_countdown_delegate

private val cko_otp_resend_cta_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(22))

val Res.string.cko_otp_resend_cta: StringResource by cko_otp_resend_cta_delegate

private val cko_otp_resend_description_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(23))

val Res.string.cko_otp_resend_description: StringResource by
    cko_otp_resend_description_delegate

/**
 * Same number as the cko_otp_resend_description entry above, but resolved by Function0Dispatcher,
 * so the two properties still get different resources.
 */
private val cko_otp_resend_email_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(23))

val Res.string.cko_otp_resend_email: StringResource by cko_otp_resend_email_delegate

private val cko_otp_resend_phone_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(24))

val Res.string.cko_otp_resend_phone: StringResource by cko_otp_resend_phone_delegate

/**
 * The Function0Dispatcher entries take indices 23 to 29. Here 23 and 24 are the resend email and
 * phone strings, 25 is cko_otp_code_description, and 26 to 29 are these four remember-me strings.
 */
private val cko_remember_me_change_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(26))

val Res.string.cko_remember_me_change: StringResource by cko_remember_me_change_delegate

private val cko_remember_me_continue_without_saved_details_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(27))

val Res.string.cko_remember_me_continue_without_saved_details: StringResource by
    cko_remember_me_continue_without_saved_details_delegate

private val cko_remember_me_modal_close_cta_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(28))

val Res.string.cko_remember_me_modal_close_cta: StringResource by
    cko_remember_me_modal_close_cta_delegate

private val cko_remember_me_modal_cta_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(29))

val Res.string.cko_remember_me_modal_cta: StringResource by
    cko_remember_me_modal_cta_delegate

/**
 * The modal lines take indices 0, 1, 2, 4, 5 and 6, and index 3 belongs to cko_otp_code, so the
 * line numbers in these names do not map onto supplier indices.
 */
private val cko_remember_me_modal_line1_body_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(0))

val Res.string.cko_remember_me_modal_line1_body: StringResource by
    cko_remember_me_modal_line1_body_delegate

private val cko_remember_me_modal_line1_subtitle_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(1))

val Res.string.cko_remember_me_modal_line1_subtitle: StringResource by
    cko_remember_me_modal_line1_subtitle_delegate

private val cko_remember_me_modal_line2_body_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(2))

val Res.string.cko_remember_me_modal_line2_body: StringResource by
    cko_remember_me_modal_line2_body_delegate

private val cko_remember_me_modal_line2_subtitle_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(4))

val Res.string.cko_remember_me_modal_line2_subtitle: StringResource by
    cko_remember_me_modal_line2_subtitle_delegate

private val cko_remember_me_modal_line3_body_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(5))

val Res.string.cko_remember_me_modal_line3_body: StringResource by
    cko_remember_me_modal_line3_body_delegate

private val cko_remember_me_modal_line3_subtitle_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(6))

val Res.string.cko_remember_me_modal_line3_subtitle: StringResource by
    cko_remember_me_modal_line3_subtitle_delegate

private val cko_remember_me_use_saved_details_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(8))

val Res.string.cko_remember_me_use_saved_details: StringResource by
    cko_remember_me_use_saved_details_delegate


/**
 * Registers every string of this file under its key. Reading each Res.string property forces its
 * lazy delegate, so one call builds all 31 resources. Keys are string literals, not taken from the
 * property, so a renamed property needs its key changed here too. Writing a key that is already
 * present replaces the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map["cko_otp_code"] = Res.string.cko_otp_code
  map["cko_otp_code_description"] = Res.string.cko_otp_code_description
  map["cko_otp_code_description_email"] = Res.string.cko_otp_code_description_email
  map["cko_otp_code_description_phone"] = Res.string.cko_otp_code_description_phone
  map["cko_otp_code_description_whatsapp"] = Res.string.cko_otp_code_description_whatsapp
  map["cko_otp_code_email"] = Res.string.cko_otp_code_email
  map["cko_otp_code_error"] = Res.string.cko_otp_code_error
  map["cko_otp_code_expired"] = Res.string.cko_otp_code_expired
  map["cko_otp_code_phone"] = Res.string.cko_otp_code_phone
  map["cko_otp_code_send"] = Res.string.cko_otp_code_send
  map["cko_otp_code_send_discreet"] = Res.string.cko_otp_code_send_discreet
  map["cko_otp_code_whatsapp"] = Res.string.cko_otp_code_whatsapp
  map["cko_otp_different_method"] = Res.string.cko_otp_different_method
  map["cko_otp_max_resends"] = Res.string.cko_otp_max_resends
  map["cko_otp_max_retries"] = Res.string.cko_otp_max_retries
  map["cko_otp_resend_countdown"] = Res.string.cko_otp_resend_countdown
  map["cko_otp_resend_cta"] = Res.string.cko_otp_resend_cta
  map["cko_otp_resend_description"] = Res.string.cko_otp_resend_description
  map["cko_otp_resend_email"] = Res.string.cko_otp_resend_email
  map["cko_otp_resend_phone"] = Res.string.cko_otp_resend_phone
  map["cko_remember_me_change"] = Res.string.cko_remember_me_change
  map["cko_remember_me_continue_without_saved_details"] =
      Res.string.cko_remember_me_continue_without_saved_details
  map["cko_remember_me_modal_close_cta"] = Res.string.cko_remember_me_modal_close_cta
  map["cko_remember_me_modal_cta"] = Res.string.cko_remember_me_modal_cta
  map["cko_remember_me_modal_line1_body"] = Res.string.cko_remember_me_modal_line1_body
  map["cko_remember_me_modal_line1_subtitle"] = Res.string.cko_remember_me_modal_line1_subtitle
  map["cko_remember_me_modal_line2_body"] = Res.string.cko_remember_me_modal_line2_body
  map["cko_remember_me_modal_line2_subtitle"] = Res.string.cko_remember_me_modal_line2_subtitle
  map["cko_remember_me_modal_line3_body"] = Res.string.cko_remember_me_modal_line3_body
  map["cko_remember_me_modal_line3_subtitle"] = Res.string.cko_remember_me_modal_line3_subtitle
  map["cko_remember_me_use_saved_details"] = Res.string.cko_remember_me_use_saved_details
}

// Builds the cko_otp_code resource with one item per localized string table.
private fun createCkoOtpCodeResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code", 
  key = "cko_otp_code", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1312, 80),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 928, 60),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1072, 80),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1588, 104),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1076, 72),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1024, 48),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1108, 68),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1040, 68),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1880, 116),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 976, 60),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1000, 68),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1240, 76),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 988, 60),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 944, 64),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1028, 56),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1040, 72),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 944, 52),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1516, 100),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1000, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 900, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 892, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 900, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 928, 60),
    )
)
