@file:JvmName("String0_commonMainKt")

package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Generated string resources for the OTP code send strings, with their per-locale resource items.
  public val cko_otp_code_send: StringResource by lazy {
      // The id is the key with a "string:" prefix, and the two must name the same entry. Each
      // locale points at its own values-<lang>-r<REGION> file, so a Danish device set to Denmark
      // reads 77 bytes starting at byte 788 of values-da-rDK. Arabic carries only a language
      // qualifier, so it is not tied to one region. Chinese has three separate region entries (CN,
      // HK, TW) that point at different files with different lengths. The item with an empty
      // qualifier set points at the plain values folder and is the fallback when no locale entry
      // matches. Removing it would leave unmatched locales with nothing to load. Lengths vary
      // widely by script, from 69 bytes for Chinese to 157 for Greek and 133 for Hindi, because
      // they count encoded bytes, not characters.
      StringResource(
    id = "string:cko_otp_code_send",
    key = "cko_otp_code_send",
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
        1132, 89),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
        788, 77),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
        928, 81),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
        1332, 157),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
        924, 85),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
        864, 85),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
        932, 85),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
        880, 89),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
        1600, 133),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
        824, 85),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
        848, 77),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
        1076, 85),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
        832, 89),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
        804, 77),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
        884, 77),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
        884, 89),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
        804, 77),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
        1304, 125),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
        848, 89),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
        760, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
        748, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
        756, 69),
      ResourceItem(emptySet(),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
        788, 77),
    ),
  )
  }

  /**
   * Like cko_otp_code_send, this is built on first access and kept for later reads. Kotlin's
   * default lazy is synchronized, so concurrent first reads share one instance. It uses the same
   * set of locales and files as cko_otp_code_send, including the empty-qualifier fallback. A
   * locale added to one property without the other would make the two strings fall back
   * differently for that locale.
   */
  public val cko_otp_code_send_discreet: StringResource by lazy {
      // Each item's two numbers are a byte offset and a length inside the named .cvr file, so only
      // that slice is read for this key. In every file shown, this entry ends one byte before the
      // entry for cko_otp_code_send begins. For example, in the default file 669 + 118 = 787, and
      // the other key starts at 788. For "ar", 1013 + 118 = 1131, and the other key starts at
      // 1132. Changing any translation's text changes its length and shifts every later offset in
      // that file. Both properties must therefore be rebuilt from the same .cvr files, because a
      // stale pair would read a cut-off or overlapping slice.
      StringResource(
    id = "string:cko_otp_code_send_discreet",
    key = "cko_otp_code_send_discreet",
    items = setOf(
      ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
        1013, 118),
      ResourceItem(setOf(LanguageQualifier("da"), RegionQualifier("DK")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
        673, 114),
      ResourceItem(setOf(LanguageQualifier("de"), RegionQualifier("DE")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
        809, 118),
      ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
        1165, 166),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
        805, 118),
      ResourceItem(setOf(LanguageQualifier("fi"), RegionQualifier("FI")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
        745, 118),
      ResourceItem(setOf(LanguageQualifier("fil"), RegionQualifier("PH")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
        809, 122),
      ResourceItem(setOf(LanguageQualifier("fr"), RegionQualifier("FR")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
        745, 134),
      ResourceItem(setOf(LanguageQualifier("hi"), RegionQualifier("IN")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
        1409, 190),
      ResourceItem(setOf(LanguageQualifier("id"), RegionQualifier("ID")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
        709, 114),
      ResourceItem(setOf(LanguageQualifier("it"), RegionQualifier("IT")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
        741, 106),
      ResourceItem(setOf(LanguageQualifier("ja"), RegionQualifier("JP")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
        957, 118),
      ResourceItem(setOf(LanguageQualifier("ms"), RegionQualifier("MY")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
        713, 118),
      ResourceItem(setOf(LanguageQualifier("nb"), RegionQualifier("NO")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
        689, 114),
      ResourceItem(setOf(LanguageQualifier("nl"), RegionQualifier("NL")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
        769, 114),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
        761, 122),
      ResourceItem(setOf(LanguageQualifier("sv"), RegionQualifier("SE")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
        681, 122),
      ResourceItem(setOf(LanguageQualifier("th"), RegionQualifier("TH")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
        1125, 178),
      ResourceItem(setOf(LanguageQualifier("vi"), RegionQualifier("VN")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
        721, 126),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
        641, 118),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
        637, 110),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
        637, 118),
      ResourceItem(emptySet(),
        "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
        669, 118),
    ),
  )
  }
