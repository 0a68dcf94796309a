package com.garvatro.components.ui.utils.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

// Matches Android String.format specifiers: "%d" and positional "%1\$d"
// (integer conversion only — no flags, width, or precision support).
private val COUNTDOWN_PLACEHOLDER = Regex("%(?:\\d+\\$)?d")

/**
 * Substitutes [countdown] into the first `%d`/`%1$d` placeholder and renders that value bold in
 * [boldColor]. If formatting fails, the unformatted text is used instead of throwing.
 */
internal fun String.formatCountdown(countdown: Int, boldColor: Color = Color.Unspecified): AnnotatedString =
    buildAnnotatedString {
        // Only the first placeholder is bolded, and any later one stays as literal text.
        val match = COUNTDOWN_PLACEHOLDER.find(this@formatCountdown)
        if (match == null) {
            // Without a match, the whole string goes through String.format.
            append(safeFormat(this@formatCountdown, countdown))
        } else {
            append(this@formatCountdown.substring(0, match.range.first).replace("%%", "%"))
            withStyle(
                SpanStyle(
                    color = boldColor,
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                // Only the specifier itself is formatted, e.g. "%1$d" with 5 gives "5", so a stray %
                // around it is kept as is and only an escaped "%%" becomes "%".
                append(safeFormat(match.value, countdown))
            }
            // range.last is inclusive, hence the +1.
            append(this@formatCountdown.substring(match.range.last + 1).replace("%%", "%"))
        }
    }

private fun safeFormat(format: String, value: Int): String =
    runCatching { String.format(format, value) }.getOrElse { format }
