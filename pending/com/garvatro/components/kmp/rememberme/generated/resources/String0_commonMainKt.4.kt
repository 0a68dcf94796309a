package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import qualifiers.QualifierSets

/**
 * Builds the localized entry for cko_otp_code_email. Each item pairs a qualifier set with a byte
 * range (offset, size) inside that locale's .cvr file. For example, the default entry starts at
 * offset 399 with size 54, so it covers bytes 399 through 452.
 */
private fun cko_otp_code_email_delegate_lambda_5(): StringResource {
  // Language-only qualifier set for Arabic
  val arabicKey = QualifierSets.languageQualifierSet("ar")
  // Every key except Arabic's carries both a language and a region, so it only matches that exact
  // pair. Each pair must agree with the values-<lang>-r<REGION> directory in its item's path, or
  // that locale is served text from another directory.
  val danishKey = setOf(LanguageQualifier("da"), RegionQualifier("DK"))
  val germanKey = setOf(LanguageQualifier("de"), RegionQualifier("DE"))
  val greekKey = setOf(LanguageQualifier("el"), RegionQualifier("GR"))
  val spanishKey = setOf(LanguageQualifier("es"), RegionQualifier("ES"))
  val finnishKey = setOf(LanguageQualifier("fi"), RegionQualifier("FI"))
  val filipinoKey = setOf(LanguageQualifier("fil"), RegionQualifier("PH"))
  val frenchKey = setOf(LanguageQualifier("fr"), RegionQualifier("FR"))
  val hindiKey = setOf(LanguageQualifier("hi"), RegionQualifier("IN"))
  val indonesianKey = setOf(LanguageQualifier("id"), RegionQualifier("ID"))
  val italianKey = setOf(LanguageQualifier("it"), RegionQualifier("IT"))
  val japaneseKey = setOf(LanguageQualifier("ja"), RegionQualifier("JP"))
  val malayKey = setOf(LanguageQualifier("ms"), RegionQualifier("MY"))
  val norwegianKey = setOf(LanguageQualifier("nb"), RegionQualifier("NO"))
  val dutchKey = setOf(LanguageQualifier("nl"), RegionQualifier("NL"))
  val portugueseKey = setOf(LanguageQualifier("pt"), RegionQualifier("PT"))
  val swedishKey = setOf(LanguageQualifier("sv"), RegionQualifier("SE"))
  val thaiKey = setOf(LanguageQualifier("th"), RegionQualifier("TH"))
  val vietnameseKey = setOf(LanguageQualifier("vi"), RegionQualifier("VN"))
  // The three zh sets share a language and differ only by region, which keeps the CN, HK and TW
  // entries apart.
  val chineseKey = setOf(LanguageQualifier("zh"), RegionQualifier("CN"))
  val chineseHKKey = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
  val chineseTWKey = setOf(LanguageQualifier("zh"), RegionQualifier("TW"))
  // This value holds every locale's entry, not only the German one. The offsets and sizes must
  // match the current byte layout of each .cvr file, so any change to a file's contents shifts
  // them. The empty qualifier set marks the values/ entry, which is used when no other set matches
  // the requested locale.
  val germanValue = StringResource(
    id = "string:cko_otp_code_email",
    key = "cko_otp_code_email",
    items = listOf(
      ResourceItem(arabicKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 535, 110),
      ResourceItem(danishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 411, 54),
      ResourceItem(germanKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 495, 58),
      ResourceItem(greekKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 715, 90),
      ResourceItem(spanishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 475, 78),
      ResourceItem(finnishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 439, 66),
      ResourceItem(filipinoKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 483, 82),
      ResourceItem(frenchKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 451, 62),
      ResourceItem(hindiKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 803, 122),
      ResourceItem(indonesianKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 431, 58),
      ResourceItem(italianKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 443, 62),
      ResourceItem(japaneseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 527, 66),
      ResourceItem(malayKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 431, 58),
      ResourceItem(norwegianKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 439, 54),
      ResourceItem(dutchKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 471, 62),
      ResourceItem(portugueseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 451, 62),
      ResourceItem(swedishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 419, 54),
      ResourceItem(thaiKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 627, 94),
      ResourceItem(vietnameseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 431, 54),
      ResourceItem(chineseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 359, 66),
      ResourceItem(chineseHKKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 355, 66),
      ResourceItem(chineseTWKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 355, 66),
      ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", offset = 399, size = 54),
    ).toSet(),
  )
  // A new StringResource and new qualifier sets are built on every call.
  return germanValue
}

/**
 * Same layout as the email entry, for cko_otp_code_error. In each file its range sits after the
 * email one. The default starts at 454, one byte past the end of the email range (399 + 54 = 453).
 */
private fun cko_otp_code_error_delegate_lambda_6(): StringResource {
  // Language-only qualifier set for Arabic
  val arabicKey = QualifierSets.languageQualifierSet("ar")
  val danishKey = setOf(LanguageQualifier("da"), RegionQualifier("DK"))
  val germanKey = setOf(LanguageQualifier("de"), RegionQualifier("DE"))
  val greekKey = setOf(LanguageQualifier("el"), RegionQualifier("GR"))
  val spanishKey = setOf(LanguageQualifier("es"), RegionQualifier("ES"))
  val finnishKey = setOf(LanguageQualifier("fi"), RegionQualifier("FI"))
  val filipinoKey = setOf(LanguageQualifier("fil"), RegionQualifier("PH"))
  val frenchKey = setOf(LanguageQualifier("fr"), RegionQualifier("FR"))
  val hindiKey = setOf(LanguageQualifier("hi"), RegionQualifier("IN"))
  val indonesianKey = setOf(LanguageQualifier("id"), RegionQualifier("ID"))
  val italianKey = setOf(LanguageQualifier("it"), RegionQualifier("IT"))
  val japaneseKey = setOf(LanguageQualifier("ja"), RegionQualifier("JP"))
  val malayKey = setOf(LanguageQualifier("ms"), RegionQualifier("MY"))
  val norwegianKey = setOf(LanguageQualifier("nb"), RegionQualifier("NO"))
  val dutchKey = setOf(LanguageQualifier("nl"), RegionQualifier("NL"))
  val portugueseKey = setOf(LanguageQualifier("pt"), RegionQualifier("PT"))
  val swedishKey = setOf(LanguageQualifier("sv"), RegionQualifier("SE"))
  val thaiKey = setOf(LanguageQualifier("th"), RegionQualifier("TH"))
  val vietnameseKey = setOf(LanguageQualifier("vi"), RegionQualifier("VN"))
  // As above, the zh regions keep separate entries. The HK and TW ranges are equal here (offset
  // 422, size 74), but they are read from different files.
  val chineseKey = setOf(LanguageQualifier("zh"), RegionQualifier("CN"))
  val chineseHKKey = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
  val chineseTWKey = setOf(LanguageQualifier("zh"), RegionQualifier("TW"))
  val germanValue = StringResource(
    id = "string:cko_otp_code_error",
    key = "cko_otp_code_error",
    items = listOf(
      ResourceItem(arabicKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 646, 138),
      ResourceItem(danishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 466, 78),
      ResourceItem(germanKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 554, 98),
      ResourceItem(greekKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 806, 150),
      ResourceItem(spanishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 554, 102),
      ResourceItem(finnishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 506, 90),
      ResourceItem(filipinoKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 566, 78),
      ResourceItem(frenchKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 514, 86),
      ResourceItem(hindiKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 926, 158),
      ResourceItem(indonesianKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 490, 70),
      ResourceItem(italianKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 506, 82),
      ResourceItem(japaneseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 594, 134),
      ResourceItem(malayKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 490, 78),
      ResourceItem(norwegianKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 494, 74),
      ResourceItem(dutchKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 534, 90),
      ResourceItem(portugueseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 514, 98),
      ResourceItem(swedishKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 474, 82),
      ResourceItem(thaiKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 722, 170),
      ResourceItem(vietnameseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 486, 90),
      ResourceItem(chineseKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 426, 70),
      ResourceItem(chineseHKKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 422, 74),
      ResourceItem(chineseTWKey, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 422, 74),
      ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", offset = 454, size = 78),
    ).toSet(),
  )
  // Returns the full resource with every locale's entry, not a German-only value.
  return germanValue
}
