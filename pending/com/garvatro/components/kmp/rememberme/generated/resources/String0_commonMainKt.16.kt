@file:OptIn(ExperimentalResourceApi::class)

package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Each handle is built on first read through a lazy delegate. Kotlin's lazy is synchronized by
 * default, so concurrent first reads from several threads still share one instance. Entries are
 * sorted by key, and the getters below follow the same order, so each backing val lines up with
 * its getter.
 */
private val cko_otp_code: StringResource by lazy {
  // The first argument is the id, which is "string:" followed by the key. The second is the key
  // itself. Both must stay equal to the property name, so renaming an entry means changing the
  // val, both strings and the matching Res.string getter together. The third argument is an empty
  // set, so no locale or qualifier variants are listed next to this handle.
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code", "cko_otp_code", setOf()
  )
}

private val cko_otp_code_description: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_description", "cko_otp_code_description", setOf()
  )
}

private val cko_otp_code_description_email: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_description_email", "cko_otp_code_description_email", setOf()
  )
}

private val cko_otp_code_description_phone: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_description_phone", "cko_otp_code_description_phone", setOf()
  )
}

private val cko_otp_code_description_whatsapp: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_description_whatsapp", "cko_otp_code_description_whatsapp", setOf()
  )
}

private val cko_otp_code_email: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_email", "cko_otp_code_email", setOf()
  )
}

private val cko_otp_code_error: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_error", "cko_otp_code_error", setOf()
  )
}

private val cko_otp_code_expired: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_expired", "cko_otp_code_expired", setOf()
  )
}

private val cko_otp_code_phone: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_phone", "cko_otp_code_phone", setOf()
  )
}

private val cko_otp_code_send: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_send", "cko_otp_code_send", setOf()
  )
}

private val cko_otp_code_send_discreet: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_send_discreet", "cko_otp_code_send_discreet", setOf()
  )
}

private val cko_otp_code_whatsapp: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_code_whatsapp", "cko_otp_code_whatsapp", setOf()
  )
}

private val cko_otp_different_method: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_different_method", "cko_otp_different_method", setOf()
  )
}

/**
 * cko_otp_max_resends and the entry after it, cko_otp_max_retries, differ by one word. Each has
 * its own key and id, so a change to one does not reach the other.
 */
private val cko_otp_max_resends: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_max_resends", "cko_otp_max_resends", setOf()
  )
}

private val cko_otp_max_retries: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_max_retries", "cko_otp_max_retries", setOf()
  )
}

private val cko_otp_resend_countdown: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_resend_countdown", "cko_otp_resend_countdown", setOf()
  )
}

private val cko_otp_resend_cta: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_resend_cta", "cko_otp_resend_cta", setOf()
  )
}

private val cko_otp_resend_description: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_resend_description", "cko_otp_resend_description", setOf()
  )
}

private val cko_otp_resend_email: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_resend_email", "cko_otp_resend_email", setOf()
  )
}

private val cko_otp_resend_phone: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_otp_resend_phone", "cko_otp_resend_phone", setOf()
  )
}

/**
 * The otp and remember_me groups share this file and the Res.string namespace. A new key must not
 * reuse a name from either group, or the private top-level vals and the getters would clash.
 */
private val cko_remember_me_change: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_change", "cko_remember_me_change", setOf()
  )
}

private val cko_remember_me_continue_without_saved_details: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_continue_without_saved_details", "cko_remember_me_continue_without_saved_details", setOf()
  )
}

private val cko_remember_me_modal_close_cta: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_close_cta", "cko_remember_me_modal_close_cta", setOf()
  )
}

private val cko_remember_me_modal_cta: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_cta", "cko_remember_me_modal_cta", setOf()
  )
}

private val cko_remember_me_modal_line1_body: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_line1_body", "cko_remember_me_modal_line1_body", setOf()
  )
}

private val cko_remember_me_modal_line1_subtitle: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_line1_subtitle", "cko_remember_me_modal_line1_subtitle", setOf()
  )
}

private val cko_remember_me_modal_line2_body: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_line2_body", "cko_remember_me_modal_line2_body", setOf()
  )
}

private val cko_remember_me_modal_line2_subtitle: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_line2_subtitle", "cko_remember_me_modal_line2_subtitle", setOf()
  )
}

private val cko_remember_me_modal_line3_body: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_line3_body", "cko_remember_me_modal_line3_body", setOf()
  )
}

private val cko_remember_me_modal_line3_subtitle: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_modal_line3_subtitle", "cko_remember_me_modal_line3_subtitle", setOf()
  )
}

private val cko_remember_me_use_saved_details: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
    "string:cko_remember_me_use_saved_details", "cko_remember_me_use_saved_details", setOf()
  )
}

/**
 * Outside code can reach these handles only through these getters, because the backing vals are
 * private. Marking them internal keeps them inside the module. Each getter returns the same lazy
 * instance, so repeated reads never build a new StringResource, and handles compare equal by
 * reference.
 */
internal val Res.string.cko_otp_code: StringResource
  get() = cko_otp_code

internal val Res.string.cko_otp_code_description: StringResource
  get() = cko_otp_code_description

internal val Res.string.cko_otp_code_description_email: StringResource
  get() = cko_otp_code_description_email

internal val Res.string.cko_otp_code_description_phone: StringResource
  get() = cko_otp_code_description_phone

internal val Res.string.cko_otp_code_description_whatsapp: StringResource
  get() = cko_otp_code_description_whatsapp

internal val Res.string.cko_otp_code_email: StringResource
  get() = cko_otp_code_email

internal val Res.string.cko_otp_code_error: StringResource
  get() = cko_otp_code_error

internal val Res.string.cko_otp_code_expired: StringResource
  get() = cko_otp_code_expired

internal val Res.string.cko_otp_code_phone: StringResource
  get() = cko_otp_code_phone

internal val Res.string.cko_otp_code_send: StringResource
  get() = cko_otp_code_send

internal val Res.string.cko_otp_code_send_discreet: StringResource
  get() = cko_otp_code_send_discreet

internal val Res.string.cko_otp_code_whatsapp: StringResource
  get() = cko_otp_code_whatsapp

internal val Res.string.cko_otp_different_method: StringResource
  get() = cko_otp_different_method

internal val Res.string.cko_otp_max_resends: StringResource
  get() = cko_otp_max_resends

internal val Res.string.cko_otp_max_retries: StringResource
  get() = cko_otp_max_retries

internal val Res.string.cko_otp_resend_countdown: StringResource
  get() = cko_otp_resend_countdown

internal val Res.string.cko_otp_resend_cta: StringResource
  get() = cko_otp_resend_cta

internal val Res.string.cko_otp_resend_description: StringResource
  get() = cko_otp_resend_description

internal val Res.string.cko_otp_resend_email: StringResource
  get() = cko_otp_resend_email

internal val Res.string.cko_otp_resend_phone: StringResource
  get() = cko_otp_resend_phone

internal val Res.string.cko_remember_me_change: StringResource
  get() = cko_remember_me_change

internal val Res.string.cko_remember_me_continue_without_saved_details: StringResource
  get() = cko_remember_me_continue_without_saved_details

internal val Res.string.cko_remember_me_modal_close_cta: StringResource
  get() = cko_remember_me_modal_close_cta

internal val Res.string.cko_remember_me_modal_cta: StringResource
  get() = cko_remember_me_modal_cta

internal val Res.string.cko_remember_me_modal_line1_body: StringResource
  get() = cko_remember_me_modal_line1_body

internal val Res.string.cko_remember_me_modal_line1_subtitle: StringResource
  get() = cko_remember_me_modal_line1_subtitle

internal val Res.string.cko_remember_me_modal_line2_body: StringResource
  get() = cko_remember_me_modal_line2_body

internal val Res.string.cko_remember_me_modal_line2_subtitle: StringResource
  get() = cko_remember_me_modal_line2_subtitle

internal val Res.string.cko_remember_me_modal_line3_body: StringResource
  get() = cko_remember_me_modal_line3_body

internal val Res.string.cko_remember_me_modal_line3_subtitle: StringResource
  get() = cko_remember_me_modal_line3_subtitle

internal val Res.string.cko_remember_me_use_saved_details: StringResource
  get() = cko_remember_me_use_saved_details
