package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource descriptors for the OTP resend countdown and resend call-to-action texts,
// listing each locale's resource file location and byte offset and size.

private fun cko_otp_resend_countdown_delegate_lambda_15(): StringResource {
    // Arabic is keyed by language alone, unlike every other locale here, so this entry is not tied
    // to any one region. Every other non-default entry pairs a language with a region.
    val qualifiers = setOf<Qualifier>(
        LanguageQualifier("ar"),
    )
    // The offset and size give a byte range inside the locale's .cvr file, not a line or an index.
    // Here the range is 1718 through 1837 (1718 + 120 - 1). Regenerating the file moves these
    // numbers, so they must never be edited by hand.
    val item = ResourceItem(qualifiers, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1718, 120)
    val qualifiers1 = setOf<Qualifier>(
        LanguageQualifier("da"),
        RegionQualifier("DK"),
    )
    // The da-DK range ends at 1261 (1194 + 68 - 1). The call-to-action entry in the same file
    // starts at 1263, so the two ranges never overlap.
    val item1 = ResourceItem(qualifiers1, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1194, 68)
    val qualifiers2 = setOf<Qualifier>(
        LanguageQualifier("de"),
        RegionQualifier("DE"),
    )
    val item2 = ResourceItem(qualifiers2, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1386, 76)
    val qualifiers3 = setOf<Qualifier>(
        LanguageQualifier("el"),
        RegionQualifier("GR"),
    )
    val item3 = ResourceItem(qualifiers3, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2050, 108)
    val qualifiers4 = setOf<Qualifier>(
        LanguageQualifier("es"),
        RegionQualifier("ES"),
    )
    val item4 = ResourceItem(qualifiers4, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1370, 72)
    val qualifiers5 = setOf<Qualifier>(
        LanguageQualifier("fi"),
        RegionQualifier("FI"),
    )
    val item5 = ResourceItem(qualifiers5, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1326, 84)
    val qualifiers6 = setOf<Qualifier>(
        LanguageQualifier("fil"),
        RegionQualifier("PH"),
    )
    val item6 = ResourceItem(qualifiers6, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1390, 76)
    val qualifiers7 = setOf<Qualifier>(
        LanguageQualifier("fr"),
        RegionQualifier("FR"),
    )
    val item7 = ResourceItem(qualifiers7, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1334, 68)
    val qualifiers8 = setOf<Qualifier>(
        LanguageQualifier("hi"),
        RegionQualifier("IN"),
    )
    val item8 = ResourceItem(qualifiers8, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2366, 124)
    val qualifiers9 = setOf<Qualifier>(
        LanguageQualifier("id"),
        RegionQualifier("ID"),
    )
    val item9 = ResourceItem(qualifiers9, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1266, 72)
    val qualifiers10 = setOf<Qualifier>(
        LanguageQualifier("it"),
        RegionQualifier("IT"),
    )
    val item10 = ResourceItem(qualifiers10, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1290, 80)
    val qualifiers11 = setOf<Qualifier>(
        LanguageQualifier("ja"),
        RegionQualifier("JP"),
    )
    val item11 = ResourceItem(qualifiers11, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1534, 88)
    val qualifiers12 = setOf<Qualifier>(
        LanguageQualifier("ms"),
        RegionQualifier("MY"),
    )
    val item12 = ResourceItem(qualifiers12, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1262, 72)
    val qualifiers13 = setOf<Qualifier>(
        LanguageQualifier("nb"),
        RegionQualifier("NO"),
    )
    val item13 = ResourceItem(qualifiers13, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1206, 72)
    val qualifiers14 = setOf<Qualifier>(
        LanguageQualifier("nl"),
        RegionQualifier("NL"),
    )
    val item14 = ResourceItem(qualifiers14, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1290, 76)
    val qualifiers15 = setOf<Qualifier>(
        LanguageQualifier("pt"),
        RegionQualifier("PT"),
    )
    val item15 = ResourceItem(qualifiers15, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1326, 72)
    val qualifiers16 = setOf<Qualifier>(
        LanguageQualifier("sv"),
        RegionQualifier("SE"),
    )
    val item16 = ResourceItem(qualifiers16, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1202, 68)
    val qualifiers17 = setOf<Qualifier>(
        LanguageQualifier("th"),
        RegionQualifier("TH"),
    )
    val item17 = ResourceItem(qualifiers17, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 1938, 132)
    val qualifiers18 = setOf<Qualifier>(
        LanguageQualifier("vi"),
        RegionQualifier("VN"),
    )
    val item18 = ResourceItem(qualifiers18, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1342, 76)
    val qualifiers19 = setOf<Qualifier>(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
    )
    val item19 = ResourceItem(qualifiers19, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1138, 68)
    // Chinese appears three times with different regions (CN, HK, TW). Each region points at its
    // own file, with its own offset and size.
    val qualifiers20 = setOf<Qualifier>(
        LanguageQualifier("zh"),
        RegionQualifier("HK"),
    )
    val item20 = ResourceItem(qualifiers20, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1122, 68)
    val qualifiers21 = setOf<Qualifier>(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
    )
    val item21 = ResourceItem(qualifiers21, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1130, 68)
    // An empty qualifier set marks the entry with no locale conditions. It is the fallback when no
    // language or region entry matches, so it must stay in the set.
    val qualifiers22 = emptySet<Qualifier>()
    // The default file sits at the same relative path as the localized ones, minus the values-
    // suffix. Its range runs 1166 through 1229, and the call-to-action entry starts at 1231.
    val item22 = ResourceItem(qualifiers22, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1166, 64)
    // All 23 entries, 22 localized plus one default, are gathered in one array. Leaving an item
    // out of this list drops that locale even though its ResourceItem is built above.
    val items = arrayOf(
        item,
        item1,
        item2,
        item3,
        item4,
        item5,
        item6,
        item7,
        item8,
        item9,
        item10,
        item11,
        item12,
        item13,
        item14,
        item15,
        item16,
        item17,
        item18,
        item19,
        item20,
        item21,
        item22,
    )
    // This set holds ResourceItem entries, not qualifiers, despite the variable name. Kotlin's
    // toSet keeps the array order.
    val qualifiers23 = items.toSet()
    // The first argument is the prefixed id "string:" plus the key, and the second is the bare
    // key. The key must match the name stored in the .cvr entries.
    return StringResource("string:cko_otp_resend_countdown", "cko_otp_resend_countdown", qualifiers23)
}

/**
 * Built the same way as the countdown resource, with the same 23 locales, the same files and the
 * same order. Only the offsets and sizes differ.
 */
private fun cko_otp_resend_cta_delegate_lambda_16(): StringResource {
    val qualifiers = setOf<Qualifier>(
        LanguageQualifier("ar"),
    )
    // In each file shown here, this entry starts one byte past the end of the countdown entry. For
    // example, ar countdown ends at 1837 and this starts at 1839, and de-DE countdown ends at 1461
    // and this starts at 1463. A change in the countdown's size therefore shifts these offsets.
    val item = ResourceItem(qualifiers, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1839, 70)
    val qualifiers1 = setOf<Qualifier>(
        LanguageQualifier("da"),
        RegionQualifier("DK"),
    )
    val item1 = ResourceItem(qualifiers1, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1263, 46)
    val qualifiers2 = setOf<Qualifier>(
        LanguageQualifier("de"),
        RegionQualifier("DE"),
    )
    val item2 = ResourceItem(qualifiers2, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1463, 50)
    val qualifiers3 = setOf<Qualifier>(
        LanguageQualifier("el"),
        RegionQualifier("GR"),
    )
    // Greek, Hindi, Thai and Arabic take more bytes than the Latin-script entries (98, 70, 86 and
    // 70 here, against 46 to 62). Sizes are byte counts, not character counts.
    val item3 = ResourceItem(qualifiers3, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2159, 98)
    val qualifiers4 = setOf<Qualifier>(
        LanguageQualifier("es"),
        RegionQualifier("ES"),
    )
    val item4 = ResourceItem(qualifiers4, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1443, 50)
    val qualifiers5 = setOf<Qualifier>(
        LanguageQualifier("fi"),
        RegionQualifier("FI"),
    )
    val item5 = ResourceItem(qualifiers5, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1411, 58)
    val qualifiers6 = setOf<Qualifier>(
        LanguageQualifier("fil"),
        RegionQualifier("PH"),
    )
    val item6 = ResourceItem(qualifiers6, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1467, 58)
    val qualifiers7 = setOf<Qualifier>(
        LanguageQualifier("fr"),
        RegionQualifier("FR"),
    )
    val item7 = ResourceItem(qualifiers7, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1403, 50)
    val qualifiers8 = setOf<Qualifier>(
        LanguageQualifier("hi"),
        RegionQualifier("IN"),
    )
    val item8 = ResourceItem(qualifiers8, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2491, 70)
    val qualifiers9 = setOf<Qualifier>(
        LanguageQualifier("id"),
        RegionQualifier("ID"),
    )
    val item9 = ResourceItem(qualifiers9, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1339, 50)
    val qualifiers10 = setOf<Qualifier>(
        LanguageQualifier("it"),
        RegionQualifier("IT"),
    )
    val item10 = ResourceItem(qualifiers10, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1371, 62)
    val qualifiers11 = setOf<Qualifier>(
        LanguageQualifier("ja"),
        RegionQualifier("JP"),
    )
    val item11 = ResourceItem(qualifiers11, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1623, 54)
    val qualifiers12 = setOf<Qualifier>(
        LanguageQualifier("ms"),
        RegionQualifier("MY"),
    )
    val item12 = ResourceItem(qualifiers12, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1335, 50)
    val qualifiers13 = setOf<Qualifier>(
        LanguageQualifier("nb"),
        RegionQualifier("NO"),
    )
    val item13 = ResourceItem(qualifiers13, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1279, 50)
    val qualifiers14 = setOf<Qualifier>(
        LanguageQualifier("nl"),
        RegionQualifier("NL"),
    )
    val item14 = ResourceItem(qualifiers14, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1367, 58)
    val qualifiers15 = setOf<Qualifier>(
        LanguageQualifier("pt"),
        RegionQualifier("PT"),
    )
    val item15 = ResourceItem(qualifiers15, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1399, 50)
    val qualifiers16 = setOf<Qualifier>(
        LanguageQualifier("sv"),
        RegionQualifier("SE"),
    )
    val item16 = ResourceItem(qualifiers16, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1271, 50)
    val qualifiers17 = setOf<Qualifier>(
        LanguageQualifier("th"),
        RegionQualifier("TH"),
    )
    val item17 = ResourceItem(qualifiers17, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2071, 86)
    val qualifiers18 = setOf<Qualifier>(
        LanguageQualifier("vi"),
        RegionQualifier("VN"),
    )
    val item18 = ResourceItem(qualifiers18, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1419, 46)
    val qualifiers19 = setOf<Qualifier>(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
    )
    val item19 = ResourceItem(qualifiers19, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1207, 46)
    val qualifiers20 = setOf<Qualifier>(
        LanguageQualifier("zh"),
        RegionQualifier("HK"),
    )
    val item20 = ResourceItem(qualifiers20, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1191, 46)
    val qualifiers21 = setOf<Qualifier>(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
    )
    val item21 = ResourceItem(qualifiers21, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1199, 46)
    // The fallback for the call-to-action, used when no localized entry applies.
    val qualifiers22 = emptySet<Qualifier>()
    // Range 1231 through 1272 (1231 + 42 - 1), right after the default countdown entry, which ends
    // at 1229.
    val item22 = ResourceItem(qualifiers22, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1231, 42)
    val items = arrayOf(
        item,
        item1,
        item2,
        item3,
        item4,
        item5,
        item6,
        item7,
        item8,
        item9,
        item10,
        item11,
        item12,
        item13,
        item14,
        item15,
        item16,
        item17,
        item18,
        item19,
        item20,
        item21,
        item22,
    )
    // Holds the 23 items in array order, the same as the countdown resource above.
    val qualifiers23 = items.toSet()
    // Id and key follow the same pattern as the countdown, with the "string:" prefix on the id
    // only.
    return StringResource("string:cko_otp_resend_cta", "cko_otp_resend_cta", qualifiers23)
}
