/*
 * Gives each string key of this module a StringResource that records, for each locale table, which
 * file and which byte range hold its text. Each key is an extension property on Res.string that
 * delegates to a private Lazy. That Lazy's initializer is a numbered StringResourceSupplier or
 * Function0Dispatcher object, so the first read runs it and later reads return the cached result.
 * The create…Resource functions build those resources: each sets id to "string:" plus the key and
 * lists 22 language or language-region items plus one unqualified item, all under the MD prefix.
 * _collectCommonMainString0Resources puts every property into a caller's map by key, which forces
 * any unbuilt Lazy to run. The JVM name and multifile flag place these top-level members in the
 * String0_commonMainKt facade, so other parts with the same name can join it.
 */
@file:JvmName("String0_commonMainKt")
@file:JvmMultifileClass
@file:OptIn(InternalResourceApi::class)

package com.garvatro.components.kmp.rememberme.generated.resources

import app.mapping2.Function0Dispatcher
import supply.StringResourceSupplier
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined to every ResourceItem path, so each item points at MD followed by a
 * folder such as values-da-rDK and the file strings.commonMain.cvr. It is private, so other parts
 * of the multifile facade cannot see it. It sits above the delegates, so top-level initialization
 * in source order sets it before any delegate object is created; builders read it only when
 * invoked. Changing it moves every path at once, but the offsets stay tied to the file contents.
 */
private val MD = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/"

// Each string resource is built once, on first access, by the supplier selected by its index.
private val cko_otp_code_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(3))

/**
 * Extension getter that never reads its receiver, so every access returns the one object cached in
 * cko_otp_code_delegate, whatever Res.string value it is called on; all callers share that
 * instance once it is built.
 */
val Res.string.cko_otp_code: StringResource by cko_otp_code_delegate

/**
 * Function0Dispatcher(25) is cast to a function type so that lazy accepts it. Because the
 * StringResource result type is erased, the cast only checks that the object is a Function0. Case
 * 25 must therefore really return a StringResource; otherwise the wrong type only shows up where a
 * caller uses the value as one.
 */
private val cko_otp_code_description_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(25) as () -> StringResource)

/**
 * Backed by a dispatcher-driven Lazy instead of a StringResourceSupplier; callers see no
 * difference, since both produce a StringResource through the same lazy read.
 */
val Res.string.cko_otp_code_description: StringResource by cko_otp_code_description_delegate

/**
 * Lazy's default synchronized mode runs StringResourceSupplier(7) until it succeeds once.
 * Concurrent first readers wait on the lock; if the supplier throws, nothing is cached, and the
 * next read tries again.
 */
private val cko_otp_code_description_email_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(7))

/**
 * The collector stores this under the string key cko_otp_code_description_email. A rename here
 * makes the compiler flag the property reference there, but not the string literal beside it, so
 * that literal must be changed by hand.
 */
val Res.string.cko_otp_code_description_email: StringResource by
    cko_otp_code_description_email_delegate

/**
 * The StringResourceSupplier(9) object itself is created when this file's top-level properties
 * initialize; only running it waits for the first read of the property below.
 */
private val cko_otp_code_description_phone_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(9))

/**
 * Each read after the first returns the same cached StringResource instance; the delegate makes no
 * copy per read.
 */
val Res.string.cko_otp_code_description_phone: StringResource by
    cko_otp_code_description_phone_delegate

/**
 * The number 10 is the only link between this key and the supplier case that builds it; where the
 * key sits in this list plays no part.
 */
private val cko_otp_code_description_whatsapp_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(10))

/**
 * An exception from the supplier passes out of this getter to whoever read it, including the
 * collector function while it fills its map.
 */
val Res.string.cko_otp_code_description_whatsapp: StringResource by
    cko_otp_code_description_whatsapp_delegate

/**
 * StringResourceSupplier gets every number from 0 to 23 exactly once across these delegates. A new
 * key backed by it needs a number outside that set and a matching case in the supplier.
 */
private val cko_otp_code_email_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(11))

/**
 * This property and the collector's cko_otp_code_email entry both read the same delegate, so they
 * hold the same object.
 */
val Res.string.cko_otp_code_email: StringResource by cko_otp_code_email_delegate

/**
 * The Lazy is private to the file, so the built value can only be reached through the public
 * extension property below and through the collector that reads that property.
 */
private val cko_otp_code_error_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(12))

/**
 * Reading this before or after the collector runs gives the same object, so the two need no call
 * order.
 */
val Res.string.cko_otp_code_error: StringResource by cko_otp_code_error_delegate

/**
 * StringResourceSupplier(13) goes to lazy with no cast. Its declared type must therefore already
 * be a function returning StringResource, unlike the Function0Dispatcher objects further down,
 * which need a cast.
 */
private val cko_otp_code_expired_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(13))

/**
 * The Res.string receiver only scopes the name: the property can only be called on that receiver,
 * but the value does not depend on which receiver is used.
 */
val Res.string.cko_otp_code_expired: StringResource by cko_otp_code_expired_delegate

/**
 * Extension properties cannot own a backing field, so the state lives in this top-level Lazy. That
 * makes it one value for the whole program, not one per receiver.
 */
private val cko_otp_code_phone_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(15))

/**
 * Same instance on every read, including the one the collector stores under cko_otp_code_phone.
 */
val Res.string.cko_otp_code_phone: StringResource by cko_otp_code_phone_delegate

/**
 * Number 16 here, but 14 for cko_otp_code_send_discreet below. Supplier numbers follow neither
 * declaration order nor alphabetical order, so a key's number has to be read from its own
 * delegate.
 */
private val cko_otp_code_send_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(16))

/**
 * The two send keys each have their own Lazy, so building one never builds the other.
 */
val Res.string.cko_otp_code_send: StringResource by cko_otp_code_send_delegate

/**
 * StringResourceSupplier(14), lower than the 16 just above. Swapping the two numbers would give
 * each send key the other case's result, and nothing would fail at compile time.
 */
private val cko_otp_code_send_discreet_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(14))

/**
 * Registered by the collector independently of cko_otp_code_send, so each send key can be looked
 * up on its own.
 */
val Res.string.cko_otp_code_send_discreet: StringResource by cko_otp_code_send_discreet_delegate

/**
 * StringResourceSupplier(17). The first read here locks only this Lazy; building other keys at the
 * same time is not blocked by it.
 */
private val cko_otp_code_whatsapp_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(17))

/**
 * The first access runs StringResourceSupplier(17); later ones skip the initializer and return the
 * stored value.
 */
val Res.string.cko_otp_code_whatsapp: StringResource by cko_otp_code_whatsapp_delegate

/**
 * From StringResourceSupplier(18) here up to 23 for cko_otp_resend_description, the numbers rise
 * by one per declaration.
 */
private val cko_otp_different_method_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(18))

/**
 * The collector registers this under cko_otp_different_method, the same text as the property name.
 */
val Res.string.cko_otp_different_method: StringResource by cko_otp_different_method_delegate

/**
 * StringResourceSupplier(19). Its Lazy stays unbuilt until this property or the collector reads
 * it, so an app that never shows this text never builds it.
 */
private val cko_otp_max_resends_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(19))

/**
 * The getter passes straight to the delegate; it has no fallback if the supplier fails.
 */
val Res.string.cko_otp_max_resends: StringResource by cko_otp_max_resends_delegate

/**
 * StringResourceSupplier(20), the number after max_resends, which keeps the two max keys next to
 * each other in the numbering.
 */
private val cko_otp_max_retries_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(20))

/**
 * Returns the cached resource; the collector's entry for cko_otp_max_retries is this same object.
 */
val Res.string.cko_otp_max_retries: StringResource by cko_otp_max_retries_delegate

/**
 * StringResourceSupplier(21); like the other supplier delegates, it gets no cast because its type
 * already fits lazy's initializer.
 */
private val cko_otp_resend_countdown_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(21))

/**
 * Read by the collector under cko_otp_resend_countdown; the key text and the property name must
 * stay identical.
 */
val Res.string.cko_otp_resend_countdown: StringResource by cko_otp_resend_countdown_delegate

/**
 * StringResourceSupplier(22), second to last of the numbers 0 to 23 used by the supplier
 * delegates.
 */
private val cko_otp_resend_cta_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(22))

/**
 * Shared instance, built on first read and then kept for the life of the program.
 */
val Res.string.cko_otp_resend_cta: StringResource by cko_otp_resend_cta_delegate

/**
 * StringResourceSupplier(23) is the highest supplier number here. The same number 23 is passed to
 * Function0Dispatcher for cko_otp_resend_email just below, so renumbering means checking each
 * class's cases separately, not as one shared sequence.
 */
private val cko_otp_resend_description_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(23))

/**
 * Registered by the collector under cko_otp_resend_description.
 */
val Res.string.cko_otp_resend_description: StringResource by
    cko_otp_resend_description_delegate

/**
 * Function0Dispatcher(23) has the same number as the supplier above but belongs to another class.
 * It is cast to a function type because lazy needs a function returning StringResource.
 */
private val cko_otp_resend_email_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(23) as () -> StringResource)

/**
 * Read through the dispatcher-backed Lazy; callers get a StringResource exactly as with the
 * supplier-backed keys.
 */
val Res.string.cko_otp_resend_email: StringResource by cko_otp_resend_email_delegate

/**
 * Function0Dispatcher numbers used here are 23 and 24, 25 for cko_otp_code_description, and 26 to
 * 29 for the remember-me keys below, each once. A new dispatcher-backed key needs an unused number
 * and a matching case.
 */
private val cko_otp_resend_phone_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(24) as () -> StringResource)

/**
 * Collector entry cko_otp_resend_phone stores this same object.
 */
val Res.string.cko_otp_resend_phone: StringResource by cko_otp_resend_phone_delegate

/**
 * Function0Dispatcher(26). The cast checks only the Function0 shape when the delegate is created;
 * whether case 26 returns a StringResource is checked only when a caller uses the result.
 */
private val cko_remember_me_change_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(26) as () -> StringResource)

/**
 * The first read builds it under lazy's lock; two threads reading at once get the same instance.
 */
val Res.string.cko_remember_me_change: StringResource by cko_remember_me_change_delegate

/**
 * Function0Dispatcher(27) runs on the first read. If it throws, no value is kept, and the next
 * read runs it again.
 */
private val cko_remember_me_continue_without_saved_details_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(27) as () -> StringResource)

/**
 * Registered by the collector under cko_remember_me_continue_without_saved_details, which needs a
 * line break there because of its length.
 */
val Res.string.cko_remember_me_continue_without_saved_details: StringResource by
    cko_remember_me_continue_without_saved_details_delegate

/**
 * Function0Dispatcher(28), cast the same way as the other dispatcher delegates so that lazy can
 * take it as its initializer.
 */
private val cko_remember_me_modal_close_cta_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(28) as () -> StringResource)

/**
 * Returns the one cached resource for the modal close text; the receiver is not used.
 */
val Res.string.cko_remember_me_modal_close_cta: StringResource by
    cko_remember_me_modal_close_cta_delegate

/**
 * Function0Dispatcher(29), the highest dispatcher number here.
 */
private val cko_remember_me_modal_cta_delegate: Lazy<StringResource> = lazy(Function0Dispatcher(29) as () -> StringResource)

/**
 * Shared with the collector's cko_remember_me_modal_cta entry through the same delegate.
 */
val Res.string.cko_remember_me_modal_cta: StringResource by
    cko_remember_me_modal_cta_delegate

/**
 * StringResourceSupplier(0) belongs to a remember-me modal key, not to the first key in the list.
 * Numbers 0 to 2 go to the first two modal entries declared here, and 3 goes to cko_otp_code at
 * the top.
 */
private val cko_remember_me_modal_line1_body_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(0))

/**
 * Reading this builds the modal body resource once; the collector's read returns the same object.
 */
val Res.string.cko_remember_me_modal_line1_body: StringResource by
    cko_remember_me_modal_line1_body_delegate

/**
 * StringResourceSupplier(1), directly after the 0 used for the body just above.
 */
private val cko_remember_me_modal_line1_subtitle_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(1))

/**
 * Registered by the collector under cko_remember_me_modal_line1_subtitle.
 */
val Res.string.cko_remember_me_modal_line1_subtitle: StringResource by
    cko_remember_me_modal_line1_subtitle_delegate

/**
 * StringResourceSupplier(2), continuing 0 and 1 from the two modal keys above.
 */
private val cko_remember_me_modal_line2_body_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(2))

/**
 * The first read runs StringResourceSupplier(2); later reads return the cached instance.
 */
val Res.string.cko_remember_me_modal_line2_body: StringResource by
    cko_remember_me_modal_line2_body_delegate

/**
 * Number 4, not 3: 3 belongs to cko_otp_code at the top, so the supplier numbering interleaves the
 * modal keys with the otp keys.
 */
private val cko_remember_me_modal_line2_subtitle_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(4))

/**
 * Cached after the first read, like every delegate-backed property here.
 */
val Res.string.cko_remember_me_modal_line2_subtitle: StringResource by
    cko_remember_me_modal_line2_subtitle_delegate

/**
 * StringResourceSupplier(5), followed by 6 for the next subtitle; 7 goes to
 * cko_otp_code_description_email.
 */
private val cko_remember_me_modal_line3_body_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(5))

/**
 * Collector entry cko_remember_me_modal_line3_body holds this same object.
 */
val Res.string.cko_remember_me_modal_line3_body: StringResource by
    cko_remember_me_modal_line3_body_delegate

/**
 * StringResourceSupplier(6), the last of the modal numbers before the gap filled by 7.
 */
private val cko_remember_me_modal_line3_subtitle_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(6))

/**
 * Returns the lazily built modal subtitle; the Res.string receiver only scopes the name.
 */
val Res.string.cko_remember_me_modal_line3_subtitle: StringResource by
    cko_remember_me_modal_line3_subtitle_delegate

/**
 * StringResourceSupplier(8), which fills the gap between 7 for cko_otp_code_description_email and
 * 9 for cko_otp_code_description_phone.
 */
private val cko_remember_me_use_saved_details_delegate: Lazy<StringResource> = lazy(StringResourceSupplier(8))

/**
 * The last key the collector registers; it reads this property like the others.
 */
val Res.string.cko_remember_me_use_saved_details: StringResource by
    cko_remember_me_use_saved_details_delegate


/**
 * Callers must opt in to InternalResourceApi to call this. It puts 31 entries into the caller's
 * map, each under the same name its property uses. Each value comes from a property read, so the
 * first call builds every resource not yet built; a builder that throws stops the fill partway,
 * with earlier entries already put. Existing entries under these keys are replaced, and other keys
 * are left alone. Calling it again puts the same cached instances.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The first read here runs StringResourceSupplier(3) if nothing has read cko_otp_code yet; the
  // key text matches the key field in createCkoOtpCodeResource.
  map["cko_otp_code"] = Res.string.cko_otp_code
  // Reads the dispatcher-backed property, so Function0Dispatcher(25) runs here if the value is not
  // cached yet.
  map["cko_otp_code_description"] = Res.string.cko_otp_code_description
  // Key text matches the key field set by createCkoOtpCodeDescriptionEmailResource.
  map["cko_otp_code_description_email"] = Res.string.cko_otp_code_description_email
  // Forces StringResourceSupplier(9) on the first call; after that it only fetches the cached
  // instance.
  map["cko_otp_code_description_phone"] = Res.string.cko_otp_code_description_phone
  // Key text matches the key field in createCkoOtpCodeDescriptionWhatsappResource, so a lookup by
  // name and the resource's own key agree.
  map["cko_otp_code_description_whatsapp"] = Res.string.cko_otp_code_description_whatsapp
  // Stores the same object that Res.string.cko_otp_code_email returns to other callers.
  map["cko_otp_code_email"] = Res.string.cko_otp_code_email
  // An exception while building this value leaves the map with only the entries put above.
  map["cko_otp_code_error"] = Res.string.cko_otp_code_error
  // Runs StringResourceSupplier(13) on the first collection if the property was never read.
  map["cko_otp_code_expired"] = Res.string.cko_otp_code_expired
  // Key text matches the key field in createCkoOtpCodePhoneResource.
  map["cko_otp_code_phone"] = Res.string.cko_otp_code_phone
  // Entry for the plain send key; the discreet one follows under its own key.
  map["cko_otp_code_send"] = Res.string.cko_otp_code_send
  // Separate entry for the discreet variant, backed by StringResourceSupplier(14).
  map["cko_otp_code_send_discreet"] = Res.string.cko_otp_code_send_discreet
  // Key text matches the key field in createCkoOtpCodeWhatsappResource.
  map["cko_otp_code_whatsapp"] = Res.string.cko_otp_code_whatsapp
  // Runs StringResourceSupplier(18) if needed and stores the result under
  // cko_otp_different_method.
  map["cko_otp_different_method"] = Res.string.cko_otp_different_method
  // Entry for cko_otp_max_resends; a put replaces any value the caller's map already had for this
  // key.
  map["cko_otp_max_resends"] = Res.string.cko_otp_max_resends
  // Entry for cko_otp_max_retries, whose key field is set in createCkoOtpMaxRetriesResource.
  map["cko_otp_max_retries"] = Res.string.cko_otp_max_retries
  // Runs StringResourceSupplier(21) on the first call if the countdown property was never read.
  map["cko_otp_resend_countdown"] = Res.string.cko_otp_resend_countdown
  // Key text matches the key field in createCkoOtpResendCtaResource.
  map["cko_otp_resend_cta"] = Res.string.cko_otp_resend_cta
  // Reads the property backed by StringResourceSupplier(23).
  map["cko_otp_resend_description"] = Res.string.cko_otp_resend_description
  // Reads the property backed by Function0Dispatcher(23), a different object from the one in the
  // entry above.
  map["cko_otp_resend_email"] = Res.string.cko_otp_resend_email
  // Key text matches the key field in createCkoOtpResendPhoneResource.
  map["cko_otp_resend_phone"] = Res.string.cko_otp_resend_phone
  // The first of the remember-me entries, backed by Function0Dispatcher(26).
  map["cko_remember_me_change"] = Res.string.cko_remember_me_change
  // Key wraps onto the next line only for length; the entry is put like the others.
  map["cko_remember_me_continue_without_saved_details"] =
      Res.string.cko_remember_me_continue_without_saved_details
  // Runs Function0Dispatcher(28) on the first call; the key matches
  // createCkoRememberMeModalCloseCtaResource.
  map["cko_remember_me_modal_close_cta"] = Res.string.cko_remember_me_modal_close_cta
  // Entry for cko_remember_me_modal_cta, backed by Function0Dispatcher(29).
  map["cko_remember_me_modal_cta"] = Res.string.cko_remember_me_modal_cta
  // Reads the property backed by StringResourceSupplier(0).
  map["cko_remember_me_modal_line1_body"] = Res.string.cko_remember_me_modal_line1_body
  // Key text matches the key field in createCkoRememberMeModalLine1SubtitleResource.
  map["cko_remember_me_modal_line1_subtitle"] = Res.string.cko_remember_me_modal_line1_subtitle
  // Runs StringResourceSupplier(2) if needed.
  map["cko_remember_me_modal_line2_body"] = Res.string.cko_remember_me_modal_line2_body
  // Reads the property backed by StringResourceSupplier(4).
  map["cko_remember_me_modal_line2_subtitle"] = Res.string.cko_remember_me_modal_line2_subtitle
  // Key text matches the key field in createCkoRememberMeModalLine3BodyResource, as with the other
  // modal entries.
  map["cko_remember_me_modal_line3_body"] = Res.string.cko_remember_me_modal_line3_body
  // Reads the property backed by StringResourceSupplier(6).
  map["cko_remember_me_modal_line3_subtitle"] = Res.string.cko_remember_me_modal_line3_subtitle
  // The last put; once it returns, all 31 keys are in the map and every one of their Lazy values
  // has been built.
  map["cko_remember_me_use_saved_details"] = Res.string.cko_remember_me_use_saved_details
}

// Each builder makes one key's resource with one item per localized string table; the
// StringResourceSupplier and Function0Dispatcher cases call them.
internal fun createCkoOtpCodeResource(): StringResource =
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

/**
 * Gives the cko_otp_code_description resource 23 items. The default item starts at offset 310 and
 * its size of 88 takes it to 398. The next default-table entry, cko_otp_code_email, begins at 399,
 * one byte later. That one-byte step links each default-table entry shown here to the next one.
 * Changing the length of any entry in a table therefore shifts every later offset in that table,
 * so the numbers must change together with the .cvr file.
 */
internal fun createCkoOtpCodeDescriptionResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_description", 
  key = "cko_otp_code_description", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 430, 104),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 322, 88),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 378, 116),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 550, 164),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 370, 104),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 330, 108),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 382, 100),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 350, 100),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 646, 156),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 338, 92),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 346, 96),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 406, 120),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 338, 92),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 350, 88),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 366, 104),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 350, 100),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 326, 92),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 486, 140),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 334, 96),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 282, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 282, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 282, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 310, 88),
    )
)

/**
 * Every one of its 23 items starts at offset 10, the smallest offset used by any builder here.
 * Sizes run from 86 for the three zh tables to 190 for hi-IN. In the default table, 10 plus 102
 * ends at 112, and cko_otp_code_description_phone starts at 113.
 */
internal fun createCkoOtpCodeDescriptionEmailResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_description_email", 
  key = "cko_otp_code_description_email", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10, 146),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 10, 102),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 10, 134),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 10, 182),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 10, 130),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 10, 106),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 10, 114),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 10, 122),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 10, 190),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 10, 106),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 10, 110),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 10, 130),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 10, 106),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 10, 118),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 10, 122),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 10, 118),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 10, 106),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 10, 182),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 10, 118),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 10, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 10, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 102),
    )
)

/**
 * Default item: 113 plus 94 gives 207, and cko_otp_code_description_whatsapp starts at 208. The
 * Arabic table follows the same step: 157 plus 142 is 299, and its next entry starts at 300.
 * Offsets in each table depend only on that table's own entries.
 */
internal fun createCkoOtpCodeDescriptionPhoneResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_description_phone", 
  key = "cko_otp_code_description_phone", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 157, 142),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 113, 106),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 145, 110),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 193, 174),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 141, 110),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 117, 102),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 125, 122),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 133, 102),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 201, 214),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 117, 106),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 121, 106),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 141, 122),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 117, 106),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 129, 106),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 133, 114),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 129, 106),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 117, 98),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 193, 142),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 129, 98),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 97, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 97, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 97, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 113, 94),
    )
)

/**
 * In every table its entry comes before the one for cko_otp_code_description: in the default
 * table, 208 plus 101 is 309, and the description starts at 310. Entries inside a .cvr table are
 * not in alphabetical order, so the neighbours of an entry have to be found by offset, not by
 * name.
 */
internal fun createCkoOtpCodeDescriptionWhatsappResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_description_whatsapp", 
  key = "cko_otp_code_description_whatsapp", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 300, 129),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 220, 101),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 256, 121),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 368, 181),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 252, 117),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 220, 109),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 248, 133),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 236, 113),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 416, 229),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 224, 113),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 228, 117),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 264, 141),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 224, 113),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 236, 113),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 248, 117),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 236, 113),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 216, 109),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 336, 149),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 228, 105),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 184, 97),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 184, 97),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 184, 97),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 208, 101),
    )
)

/**
 * Default item: 399 plus 54 is 453, and cko_otp_code_error starts at 454. The three zh items point
 * at three separate files. zh-HK and zh-TW happen to share offset 355 and size 66 while zh-CN uses
 * 359, so matching numbers across files mean nothing.
 */
internal fun createCkoOtpCodeEmailResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_email", 
  key = "cko_otp_code_email", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 535, 110),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 411, 54),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 495, 58),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 715, 90),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 475, 78),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 439, 66),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 483, 82),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 451, 62),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 803, 122),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 431, 58),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 443, 62),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 527, 66),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 431, 58),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 439, 54),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 471, 62),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 451, 62),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 419, 54),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 627, 94),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 431, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 359, 66),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 355, 66),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 355, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 399, 54),
    )
)

/**
 * Default item: 454 plus 78 is 532, and cko_otp_code_expired starts at 533. The hi-IN table shows
 * the same step, 926 plus 158 is 1084 and its expired entry starts at 1085. Sizes differ by table
 * because each file holds its own text.
 */
internal fun createCkoOtpCodeErrorResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_error", 
  key = "cko_otp_code_error", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 646, 138),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 466, 78),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 554, 98),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 806, 150),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 554, 102),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 506, 90),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 566, 78),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 514, 86),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 926, 158),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 490, 70),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 506, 82),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 594, 134),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 490, 78),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 494, 74),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 534, 90),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 514, 98),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 474, 82),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 722, 170),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 486, 90),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 426, 70),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 422, 74),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 422, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 454, 78),
    )
)

/**
 * Default item: 533 plus 84 is 617, and cko_otp_code_phone starts at 618. The ja-JP item is twice
 * the default size at 168 bytes, so text length per key varies widely by locale.
 */
internal fun createCkoOtpCodeExpiredResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_expired", 
  key = "cko_otp_code_expired", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 785, 120),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 545, 76),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 653, 100),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 957, 120),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 657, 88),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 597, 76),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 645, 84),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 601, 84),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1085, 192),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 561, 88),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 589, 88),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 729, 168),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 569, 84),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 569, 68),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 625, 84),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 613, 88),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 557, 72),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 893, 152),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 577, 92),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 497, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 497, 80),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 497, 80),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 533, 84),
    )
)

/**
 * Default item: 618 plus 50 is 668, and the next entry at 669 is cko_otp_code_send_discreet, not
 * cko_otp_code_send. In the Arabic table, 906 plus 106 is 1012, and its discreet entry starts at
 * 1013.
 */
internal fun createCkoOtpCodePhoneResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_phone", 
  key = "cko_otp_code_phone", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 906, 106),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 622, 50),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 754, 54),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1078, 86),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 746, 58),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 674, 70),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 730, 78),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 686, 58),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1278, 130),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 650, 58),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 678, 62),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 898, 58),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 654, 58),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 638, 50),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 710, 58),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 702, 58),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 630, 50),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1046, 78),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 670, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 582, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 578, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 578, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 618, 50),
    )
)

/**
 * Default item: 788 plus 77 is 865, and cko_otp_code_whatsapp starts at 866. It is preceded by the
 * discreet entry, whose 669 plus 118 ends at 787; the Arabic table agrees, with 1013 plus 118
 * ending at 1131 before this key's 1132.
 */
internal fun createCkoOtpCodeSendResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_send", 
  key = "cko_otp_code_send", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1132, 89),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 788, 77),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 928, 81),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1332, 157),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 924, 85),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 864, 85),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 932, 85),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 880, 89),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1600, 133),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 824, 85),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 848, 77),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1076, 85),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 832, 89),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 804, 77),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 884, 77),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 884, 89),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 804, 77),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1304, 125),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 848, 89),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 760, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 748, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 756, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 788, 77),
    )
)

/**
 * Default item: it covers 669 plus 118, ending at 787, and the plain send entry follows at 788.
 * Its items are among the largest of the otp keys, 190 bytes for hi-IN, so a wrong size would cut
 * off or run past this entry's bytes in the shared file.
 */
internal fun createCkoOtpCodeSendDiscreetResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_send_discreet", 
  key = "cko_otp_code_send_discreet", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1013, 118),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 673, 114),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 809, 118),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1165, 166),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 805, 118),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 745, 118),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 809, 122),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 745, 134),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1409, 190),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 709, 114),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 741, 106),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 957, 118),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 713, 118),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 689, 114),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 769, 114),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 761, 122),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 681, 122),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1125, 178),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 721, 126),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 641, 118),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 637, 110),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 637, 118),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 669, 118),
    )
)

/**
 * Default item: 866 plus 61 is 927, and cko_otp_code starts at 928. Most tables give it a size
 * near the default, but hi-IN uses 145 and el-GR 97, so sizes cannot be copied between tables.
 */
internal fun createCkoOtpCodeWhatsappResource(): StringResource =
    StringResource(
  id = "string:cko_otp_code_whatsapp", 
  key = "cko_otp_code_whatsapp", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1222, 89),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 866, 61),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1010, 61),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1490, 97),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1010, 65),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 950, 73),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1018, 89),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 970, 69),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1734, 145),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 910, 65),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 926, 73),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1162, 77),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 922, 65),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 882, 61),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 962, 65),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 974, 65),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 882, 61),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1430, 85),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 938, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 830, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 818, 73),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 826, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 866, 61),
    )
)

/**
 * Default item: it follows cko_otp_code, whose 928 plus 60 ends at 988, by starting at 989, and
 * its own 989 plus 64 ends at 1053, just before cko_otp_max_resends at 1054.
 */
internal fun createCkoOtpDifferentMethodResource(): StringResource =
    StringResource(
  id = "string:cko_otp_different_method", 
  key = "cko_otp_different_method", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1393, 72),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 989, 60),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1153, 76),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1693, 116),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1149, 68),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1073, 64),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1177, 64),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1109, 76),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 1997, 116),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1037, 68),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1069, 64),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1317, 60),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1049, 64),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1009, 60),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1085, 68),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1113, 76),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 997, 60),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1617, 88),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1065, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 941, 60),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 941, 60),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 949, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 989, 64),
    )
)

/**
 * Default item: 1054 plus 55 is 1109, and cko_otp_max_retries starts at 1110 with the same size of
 * 55. fi-FI and vi-VN both use 95 bytes, the same length, at different offsets in their own files.
 */
internal fun createCkoOtpMaxResendsResource(): StringResource =
    StringResource(
  id = "string:cko_otp_max_resends", 
  key = "cko_otp_max_resends", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1466, 123),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1050, 67),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1230, 79),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1810, 119),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1218, 75),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1138, 95),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1242, 75),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1186, 71),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2114, 127),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1106, 75),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1134, 75),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1378, 75),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1114, 75),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1070, 71),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1154, 67),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1190, 67),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1058, 71),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1706, 91),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1150, 95),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1002, 71),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1002, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1010, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1054, 55),
    )
)

/**
 * Default item: 1110 plus 55 is 1165, and cko_otp_resend_countdown starts at 1166. The zh-HK and
 * zh-TW items both use 59 bytes but start at 1062 and 1070, since each offset depends on what
 * comes before it in its own file.
 */
internal fun createCkoOtpMaxRetriesResource(): StringResource =
    StringResource(
  id = "string:cko_otp_max_retries", 
  key = "cko_otp_max_retries", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1590, 127),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1118, 75),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1310, 75),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 1930, 119),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1294, 75),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1234, 91),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1318, 71),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1258, 75),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2242, 123),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1182, 83),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1210, 79),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1454, 79),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1190, 71),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1142, 63),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1222, 67),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1258, 67),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1130, 71),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1798, 139),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1246, 95),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1074, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1062, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1070, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1110, 55),
    )
)

/**
 * Default item: 1166 plus 64 is 1230, and cko_otp_resend_cta starts at 1231. el-GR starts at 2050,
 * far later than in the other tables, because its earlier entries are all longer.
 */
internal fun createCkoOtpResendCountdownResource(): StringResource =
    StringResource(
  id = "string:cko_otp_resend_countdown", 
  key = "cko_otp_resend_countdown", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1718, 120),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1194, 68),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1386, 76),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2050, 108),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1370, 72),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1326, 84),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1390, 76),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1334, 68),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2366, 124),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1266, 72),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1290, 80),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1534, 88),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1262, 72),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1206, 72),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1290, 76),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1326, 72),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1202, 68),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 1938, 132),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1342, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1138, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1122, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1130, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1166, 64),
    )
)

/**
 * Its default item, 42 bytes from 1231, is the smallest default size of any builder shown here.
 * Sizes per table still range up to 98 for el-GR.
 */
internal fun createCkoOtpResendCtaResource(): StringResource =
    StringResource(
  id = "string:cko_otp_resend_cta", 
  key = "cko_otp_resend_cta", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1839, 70),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1263, 46),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1463, 50),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2159, 98),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1443, 50),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1411, 58),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1467, 58),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1403, 50),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2491, 70),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1339, 50),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1371, 62),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1623, 54),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1335, 50),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1279, 50),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1367, 58),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1399, 50),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1271, 50),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2071, 86),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1419, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1207, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1191, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1199, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1231, 42),
    )
)

/**
 * Default item: 1406 plus 56 is 1462, and cko_remember_me_change starts at 1463. The same step
 * holds in hi-IN: 2786 plus 88 is 2874, and the next entry starts at 2875.
 */
internal fun createCkoOtpResendPhoneResource(): StringResource =
    StringResource(
  id = "string:cko_otp_resend_phone", 
  key = "cko_otp_resend_phone", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2094, 92),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1434, 56),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1646, 64),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2442, 88),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1650, 60),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1610, 76),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1662, 60),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1602, 64),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2786, 88),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1510, 52),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1566, 52),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1842, 60),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1514, 60),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1454, 56),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1582, 76),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1590, 72),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1450, 64),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2370, 80),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1606, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1386, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1370, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1378, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1406, 56),
    )
)

/**
 * Default item: 1463 plus 38 is 1501, and cko_remember_me_continue_without_saved_details starts at
 * 1502. Sizes stay between 38 and 58 across all 23 tables, the narrowest spread of any builder
 * here.
 */
internal fun createCkoRememberMeChangeResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_change", 
  key = "cko_remember_me_change", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2187, 46),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1491, 38),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1711, 46),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2531, 46),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1711, 42),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1687, 42),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1723, 42),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1667, 42),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2875, 50),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1563, 42),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1619, 38),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1903, 38),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1575, 38),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1511, 38),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1659, 42),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1663, 38),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1515, 38),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2451, 58),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1671, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1439, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1423, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1431, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1463, 38),
    )
)

/**
 * Default item: 1502 plus 94 is 1596, and cko_remember_me_modal_close_cta starts at 1597. th-TH
 * needs 190 bytes here, about twice the default, so each table's offsets after this entry move by
 * a different amount.
 */
internal fun createCkoRememberMeContinueWithoutSavedDetailsResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_continue_without_saved_details", 
  key = "cko_remember_me_continue_without_saved_details", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2234, 134),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1530, 98),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1758, 102),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2578, 146),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1754, 98),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1730, 90),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1766, 118),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1710, 114),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 2926, 174),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1606, 98),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1658, 90),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 1942, 106),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1614, 102),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1550, 102),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1702, 102),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1702, 98),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1554, 98),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2510, 190),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1718, 106),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1478, 94),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1462, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1470, 102),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1502, 94),
    )
)

/**
 * Default item: 1597 plus 51 is 1648, and cko_remember_me_modal_cta starts at 1649. zh-CN and
 * zh-TW both start at 1573 while zh-HK starts at 1549, so the three region files have drifted
 * apart by this point.
 */
internal fun createCkoRememberMeModalCloseCtaResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_close_cta", 
  key = "cko_remember_me_modal_close_cta", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2369, 59),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1629, 59),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1861, 51),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2725, 63),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1853, 55),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1821, 51),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1885, 55),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1825, 59),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 3101, 67),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1705, 51),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1749, 47),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2049, 59),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1717, 47),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1653, 59),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1805, 51),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1801, 51),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1653, 59),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2701, 83),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1825, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1573, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1549, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1573, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1597, 51),
    )
)

/**
 * Default item: 1649 plus 53 is 1702, and cko_remember_me_modal_line1_body starts at 1703. The
 * hi-IN and th-TH items both use 105 bytes at different offsets, 3169 and 2785.
 */
internal fun createCkoRememberMeModalCtaResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_cta", 
  key = "cko_remember_me_modal_cta", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2429, 61),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1689, 57),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1913, 61),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2789, 65),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1909, 49),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1873, 53),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1941, 57),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1885, 69),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 3169, 105),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1757, 49),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1797, 61),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2109, 89),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1765, 49),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1713, 57),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1857, 61),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1853, 49),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1713, 53),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2785, 105),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1885, 73),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1629, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1605, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1629, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1649, 53),
    )
)

/**
 * Default item: 1703 plus 180 is 1883, and the subtitle starts at 1884. th-TH takes 384 bytes and
 * hi-IN 364, so these items point well past 2000 in the files where earlier text is longer.
 */
internal fun createCkoRememberMeModalLine1BodyResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_line1_body", 
  key = "cko_remember_me_modal_line1_body", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2491, 228),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1747, 204),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 1975, 188),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 2855, 308),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 1959, 176),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 1927, 164),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 1999, 212),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 1955, 216),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 3275, 364),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1807, 184),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 1859, 180),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2199, 228),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 1815, 184),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1771, 176),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 1919, 184),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 1903, 176),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1767, 172),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 2891, 384),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 1959, 236),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1679, 144),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1655, 144),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1679, 144),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1703, 180),
    )
)

/**
 * Default item: 1884 plus 84 is 1968, and cko_remember_me_modal_line2_body starts at 1969. The
 * three zh items all use 84 bytes, the same as the default, at their own offsets.
 */
internal fun createCkoRememberMeModalLine1SubtitleResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_line1_subtitle", 
  key = "cko_remember_me_modal_line1_subtitle", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2720, 148),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 1952, 88),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 2164, 112),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 3164, 132),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 2136, 96),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 2092, 100),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 2212, 100),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 2172, 108),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 3640, 180),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 1992, 92),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 2040, 88),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2428, 108),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 2000, 96),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 1948, 84),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 2104, 100),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 2080, 96),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 1940, 96),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 3276, 204),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 2196, 124),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1824, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1800, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1824, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1884, 84),
    )
)

/**
 * Default item: 1969 plus 128 is 2097, and cko_remember_me_modal_line2_subtitle starts at 2098.
 * th-TH uses 360 bytes against 128 in the default table, the largest per-table ratio within this
 * builder.
 */
internal fun createCkoRememberMeModalLine2BodyResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_line2_body", 
  key = "cko_remember_me_modal_line2_body", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2869, 208),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 2041, 144),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 2277, 160),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 3297, 260),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 2233, 144),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 2193, 140),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 2313, 204),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 2281, 172),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 3821, 300),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 2085, 160),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 2129, 156),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2537, 152),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 2097, 160),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 2033, 148),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 2205, 148),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 2177, 148),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 2037, 140),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 3481, 360),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 2321, 176),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 1909, 148),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 1885, 148),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1909, 148),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1969, 128),
    )
)

/**
 * Default item: 2098 plus 76 is 2174, and cko_remember_me_modal_line3_body starts at 2175. zh-CN
 * uses 68 bytes while zh-HK and zh-TW use 72, so sizes can differ even within one language.
 */
internal fun createCkoRememberMeModalLine2SubtitleResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_line2_subtitle", 
  key = "cko_remember_me_modal_line2_subtitle", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3078, 88),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 2186, 72),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 2438, 84),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 3558, 112),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 2378, 88),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 2334, 80),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 2518, 88),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 2454, 84),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 4122, 148),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 2246, 84),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 2286, 84),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2690, 84),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 2258, 84),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 2182, 72),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 2354, 76),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 2326, 88),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 2178, 76),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 3842, 164),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 2498, 96),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 2058, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 2034, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2058, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2098, 76),
    )
)

/**
 * Default item: 2175 plus 136 is 2311, and the last subtitle starts at 2312. hi-IN needs 408 bytes
 * here, the largest size in this builder, starting at 4271 in its own file.
 */
internal fun createCkoRememberMeModalLine3BodyResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_line3_body", 
  key = "cko_remember_me_modal_line3_body", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3167, 204),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 2259, 156),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 2523, 176),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 3671, 268),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 2467, 148),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 2415, 168),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 2607, 192),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 2539, 176),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 4271, 408),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 2331, 172),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 2371, 148),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2775, 192),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 2343, 176),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 2255, 152),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 2431, 152),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 2415, 164),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 2255, 156),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 4007, 368),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 2595, 236),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 2127, 168),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 2107, 168),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2131, 168),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2175, 136),
    )
)

/**
 * Default item: 2312 plus 76 is 2388, and cko_remember_me_use_saved_details starts at 2389. In
 * hi-IN, 4680 plus 132 is 4812, and that table's next entry starts at 4813.
 */
internal fun createCkoRememberMeModalLine3SubtitleResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_modal_line3_subtitle", 
  key = "cko_remember_me_modal_line3_subtitle", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3372, 96),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 2416, 84),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 2700, 76),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 3940, 128),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 2616, 80),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 2584, 76),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 2800, 100),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 2716, 76),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 4680, 132),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 2504, 80),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 2520, 84),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 2968, 84),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 2520, 84),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 2408, 84),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 2584, 76),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 2580, 80),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 2412, 80),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 4376, 152),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 2832, 108),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 2296, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 2276, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2300, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2312, 76),
    )
)

/**
 * Default item: 2389 plus 73 ends at 2462, the highest end among the default items shown. hi-IN
 * reaches 4813 plus 157, ending at 4970, which shows how much longer some tables run for the same
 * keys.
 */
internal fun createCkoRememberMeUseSavedDetailsResource(): StringResource =
    StringResource(
  id = "string:cko_remember_me_use_saved_details", 
  key = "cko_remember_me_use_saved_details", 
  items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3469, 117),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "${MD}values-da-rDK/strings.commonMain.cvr", 2501, 73),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "${MD}values-de-rDE/strings.commonMain.cvr", 2777, 93),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "${MD}values-el-rGR/strings.commonMain.cvr", 4069, 153),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "${MD}values-es-rES/strings.commonMain.cvr", 2697, 77),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "${MD}values-fi-rFI/strings.commonMain.cvr", 2661, 85),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "${MD}values-fil-rPH/strings.commonMain.cvr", 2901, 97),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "${MD}values-fr-rFR/strings.commonMain.cvr", 2793, 93),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "${MD}values-hi-rIN/strings.commonMain.cvr", 4813, 157),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "${MD}values-id-rID/strings.commonMain.cvr", 2585, 89),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "${MD}values-it-rIT/strings.commonMain.cvr", 2605, 81),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "${MD}values-ja-rJP/strings.commonMain.cvr", 3053, 85),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "${MD}values-ms-rMY/strings.commonMain.cvr", 2605, 89),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "${MD}values-nb-rNO/strings.commonMain.cvr", 2493, 77),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "${MD}values-nl-rNL/strings.commonMain.cvr", 2661, 81),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "${MD}values-pt-rPT/strings.commonMain.cvr", 2661, 77),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "${MD}values-sv-rSE/strings.commonMain.cvr", 2493, 81),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "${MD}values-th-rTH/strings.commonMain.cvr", 4529, 153),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "${MD}values-vi-rVN/strings.commonMain.cvr", 2941, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MD}values-zh-rCN/strings.commonMain.cvr", 2381, 81),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "${MD}values-zh-rHK/strings.commonMain.cvr", 2361, 81),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2385, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2389, 73),
    )
)
