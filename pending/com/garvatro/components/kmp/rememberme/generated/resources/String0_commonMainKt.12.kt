package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resource descriptors for the "cko_remember_me_modal_cta" and "cko_remember_me_modal_line1_body"
// strings, one ResourceItem per locale file plus the default values file.

public val Res.string.cko_remember_me_modal_cta: StringResource by 
      lazy { ckoRememberMeModalCtaResource() }

/**
 * Each ResourceItem gives the qualifiers, the .cvr file and the byte offset and length of this
 * string's entry in that file. Offsets are tied to the exact bytes of each file, so they must be
 * regenerated whenever any strings file changes. Otherwise the read lands inside a neighbouring
 * entry. The item with an empty qualifier set is the default, used when no language or region item
 * matches the current locale. Arabic carries only a language qualifier, so it applies to "ar"
 * under any region. Chinese is split by region (CN, HK, TW), so the region qualifier is what tells
 * those three apart. The id takes the "string:" prefix, while the key is the bare name the entry
 * is stored under.
 */
private fun ckoRememberMeModalCtaResource(): StringResource = 
    StringResource(
  id = "string:cko_remember_me_modal_cta",
  key = "cko_remember_me_modal_cta",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2429, 61), 
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1689, 57), 
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1913, 61), 
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2789, 65), 
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1909, 49), 
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1873, 53), 
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1941, 57), 
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1885, 69), 
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 3169, 105), 
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1757, 49), 
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1797, 61), 
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2109, 89), 
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1765, 49), 
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1713, 57), 
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1857, 61), 
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1853, 49), 
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1713, 53), 
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2785, 105), 
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1885, 73), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1629, 49), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1605, 49), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1629, 49), 
    ResourceItem(setOf(),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1649, 53),
  )
)

/**
 * The lazy delegate builds the descriptor once, on first access, and every later read returns that
 * same instance. Kotlin's default lazy mode is synchronized, so concurrent first reads still build
 * it only once.
 */
public val Res.string.cko_remember_me_modal_line1_body: StringResource by 
      lazy { ckoRememberMeModalLine1BodyResource() }

/**
 * In every file this entry sits directly after the cta entry, one byte past its end. For Arabic,
 * the cta entry starts at 2429 and is 61 bytes long, and 2429 + 61 + 1 = 2491, which is this
 * entry's offset. For the default file, 1649 + 53 + 1 = 1703. That one-byte gap holds for all 23
 * files, so a change to the cta text in any locale shifts this offset in that same file. Lengths
 * are in bytes, not characters, which is why scripts outside Latin run larger. The Hindi entry is
 * 364 bytes and the Thai entry 384, against 180 for the default file. The three Chinese files
 * share one length, 144, but Hong Kong starts 24 bytes earlier than CN and TW (1655 against 1679).
 * Each file therefore needs its own offset even where the lengths agree.
 */
private fun ckoRememberMeModalLine1BodyResource(): StringResource = 
    StringResource(
  id = "string:cko_remember_me_modal_line1_body",
  key = "cko_remember_me_modal_line1_body",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 2491, 228), 
    ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1747, 204), 
    ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1975, 188), 
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2855, 308), 
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1959, 176), 
    ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1927, 164), 
    ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1999, 212), 
    ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1955, 216), 
    ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 3275, 364), 
    ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1807, 184), 
    ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1859, 180), 
    ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 2199, 228), 
    ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1815, 184), 
    ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1771, 176), 
    ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1919, 184), 
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1903, 176), 
    ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1767, 172), 
    ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2891, 384), 
    ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1959, 236), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1679, 144), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1655, 144), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1679, 144), 
    ResourceItem(setOf(),
      "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1703, 180),
  )
)
