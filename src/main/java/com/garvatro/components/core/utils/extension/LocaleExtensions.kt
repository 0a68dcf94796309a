package com.garvatro.components.core.utils.extension

import androidx.compose.ui.unit.LayoutDirection
import com.garvatro.components.interfaces.localisation.Locale

/** The direction the components' views are laid out in for this locale: right to left for Arabic. */
fun Locale.getLayoutDirection(): LayoutDirection = when (this) {
    Locale.Ar -> LayoutDirection.Rtl
    Locale.En -> LayoutDirection.Ltr
}
