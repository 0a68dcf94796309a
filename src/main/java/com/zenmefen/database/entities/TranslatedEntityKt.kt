/*
 * Converts a stored TranslatedEntity into the SDK's Translated. Arabic or French falls back to
 * English when null or empty, and a null entity gives an empty Translated.
 */
@file:JvmName("TranslatedEntityKt")

package com.zenmefen.database.entities

import com.ixravel.solosdk.api.models.objects.Translated

fun TranslatedEntity?.toDomain(): Translated =
    if (this != null) {
        Translated().apply {
            arabic =  if (this@toDomain.arabic.isNullOrEmpty()) this@toDomain.english else this@toDomain.arabic
            english = this@toDomain.english
            french =  if (this@toDomain.french.isNullOrEmpty()) this@toDomain.english else this@toDomain.french
        }
    } else {
        Translated()
    }
