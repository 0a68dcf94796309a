/*
 * Formats a raw card number for display by inserting a space at each separator position of the
 * current card scheme. The whole result gets one paragraph style whose text direction follows
 * isRTL. An offset mapping converts cursor positions between the raw and the spaced text. The
 * scheme is read from the StateFlow on every filter call, so a scheme change applies at the next
 * filter call.
 */
package com.garvatro.components.card.ui.component.cardnumber

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import com.garvatro.components.ui.model.CardScheme
import kotlinx.coroutines.flow.StateFlow

internal class CardNumberTransformation(
    private val cardScheme: StateFlow<CardScheme>,
    private val isRTL: Boolean,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        // Positions are indices into the raw text and must be ascending, because each step takes
        // subSequence(currentIndex, position).
        val separatorPositions = cardScheme.value.numberSeparatorPattern

        // If we have separators, we need to insert spaces at certain positions
        val transformedText = buildString {
            var currentIndex = 0
            separatorPositions.forEach { position ->
                if (position <= originalText.length) {
                    append(text.subSequence(currentIndex, position).text)
                    append(" ")
                    currentIndex = position
                }
            }
            if (currentIndex < originalText.length) {
                append(text.subSequence(currentIndex, originalText.length).text)
            }
        }

        // The whole formatted number gets the paragraph direction given by isRTL
        val paragraphStyle = ParagraphStyle(
            textDirection = if (isRTL) TextDirection.Rtl else TextDirection.Ltr
        )

        val annotatedString = AnnotatedString(
            text = transformedText,
            paragraphStyles = listOf(
                AnnotatedString.Range(
                    item = paragraphStyle,
                    start = 0,
                    end = transformedText.length
                )
            )
        )

        return TransformedText(
            text = annotatedString,
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Counts the spaces inserted before a raw offset. With [4, 8], offset 6 maps
                    // to 7, and offset 4 stays 4, just before the first space.
                    val spacesBeforeOffset = separatorPositions.count { it < offset }
                    return offset + spacesBeforeOffset
                }

                override fun transformedToOriginal(offset: Int): Int {
                    // The space for position p at index i sits at p + i in the spaced text. With
                    // [4, 8], spaced offset 7 passes only the space at 4, so it maps to 6.
                    val spacesBeforeOffset = separatorPositions.withIndex()
                        .count { (index, position) -> position + index < offset }
                    return offset - spacesBeforeOffset
                }
            }
        )
    }
}
