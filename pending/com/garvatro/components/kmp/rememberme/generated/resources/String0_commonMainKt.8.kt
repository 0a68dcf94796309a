package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.dispatch6.StringFormatter

// Generated string resource definitions for the OTP max resends and max retries
// strings, one resource item per locale plus the default values file.

private fun cko_otp_max_resends_delegate(): StringResource {
    // The Arabic item takes its qualifiers from this lookup rather than from an inline setOf like
    // the other locales, so it matches whatever set comes back for "ar".
    val locale = StringFormatter.qualifiersFor("ar")
    // This item reads the values-ar file under the qualifiers looked up above. The entry with no
    // qualifiers is item23, not this one. The resends text spans bytes 1466 up to 1589 (1466 +
    // 123), and the retries entry in the same file starts at 1590.
    val default = ResourceItem(
        qualifiers = locale,
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1466, size = 123
    )
    // Offset and size form a byte range inside the named .cvr file, so they must match that file
    // exactly. A longer or extra entry earlier in the file moves every range after it. Here 1050 +
    // 67 = 1117, and the da-DK retries entry begins at 1118.
    val item2 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("da"),
            RegionQualifier("DK"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
        offset = 1050, size = 67
    )
    // For de-DE, 1230 + 79 = 1309, and the retries entry starts at 1310. Every file here shows the
    // same step from one entry's end to the next entry's start.
    val item3 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("de"),
            RegionQualifier("DE"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
        offset = 1230, size = 79
    )
    val item4 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("el"),
            RegionQualifier("GR"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1810, size = 119
    )
    val item5 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("es"),
            RegionQualifier("ES"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
        offset = 1218, size = 75
    )
    val item6 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("fi"),
            RegionQualifier("FI"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
        offset = 1138, size = 95
    )
    // This language code has three letters, where the others have two. It is passed to
    // LanguageQualifier as it stands.
    val item7 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("fil"),
            RegionQualifier("PH"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
        offset = 1242, size = 75
    )
    val item8 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("fr"),
            RegionQualifier("FR"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
        offset = 1186, size = 71
    )
    val item9 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("hi"),
            RegionQualifier("IN"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
        offset = 2114, size = 127
    )
    val item10 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("id"),
            RegionQualifier("ID"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
        offset = 1106, size = 75
    )
    val item11 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("it"),
            RegionQualifier("IT"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
        offset = 1134, size = 75
    )
    val item12 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("ja"),
            RegionQualifier("JP"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
        offset = 1378, size = 75
    )
    val item13 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("ms"),
            RegionQualifier("MY"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
        offset = 1114, size = 75
    )
    val item14 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("nb"),
            RegionQualifier("NO"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
        offset = 1070, size = 71
    )
    val item15 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("nl"),
            RegionQualifier("NL"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
        offset = 1154, size = 67
    )
    val item16 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("PT"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 1190, size = 67
    )
    val item17 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("sv"),
            RegionQualifier("SE"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
        offset = 1058, size = 71
    )
    val item18 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("th"),
            RegionQualifier("TH"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
        offset = 1706, size = 91
    )
    val item19 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("vi"),
            RegionQualifier("VN"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
        offset = 1150, size = 95
    )
    // The three zh items differ only by region, and each one points at its own file. Offsets are
    // counted per file, so they can coincide: zh-CN and zh-HK both begin this entry at 1002.
    val item20 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
        offset = 1002, size = 71
    )
    val item21 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("HK"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 1002, size = 59
    )
    val item22 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
        offset = 1010, size = 59
    )
    // An empty qualifier set ties this entry to the plain values directory. It is the entry used
    // when no language and region item above fits the current locale.
    val item23 = ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
        offset = 1054, size = 55
    )
    // The key must equal the entry name in the .cvr files, and the id is that key with a "string:"
    // prefix. The items set lists every locale entry plus the unqualified one. Leaving an item out
    // drops that translation from lookup.
    return StringResource(
        id = "string:cko_otp_max_resends",
        key = "cko_otp_max_resends",
        items = setOf(
            default,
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
            item23,
        )
    )
}

// Same resource map repeated for the OTP max retries string.
private fun cko_otp_max_retries_delegate(): StringResource {
    // This repeats the lookup with the same "ar" argument as the resends function, for the same
    // values-ar file.
    val locale = StringFormatter.qualifiersFor("ar")
    // The Arabic retries text starts at 1590, just after the resends entry ends at 1466 + 123 =
    // 1589, and it runs 127 bytes.
    val default = ResourceItem(
        qualifiers = locale,
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1590, size = 127
    )
    val item2 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("da"),
            RegionQualifier("DK"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr",
        offset = 1118, size = 75
    )
    val item3 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("de"),
            RegionQualifier("DE"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr",
        offset = 1310, size = 75
    )
    val item4 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("el"),
            RegionQualifier("GR"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1930, size = 119
    )
    val item5 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("es"),
            RegionQualifier("ES"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr",
        offset = 1294, size = 75
    )
    val item6 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("fi"),
            RegionQualifier("FI"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr",
        offset = 1234, size = 91
    )
    val item7 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("fil"),
            RegionQualifier("PH"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr",
        offset = 1318, size = 71
    )
    val item8 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("fr"),
            RegionQualifier("FR"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr",
        offset = 1258, size = 75
    )
    // For hi-IN, the resends entry ends at 2114 + 127 = 2241, so this entry starts at 2242.
    val item9 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("hi"),
            RegionQualifier("IN"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr",
        offset = 2242, size = 123
    )
    val item10 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("id"),
            RegionQualifier("ID"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr",
        offset = 1182, size = 83
    )
    val item11 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("it"),
            RegionQualifier("IT"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr",
        offset = 1210, size = 79
    )
    val item12 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("ja"),
            RegionQualifier("JP"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr",
        offset = 1454, size = 79
    )
    val item13 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("ms"),
            RegionQualifier("MY"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr",
        offset = 1190, size = 71
    )
    val item14 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("nb"),
            RegionQualifier("NO"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr",
        offset = 1142, size = 63
    )
    val item15 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("nl"),
            RegionQualifier("NL"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr",
        offset = 1222, size = 67
    )
    val item16 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("PT"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 1258, size = 67
    )
    val item17 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("sv"),
            RegionQualifier("SE"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr",
        offset = 1130, size = 71
    )
    // For th-TH, the resends entry ends at 1706 + 91 = 1797, so this 139-byte entry starts at
    // 1798.
    val item18 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("th"),
            RegionQualifier("TH"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr",
        offset = 1798, size = 139
    )
    val item19 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("vi"),
            RegionQualifier("VN"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr",
        offset = 1246, size = 95
    )
    val item20 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr",
        offset = 1074, size = 63
    )
    val item21 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("HK"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 1062, size = 59
    )
    val item22 = ResourceItem(
        qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW"),
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr",
        offset = 1070, size = 59
    )
    // The fallback retries entry sits at 1110, right after the resends fallback ends at 1054 + 55
    // = 1109 in the plain values file.
    val item23 = ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr",
        offset = 1110, size = 55
    )
    // This id and key differ from the resends resource only in their last word. They must stay in
    // step with the cko_otp_max_retries entries in every .cvr file listed above.
    return StringResource(
        id = "string:cko_otp_max_retries",
        key = "cko_otp_max_retries",
        items = setOf(
            default,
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
            item23,
        )
    )
}
