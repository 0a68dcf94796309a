package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the resource entries for the subtitle and body strings of the remember-me modal, one
// entry per locale, with their file paths, offsets and sizes.

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.cko_remember_me_modal_line2_subtitle: StringResource by lazy {
      // Each item ties a set of locale qualifiers to a byte range, given as an offset and a size,
      // inside one .cvr file. The text is read from that range, so the numbers have to match the
      // file exactly, and a wrong range gives the wrong text or cut-off text. The item with an
      // empty qualifier set is the fallback when no locale-specific item applies. Arabic is keyed
      // by language alone, while the other locales also carry a region. The three Chinese items
      // share a language and differ only by region, so the region qualifier is what tells them
      // apart. The first argument is the type-prefixed id and the second is the plain name, and
      // both must match this property's name. Because of `by lazy`, the set is built once on first
      // access and then reused. Kotlin's default lazy is synchronized, so concurrent first reads
      // still build it only once.
      StringResource("string:cko_remember_me_modal_line2_subtitle", "cko_remember_me_modal_line2_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 3078, 88),
      ResourceItem(setOf(LanguageQualifier("da"),RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 2186, 72),
      ResourceItem(setOf(LanguageQualifier("de"),RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 2438, 84),
      ResourceItem(setOf(LanguageQualifier("el"),RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 3558, 112),
      ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 2378, 88),
      ResourceItem(setOf(LanguageQualifier("fi"),RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 2334, 80),
      ResourceItem(setOf(LanguageQualifier("fil"),RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 2518, 88),
      ResourceItem(setOf(LanguageQualifier("fr"),RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 2454, 84),
      ResourceItem(setOf(LanguageQualifier("hi"),RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 4122, 148),
      ResourceItem(setOf(LanguageQualifier("id"),RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 2246, 84),
      ResourceItem(setOf(LanguageQualifier("it"),RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 2286, 84),
      ResourceItem(setOf(LanguageQualifier("ja"),RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2690, 84),
      ResourceItem(setOf(LanguageQualifier("ms"),RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 2258, 84),
      ResourceItem(setOf(LanguageQualifier("nb"),RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 2182, 72),
      ResourceItem(setOf(LanguageQualifier("nl"),RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 2354, 76),
      ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 2326, 88),
      ResourceItem(setOf(LanguageQualifier("sv"),RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 2178, 76),
      ResourceItem(setOf(LanguageQualifier("th"),RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 3842, 164),
      ResourceItem(setOf(LanguageQualifier("vi"),RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 2498, 96),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2058, 68),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 2034, 72),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2058, 72),
      ResourceItem(setOf(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 2098, 76)
      ))
  }

/**
 * The opt-in is needed because `StringResource` and `ResourceItem` are marked with
 * `InternalResourceApi` and cannot be constructed without it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.cko_remember_me_modal_line3_body: StringResource by lazy {
      // The offsets here depend on the subtitle entries above because both strings are read from
      // the same per-locale files. In each file, this body starts one byte after the subtitle
      // ends. For example, the Arabic subtitle covers 3078 + 88 = 3166, so the body starts at
      // 3167. The Danish subtitle ends at 2186 + 72 = 2258, and the body starts at 2259. The
      // default file follows the same pattern: 2098 + 76 = 2174, then 2175. If a .cvr file is
      // rebuilt or a translation changes length, every offset after the change shifts. Updating
      // only one of these properties would make it read the wrong byte range.
      StringResource("string:cko_remember_me_modal_line3_body", "cko_remember_me_modal_line3_body", setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 3167, 204),
      ResourceItem(setOf(LanguageQualifier("da"),RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 2259, 156),
      ResourceItem(setOf(LanguageQualifier("de"),RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 2523, 176),
      ResourceItem(setOf(LanguageQualifier("el"),RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 3671, 268),
      ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 2467, 148),
      ResourceItem(setOf(LanguageQualifier("fi"),RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 2415, 168),
      ResourceItem(setOf(LanguageQualifier("fil"),RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 2607, 192),
      ResourceItem(setOf(LanguageQualifier("fr"),RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 2539, 176),
      ResourceItem(setOf(LanguageQualifier("hi"),RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 4271, 408),
      ResourceItem(setOf(LanguageQualifier("id"),RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 2331, 172),
      ResourceItem(setOf(LanguageQualifier("it"),RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 2371, 148),
      ResourceItem(setOf(LanguageQualifier("ja"),RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2775, 192),
      ResourceItem(setOf(LanguageQualifier("ms"),RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 2343, 176),
      ResourceItem(setOf(LanguageQualifier("nb"),RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 2255, 152),
      ResourceItem(setOf(LanguageQualifier("nl"),RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 2431, 152),
      ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 2415, 164),
      ResourceItem(setOf(LanguageQualifier("sv"),RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 2255, 156),
      ResourceItem(setOf(LanguageQualifier("th"),RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 4007, 368),
      ResourceItem(setOf(LanguageQualifier("vi"),RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 2595, 236),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2127, 168),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 2107, 168),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2131, 168),
      ResourceItem(setOf(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 2175, 136)
      ))
  }
