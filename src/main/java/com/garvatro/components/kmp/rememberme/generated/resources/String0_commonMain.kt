/*
 * Declares two localized strings for the Compose Multiplatform resource library. Each function
 * builds a StringResource whose id is its key prefixed with "string:", plus one ResourceItem per
 * locale pointing into that locale's strings.commonMain.cvr. At lookup, the library picks the item
 * whose language and region qualifiers fit the current environment, and the item with an empty
 * qualifier set serves when none fits. An item's two trailing numbers are a byte offset and length
 * in that file. JvmName with JvmMultifileClass merges these top-level functions into one JVM
 * facade class shared with other files of that name, and the opt-in is needed because these
 * constructors are internal resource API.
 */
@file:JvmName("String0_commonMainKt")
@file:JvmMultifileClass
@file:OptIn(InternalResourceApi::class)

package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builders that assemble the OTP resend description and resend email
// string resources, each with its per-locale resource items.
internal fun ckoOtpResendDescriptionResource(): StringResource = StringResource(
    id = "string:cko_otp_resend_description", 
    key = "cko_otp_resend_description",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1910, 74),
            ResourceItem(setOf(LanguageQualifier("da"),RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1310, 62),
            ResourceItem(setOf(LanguageQualifier("de"),RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1514, 62),
            ResourceItem(setOf(LanguageQualifier("el"),RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2258, 90),
            ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1494, 70),
            ResourceItem(setOf(LanguageQualifier("fi"),RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1470, 62),
            ResourceItem(setOf(LanguageQualifier("fil"),RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1526, 70),
            ResourceItem(setOf(LanguageQualifier("fr"),RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1454, 78),
            ResourceItem(setOf(LanguageQualifier("hi"),RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2562, 110),
            ResourceItem(setOf(LanguageQualifier("id"),RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1390, 62),
            ResourceItem(setOf(LanguageQualifier("it"),RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1434, 70),
            ResourceItem(setOf(LanguageQualifier("ja"),RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1678, 94),
            ResourceItem(setOf(LanguageQualifier("ms"),RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1386, 62),
            ResourceItem(setOf(LanguageQualifier("nb"),RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1330, 62),
            ResourceItem(setOf(LanguageQualifier("nl"),RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1426, 74),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1450, 66),
            ResourceItem(setOf(LanguageQualifier("sv"),RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1322, 62),
            ResourceItem(setOf(LanguageQualifier("th"),RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2158, 114),
            ResourceItem(setOf(LanguageQualifier("vi"),RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1466, 70),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1254, 66),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1238, 66),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1246, 66),
            ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1274, 70),
    )
)
/**
 * Builds a new StringResource on every call, with the same 23 qualifier sets as the description
 * builder. In each file its entry follows the description's entry: in values-ar the description
 * starts at 1910 and runs 74 bytes, ending at 1984, and this entry starts at 1985; in the default
 * values file, 1274 plus 70 gives 1344, and this entry starts at 1345. A length change in one file
 * shifts the offsets of the entries after it, so these numbers must match the .cvr files. The
 * Arabic item has no region qualifier, so it can match Arabic in any region.
 */
internal fun ckoOtpResendEmailResource(): StringResource = StringResource(
    id = "string:cko_otp_resend_email", 
    key = "cko_otp_resend_email",
    items = setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 1985, 108),
            ResourceItem(setOf(LanguageQualifier("da"),RegionQualifier("DK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 1373, 60),
            ResourceItem(setOf(LanguageQualifier("de"),RegionQualifier("DE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 1577, 68),
            ResourceItem(setOf(LanguageQualifier("el"),RegionQualifier("GR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 2349, 92),
            ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 1565, 84),
            ResourceItem(setOf(LanguageQualifier("fi"),RegionQualifier("FI")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 1533, 76),
            ResourceItem(setOf(LanguageQualifier("fil"),RegionQualifier("PH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 1597, 64),
            ResourceItem(setOf(LanguageQualifier("fr"),RegionQualifier("FR")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 1533, 68),
            ResourceItem(setOf(LanguageQualifier("hi"),RegionQualifier("IN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 2673, 112),
            ResourceItem(setOf(LanguageQualifier("id"),RegionQualifier("ID")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 1453, 56),
            ResourceItem(setOf(LanguageQualifier("it"),RegionQualifier("IT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 1505, 60),
            ResourceItem(setOf(LanguageQualifier("ja"),RegionQualifier("JP")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 1773, 68),
            ResourceItem(setOf(LanguageQualifier("ms"),RegionQualifier("MY")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 1449, 64),
            ResourceItem(setOf(LanguageQualifier("nb"),RegionQualifier("NO")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 1393, 60),
            ResourceItem(setOf(LanguageQualifier("nl"),RegionQualifier("NL")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 1501, 80),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 1517, 72),
            ResourceItem(setOf(LanguageQualifier("sv"),RegionQualifier("SE")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 1385, 64),
            ResourceItem(setOf(LanguageQualifier("th"),RegionQualifier("TH")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 2273, 96),
            ResourceItem(setOf(LanguageQualifier("vi"),RegionQualifier("VN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 1537, 68),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1321, 64),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 1305, 64),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1313, 64),
            ResourceItem(emptySet(), "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 1345, 60),
    )
)
