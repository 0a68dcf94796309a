package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import qualifiers.QualifierSets

// Resource entries for the OTP code expired and OTP code phone strings, listing
// the locale-specific resource items for each one.
internal val cko_otp_code_expired: StringResource by lazy {
      // Each ResourceItem gives a byte offset and a length inside a compiled strings file for one
      // locale. The Arabic entry reads 120 bytes starting at byte 785. Every string in a locale
      // shares that locale's file, so these numbers only hold for the file as it was built. If any
      // string in the file is added, removed or reworded, the offsets of the strings after it
      // move, and stale numbers would read the wrong bytes. The entry with an empty qualifier set
      // is the one left over for a locale that none of the other entries matches. It needs to stay
      // present so that such a locale still gets text. The zh entries differ only by region, so
      // Chinese in China, Hong Kong and Taiwan each read their own bytes.
      StringResource(
    id = "string:cko_otp_code_expired",
    key = "cko_otp_code_expired",
    items = setOf(
        ResourceItem(QualifierSets.of("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 785, 120),
        ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 545, 76),
        ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 653, 100),
        ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 957, 120),
        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 657, 88),
        ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 597, 76),
        ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 645, 84),
        ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 601, 84),
        ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1085, 192),
        ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 561, 88),
        ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 589, 88),
        ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 729, 168),
        ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 569, 84),
        ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 569, 68),
        ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 625, 84),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 613, 88),
        ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 557, 72),
        ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 893, 152),
        ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 577, 92),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 497, 84),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 497, 80),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 497, 80),
        ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 533, 84),
    ),
)

  }

/**
 * The whole resource, with all of its entries, is built on first access and then reused. Later
 * reads return the same instance, and the default lazy delegate makes that first build
 * synchronized across threads.
 */
internal val cko_otp_code_phone: StringResource by lazy {
      // These entries sit in the same per-locale files as the expired-code string and follow it
      // directly. Each one begins one byte after that string ends. The default file shows this:
      // 533 + 84 = 617, and this string starts at 618. Arabic matches too: 785 + 120 = 905, and
      // this string starts at 906. A length change in the expired-code text would therefore shift
      // every offset below. The id keeps the "string:" prefix and the key matches the property
      // name, so keep both in step with the property if it is renamed.
      StringResource(
    id = "string:cko_otp_code_phone",
    key = "cko_otp_code_phone",
    items = setOf(
        ResourceItem(QualifierSets.of("ar"), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 906, 106),
        ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 622, 50),
        ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 754, 54),
        ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 1078, 86),
        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 746, 58),
        ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 674, 70),
        ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 730, 78),
        ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 686, 58),
        ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 1278, 130),
        ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 650, 58),
        ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 678, 62),
        ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 898, 58),
        ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 654, 58),
        ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 638, 50),
        ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 710, 58),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 702, 58),
        ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 630, 50),
        ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1046, 78),
        ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 670, 50),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 582, 58),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 578, 58),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 578, 58),
        ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 618, 50),
    ),
)

  }
