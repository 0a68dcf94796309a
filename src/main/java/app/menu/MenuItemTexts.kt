package app.menu

import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The item's description in the given language: the attributes' description when set, else the
 * translated description in that language (MenuItem.getDescription() reads the default one).
 */
fun MenuItem.getDescription(languageTag: String?): String? {
    val attributesDescription = attributes.description
    if (!attributesDescription.isNullOrEmpty()) return attributesDescription
    return description?.getValue(languageTag) ?: attributesDescription
}
