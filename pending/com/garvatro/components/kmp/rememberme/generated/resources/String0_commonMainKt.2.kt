package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate runs the builder once, on first access, and later reads return that same
 * instance. Kotlin's default lazy mode is synchronized, so concurrent first reads still build it
 * only once.
 */
public val Res.string.cko_otp_code_description: StringResource by lazy {
      // The builder is kept out of the delegate body so the large item table lives in its own
      // function.
      ckoOtpCodeDescriptionDelegate()
    }

/**
 * Builds the full locale table for this key. Items with both a language and a region qualifier
 * match only that pair, for example da with DK. The "ar" item has no region, so it can serve
 * Arabic with any region. The item with an empty qualifier set is the fallback when nothing else
 * matches.
 */
private fun ckoOtpCodeDescriptionDelegate(): StringResource {
    // Each ResourceItem names a .cvr file plus a byte offset and a byte length inside it. The
    // Arabic entry is read from bytes 430 up to 534 (430 + 104). These numbers only fit the exact
    // file they were produced with. If a file changes and its offsets are not updated with it, the
    // wrong bytes are read.
    return StringResource(
  id = "string:cko_otp_code_description",
  key = "cko_otp_code_description",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",430,104),
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",322,88),
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",378,116),
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",550,164),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",370,104),
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",330,108),
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",382,100),
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",350,100),
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",646,156),
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",338,92),
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",346,96),
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",406,120),
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",338,92),
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",350,88),
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",366,104),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",350,100),
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",326,92),
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",486,140),
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",334,96),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",282,76),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",282,72),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",282,72),
    ResourceItem(setOf(),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",310,88)
  )
)
}

/**
 * Built once on first access and cached afterwards, like the description accessor above.
 */
public val Res.string.cko_otp_code_description_email: StringResource by lazy {
      // Evaluated only once, because the lazy delegate stores the result.
      ckoOtpCodeDescriptionEmailDelegate()
    }

/**
 * Same layout as the description table, with the same locales and the same files but different
 * byte ranges. A locale added to one table has to be added to the other, or this key falls back to
 * the default file for that locale.
 */
private fun ckoOtpCodeDescriptionEmailDelegate(): StringResource {
    // Every file stores this key at offset 10, and only the length differs per locale. In the ar
    // file it covers bytes 10 to 155 (10 + 146). The description entry starts later, at 430, so
    // the two ranges never overlap.
    return StringResource(
  id = "string:cko_otp_code_description_email",
  key = "cko_otp_code_description_email",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",10,146),
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",10,102),
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",10,134),
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",10,182),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",10,130),
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",10,106),
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",10,114),
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",10,122),
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",10,190),
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",10,106),
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",10,110),
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",10,130),
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",10,106),
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",10,118),
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",10,122),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",10,118),
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",10,106),
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",10,182),
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",10,118),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",10,86),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",10,86),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",10,86),
    ResourceItem(setOf(),
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",10,102)
  )
)
}
