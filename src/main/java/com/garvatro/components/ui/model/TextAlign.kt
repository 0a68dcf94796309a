package com.garvatro.components.ui.model

/** Where a line of text sits in its box. */
enum class TextAlign {
    Start,
    Center,
    End,
}
