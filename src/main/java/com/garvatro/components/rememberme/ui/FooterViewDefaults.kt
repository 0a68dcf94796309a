package com.garvatro.components.rememberme.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/** The "secured by" mark in the default colours (no design tokens). */
@Composable
internal fun SecuredTextView() = SecuredTextView(designTokens = null)

/** The info row with its default label; tapping it does nothing (the footer without remember-me's info sheet). */
@Composable
internal fun InfoTextView() {
    val text = stringResource(R.string.cko_remember_me_modal_cta)
    val item = remember(text) { TextLabelViewItem(TextLabelViewStyle(), TextLabelState(text = mutableStateOf(text))) }
    InfoTextView(designTokens = null, textItem = item, onClick = {})
}
