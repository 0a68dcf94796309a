package com.zenmefen.utils.helper

/** The app's current language code (the key of translated names), as DynamicHolder keeps it. */
object LanguageManager {
    @JvmStatic
    fun getInstance(): LanguageManager = this

    fun getLanguageCode(): String = DynamicHolder.getInstance().languageCode
}
