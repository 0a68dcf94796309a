package com.garvatro.components.kmp.rememberme.generated.resources

import app.dispatch6.StringFormatter
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resource descriptors for generated string keys: each lists the locale-specific
// resource items of its key and returns them as a StringResource.
private fun cko_remember_me_modal_line3_subtitle_delegate(): StringResource {
    // Unlike the other sets, set1 is built by StringFormatter.qualifierSetOf instead of a literal
    // setOf. It is given only "ar" and no region, and its item reads from the values-ar folder.
    val set1 = StringFormatter.qualifierSetOf("ar")
    // Every other set pairs exactly one language with one region. Each pair matches the
    // values-xx-rYY folder named in the item that uses it, so a set and its path must change
    // together.
    val set2 = setOf(
        LanguageQualifier("da"),
        RegionQualifier("DK"),
    )
    val set3 = setOf(
        LanguageQualifier("de"),
        RegionQualifier("DE"),
    )
    val set4 = setOf(
        LanguageQualifier("el"),
        RegionQualifier("GR"),
    )
    val set5 = setOf(
        LanguageQualifier("es"),
        RegionQualifier("ES"),
    )
    val set6 = setOf(
        LanguageQualifier("fi"),
        RegionQualifier("FI"),
    )
    val set7 = setOf(
        LanguageQualifier("fil"),
        RegionQualifier("PH"),
    )
    val set8 = setOf(
        LanguageQualifier("fr"),
        RegionQualifier("FR"),
    )
    val set9 = setOf(
        LanguageQualifier("hi"),
        RegionQualifier("IN"),
    )
    val set10 = setOf(
        LanguageQualifier("id"),
        RegionQualifier("ID"),
    )
    val set11 = setOf(
        LanguageQualifier("it"),
        RegionQualifier("IT"),
    )
    val set12 = setOf(
        LanguageQualifier("ja"),
        RegionQualifier("JP"),
    )
    val set13 = setOf(
        LanguageQualifier("ms"),
        RegionQualifier("MY"),
    )
    val set14 = setOf(
        LanguageQualifier("nb"),
        RegionQualifier("NO"),
    )
    val set15 = setOf(
        LanguageQualifier("nl"),
        RegionQualifier("NL"),
    )
    val set16 = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("PT"),
    )
    val set17 = setOf(
        LanguageQualifier("sv"),
        RegionQualifier("SE"),
    )
    val set18 = setOf(
        LanguageQualifier("th"),
        RegionQualifier("TH"),
    )
    val set19 = setOf(
        LanguageQualifier("vi"),
        RegionQualifier("VN"),
    )
    val set20 = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
    )
    // set20 to set22 share the language "zh" and differ only by region, so the region qualifier
    // alone separates the CN, HK and TW items.
    val set21 = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("HK"),
    )
    val set22 = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
    )
    // The empty qualifier set marks the fallback item, used when none of the language and region
    // sets above fits the current locale. Removing it leaves locales without a matching set with
    // no text for this key.
    val defaultQualifiers = emptySet<Qualifier>()
    // Each ResourceItem names a .cvr file plus a byte offset and a byte length inside it. For the
    // default item, 0x908 is byte 2312 and 0x4C is 76 bytes, so this entry covers bytes 2312 to
    // 2387 of values/strings.commonMain.cvr. Editing any translation shifts these numbers, so they
    // stay valid only while they are regenerated together with the .cvr files.
    return StringResource(
        "string:cko_remember_me_modal_line3_subtitle",
        "cko_remember_me_modal_line3_subtitle",
        arrayOf(
            ResourceItem(set1, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 0x00000D2C, 0x00000060),
            ResourceItem(set2, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 0x00000970, 0x00000054),
            ResourceItem(set3, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 0x00000A8C, 0x0000004C),
            ResourceItem(set4, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 0x00000F64, 0x00000080),
            ResourceItem(set5, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 0x00000A38, 0x00000050),
            ResourceItem(set6, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 0x00000A18, 0x0000004C),
            ResourceItem(set7, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 0x00000AF0, 0x00000064),
            ResourceItem(set8, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 0x00000A9C, 0x0000004C),
            ResourceItem(set9, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 0x00001248, 0x00000084),
            ResourceItem(set10, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 0x000009C8, 0x00000050),
            ResourceItem(set11, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 0x000009D8, 0x00000054),
            ResourceItem(set12, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 0x00000B98, 0x00000054),
            ResourceItem(set13, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 0x000009D8, 0x00000054),
            ResourceItem(set14, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 0x00000968, 0x00000054),
            ResourceItem(set15, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 0x00000A18, 0x0000004C),
            ResourceItem(set16, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 0x00000A14, 0x00000050),
            ResourceItem(set17, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 0x0000096C, 0x00000050),
            ResourceItem(set18, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 0x00001118, 0x00000098),
            ResourceItem(set19, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 0x00000B10, 0x0000006C),
            ResourceItem(set20, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 0x000008F8, 0x00000054),
            ResourceItem(set21, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 0x000008E4, 0x00000054),
            ResourceItem(set22, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 0x000008FC, 0x00000054),
            ResourceItem(defaultQualifiers, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 0x00000908, 0x0000004C),
        ).toSet(),
    )
}
/**
 * In each file, this key's entry starts one byte after the end of the
 * cko_remember_me_modal_line3_subtitle entry. In values/, 0x908 + 0x4C = 0x954, and this item
 * starts at 0x955. In values-ar/, 0xD2C + 0x60 = 0xD8C, and this item starts at 0xD8D. Reordering
 * or resizing one entry therefore moves the offsets of the other.
 */
private fun cko_remember_me_use_saved_details_delegate(): StringResource {
    // The locale sets here repeat those of the subtitle key one for one. Each key must list its
    // own items, because the offsets and lengths differ per key even within the same file.
    val set1 = StringFormatter.qualifierSetOf("ar")
    val set2 = setOf(
        LanguageQualifier("da"),
        RegionQualifier("DK"),
    )
    val set3 = setOf(
        LanguageQualifier("de"),
        RegionQualifier("DE"),
    )
    val set4 = setOf(
        LanguageQualifier("el"),
        RegionQualifier("GR"),
    )
    val set5 = setOf(
        LanguageQualifier("es"),
        RegionQualifier("ES"),
    )
    val set6 = setOf(
        LanguageQualifier("fi"),
        RegionQualifier("FI"),
    )
    val set7 = setOf(
        LanguageQualifier("fil"),
        RegionQualifier("PH"),
    )
    val set8 = setOf(
        LanguageQualifier("fr"),
        RegionQualifier("FR"),
    )
    val set9 = setOf(
        LanguageQualifier("hi"),
        RegionQualifier("IN"),
    )
    val set10 = setOf(
        LanguageQualifier("id"),
        RegionQualifier("ID"),
    )
    val set11 = setOf(
        LanguageQualifier("it"),
        RegionQualifier("IT"),
    )
    val set12 = setOf(
        LanguageQualifier("ja"),
        RegionQualifier("JP"),
    )
    val set13 = setOf(
        LanguageQualifier("ms"),
        RegionQualifier("MY"),
    )
    val set14 = setOf(
        LanguageQualifier("nb"),
        RegionQualifier("NO"),
    )
    val set15 = setOf(
        LanguageQualifier("nl"),
        RegionQualifier("NL"),
    )
    val set16 = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("PT"),
    )
    val set17 = setOf(
        LanguageQualifier("sv"),
        RegionQualifier("SE"),
    )
    val set18 = setOf(
        LanguageQualifier("th"),
        RegionQualifier("TH"),
    )
    val set19 = setOf(
        LanguageQualifier("vi"),
        RegionQualifier("VN"),
    )
    val set20 = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
    )
    val set21 = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("HK"),
    )
    val set22 = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
    )
    // This fallback entry is 0x49 = 73 bytes long, against 0x4C = 76 bytes for the fallback
    // subtitle entry in the same file.
    val defaultQualifiers = emptySet<Qualifier>()
    // All 23 items point at different file paths, so toSet keeps every one of them. The it and ms
    // items both start at 0xA2D, but offsets count from the start of their own file, so the two do
    // not overlap.
    return StringResource(
        "string:cko_remember_me_use_saved_details",
        "cko_remember_me_use_saved_details",
        arrayOf(
            ResourceItem(set1, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ar/strings.commonMain.cvr", 0x00000D8D, 0x00000075),
            ResourceItem(set2, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-da-rDK/strings.commonMain.cvr", 0x000009C5, 0x00000049),
            ResourceItem(set3, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-de-rDE/strings.commonMain.cvr", 0x00000AD9, 0x0000005D),
            ResourceItem(set4, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-el-rGR/strings.commonMain.cvr", 0x00000FE5, 0x00000099),
            ResourceItem(set5, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-es-rES/strings.commonMain.cvr", 0x00000A89, 0x0000004D),
            ResourceItem(set6, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fi-rFI/strings.commonMain.cvr", 0x00000A65, 0x00000055),
            ResourceItem(set7, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fil-rPH/strings.commonMain.cvr", 0x00000B55, 0x00000061),
            ResourceItem(set8, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-fr-rFR/strings.commonMain.cvr", 0x00000AE9, 0x0000005D),
            ResourceItem(set9, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-hi-rIN/strings.commonMain.cvr", 0x000012CD, 0x0000009D),
            ResourceItem(set10, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-id-rID/strings.commonMain.cvr", 0x00000A19, 0x00000059),
            ResourceItem(set11, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-it-rIT/strings.commonMain.cvr", 0x00000A2D, 0x00000051),
            ResourceItem(set12, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ja-rJP/strings.commonMain.cvr", 0x00000BED, 0x00000055),
            ResourceItem(set13, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-ms-rMY/strings.commonMain.cvr", 0x00000A2D, 0x00000059),
            ResourceItem(set14, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nb-rNO/strings.commonMain.cvr", 0x000009BD, 0x0000004D),
            ResourceItem(set15, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-nl-rNL/strings.commonMain.cvr", 0x00000A65, 0x00000051),
            ResourceItem(set16, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-pt-rPT/strings.commonMain.cvr", 0x00000A65, 0x0000004D),
            ResourceItem(set17, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-sv-rSE/strings.commonMain.cvr", 0x000009BD, 0x00000051),
            ResourceItem(set18, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-th-rTH/strings.commonMain.cvr", 0x000011B1, 0x00000099),
            ResourceItem(set19, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-vi-rVN/strings.commonMain.cvr", 0x00000B7D, 0x00000065),
            ResourceItem(set20, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rCN/strings.commonMain.cvr", 0x0000094D, 0x00000051),
            ResourceItem(set21, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rHK/strings.commonMain.cvr", 0x00000939, 0x00000051),
            ResourceItem(set22, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values-zh-rTW/strings.commonMain.cvr", 0x00000951, 0x00000051),
            ResourceItem(defaultQualifiers, "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/values/strings.commonMain.cvr", 0x00000955, 0x00000049),
        ).toSet(),
    )
}
