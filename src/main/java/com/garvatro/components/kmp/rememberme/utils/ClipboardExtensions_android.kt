/*
 * Joins the text of all clipboard items into one string, returning null when nothing is found or
 * an exception occurs.
 */
package com.garvatro.components.kmp.rememberme.utils

import androidx.compose.ui.platform.ClipEntry

internal suspend fun ClipEntry.getText(): String? = try {
    buildString {
        for (index in 0 until clipData.itemCount) {
            clipData.getItemAt(index)?.text?.let(::append)
        }
    }.ifEmpty { null }
} catch (_: Exception) {
    null
}
