package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The merchant's colours as ARGB longs (0xFF000000 is opaque black); each one not given keeps the
 * components' default.
 */
@CkoPublicApi
data class ColorTokens(
    val colorPrimary: Long = DefaultColors.PRIMARY,
    val colorSecondary: Long = DefaultColors.SECONDARY,
    val colorBackground: Long = DefaultColors.BACKGROUND,
    val colorBorder: Long = DefaultColors.BORDER,
    val colorAction: Long = DefaultColors.ACTION,
    val colorSuccess: Long = DefaultColors.SUCCESS,
    val colorError: Long = DefaultColors.ERROR,
    val colorDisabled: Long = DefaultColors.DISABLED,
    val colorInverse: Long = DefaultColors.INVERSE,
    val colorFormBackground: Long = DefaultColors.FORM_BACKGROUND,
    val colorFormBorder: Long = DefaultColors.FORM_BORDER,
)
