package app.home

import com.google.gson.JsonObject

/**
 * The application's "category-display" setting (the menu's category strip style, e.g. "image_text"), read
 * from ApplicationAttributes.settings; empty when the backend does not send it.
 */
val JsonObject.categoryDisplay: String
    get() = get("category-display")?.takeUnless { it.isJsonNull }?.asString ?: ""
