package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

/**
 * Opt-in is needed because the StringResource and ResourceItem constructors used here are marked
 * InternalResourceApi. `by lazy` builds the item set on first access only, and every later read
 * returns that same instance.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.cko_otp_code_whatsapp: StringResource by lazy {
      // The id "string:cko_otp_code_whatsapp" and the key must stay unique among this module's
      // strings. Each ResourceItem pairs a qualifier set with a .cvr path, then a byte offset and
      // a byte length inside that file. For example, the "ar" entry reads 89 bytes starting at
      // byte 1222, which is bytes 1222 through 1310. These numbers only hold for the .cvr files as
      // they were generated. Editing a strings file without regenerating this property makes the
      // read return the wrong slice of that file. Offsets are counted per file. So the da-rDK
      // entry and the default entry can both be 866/61 even though they point at different text.
      // "ar" carries only a language qualifier, so it applies whatever region accompanies Arabic.
      // Each other locale here requires its language and region together. The last entry, with an
      // empty qualifier set, is the default. It is used when no localized entry fits the current
      // locale, so it must stay present.
      org.jetbrains.compose.resources.StringResource("string:cko_otp_code_whatsapp",
    "cko_otp_code_whatsapp", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("ar")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
          1222, 89),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("da"),
          RegionQualifier("DK")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
          866, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de"),
          RegionQualifier("DE")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
          1010, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("el"),
          RegionQualifier("GR")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
          1490, 97),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es"),
          RegionQualifier("ES")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
          1010, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fi"),
          RegionQualifier("FI")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
          950, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fil"),
          RegionQualifier("PH")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
          1018, 89),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr"),
          RegionQualifier("FR")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
          970, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("hi"),
          RegionQualifier("IN")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
          1734, 145),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("id"),
          RegionQualifier("ID")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
          910, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("it"),
          RegionQualifier("IT")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
          926, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("ja"),
          RegionQualifier("JP")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
          1162, 77),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("ms"),
          RegionQualifier("MY")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
          922, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("nb"),
          RegionQualifier("NO")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
          882, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("nl"),
          RegionQualifier("NL")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
          962, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"),
          RegionQualifier("PT")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
          974, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("sv"),
          RegionQualifier("SE")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
          882, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("th"),
          RegionQualifier("TH")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
          1430, 85),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("vi"),
          RegionQualifier("VN")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
          938, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),
          RegionQualifier("CN")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          830, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),
          RegionQualifier("HK")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
          818, 73),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),
          RegionQualifier("TW")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
          826, 73),
      org.jetbrains.compose.resources.ResourceItem(emptySet(),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
          866, 61)))
}

/**
 * Opt-in and lazy creation behave as for cko_otp_code_whatsapp: the item set is built once, on
 * first access, and then reused.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.cko_otp_different_method: StringResource by lazy {
      // The offset/length pairs are tied to the current layout of each .cvr file and must be
      // regenerated together with the strings. The "el" entry reads 116 bytes from byte 1693,
      // ending at byte 1808. The zh-rCN and zh-rHK entries share 941/60 only because their two
      // files happen to place this string identically; each pair still refers to its own file. The
      // three zh entries are separate per region, and none of them is a language-only "zh" entry.
      // The "ar" entry is language-only, so it covers any Arabic region. The final entry has no
      // qualifiers and supplies the default text, 64 bytes from byte 989 of
      // values/strings.commonMain.cvr. It is what lookup falls back to when no qualified entry
      // matches, so removing it would leave unmatched locales without text.
      org.jetbrains.compose.resources.StringResource("string:cko_otp_different_method",
    "cko_otp_different_method", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("ar")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
          1393, 72),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("da"),
          RegionQualifier("DK")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
          989, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("de"),
          RegionQualifier("DE")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
          1153, 76),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("el"),
          RegionQualifier("GR")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
          1693, 116),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("es"),
          RegionQualifier("ES")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
          1149, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fi"),
          RegionQualifier("FI")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
          1073, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fil"),
          RegionQualifier("PH")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
          1177, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("fr"),
          RegionQualifier("FR")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
          1109, 76),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("hi"),
          RegionQualifier("IN")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
          1997, 116),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("id"),
          RegionQualifier("ID")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
          1037, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("it"),
          RegionQualifier("IT")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
          1069, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("ja"),
          RegionQualifier("JP")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
          1317, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("ms"),
          RegionQualifier("MY")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
          1049, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("nb"),
          RegionQualifier("NO")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
          1009, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("nl"),
          RegionQualifier("NL")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
          1085, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("pt"),
          RegionQualifier("PT")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
          1113, 76),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("sv"),
          RegionQualifier("SE")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
          997, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("th"),
          RegionQualifier("TH")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
          1617, 88),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("vi"),
          RegionQualifier("VN")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
          1065, 84),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),
          RegionQualifier("CN")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          941, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),
          RegionQualifier("HK")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
          941, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),
          RegionQualifier("TW")),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
          949, 60),
      org.jetbrains.compose.resources.ResourceItem(emptySet(),
          "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
          989, 64)))
}
