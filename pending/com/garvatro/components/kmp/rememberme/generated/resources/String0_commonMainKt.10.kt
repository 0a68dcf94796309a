package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import qualifier.QualifierSets

// Generated string resources: each item points at a locale's resource file and gives
// the offset and size of the string's entry inside it.
private val cko_otp_resend_phone: StringResource by lazy { 
      // The id and key passed here must stay the same as the name of the accessor below. The last
      // two numbers of each item are the byte offset and size of this string's entry in that
      // locale's file. The item with an empty qualifier set is the default, used when no
      // locale-specific item matches. Arabic is keyed by language alone through QualifierSets,
      // while every other locale lists both language and region.
      org.jetbrains.compose.resources.StringResource("string:cko_otp_resend_phone", "cko_otp_resend_phone", setOf(
          ResourceItem(QualifierSets.forLanguage("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2094L, 92L),
          ResourceItem(setOf(LanguageQualifier("da"),RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1434L, 56L),
          ResourceItem(setOf(LanguageQualifier("de"),RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1646L, 64L),
          ResourceItem(setOf(LanguageQualifier("el"),RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2442L, 88L),
          ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1650L, 60L),
          ResourceItem(setOf(LanguageQualifier("fi"),RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1610L, 76L),
          ResourceItem(setOf(LanguageQualifier("fil"),RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1662L, 60L),
          ResourceItem(setOf(LanguageQualifier("fr"),RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1602L, 64L),
          ResourceItem(setOf(LanguageQualifier("hi"),RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2786L, 88L),
          ResourceItem(setOf(LanguageQualifier("id"),RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1510L, 52L),
          ResourceItem(setOf(LanguageQualifier("it"),RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1566L, 52L),
          ResourceItem(setOf(LanguageQualifier("ja"),RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1842L, 60L),
          ResourceItem(setOf(LanguageQualifier("ms"),RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1514L, 60L),
          ResourceItem(setOf(LanguageQualifier("nb"),RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1454L, 56L),
          ResourceItem(setOf(LanguageQualifier("nl"),RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1582L, 76L),
          ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1590L, 72L),
          ResourceItem(setOf(LanguageQualifier("sv"),RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1450L, 64L),
          ResourceItem(setOf(LanguageQualifier("th"),RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2370L, 80L),
          ResourceItem(setOf(LanguageQualifier("vi"),RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1606L, 64L),
          ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1386L, 52L),
          ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1370L, 52L),
          ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1378L, 52L),
          ResourceItem(setOf(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1406L, 56L)
          ))
    }

/**
 * Every read returns the single lazily built resource above. Callers must opt in to the
 * experimental resource API to use it.
 */
@ExperimentalResourceApi
val Res.string.cko_otp_resend_phone: StringResource 
    get() = cko_otp_resend_phone

/**
 * The set of items is built on first access and reused after that. The two strings here have
 * different sizes in every locale, such as 92 against 46 bytes in Arabic. So each string needs its
 * own offset and size and can't reuse the other's.
 */
private val cko_remember_me_change: StringResource by lazy { 
      // In every locale file here, this entry starts one byte after the resend entry ends. For
      // example, the default file has resend at 1406 with size 56, ending at 1462, and this entry
      // starting at 1463. So resizing one entry moves the offsets of the entries after it.
      // Regenerate these numbers together instead of editing them by hand.
      org.jetbrains.compose.resources.StringResource("string:cko_remember_me_change", "cko_remember_me_change", setOf(
          ResourceItem(QualifierSets.forLanguage("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2187L, 46L),
          ResourceItem(setOf(LanguageQualifier("da"),RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1491L, 38L),
          ResourceItem(setOf(LanguageQualifier("de"),RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1711L, 46L),
          ResourceItem(setOf(LanguageQualifier("el"),RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2531L, 46L),
          ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1711L, 42L),
          ResourceItem(setOf(LanguageQualifier("fi"),RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1687L, 42L),
          ResourceItem(setOf(LanguageQualifier("fil"),RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1723L, 42L),
          ResourceItem(setOf(LanguageQualifier("fr"),RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1667L, 42L),
          ResourceItem(setOf(LanguageQualifier("hi"),RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2875L, 50L),
          ResourceItem(setOf(LanguageQualifier("id"),RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1563L, 42L),
          ResourceItem(setOf(LanguageQualifier("it"),RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1619L, 38L),
          ResourceItem(setOf(LanguageQualifier("ja"),RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1903L, 38L),
          ResourceItem(setOf(LanguageQualifier("ms"),RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1575L, 38L),
          ResourceItem(setOf(LanguageQualifier("nb"),RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1511L, 38L),
          ResourceItem(setOf(LanguageQualifier("nl"),RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1659L, 42L),
          ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1663L, 38L),
          ResourceItem(setOf(LanguageQualifier("sv"),RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1515L, 38L),
          ResourceItem(setOf(LanguageQualifier("th"),RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2451L, 58L),
          ResourceItem(setOf(LanguageQualifier("vi"),RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1671L, 46L),
          ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1439L, 38L),
          ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1423L, 38L),
          ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1431L, 38L),
          ResourceItem(setOf(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1463L, 38L)
          ))
    }

/**
 * Every read returns the single lazily built resource above. Callers must opt in to the
 * experimental resource API to use it, just as with the resend accessor.
 */
@ExperimentalResourceApi
val Res.string.cko_remember_me_change: StringResource 
    get() = cko_remember_me_change
